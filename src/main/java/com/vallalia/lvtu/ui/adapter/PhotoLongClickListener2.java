/*
 * Handles long presses on a photo frame, and reports the event as consumed only when the frame
 * holds a PhotoShow.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

class PhotoLongClickListener2 implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        // Empty frames have a null tag and return false, so for them the long press is not
        // consumed.
        boolean res = false;
        PhotoShow tag = (PhotoShow) view.getTag();
        if (tag != null) {
            res = true;
            Intent intent = new Intent(adapter.getContext(),
                    PhotographBrowserActivity.class);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                    4);
            intent.putExtra(Intent.EXTRA_UID, tag.getLocalResource()
                    .c());

        }
        return res;
    }

    PhotoLongClickListener2(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    final PhotoGridAdapter adapter;
    
}
