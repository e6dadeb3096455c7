/*
 * Handles taps on a photo frame in the grid. In selection mode it toggles the tapped photo in its
 * day's selection map and refreshes the grid; otherwise it opens the photo in
 * PhotographBrowserActivity.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

import java.util.Map;

class PhotoClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        PhotoShow tag = null;
        if (adapter.selectionMode) {
            tag = (PhotoShow) view.getTag();
            if (tag != null) {
                // The R.id.frame2 tag holds the section index set in bindItem, so
                // getPhoto(position) returns the day group the photo belongs to.
                int position = (Integer) view
                        .getTag(R.id.frame2);
                Map<String, PhotoShow> photoShows = adapter.getPhoto(
                        position).getPhotos();
                // The map is keyed by the photo's note, which is the photo id as a string, so a
                // second tap on the same photo removes it again.
                if (!photoShows.containsKey(tag.getNote())) {
                    photoShows.put(tag.getNote(), tag);
                } else {
                    photoShows.remove(tag.getNote());
                }
                tag.setSelected(photoShows
                        .containsKey(tag.getNote()));
                view.setSelected(photoShows
                        .containsKey(tag.getNote()));
                // Redraws the rows so the check marks follow the map, since each bind rebuilds its
                // PhotoShow from that map.
                adapter.notifyDataSetChanged();
                if (adapter.selectionListener != null) {
                    adapter.selectionListener
                            .onSelectionChanged();
                }
            }
        } else {
            tag = (PhotoShow) view.getTag();
            if (tag != null) {
                Intent intent = new Intent(adapter.getContext(),
                        PhotographBrowserActivity.class);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        7);
                intent.putExtra(Intent.EXTRA_UID, tag.getLocalResource()
                        .c());
                intent.putExtra("showsharemenu", true);
                // The result comes back to the fragment's onActivityResult under request code 73.
                adapter.fragment.startActivityForResult(intent,
                        73);
            }
        }

    }

    PhotoClickListener2(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    final PhotoGridAdapter adapter;

}
