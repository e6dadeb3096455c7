/*
 * Per-row holder for the photo list: thumbnail, load-state label and the URI reported when the row
 * is tapped.
 */
package com.vallalia.lvtu.ui.adapter;

import android.net.Uri;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

class PhotoViewHolder2 {
    AsyncImageView image;
    TextView label;
    Uri uri;
    final PhotoListAdapter photoListAdapter;

    PhotoViewHolder2(PhotoListAdapter photoListAdapter) {
	this.photoListAdapter = photoListAdapter;
    }
}
