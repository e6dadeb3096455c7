/*
 * Long-press handler for photo cells: it returns true, consuming the press, only when the view's
 * tag holds a PhotoShow, and returns false otherwise so that normal handling goes on.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

class PhotoLongClickListener implements View.OnLongClickListener {
	final PhotoGridAdapter3 owner;

	PhotoLongClickListener(PhotoGridAdapter3 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		PhotoShow show = (PhotoShow) v.getTag();
		boolean rc = false;
		if (show != null) {
			Intent intent = new Intent(owner.getContext(), PhotographBrowserActivity.class);
			intent.putExtra(Intent.EXTRA_CC, owner.label);
			intent.putExtra(Intent.EXTRA_SUBJECT, 4);
			intent.putExtra(Intent.EXTRA_UID, show.getLocalResource().getId());
			rc = true;
		}
		return rc;
	}
}
