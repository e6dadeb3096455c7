/*
 * Turns date-grouped DateRecord lists into sectioned rows of up to four video thumbnails and
 * supplies the row and header views that the ViewHolderAdapter base class asks for. setSections2
 * chunks each group into four-slot arrays and hands them to the base class, which then calls the
 * create and bind overrides below. Binding a row requests a 180 by 180 thumbnail for each filled
 * slot, and the ThumbCallback classes post the results through handler4 back to the thread that
 * built the adapter. A section header is hidden whenever the previous section starts with the same
 * date key. All thumbnail frames share one VideoClickListener, which reads the record from the
 * frame's tag.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.DateRecord;
import com.vallalia.lvtu.photograph.PhotoUtils;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.ViewHolderAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MediaSectionAdapter extends ViewHolderAdapter<DateRecord[]> {

	/**
	 * Rows per section as built by setSections2. It stays null until that method receives a
	 * non-empty collection, and getRowsForDate iterates it without a null check.
	 */
	List<List<DateRecord[]>> sections;
	int selectedPosition = 0;
	int lastSectionIndex = -1;

	/**
	 * Context that VideoClickListener uses to start the VIEW intent for a tapped video.
	 */
	Context context2;

	/**
	 * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
	 * constructs the adapter; thumbnail callbacks apply their bitmaps through it.
	 */
	Handler handler4;

	/**
	 * One listener shared by every frame of every row. It identifies the clicked record through
	 * the frame's tag, not through a list position.
	 */
	VideoClickListener clickListener;

	public MediaSectionAdapter(Context context) {
		super(context);
		context2 = context;
		handler4 = new Handler();
		clickListener = new VideoClickListener(this);
	}

	@Override
	protected View createItemView(Context context, int section, List<DateRecord[]> sectionData, int position,
			ViewGroup parent) {
		// Child lookups are done once here and kept in a RowViewHolder stored as the view's tag,
		// so bindItem can reach a recycled row's views without searching again.
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.media_item, null);
		itemView.setBackgroundColor(Color.TRANSPARENT);

		RowViewHolder mediaItem = new RowViewHolder(this);
		mediaItem.sectionContainer = (ViewGroup) findChildView(itemView,
				R.id.section_container);
		mediaItem.headerGroup = (ViewGroup) findChildView(itemView,
				R.id.header_container);

		mediaItem.dateText = (TextView) findChildView(itemView, R.id.date_text);
		mediaItem.checkIcon = (ImageView) findChildView(itemView,
				R.id.check_icon);

		mediaItem.thumbView0 = (AsyncImageView) findChildView(itemView,
				R.id.thunb_1_0);
		mediaItem.thumbView1 = (AsyncImageView) findChildView(itemView,
				R.id.thunb_1_1);
		mediaItem.thumbView2 = (AsyncImageView) findChildView(itemView,
				R.id.thunb_1_2);
		mediaItem.thumbView3 = (AsyncImageView) findChildView(itemView,
				R.id.thunb_1_3);
		mediaItem.thumbView4 = (AsyncImageView) findChildView(itemView,
				R.id.thunb_1_4);

		mediaItem.thumbFrame0 = (ViewGroup) findChildView(itemView,
				R.id.thunb_frame_1_0);
		mediaItem.thumbFrame1 = (ViewGroup) findChildView(itemView,
				R.id.thunb_frame_1_1);
		mediaItem.thumbFrame2 = (ViewGroup) findChildView(itemView,
				R.id.thunb_frame_1_2);
		mediaItem.thumbFrame3 = (ViewGroup) findChildView(itemView,
				R.id.thunb_frame_1_3);
		mediaItem.thumbFrame4 = (ViewGroup) findChildView(itemView,
				R.id.thunb_frame_1_4);

		// Frames only get the listener here; the record a frame opens is set as its tag in
		// bindItem and cleared on each rebind.
		mediaItem.thumbFrame0.setOnClickListener(clickListener);
		mediaItem.thumbFrame1.setOnClickListener(clickListener);
		mediaItem.thumbFrame2.setOnClickListener(clickListener);
		mediaItem.thumbFrame3.setOnClickListener(clickListener);
		mediaItem.thumbFrame4.setOnClickListener(clickListener);

		itemView.setTag(mediaItem);
		return itemView;
	}

	@Override
	protected View createHeaderView(Context context, int section, List<DateRecord[]> sectionDatas, ViewGroup parent) {
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.header_item,
				null);

		SectionHeaderHolder2 holder = new SectionHeaderHolder2(this);
		holder.headerContainer = (LinearLayout) itemView
				.findViewById(R.id.header_container);
		holder.selectIcon = (ImageView) itemView
				.findViewById(R.id.header_icon);
		holder.titleText = (TextView) itemView.findViewById(R.id.header_text);

		itemView.setTag(holder);

		return itemView;
	}

	/**
	 * Unlike the other createHeaderView, this one reuses convertView when it already carries a
	 * holder tag, and it also decides the header's visibility and title for the partition at the
	 * given list position.
	 */
	@Override
	public View createHeaderView(View convertView, ViewGroup parent,
			int position, int section) {
		View itemView = null;
		SectionHeaderHolder2 holder = null;
		if (convertView == null || convertView.getTag() == null) {
			itemView = LayoutInflater.from(getContext()).inflate(R.layout.header_item,
					null);
			holder = new SectionHeaderHolder2(this);
			holder.headerContainer = (ViewGroup) findChildView(itemView,
					R.id.header_container);
			holder.selectIcon = (ImageView) findChildView(itemView,
					R.id.header_icon);
			holder.titleText = (TextView) findChildView(itemView,
					R.id.header_text);
			itemView.setTag(holder);
		} else {
			itemView = convertView;
			holder = (SectionHeaderHolder2) convertView.getTag();
		}
		// Maps the flat position to a partition index. Visibility then compares the first record
		// of this partition with that of the previous one, so date keys A, A, B give visible,
		// hidden, visible headers.
		int info = getPartitionIndex(position);

		if (info > 0) {
			long dateKeyCur = getPartitions()[info].getItems()
					.get(0)[0].getDateKey();
			long dateKeyBef = getPartitions()[info - 1].getItems()
					.get(0)[0].getDateKey();
			if (dateKeyCur == dateKeyBef) {
				holder.headerContainer.setVisibility(View.GONE);
			} else {
				holder.headerContainer.setVisibility(View.VISIBLE);
			}
		} else if (info == 0) {
			holder.headerContainer.setVisibility(View.VISIBLE);
		}

		if (lastSectionIndex != info) {
			DateRecord dateRecord = getPartitions()[info].getItems()
					.get(0)[0];
			holder.titleText.setText(dateRecord.formatDate());
		}
		// A visible header gets the normal text color and a hidden select icon, which overrides
		// any state a recycled view still carries.
		if (holder.headerContainer.getVisibility() == View.VISIBLE) {
			getRowsForDate(getPartitions()[info].getItems().get(0)[0].getDateKey());
			holder.titleText.setTextColor(getContext().getResources()
					.getColor(R.color.actionbar_item_text_normal));
			holder.selectIcon.setVisibility(View.GONE);
		}
		return itemView;
	}

	/**
	 * The indexer is built from the same partitions the list shows and counts one extra position
	 * for each partition whose header is visible.
	 */
	@Override
	protected SectionIndexer createSectionIndexer(
			ListPartition<DateRecord[]>[] partitions) {
		return new MediaSectionIndexer(this, partitions);
	}

	@Override
	protected void bindHeader(View headerView, int section,
			List<DateRecord[]> sectionData) {

		// Expects a view from createHeaderView, whose tag is a SectionHeaderHolder2. sectionData
		// must hold at least one row with a non-null first slot, because that record supplies the
		// title.
		SectionHeaderHolder2 holder = (SectionHeaderHolder2) headerView
				.getTag();
		DateRecord dateRecord = sectionData.get(0)[0];
		holder.titleText.setText(dateRecord.formatDate());
		holder.titleText.setTextColor(getContext().getResources().getColor(
				R.color.actionbar_item_text_normal));
		// hide the header when the previous section has the same date key
		
		if(section>0){
			ListPartition<DateRecord[]> befDR=getPartition(section-1);
			List<DateRecord[]> lastsection = befDR.getItems();
			 if (lastsection.get(0)[0]
						.getDateKey() == sectionData
						.get(0)[0].getDateKey()
						 )
			 holder.headerContainer.setVisibility(View.GONE);
			 else
				 holder.headerContainer.setVisibility(View.VISIBLE);
		} else {
			holder.headerContainer.setVisibility(View.VISIBLE);
		}
				

		// Headers are never selectable here: the icon is hidden and the selected and enabled
		// states are cleared on every bind, so a recycled header cannot keep them.
		holder.selectIcon.setVisibility(View.GONE);
		holder.selectIcon.setSelected(false);
		holder.headerContainer.setSelected(false);
		holder.selectIcon.setEnabled(false);
		holder.headerContainer.setEnabled(false);
		// The container's tag becomes this section's rows, while the holder itself stays on
		// headerView's tag.
		holder.headerContainer.setTag(sectionData);
		super.bindHeader(headerView, section, sectionData);
	}

	/**
	 * Left empty because taps on thumbnails go to the VideoClickListener attached to each frame in
	 * createItemView.
	 */
	@Override
	protected void onItemClicked(View view, int section,
			List<DateRecord[]> sectionData, int position) {
	}

	@Override
	protected void bindItem(View view, int section, List<DateRecord[]> sectionData, int position) {
		// 先重置
		Log.d("bindView", position + ":" + view.toString());
		RowViewHolder holder = (RowViewHolder) view.getTag();

		// Every row hides its embedded header group; section titles come from the separate header
		// views instead.
		holder.headerGroup.setVisibility(View.GONE);
		holder.sectionContainer.setVisibility(View.VISIBLE);

		holder.thumbView0.setVisibility(View.GONE);
		holder.thumbView1.setVisibility(View.GONE);
		holder.thumbView2.setVisibility(View.GONE);
		holder.thumbView3.setVisibility(View.GONE);
		holder.thumbView4.setVisibility(View.GONE);

		// Frames are made INVISIBLE rather than GONE, so an empty frame still keeps its slot's
		// space in the row.
		holder.thumbFrame0.setVisibility(View.INVISIBLE);
		holder.thumbFrame1.setVisibility(View.INVISIBLE);
		holder.thumbFrame2.setVisibility(View.INVISIBLE);
		holder.thumbFrame3.setVisibility(View.INVISIBLE);
		holder.thumbFrame4.setVisibility(View.INVISIBLE);

		// Clearing the tags means a frame left over from an earlier binding holds no stale record
		// for the click listener.
		holder.thumbFrame0.setTag(null);
		holder.thumbFrame1.setTag(null);
		holder.thumbFrame2.setTag(null);
		holder.thumbFrame3.setTag(null);
		holder.thumbFrame4.setTag(null);

		// bind view content again
		DateRecord[] array = sectionData.get(position);
		// Each non-null slot index selects its own frame, view and callback class. Null slots,
		// such as the two trailing ones in a last row [r8, r9, null, null], leave their frames
		// invisible and untagged.
		for (int i = 0; i < array.length; i++) {
			DateRecord day = array[i];
			if (day == null) {
				continue;
			}
			switch (i) {
			case 0:
				holder.thumbFrame0.setVisibility(View.VISIBLE);
				holder.thumbFrame0.setTag(day);
				// Requests a 180 by 180 thumbnail for the path of the record's title URI.
				// ThumbCallback0 later sets the bitmap on thumbView0 of this same holder.
				PhotoUtils.extractVideoThumbnail(Uri.parse(day.getTitle()).getPath(), 180, 180,
						1, new ThumbCallback0(this, holder));
				holder.thumbView0.setTag(day);
				holder.thumbView0.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.thumbFrame1.setVisibility(View.VISIBLE);
				holder.thumbFrame1.setTag(day);
				PhotoUtils.extractVideoThumbnail(Uri.parse(day.getTitle()).getPath(), 180, 180,
						1, new ThumbCallback1(this, holder));
				holder.thumbView1.setTag(day);
				holder.thumbView1.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.thumbFrame2.setVisibility(View.VISIBLE);
				holder.thumbFrame2.setTag(day);
				PhotoUtils.extractVideoThumbnail(Uri.parse(day.getTitle()).getPath(), 180, 180,
						1, new ThumbCallback2(this, holder));
				holder.thumbView2.setTag(day);
				holder.thumbView2.setVisibility(View.VISIBLE);

				break;
			case 3:
				holder.thumbFrame3.setVisibility(View.VISIBLE);
				holder.thumbFrame3.setTag(day);
				PhotoUtils.extractVideoThumbnail(Uri.parse(day.getTitle()).getPath(), 180, 180,
						1, new ThumbCallback3(this, holder));
				holder.thumbView3.setTag(day);
				holder.thumbView3.setVisibility(View.VISIBLE);

				break;
			case 4:
				holder.thumbFrame4.setVisibility(View.VISIBLE);
				holder.thumbFrame4.setTag(day);
				PhotoUtils.extractVideoThumbnail(Uri.parse(day.getTitle()).getPath(), 180, 180,
						1, new ThumbCallback4(this, holder));
				holder.thumbView4.setTag(day);
				holder.thumbView4.setVisibility(View.VISIBLE);

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns without change for null or empty input, which leaves the earlier sections in place.
	 * Otherwise it rebuilds sections from scratch and passes them to the base class.
	 */
	public void setSections2(Collection<List<DateRecord>> sections2) {
		if (sections2 == null || sections2.size() == 0)
			return;

		this.sections = new ArrayList<List<DateRecord[]>>();
		Iterator<List<DateRecord>> iterator = sections2.iterator();
		while (iterator.hasNext()) {
			// split each section into rows of four records
			DateRecord[] itemArr = null;
			List<DateRecord> section = iterator.next();
			List<DateRecord[]> sectionEntries = new ArrayList<DateRecord[]>();
			// Example: ten records give rows [0-3], [4-7] and [8, 9, null, null]. A full row is
			// added only when the next row starts, so the final partial row is added after the
			// loop.
			int itemIndex = 0;
			Iterator<DateRecord> sectionIterator = section.iterator();
			while (sectionIterator.hasNext()) {
				if (itemIndex % 4 == 0) {
					if (itemArr != null)
						sectionEntries.add(itemArr);
					itemArr = new DateRecord[4];
				}
				itemArr[itemIndex % 4] = sectionIterator.next();
				itemIndex++;
			}
			sectionEntries.add(itemArr);
			this.sections.add(sectionEntries);
		}
		super.setSections(this.sections);

	}

	/**
	 * Collects the rows of every section whose first record has this date key, in section order,
	 * so sections that share a date come back as one list. The result is an empty list when no
	 * section matches.
	 */
	public List<DateRecord[]> getRowsForDate(int dateKey) {

		List<DateRecord[]> dateList = new ArrayList<DateRecord[]>();
		for (Iterator<List<DateRecord[]>> iterator = sections.iterator(); iterator
				.hasNext();) {
			List<DateRecord[]> list = iterator.next();
			if (list.get(0)[0].getDateKey() == dateKey) {
				for (Iterator<DateRecord[]> iterator2 = list.iterator(); iterator2
						.hasNext();) {
					DateRecord[] dateRecord = iterator2.next();
					dateList.add(dateRecord);
				}
			}
		}
		return dateList;
	}
	

}
