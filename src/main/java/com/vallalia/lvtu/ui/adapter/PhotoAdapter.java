/*
 * Shows an album's photos as day partitions in a sectioned list, with inline day headers, a pinned
 * day header and date sections from DateSectionIndexer2. setPhotos splits the photos by dayIndex
 * and records the first day, which every header uses to number days from 1. Item views are built
 * once in createItemView with a PhotoViewHolder3 tag, then refilled in bindItem with the time,
 * place, upload state and a compressed image. Tapping an item opens the photo detail screen with
 * the photo and album, and onScroll reloads the visible images.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.fragment.PhotoDetailFragment;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.service.UploadProgress;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.PinnedScrollListener;
import com.vallalia.lvtu.ui.view.RequestResourceProgressBar;
import com.vallalia.lvtu.ui.view.ViewHolderAdapter;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;
import com.renrelor.core.resource.model.Resource;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends ViewHolderAdapter<TravelPhoto> implements PinnedScrollListener{
	Drawable placeholder;
	View.OnClickListener clickListener;
	DateFormat dateFormat ;
	/**
	 * Set to the position of the last pinned header whose texts were rewritten.
	 */
	int lastPosition = -1;
	TravelAlbum album;
	/**
	 * The first photo's dayIndex from setPhotos; each header shows dayIndex - firstDayOffset + 1.
	 */
	int firstDayOffset;
	int currentSection = -1;
	public PhotoAdapter(Context context, TravelAlbum album) {
		super(context);
		// Loaded once per adapter and shown for photos without any image URI.
		if (placeholder==null) {
			placeholder = context.getResources().getDrawable(2130838108);
		}
		dateFormat = new DateFormat();
		this.album = album;
	}
	
	@Override
	protected View createItemView(Context context, int parition, List<TravelPhoto> photos, int index,
			ViewGroup parent) {
		// The click listener is attached once per created cell, so setClickListener must come
		// before cells are built; bindItem later tags actionView with its photo.
		View item = inflater.inflate(2130903168, parent, false);
		PhotoViewHolder3 holder = new PhotoViewHolder3(this);
		holder.image = (AsyncImageView) findChildView(item, android.R.id.icon);
		holder.title = (TextView) findChildView(item, android.R.id.text1);
		holder.subtitle = (TextView) findChildView(item, android.R.id.text2);
		holder.actionView = findChildView(item, R.id.action);
		holder.progress = (RequestResourceProgressBar) findChildView(item, android.R.id.progress);

		holder.actionView.setOnClickListener(clickListener);
		holder.uploadStatusIcon = (ImageView) findChildView(item, android.R.id.icon2);
		item.setTag(holder);
		return item;
	}
	

	@Override
	protected View createHeaderView(Context context, int partitionIndex,
			List<TravelPhoto> items, ViewGroup parent) {
		View header = inflater.inflate(2130903169, parent, false);
		PhotoHeaderHolder h = new PhotoHeaderHolder(this);
		h.title = (TextView) header.findViewById(android.R.id.text1);
		h.subtitle = (TextView) header.findViewById(android.R.id.text2);
		header.setTag(h);
		return header;
	}


	@Override
	public View createHeaderView(View convertView, ViewGroup parent,
			int position, int direction) {
		DateHeaderHolder2 holder;
		// Any convertView that has a tag is taken to hold a DateHeaderHolder2.
		if (convertView==null || convertView.getTag() == null){						
			convertView = inflater.inflate(2130903237,
			parent, false);
			
			
			holder = new DateHeaderHolder2(this);
			holder.title = (TextView) findChildView(convertView, android.R.id.text1);
			holder.subtitle = (TextView) findChildView(convertView, android.R.id.text2);
			convertView.setTag(holder);
		}else{
			holder = (DateHeaderHolder2) convertView.getTag();
		}
		
		int partitionIndex = this.getPartitionIndex(position);
		// The pinned header texts are rewritten whenever its partition differs from
		// currentSection.
		if (currentSection!=partitionIndex){
			ListPartition<TravelPhoto> partition = getPartition(partitionIndex);
			// For example, a first photo with dayIndex 5 and firstDayOffset 3 shows 第3天; the
			// partition must hold at least one photo.
			holder.title.setText("第"+(partition.getItems().get(0).getDayIndex() - firstDayOffset+1)+"天");
			holder.subtitle.setText(dateFormat.format("yyyy-MM-dd ", partition.getItems().get(0).getTakenTime()));
			lastPosition = position;			
		}
		return convertView;
	}
	
	@Override
	protected SectionIndexer createSectionIndexer(ListPartition<TravelPhoto>[] sections) {
		// DateSectionIndexer2 throws NullPointerException when sections is null or empty.
		return new DateSectionIndexer2(this, sections);
	}
	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	protected void bindHeader(View headerView, int paritionIndex,
			List<TravelPhoto> photos) {
		PhotoHeaderHolder h = (PhotoHeaderHolder) headerView.getTag();
		// Reads the partition's first photo; setPhotos never creates an empty partition.
		h.title.setText("第"+(photos.get(0).getDayIndex() - firstDayOffset+1)+"天");
		h.subtitle.setText(dateFormat.format("yyyy-MM-dd ", photos.get(0).getTakenTime()));
		
	}

	@Override
	protected void onItemClicked(View view, int parition, List<TravelPhoto> photos, int index) {
		// Logs the click event, then starts ContainerActivity with PhotoDetailFragment named as
		// its content, the share bar on, and this photo and album as extras.
		StatService.onEvent(getContext(), "113", "游记-游记详情界面-照片-点击");
		TravelPhoto photo = photos.get(index);
			Intent intent = new Intent(getContext(), ContainerActivity.class);
			intent.putExtra("activity_content", PhotoDetailFragment.class.getName());
			intent.putExtra("ShareBar", true);
			intent.putExtra("Photo", photo);
			intent.putExtra("Album", album);
			getContext().startActivity(intent);
			
			// Albums with the action-row flags, TYPE_QUAD without TYPE_SINGLE, log one more event.
			if (album.hasFlag(TravelAlbum.TYPE_QUAD) && !album.hasFlag(TravelAlbum.TYPE_SINGLE)) {
				StatService.onEvent(getContext(), "388", "预览游记-游记详情-查看大图-点击");
			}
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount) {
		// Unlike AlbumAdapter, this reloads the visible images on every scroll callback, whatever
		// the scroll state.
		for (int i=visibleItemCount -1;i>=0;i--){
			if ( view.getChildAt(i)!=null && view.getChildAt(i).getTag()!=null && view.getChildAt(i).getTag() instanceof PhotoViewHolder3){
				PhotoViewHolder3 holder = (PhotoViewHolder3) view.getChildAt(i).getTag();
				holder.image.reload();
			}
		}
		
	}


	/**
	 * Only replaces the album that later clicks pass to the detail screen and test for flags; no
	 * rebind is triggered.
	 */
	public void setAlbum(TravelAlbum album) {
		this.album = album;
	}


	@Override
	protected void bindItem(View view, int partition, List<TravelPhoto> photos,
			int position) {
		PhotoViewHolder3 holder = (PhotoViewHolder3) view.getTag();
		TravelPhoto photo = photos.get(position);

		// The progress bar is hidden first and shown again below only when the facade's b()
		// returns false for this URI.
		holder.progress.setVisibility(View.GONE);
		holder.title.setText(dateFormat.format("HH:mm", photo.getTakenTime()));
		Uri uri = null;
		// The place name comes first; coordinates are used only when place and address are both
		// null, so an address alone leaves the subtitle empty.
		String locationStr = photo.getExtensions().getPlace();
		holder.actionView.setTag(photo);
		
		// without a place name, fall back to rounded coordinates
		if (locationStr == null
				&& photo
						.getExtensions().getAddress() == null
				&& photo
						.getExtensions().getPlace() == null) {
			// getHeight() is read as latitude and getWidth() as longitude, each rounded to one
			// decimal: 31.2345 and -121.47 give "N 31.2,W 121.5", and both zero give null.
			float latitude = Math.round(photo
					.getExtensions().getHeight() * 10f) / 10f;
			float longitude = Math.round(photo
					.getExtensions().getWidth() * 10f) / 10f;
			locationStr = latitude == 0 && longitude == 0 ? null
					: (latitude > 0 ? "N " + latitude
							: "S " + (-latitude)) + ","
							+ (longitude > 0 ? "E " + longitude
									: "W " + (-longitude));
		}
		
		
		// The upload icon is hidden unless the photo has TYPE_SINGLE and lacks TYPE_NONE. It then
		// shows while an upload_statue extra exists, with one image when its getTotal() equals the
		// photo id and another image otherwise.
		if (!photo.hasFlag(TravelPhoto.TYPE_SINGLE)
				|| photo.hasFlag(TravelPhoto.TYPE_NONE)) {
			holder.uploadStatusIcon.setVisibility(View.GONE);
		} else {
			if (LvtuApplication.getInstance().hasExtra(
					"upload_statue")) {
				holder.uploadStatusIcon.setVisibility(View.VISIBLE);
				UploadProgress uploadProgress = (UploadProgress) LvtuApplication
						.getInstance().getExtra("upload_statue");
				if (uploadProgress.getTotal() == photo.getId().longValue()) {
					Log.d("getStatus", uploadProgress.getTotal() + "");
					holder.uploadStatusIcon
							.setImageResource(2130837864);
				} else {
					holder.uploadStatusIcon
							.setImageResource(2130837867);
				}
			} else {
				holder.uploadStatusIcon.setVisibility(View.GONE);
			}
		}
		
		holder.subtitle.setText(locationStr);
		// The image URI comes from the extensions' image, else from parsing the photo's own URI
		// string.
		if (photo.getExtensions() != null
				&& photo.getExtensions().getImage() != null) {
			uri = photo.getExtensions().getImage().getUri();
		} else {
			uri = Uri.parse(photo.getUri());
		}
		CompressedResource r = null;
		if (uri != null) {
			RequestResource rr = new RequestResource(uri);
			// The requested size is bigWidth by bigWidth*3/2 in integer math, so 480 gives 720;
			// the progress bar tracks the same request.
			r = new CompressedResource(rr, ImageSizes.bigWidth,
					ImageSizes.bigWidth * 3 / 2, false);
			holder.progress.setResource(rr);
		} else {
			holder.image.setImageDrawable(placeholder);
		}

		if (com.renrelor.core.resource.ResourceCompressorFacade.a().b(new Resource(uri))) {
			holder.progress.setVisibility(View.GONE);
		} else {
			holder.progress.setVisibility(View.VISIBLE);
		}
		// r stays null when there is no URI, and the placeholder set above stays visible.
		holder.image.setResource(r);

	}

	public void setPhotos(List<TravelPhoto> photos){
		// A new partition starts each time dayIndex differs from the previous photo's, so indices
		// 1,1,2,1 give [1,1],[2],[1]. An empty list gives no partitions and keeps the old
		// firstDayOffset.
		List<List<TravelPhoto>> list = new ArrayList<List<TravelPhoto>>();
		int day = -1;
		List<TravelPhoto> partition = null;
		for (TravelPhoto photo : photos){
			if (day!=photo.getDayIndex()){
				partition = new ArrayList<TravelPhoto>();
				list.add(partition);
				day = photo.getDayIndex();
			}
			partition.add(photo);
		}
		if (photos!=null && photos.size()>0){			
			firstDayOffset = photos.get(0).getDayIndex();
		}
		super.setSections(list);
	}

	public void unregisterResourceObserver() {
		com.renrelor.core.resource.ResourceCompressorFacade.a().b(this);
	}

	/**
	 * Hands this adapter to the resource facade, as AlbumAdapter does; unregisterResourceObserver
	 * passes it to b().
	 */
	public void registerResourceObserver() {
		com.renrelor.core.resource.ResourceCompressorFacade.a().a(this);
	}
}
