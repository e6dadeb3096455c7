/*
 * When the pairing request finishes, re-selects the Weibo share item, but only if the fragment's
 * pending authorization type is 2; failures are ignored.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.TaskCallback;

class AuthResultCallback extends TaskCallback {

	final ShareFragment fragment;

	AuthResultCallback(ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onExecute() {
		if (fragment.pendingAuthType == 2) {
			fragment.weiboItem.setSelected(true);
		}
	}

	@Override
	protected void onFailure() {
	}
}
