/*
 * Opens the photo browser on a long press of a timeline cell. It uses the same extras as a plain
 * tap, but starts the browser from the context without waiting for a result.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

class PhotoLongClickListener3 implements View.OnLongClickListener {

    final TimelineAdapter adapter;

    PhotoLongClickListener3(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        PhotoShow photo = (PhotoShow) v.getTag();
        if (photo != null) {
            Intent intent = new Intent(adapter.getContext(), PhotographBrowserActivity.class);
            intent.putExtra(Intent.EXTRA_CC, adapter.source);
            intent.putExtra(Intent.EXTRA_SUBJECT, 4);
            intent.putExtra(Intent.EXTRA_UID, photo.getLocalResource().c());
            intent.putExtra("showsharemenu", true);
            adapter.getContext().startActivity(intent);
            // The press is consumed only when the cell holds a photo; empty cells return false so
            // the press is not handled here.
            return true;
        }
        return false;
    }
}
