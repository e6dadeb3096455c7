/*
 * Shows a list of PhotoItems, each row with an asynchronously loaded thumbnail and a text label
 * for its load state. getView builds or reuses a row and binds it. The thumbnail comes from the
 * item's local resource, while the URI given to OnUriSelectedListener on a tap comes from its show
 * resource. Scroll callbacks record the list's scroll state and, whenever it is idle, ask every
 * visible thumbnail to reload.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.photograph.PhotoItem;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.GestureListener2;
import com.vallalia.lvtu.ui.view.OnScrollListener;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.util.List;

public class PhotoListAdapter extends BaseResourceAdapter2<PhotoItem> implements OnScrollListener, GestureListener2 {

	private LayoutInflater inflater3;
	// 0 means the list is idle
	private int scrollState = 0;
	/**
	 * Reached through ItemClickListener when a row is tapped, so it must be non-null by then.
	 */
	OnUriSelectedListener listener = null;

	public PhotoListAdapter(Context context, OnUriSelectedListener listener) {
		super(context);
		inflater3 = LayoutInflater.from(context);
		this.listener = listener;
	}

	public void setPhotos(List<PhotoItem> photos) {
		addAll(photos);
	}

	/**
	 * The list is flat: it has one section, so there is nothing to split.
	 */
	public void initSections() {
	}

	public PhotoItem getItemAt(int index) {
		// An index above getCount() yields null instead of reaching items.get.
		return index > getCount() ? null : items.get(index);  
	}

	@Override
	public void onListScroll(int scrollState, AbsListView view, int firstVisibleItem, int visibleItemCount) {
		// Saved so that onScroll, which receives no state, can tell whether the list is idle.
		this.scrollState = scrollState;
		if (scrollState == 0) {
			// getChildAt counts from the first visible child, so i runs from visibleItemCount - 1
			// down to 0; children without a PhotoViewHolder2 tag, such as foreign views, are
			// skipped.
			for (int i = visibleItemCount - 1; i >= 0; i--) {
				if (view.getChildAt(i) != null &&
						view.getChildAt(i).getTag() != null &&
						view.getChildAt(i).getTag() instanceof PhotoViewHolder2) {
					PhotoViewHolder2 holder = (PhotoViewHolder2) view.getChildAt(i).getTag();
					holder.image.reload();
				}
			}
		}
	}

	@Override
	public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount) {
		
		// Uses the state last stored by onListScroll; while it is non-zero, scrolling triggers no
		// reloads.
		if (scrollState == 0) {
			for (int i = visibleItemCount - 1; i >= 0; i--) {
				if (view.getChildAt(i) != null &&
						view.getChildAt(i).getTag() != null &&
						view.getChildAt(i).getTag() instanceof PhotoViewHolder2) {
					PhotoViewHolder2 holder = (PhotoViewHolder2) view.getChildAt(i).getTag();
					holder.image.reload();
				}
			}
		}
	
	}
	
	public void unregisterFromResources() {
		ResourceCompressorFacade.a().b(this);
	}
	
	public void registerToResources() {
        ResourceCompressorFacade.a().a(this);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder2 viewHolder = null;
		// A missing tag means the view was not built here, so it is inflated afresh rather than
		// cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater3.inflate(R.layout.album_item, null);
			viewHolder = new PhotoViewHolder2(this);
			viewHolder.image = (AsyncImageView) convertView.findViewById(R.id.photo_image);
			viewHolder.label = (TextView) convertView.findViewById(R.id.photo_label);
			convertView.setTag(viewHolder);
			// The listener is attached once per new view and reads holder.uri at click time, so
			// recycled rows report the item bound most recently.
			convertView.setOnClickListener(new ItemClickListener(this));
		} else {
			viewHolder = (PhotoViewHolder2)convertView.getTag();
		}
		
		// Binding runs on both paths, so a reused view always shows the item at this position.
		bindView(viewHolder, getItemAt(position));
		
		return convertView;
	}
	
	
	private void bindView(PhotoViewHolder2 holder, PhotoItem item) {
		// Every bind creates a new CompressedResource at the small width and medium height, even
		// for reused views.
		Resource resource = new Resource(item.getLocalResource().getUri());
		holder.image.setResource(new CompressedResource(
				resource, 
				ImageSizes.smallWidth, 
				ImageSizes.mediumHeight));
		
		// Load states 1 and 2 each have their own label; every other value, 0 included, gets the
		// third.
		if (item.getLoadState() == 1)
			holder.label.setText("云本");
		else if (item.getLoadState() == 2)
			holder.label.setText("云");
		else 
			holder.label.setText("本");
		// Set last; this show-resource URI, not the thumbnail's local URI, is what a tap reports.
		holder.uri = item.getShowResource().getUri();
	}
}
