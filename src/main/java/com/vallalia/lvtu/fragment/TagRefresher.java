/*
 * Posted after a successful authorization result, it tags the item of each platform in the
 * player's current bind list as bound, without changing any selection.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.core.LvtuApplication;

class TagRefresher implements Runnable {

	final ShareFragment fragment;

	TagRefresher(ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		for (int type : LvtuApplication.getInstance().getPlayer().getBindList()) {
			switch (type) {
			case 2:
				fragment.weiboItem.setTag(true);
				break;
			case 3:
				fragment.qqItem.setTag(true);
				break;
			case 7:
				fragment.qzoneItem.setTag(true);
				break;
			}
		}
	}
}
