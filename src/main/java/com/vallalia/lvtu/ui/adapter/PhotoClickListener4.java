/*
 * One tap handler serves every photo slot in the grid, and it finds the photo through the
 * PhotoShow tag that bindItem put on the slot. In edit mode it toggles that photo in its group's
 * selection map, keyed by the note, which is the photo id string. Otherwise it opens
 * PhotographBrowserActivity for the photo.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

import java.util.Map;

class PhotoClickListener4 implements View.OnClickListener {
    final PhotoGridAdapter2 adapter;

    PhotoClickListener4(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }


    @Override public void onClick(View v) {

        // 添加点击事件处理
        if (adapter.editMode) {
            PhotoShow ps = (PhotoShow) v.getTag();
            if (ps != null) {
                // The group index is a second tag under the R.id.grid_item_2 key, set beside the
                // PhotoShow tag in bindItem.
                int groupIndex = (Integer) v.getTag(R.id.grid_item_2);
                Map<String, PhotoShow> selectedPhotos = adapter.getGroup(groupIndex).getPhotos();
                String note = ps.getNote();
                if (!selectedPhotos.containsKey(note)) {

                    selectedPhotos.put(note, ps);
                } else {
                    selectedPhotos.remove(note);
                }
                ps.setSelected(selectedPhotos.containsKey(note));

                v.setSelected(selectedPhotos.containsKey(note));
                // Unlike the header toggles, this redraws at once instead of through notifyLater.
                adapter.notifyDataSetChanged();

                if (adapter.changeListener != null) {
                    adapter.changeListener.onDataChanged();
                }
            }
        } else {
            PhotoShow ps = (PhotoShow) v.getTag();
            if (ps != null) {
                Intent intent = new Intent(adapter.getContext(), PhotographBrowserActivity.class);
                intent.putExtra("android.intent.extra.CC", adapter.shareName);
                intent.putExtra("android.intent.extra.SUBJECT", 1);
                intent.putExtra("android.intent.extra.UID", ps.getLocalResource().c());
                intent.putExtra("showsharemenu", true);
                // Started from the fragment, so the result goes to that fragment's
                // onActivityResult with request code 73.
                adapter.fragment.startActivityForResult(intent, 73);
            }
        }
    }
}
