/*
 * Cell holder for SelectableResourceAdapter: the thumbnail, the selectable check mark and the
 * owning adapter.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.ImageView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

public class SelectableViewHolder {
    public AsyncImageView image;
    public ImageView checkBox;
    final SelectableResourceAdapter adapter;

    public SelectableViewHolder(SelectableResourceAdapter adapter) {
	this.adapter = adapter;
    }
}
