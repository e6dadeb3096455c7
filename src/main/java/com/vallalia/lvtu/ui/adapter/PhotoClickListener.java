/*
 * Handles taps on photo cells in two modes; it reads the PhotoShow from the view's tag and does
 * nothing when the tag is absent. In selection mode it toggles the photo in its group's selection
 * map, marks the model and the view, and notifies both the adapter and the change listener.
 * Otherwise it opens the photo browser for a result.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

import java.util.Map;

class PhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter3 owner;

	PhotoClickListener(PhotoGridAdapter3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.selectionMode) {
			PhotoShow show = (PhotoShow) v.getTag();
			if (show != null) {
				// The group index tag must be set whenever the PhotoShow tag is, because unboxing
				// a missing tag throws NullPointerException.
				int groupIndex = (Integer) v.getTag(R.id.tag_photograph_group_index);
				Map<String, PhotoShow> photos = owner.getGroup(groupIndex).getPhotos();
				// Photos are keyed by their note, so two photos with the same note share one map
				// entry.
				String key = show.getNote();
				if (!photos.containsKey(key)) {
					photos.put(key, show);
				} else {
					photos.remove(key);
				}
				show.setSelected(photos.containsKey(key));
				v.setSelected(photos.containsKey(key));
				owner.notifyDataSetChanged();
				if (owner.listener != null) {
					owner.listener.onChanged();
				}
			}
		} else {
			PhotoShow show = (PhotoShow) v.getTag();
			if (show != null) {
				Intent intent = new Intent(owner.getContext(), PhotographBrowserActivity.class);
				intent.putExtra(Intent.EXTRA_CC, Long.valueOf(owner.columns));
				intent.putExtra(Intent.EXTRA_SUBJECT, 3);
				intent.putExtra(Intent.EXTRA_UID, show.getLocalResource().getId());
				intent.putExtra("showsharemenu", true);
				// The result returns to owner.fragment with request code 73.
				owner.fragment.startActivityForResult(intent, 73);
			}
		}
	}
}
