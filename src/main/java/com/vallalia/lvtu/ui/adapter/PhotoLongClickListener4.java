/*
 * Long-click handler for views whose tag is a PhotoShow: it builds an Intent for
 * PhotographBrowserActivity with the adapter's shareName, the value 4 and the photo's local
 * resource id as extras, and reports the click as consumed.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;

class PhotoLongClickListener4 implements View.OnLongClickListener {
    final PhotoGridAdapter2 adapter;

    PhotoLongClickListener4(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean ret = false;
        
        PhotoShow photo = (PhotoShow) view.getTag();
        // An untagged view returns false, leaving the long click unconsumed.
        if (photo != null) {
            Intent intent = new Intent(adapter.getContext(), PhotographBrowserActivity.class);
            intent.putExtra(Intent.EXTRA_CC, adapter.shareName);
            intent.putExtra(Intent.EXTRA_SUBJECT, 4);
            intent.putExtra(Intent.EXTRA_UID, photo.getLocalResource().getId());
            ret = true;
        }
        
        return ret;
    }
}
