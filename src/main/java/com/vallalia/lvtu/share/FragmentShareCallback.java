/*
 * Adapts a Fragment to ShareCallback: success is ignored, and each error is posted through a
 * Handler so a toast appears on that Fragment.
 */
package com.vallalia.lvtu.share;

import android.os.Handler;
import android.support.v4.app.Fragment;

final class FragmentShareCallback implements ShareCallback {

	final Fragment fragment;

	FragmentShareCallback(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(String message) {
		new Handler().post(new ShareErrorToast(this, message));
	}

}
