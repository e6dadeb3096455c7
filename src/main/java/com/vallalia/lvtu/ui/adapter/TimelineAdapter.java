/*
 * Shows photos grouped by day as a sectioned list, where each DayPhotos group becomes one section
 * and its photos are laid out five to a row. All photos come from one flat source in group order,
 * so computeItemIndex turns a section and row into an index by using the per-group counts in
 * sectionSizes. Each group's getPhotos() map holds its selected photos, keyed by note. The click
 * listeners and SelectAllClickListener change that map and then refresh the list, while bindItem
 * and the header binders read it back to draw check marks. selectMode decides whether a tap
 * selects a photo or opens the photo browser.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.renrelor.core.resource.model.LocalMicroResource;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.List;

import a.a.a.c.u;

public class TimelineAdapter extends SectionedAdapter {

    /**
     * Holds the photo count of each group, in the same order as groups; computeItemIndex and
     * bindItem use it to find where a group starts and ends in photos.
     */
    List<Integer> sectionSizes;

    /**
     * Shared by every cell of every row; the cell's tags tell the listener which photo and which
     * group was tapped.
     */
    PhotoClickListener3 clickListener;

    PhotoLongClickListener3 longClickListener;

    /**
     * Used to start the photo browser for a result, and as the activity passed with stat events.
     */
    Fragment fragment;

    /**
     * When true, taps toggle selection and check marks are shown; changing it redraws nothing
     * until the next bind.
     */
    boolean selectMode;

    /**
     * Holds one entry per section: getPhotos() is the map of selected photos keyed by note, and
     * getCount() is the group's total.
     */
    List<DayPhotos> groups;

    /**
     * Holds the thread time of the previous bindItem call and is used only for the interval log.
     */
    long lastBindTime;

    /**
     * Passed on to the photo browser as EXTRA_CC.
     */
    String source;

    /**
     * The flat photo source, in group order. It is read by index with get, measured with size, and
     * closed in clear.
     */
    u<Photo> photos;

    /**
     * Told after any selection change made by the click listeners; it may be null.
     */
    SelectionListener2 selectionListener;

    public TimelineAdapter(Fragment fragment, List<DayPhotos> groups, String from, u<Photo> photos) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.source = from;
        this.photos = photos;

        sectionSizes = new ArrayList<Integer>();
        this.groups = groups;
        for (DayPhotos group : this.groups) {
            sectionSizes.add(group.getCount());
        }
        List<Integer> list = new ArrayList<Integer>();
        for (Integer i : sectionSizes) {
            // The number of rows needed at five photos per row, rounded up: 12 photos give (12 +
            // 4) / 5 = 3 rows, 5 photos give 1 row, and 0 photos give 0 rows.
            int count = ((i + 5 - 1) / 5);
            list.add(count);
        }
        // Sections receive row counts rather than photo counts, so a position inside a section is
        // a row number.
        this.addSections(list);

        // The tap and long-press listeners are created once and shared by every row this adapter
        // builds.
        clickListener = new PhotoClickListener3(this);
        longClickListener = new PhotoLongClickListener3(this);
    }

    /**
     * Returns the index in photos of a row's first photo: the counts of all earlier groups, plus
     * five for each earlier row. With sectionSizes [12, 7], group 1 row 1 gives 12 + 5 = 17.
     */
    private int computeItemIndex(int groupIndex, int itemIndexInGroup) {
        int index = 0;
        int i = 0;
        while (groupIndex > 0) {
            index += sectionSizes.get(i++);
            groupIndex--;
        }
        index += (itemIndexInGroup) * 5;
        return index;
    }

    /**
     * Rows are not backed by items, so binding works from the section and position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int postion) {
        return 0;
    }

    /**
     * Builds an empty five-cell row and keeps its views in a PhotoRowHolder tag; bindItem fills
     * that row for each position.
     */
    @Override
    protected View createItemView(Context context, int sectionIndex, int position, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_photo_row, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        PhotoRowHolder holder = new PhotoRowHolder(this);
        holder.contentLayout = (LinearLayout) view.findViewById(R.id.photo_row_container);
        holder.emptyLayout = (LinearLayout) view.findViewById(R.id.photo_row_empty);
        holder.dateText = (TextView) view.findViewById(R.id.photo_row_date);
        holder.headerIcon = (ImageView) view.findViewById(R.id.photo_row_icon);
        holder.photo1 = (AsyncImageView) view.findViewById(R.id.cell1);
        holder.photo2 = (AsyncImageView) view.findViewById(R.id.cell2);
        holder.photo3 = (AsyncImageView) view.findViewById(R.id.cell3);
        holder.photo4 = (AsyncImageView) view.findViewById(R.id.cell4);
        holder.photo5 = (AsyncImageView) view.findViewById(R.id.cell5);
        holder.check1 = (ImageView) view.findViewById(R.id.cell1_check);
        holder.check2 = (ImageView) view.findViewById(R.id.cell2_check);
        holder.check3 = (ImageView) view.findViewById(R.id.cell3_check);
        holder.check4 = (ImageView) view.findViewById(R.id.cell4_check);
        holder.check5 = (ImageView) view.findViewById(R.id.cell5_check);
        holder.cell1 = (FrameLayout) view.findViewById(R.id.photo_row_cell1);
        holder.cell2 = (FrameLayout) view.findViewById(R.id.photo_row_cell2);
        holder.cell3 = (FrameLayout) view.findViewById(R.id.photo_row_cell3);
        holder.cell4 = (FrameLayout) view.findViewById(R.id.photo_row_cell4);
        holder.cell5 = (FrameLayout) view.findViewById(R.id.photo_row_cell5);
        holder.cell5.setVisibility(View.VISIBLE);//we always show 5 items per row
        // The cells share the adapter's two listeners, and which photo was hit comes from the tag
        // that bindItem puts on the cell.
        holder.cell1.setOnClickListener(clickListener);
        holder.cell2.setOnClickListener(clickListener);
        holder.cell3.setOnClickListener(clickListener);
        holder.cell4.setOnClickListener(clickListener);
        holder.cell5.setOnClickListener(clickListener);
        holder.cell1.setOnLongClickListener(longClickListener);
        holder.cell2.setOnLongClickListener(longClickListener);
        holder.cell3.setOnLongClickListener(longClickListener);
        holder.cell4.setOnLongClickListener(longClickListener);
        holder.cell5.setOnLongClickListener(longClickListener);
        view.setTag(holder);
        return view;
    }

    /**
     * A new header starts with its extra area hidden and keeps its looked-up views in a
     * DateHeaderHolder tag.
     */
    @Override
    protected View createHeaderView(Context context, int sectionIndex, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_header_common, null);
        DateHeaderHolder holder = new DateHeaderHolder(this);
        holder.container = (ViewGroup) findView(view, android.R.id.widget_frame);
        holder.dateText = (TextView) findView(view, R.id.header_title);
        holder.extraContainer = (ViewGroup) findView(view, R.id.header_extra);
        holder.extraContainer.setVisibility(View.GONE);
        holder.countText = (TextView) findView(view, R.id.header_count);
        holder.checkIcon = (ImageView) findView(view, android.R.id.icon);
        view.setTag(holder);

        // The select-all listener is set here and set again for the bound section in bindHeader.
        holder.container.setOnClickListener(new SelectAllClickListener(this, sectionIndex));
        return view;
    }

    /**
     * Returns a header view for the given index. It reuses convertView only when convertView
     * carries a tag; otherwise it inflates and wires up a new header the same way createHeaderView
     * does.
     */
    @Override
    public View getSectionView(View convertView, ViewGroup parent, int index, int position) {
        DateHeaderHolder header;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_header_common, null);
            header = new DateHeaderHolder(this);
            header.container = (ViewGroup) findView(convertView, android.R.id.widget_frame);
            header.dateText = (TextView) findView(convertView, R.id.header_title);
            header.extraContainer = (ViewGroup) findView(convertView, R.id.header_extra);
            header.extraContainer.setVisibility(View.GONE);
            header.countText = (TextView) findView(convertView, R.id.header_count);
            header.checkIcon = (ImageView) findView(convertView, android.R.id.icon);
            convertView.setTag(header);
        } else {
            header = (DateHeaderHolder) convertView.getTag();
        }

        // The header's date comes from the group's first photo, copied into a PhotoShow so that
        // its date formatting can be used.
        PhotoShow photoGroup = new PhotoShow();
        // index is mapped to its group, and computeItemIndex(group, 0) then gives the flat index
        // of that group's first photo.
        int groupIndex = getPartitionIndex(index);
        Photo daoPhoto = photos.get(computeItemIndex(groupIndex, 0));
        if (daoPhoto != null) {
            long iid = daoPhoto.getPhotoId();
            Uri uri = Uri.parse(daoPhoto.getPath());
            photoGroup.setNote(String.valueOf(daoPhoto.getThumbnailPath()));
            photoGroup.setLocalResource(new LocalResource(iid, uri));
            // Packs three fields into one number: width 14, height 3 and size 9 give 140000 + 300
            // + 9 = 140309.
            photoGroup.setPageIndex(daoPhoto.getWidth() * 10000 + daoPhoto.getHeight() * 100 + daoPhoto.getSize());
            photoGroup.setTakenTime(daoPhoto.getTakenAt());
        }

        // A zero taken time leaves the date text unchanged.
        if (photoGroup.getTakenTime() != 0) {
            header.dateText.setText(photoGroup.getFormattedDate());
        }
        if (selectMode) {
            header.checkIcon.setVisibility(View.VISIBLE);
        } else {
            header.checkIcon.setVisibility(View.GONE);
        }

        // A group counts as fully selected when its selected map holds as many photos as the group
        // does; with no groups, the header shows as unchecked.
        boolean selected = false;
        if (groups != null && groups.size() > 0) {
            DayPhotos group = getGroup(groupIndex);
            if (group.getPhotos().size() == group.getCount())
                selected = true;
        }
        if (selected) {
            header.container.setSelected(true);
            header.checkIcon.setImageResource(R.drawable.checkbox_check);
        } else {
            header.container.setSelected(false);
            header.checkIcon.setImageResource(R.drawable.checkbox_uncheck);
        }

        return convertView;
    }

    /**
     * Section lookups map flat positions to sections by using each section's start offset.
     */
    @Override
    protected SectionIndexer createSectionIndexer(SectionInfo[] sections) {
        return new SectionIndexHelper(this, sections);
    }

    @Override
    protected void onItemClicked(View v, int sectionIndex, int position) {

    }

    /**
     * Closes the photo source before the base class clears its own state, so photos must not be
     * read after this.
     */
    @Override
    public void clear() {
        photos.close();
        super.clear();
    }

    /**
     * The section index and the group index are the same number here; an index outside groups
     * throws.
     */
    public DayPhotos getGroup(int groupIndex) {
        return this.groups.get(groupIndex);
    }

    /**
     * Selects every photo of one group. That group is the one holding the first position in [from,
     * to) whose view type is -1, or the group of from when there is no such position. If from is
     * greater than to, the loop never runs and group 0 is used. The group's selected map is
     * replaced with the photos found for its start and last times, and the list is refreshed at
     * once.
     */
    public void selectRange(int from, int to) {

        int startGroupIndex = 0;
        int headerPoint = from;
        for (; headerPoint < to; ++headerPoint) {
            if (getItemViewType(headerPoint) == -1) {
                startGroupIndex = getPartitionIndex(headerPoint);
                break;
            }
        }
        DayPhotos group = getGroup(headerPoint == to ? getPartitionIndex(from) : startGroupIndex);
        group.setPhotos(ExperiencePhotoUtils.getPhotosInDateRangeForCity(group.getStartTime(), group.getLastTime(), null));
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(View convertView, int sectionIndex, int position) {

        // Logs the thread-time gap since the previous bind.
        Log.d("bindView", "" + (SystemClock.currentThreadTimeMillis() - lastBindTime));
        lastBindTime = SystemClock.currentThreadTimeMillis();

        // The flat index of this row's first photo.
        int itemIndex = computeItemIndex(sectionIndex, position);
        PhotoRowHolder holder = (PhotoRowHolder) convertView.getTag();
        // Every cell is reset before filling, since a recycled row would otherwise keep the
        // photos, tags and check marks of the row it showed before.
        holder.emptyLayout.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.check1.setVisibility(View.GONE);
        holder.check2.setVisibility(View.GONE);
        holder.check3.setVisibility(View.GONE);
        holder.check4.setVisibility(View.GONE);
        holder.check5.setVisibility(View.GONE);
        holder.photo1.setVisibility(View.GONE);
        holder.photo2.setVisibility(View.GONE);
        holder.photo3.setVisibility(View.GONE);
        holder.photo4.setVisibility(View.GONE);
        holder.photo5.setVisibility(View.GONE);

        holder.cell1.setTag(null);
        holder.cell2.setTag(null);
        holder.cell3.setTag(null);
        holder.cell4.setTag(null);
        holder.cell5.setTag(null);

        // INVISIBLE keeps each empty cell's space in the row, unlike GONE.
        holder.cell1.setVisibility(View.INVISIBLE);
        holder.cell2.setVisibility(View.INVISIBLE);
        holder.cell3.setVisibility(View.INVISIBLE);
        holder.cell4.setVisibility(View.INVISIBLE);
        holder.cell5.setVisibility(View.INVISIBLE);
        holder.cell2.setTag(null);
        holder.cell3.setTag(null);
        holder.cell4.setTag(null);
        holder.cell5.setTag(null);

        // Cells stay disabled unless the loop below fills them with an unmarked photo.
        holder.cell1.setEnabled(false);
        holder.cell2.setEnabled(false);
        holder.cell3.setEnabled(false);
        holder.cell4.setEnabled(false);
        holder.cell5.setEnabled(false);

        // With no photos at all, the row stays blank.
        if (photos == null || photos.size() == 0) {
            return;
        }

        // end is the first index past this group, so a group's last row stops at that group's own
        // photos. For sizes [12], row 2 starts at 10 and end is 12, so only cells 1 and 2 are
        // filled.
        int end = computeItemIndex(sectionIndex, 0) + sectionSizes.get(sectionIndex);

        for (int i = itemIndex; i < (itemIndex + 5) && i < end; i++) {
            // A null photo leaves its cell blank.
            Photo daoPhoto = photos.get(i);
            if (daoPhoto != null) {
                PhotoShow photoItem = new PhotoShow();
                long iid = daoPhoto.getPhotoId();
                Uri uri = Uri.parse(daoPhoto.getPath());
                photoItem.setNote(String.valueOf(daoPhoto.getThumbnailPath()));
                photoItem.setLocalResource(new LocalResource(iid, uri));
                photoItem.setTakenTime(daoPhoto.getTakenAt());
                // Selection is looked up in the group's map by note, which is the same key
                // PhotoClickListener3 adds and removes.
                boolean isSelected = getGroup(sectionIndex).getPhotos().get(photoItem.getNote()) != null;
                photoItem.setSelected(isSelected);
                //这一块是给对应的格子填上内容
                switch ((i - itemIndex) % 5) {
                    // Inside the loop, (i - itemIndex) runs from 0 to 4, so each case picks the
                    // matching cell.
                    case 0:
                        holder.cell1.setVisibility(View.VISIBLE);
                        holder.cell1.setTag(photoItem);
                        // The group index is stored under the photo_row_cell2 id key, where
                        // PhotoClickListener3 reads it to find the selected map.
                        holder.cell1.setTag(R.id.photo_row_cell2, sectionIndex);
                        // The thumbnail resource is built from the local resource's a() and c()
                        // values.
                        holder.photo1.setResource(new LocalMicroResource(photoItem.getLocalResource().a(), photoItem.getLocalResource().c()));
                        holder.photo1.setTag(photoItem);
                        holder.photo1.setVisibility(View.VISIBLE);

                        holder.check1.setSelected(photoItem.isSelected());
                        holder.check1.setTag(photoItem);
                        holder.check1.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                        // A marked photo gets a disabled check, so its cell stays disabled.
                        holder.check1.setEnabled(!photoItem.isMarked());

                        if (holder.check1.isEnabled())
                            holder.cell1.setEnabled(true);
                        break;
                    // Cases 1 to 4 repeat case 0 for cells 2 to 5.
                    case 1:
                        holder.cell2.setVisibility(View.VISIBLE);
                        holder.cell2.setTag(photoItem);
                        holder.cell2.setTag(R.id.photo_row_cell2, sectionIndex);
                        holder.photo2.setResource(new LocalMicroResource(photoItem.getLocalResource().a(), photoItem.getLocalResource().c()));
                        holder.photo2.setTag(photoItem);
                        holder.photo2.setVisibility(View.VISIBLE);

                        holder.check2.setSelected(photoItem.isSelected());
                        holder.check2.setTag(photoItem);
                        holder.check2.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                        holder.check2.setEnabled(!photoItem.isMarked());
                        if (holder.check2.isEnabled())
                            holder.cell2.setEnabled(true);
                        break;
                    case 2:
                        holder.cell3.setVisibility(View.VISIBLE);
                        holder.cell3.setTag(photoItem);
                        holder.cell3.setTag(R.id.photo_row_cell2, sectionIndex);
                        holder.photo3.setResource(new LocalMicroResource(photoItem.getLocalResource().a(), photoItem.getLocalResource().c()));
                        holder.photo3.setTag(photoItem);
                        holder.photo3.setVisibility(View.VISIBLE);

                        holder.check3.setSelected(photoItem.isSelected());
                        holder.check3.setTag(photoItem);
                        holder.check3.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                        holder.check3.setEnabled(!photoItem.isMarked());
                        if (holder.check3.isEnabled())
                            holder.cell3.setEnabled(true);
                        break;
                    case 3:
                        holder.cell4.setVisibility(View.VISIBLE);
                        holder.cell4.setTag(photoItem);
                        holder.cell4.setTag(R.id.photo_row_cell2, sectionIndex);
                        holder.photo4.setResource(new LocalMicroResource(photoItem.getLocalResource().a(), photoItem.getLocalResource().c()));
                        holder.photo4.setTag(photoItem);
                        holder.photo4.setVisibility(View.VISIBLE);

                        holder.check4.setSelected(photoItem.isSelected());
                        holder.check4.setTag(photoItem);
                        holder.check4.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                        holder.check4.setEnabled(!photoItem.isMarked());
                        if (holder.check4.isEnabled())
                            holder.cell4.setEnabled(true);
                        break;
                    case 4:
                        holder.cell5.setVisibility(View.VISIBLE);
                        holder.cell5.setTag(photoItem);
                        holder.cell5.setTag(R.id.photo_row_cell2, sectionIndex);
                        holder.photo5.setResource(new LocalMicroResource(photoItem.getLocalResource().a(), photoItem.getLocalResource().c()));
                        holder.photo5.setTag(photoItem);
                        holder.photo5.setVisibility(View.VISIBLE);

                        holder.check5.setSelected(photoItem.isSelected());
                        holder.check5.setTag(photoItem);
                        holder.check5.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                        holder.check5.setEnabled(!photoItem.isMarked());
                        if (holder.check5.isEnabled())
                            holder.cell5.setEnabled(true);
                        break;
                }
            }
        }
    }

    /**
     * Only stores the flag; rows and headers show or hide their check marks after
     * notifyDataSetChanged or refreshLater.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Posts the refresh to a Handler on the calling thread's Looper, so it runs after the current
     * event has finished rather than inside it. The calling thread must have a Looper.
     */
    public void refreshLater() {
        new Handler().post(new NotifyRunnable2(this));
    }

    @Override
    protected void bindHeader(View convertView, int sectionIndex) {
        DateHeaderHolder header = (DateHeaderHolder) convertView.getTag();
        int itemIndex = computeItemIndex(sectionIndex, 0);
        Photo daoPhoto = photos.get(itemIndex);
        // The header text is built from three fields of the group's first photo, each given at
        // least two digits; that photo must not be null here.
        String dateText = String.format("%02d年%02d月%02d日", daoPhoto.getWidth(), daoPhoto.getHeight(), daoPhoto.getSize());
        header.dateText.setText(dateText);

        // The header is clickable only in select mode.
        header.container.setEnabled(selectMode);
        // The listener is set again on every bind because a recycled header may now show another
        // section, and the listener keeps the index it selects.
        header.container.setOnClickListener(new SelectAllClickListener(this, sectionIndex));
        header.checkIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        DayPhotos group = getGroup(sectionIndex);
        // Fully selected means the size of the selected map equals the group count, the same test
        // getSectionView uses.
        boolean selected = group.getPhotos().size() == group.getCount();
        header.container.setSelected(selected);
        header.checkIcon.setImageResource(selected ? R.drawable.checkbox_check : R.drawable.checkbox_uncheck);

        super.bindHeader(convertView, sectionIndex);
    }

}
