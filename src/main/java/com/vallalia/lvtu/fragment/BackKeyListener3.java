/*
 * Finishes the hosting activity when the back key goes down on the fragment's root view; returning
 * false leaves the event unconsumed.
 */
package com.vallalia.lvtu.fragment;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener3 implements View.OnKeyListener {
	final TimeAlbumFragment fragment;

	BackKeyListener3(TimeAlbumFragment timeAlbumFragment) {
		fragment = timeAlbumFragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			fragment.getActivity().finish();
		}

		return false;
	}
}
