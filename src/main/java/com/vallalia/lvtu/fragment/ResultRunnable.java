/*
 * Returns the publish screen's result intent to the activity's caller with code 200, then finishes
 * the activity; it runs later through the fragment's handler.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

class ResultRunnable implements Runnable {

	final TimeAlbumFragment fragment;
    final Intent intent;
	ResultRunnable(TimeAlbumFragment timeAlbumFragment, Intent data) {
		fragment = timeAlbumFragment;
        intent = data;
	}

	@Override
	public void run() {
		fragment.getActivity().setResult(200,
                 intent);
		 fragment.getActivity().finish();
	}

}
