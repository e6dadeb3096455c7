/*
 * On click, shows the login dialog with the share prompt text and a ShareDialogCallback that holds
 * this listener, so the callback can reach SortFragment.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.R;

class ShareDialogOpener implements View.OnClickListener {

	final SortFragment fragment;

	ShareDialogOpener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		LoginDialogFragment.showLoginDialog(fragment.getActivity().getFragmentManager(), R.string.login_share_content, new ShareDialogCallback(this));
	}

}
