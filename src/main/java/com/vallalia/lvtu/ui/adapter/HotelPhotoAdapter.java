/*
 * Shows hotel photo posts as sections for choosing photos: setPosts turns each HotelPost into one
 * section of HotelPhotoItem rows, and SectionListAdapter rebuilds a HotelSectionIndexer over them.
 * Each header shows the hotel name, with an icon and a text color that tell whether all its photos
 * are checked, and each item shows a thumbnail and a checkbox. Tapping an item flips its checked
 * flag, and tapping the header view runs CheckAllClickListener. Both then refresh the adapter,
 * which rebinds the header state.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost;
import com.vallalia.lvtu.protocol.ApiPost.HotelPost.HotelPhotoItem;
import com.renrelor.core.resource.model.CompressedResource;

import java.util.ArrayList;
import java.util.List;

public class HotelPhotoAdapter extends SectionListAdapter<HotelPhotoItem> implements Filterable {
	LayoutInflater inflater2;

	public HotelPhotoAdapter(Context context) {
		super(context);
		inflater2 = LayoutInflater.from(context);
	}

	@Override
	protected View createItemView(Context context, int partition, List<HotelPhotoItem> items, int position, ViewGroup parent) {
		// Views are found once here and kept in a HotelPhotoViewHolder tag, which bindItem reads
		// back.
		View v = (View) inflater2.inflate(2130903179, null);
		HotelPhotoViewHolder holder = new HotelPhotoViewHolder(this);
		holder.checkBox = findView(v, R.id.checkbox);
		holder.photoView = findView(v, 2131296591);
		holder.captionView = findView(v, R.id.caption);
		v.setTag(holder);
		return v;
	}
	
	@Override
	protected View createHeaderView(Context context, int partition,
			List<HotelPhotoItem> items, ViewGroup parent) {
		View v = (View) inflater2.inflate(2130903156, null);
		HotelViewHolder holder = new HotelViewHolder(this);
		holder.icon = findView(v, android.R.id.icon);
		holder.title = findView(v, android.R.id.title);
		v.setTag(holder);
		v.setOnClickListener(new CheckAllClickListener(this, items));
		return v;
	}
	
	@Override
	protected SectionIndexer createSectionIndexer(
			ListPartition<HotelPhotoItem>[] partitions) {
		return new HotelSectionIndexer(this, partitions);
	}
	
	@Override
	protected void bindHeader(View v, int partition, List<HotelPhotoItem> items) {
		HotelViewHolder holder = (HotelViewHolder) v.getTag();
		// A partition must have at least one item, because the hotel name is read from the first.
		HotelPhotoItem post = items.get(0);
		// The loop counts leading checked items and stops at the first unchecked one, so the count
		// equals the size only when all are checked; for example, checked, unchecked, checked
		// gives 1 of 3.
		int checkedCount = 0;
		for (HotelPhotoItem item : items) {
			if (item.isChecked()) {
				++checkedCount;
			} else {
				break;
			}
		}
		if (checkedCount == items.size()) {
			holder.icon.setImageResource(2130838072); 
			holder.title.setTextColor(getContext().getResources().getColor(2131230961));
		} else {
			holder.title.setTextColor(getContext().getResources().getColor(2131230735)); 
			holder.icon.setImageResource(2130837756); 
		}
		holder.title.setText(post.getHotelName());
	}

	@Override
	protected void onItemClicked(View v, int partition, List<HotelPhotoItem> items, int position) {
		// Flipping the flag and then refreshing lets bindHeader recompute this section's
		// all-checked state.
		items.get(position).setChecked(!items.get(position).isChecked());
        StatService.onEvent(getContext(), "236", "旅图Tab-照片列表-有奖照片投稿界面-单张照片-点击");
		notifyDataSetChanged();
	}
	
	@Override
	protected void onHeaderClicked(View v, int partition, List<HotelPhotoItem> items) {
		super.onHeaderClicked(v, partition, items);
		// Unlike CheckAllClickListener, this marks every item checked and never unchecks any.
		for (HotelPhotoItem item : items) {
			item.setChecked(true);
		}
		notifyDataSetChanged();
	}
	
	@Override
	protected void bindItem(View v, int partition, List<HotelPhotoItem> items,
			int position) {
		HotelPhotoViewHolder holder = (HotelPhotoViewHolder) v.getTag();
		HotelPhotoItem photo = items.get(position);
		holder.checkBox.setSelected(photo.isChecked());
		holder.photoView.setResource(new CompressedResource(photo.getResource(), 
				ImageSizes.smallWidth, 
				ImageSizes.mediumHeight));
	}
	
	/**
	 * Each post becomes one section, in list order, and setSections replaces all earlier sections.
	 */
	public void setPosts(List<HotelPost> posts) {
		List<List<HotelPhotoItem>> data = new ArrayList<List<HotelPhotoItem>>();
		for (HotelPost post : posts) {
			data.add(post.getList());
		}
		super.setSections(data);
	}
	
	@Override
	public Filter getFilter() {
		return null;
	}
}
