/*
 * Handles taps on timeline photo cells. In select mode, it toggles the tapped photo in its group's
 * selected map, updates the selected state, redraws the list and tells the selection listener.
 * Outside select mode, it opens the photo browser for that photo.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

import java.util.Map;

class PhotoClickListener3 implements View.OnClickListener {

    final TimelineAdapter adapter;

    PhotoClickListener3(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectMode) {
            // 选择or取消
            PhotoShow photo = (PhotoShow) v.getTag();
            // Empty cells carry no photo tag, so a tap on one is ignored.
            if (photo == null)
                return;
            // bindItem stores the group index under this id key.
            int groupInx = (Integer) v.getTag(R.id.photo_row_cell2);
            Map<String, PhotoShow> selected = adapter.getGroup(groupInx).getPhotos();
            // The note is the map key, so two photos with the same note share one entry.
            String note = photo.getNote();

            if (!selected.containsKey(note))
                selected.put(note, photo);
            else
                selected.remove(note);

            photo.setSelected(selected.containsKey(note));
            v.setSelected(selected.containsKey(note));
            adapter.notifyDataSetChanged();

            if (adapter.selectionListener != null) {
                adapter.selectionListener.onSelectionChanged();
            }
        } else {
            PhotoShow photo = (PhotoShow) v.getTag();
            if (photo != null) {
                Intent intent = new Intent(adapter.getContext(), PhotographBrowserActivity.class);
                intent.putExtra(Intent.EXTRA_CC, adapter.source);
                intent.putExtra(Intent.EXTRA_SUBJECT, 4);
                intent.putExtra(Intent.EXTRA_UID, photo.getLocalResource().c());
                intent.putExtra("showsharemenu", true);
                // Request code 73 is what the fragment's onActivityResult sees when the browser
                // returns.
                adapter.fragment.startActivityForResult(intent, 73);
            }

        }

    }

}
