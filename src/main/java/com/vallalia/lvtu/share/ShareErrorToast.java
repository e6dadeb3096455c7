/*
 * Runnable, posted by FragmentShareCallback, that toasts a share error on the owning fragment's
 * activity.
 */
package com.vallalia.lvtu.share;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareErrorToast implements Runnable {
	final FragmentShareCallback owner;
	final String message;

	ShareErrorToast(FragmentShareCallback cb, String msg) {
		this.owner = cb;
		this.message = msg;
	}

	@Override
	public void run() {
		// A message that starts with the not-installed prefix is replaced by a fixed notice that
		// QQ is not installed.
		if(message.startsWith("未安装")) {
			ToastUtils.showShort(owner.fragment.getActivity(), "您尚未安装腾讯QQ");
		} else {
			ToastUtils.showShort(owner.fragment.getActivity(), message);
		}
	}

}
