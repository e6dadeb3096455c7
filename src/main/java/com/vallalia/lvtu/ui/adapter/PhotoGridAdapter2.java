/*
 * Shows photo groups as a sectioned list: each section has a header and rows of up to five
 * thumbnails. The thumbnails are read from one flat photo sequence in which the groups lie back to
 * back. Each DayPhotos keeps its own selection map, keyed by the photo id string. The click
 * listeners in this package edit those maps, then ask the adapter to redraw and tell the
 * DataChangeListener. In edit mode, headers show check icons and taps select photos, days or whole
 * cities; otherwise a photo tap opens the browser screen. City-wide totals come from cityCounts
 * and are compared with countPhotos.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.renrelor.core.resource.model.LocalMicroResource;
import com.renrelor.core.resource.model.LocalResource;

import a.a.a.c.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoGridAdapter2 extends SectionedAdapter {

    int columnCount = 0;
    /**
     * Supplies the context and launches the browser screen when a photo is tapped.
     */
    Fragment fragment;

    /**
     * Grouping
     */
    List<Integer> groupSizes;
    /**
     * groups and groupSizes line up index by index. groupSizes holds each group's count as read at
     * construction and is changed nowhere else here, while each group's selection map changes as
     * users tap.
     */
    List<DayPhotos> groups;

    /**
     * Read by index; the groups lie in it back to back in the order of groups, which
     * firstPhotoIndex relies on.
     */
    u<LocationAlbum> photos;
    /**
     * Switches taps between selecting and browsing; setEditMode only stores it and does not
     * redraw.
     */
    boolean editMode;

    /**
     * Passed to the browser screen as the CC extra when a photo is opened.
     */
    String shareName;

    // 城市的照片数目
    List<Map<String, String>> cityCounts;

    /**
     * Click listeners
     */
    PhotoClickListener4 photoClickListener;
    PhotoLongClickListener4 photoLongClickListener;
    /**
     * Optional; every selection change checks it for null before calling it.
     */
    DataChangeListener changeListener;
    BrowseListener selectListener;

    public PhotoGridAdapter2(Fragment fragment, List<DayPhotos> groups, String shareName,
                             List<Map<String, String>> cityCounts, u<LocationAlbum> photos) {
        super(fragment.getActivity());
        this.shareName = shareName;
        this.cityCounts = cityCounts;
        this.photos = photos;
        this.fragment = fragment;
        groupSizes = new ArrayList<Integer>();
        this.groups = groups;
        for (DayPhotos day : groups) {
            groupSizes.add(day.getCount());
        }
        List<Integer> sectionRowCounts = new ArrayList<Integer>();
        for (Integer i : groupSizes) {
            // Rows per section at five photos a row, rounded up: 12 photos give (12 + 4) / 5 = 3
            // rows, and 0 photos give no rows.
            sectionRowCounts.add((i + 5 - 1) / 5);
        }
        addSections(sectionRowCounts);
        photoClickListener = new PhotoClickListener4(PhotoGridAdapter2.this);
        photoLongClickListener = new PhotoLongClickListener4(PhotoGridAdapter2.this);
    }

    /**
     * Returns the first index.
     *
     * @param section    分组
     * @param itemOffset Item的索引
     */
    private int firstPhotoIndex(int section, int itemOffset) {
        // Sums the sizes of all groups before section, then skips itemOffset full rows of five:
        // sizes 7, 3, 12 with section 2 and itemOffset 1 give 7 + 3 + 5 = 15.
        int index = 0;
        int logicSection = section;
        while (logicSection-- > 0) {
            // Inside the loop, logicSection runs from section - 1 down to 0, so the visited index
            // runs from 0 up to section - 1.
            index += groupSizes.get(section - logicSection - 1);
        }
        return index + itemOffset * 5;
    }

    /**
     * Scans every entry: the last map whose city value matches wins, and the result is 0 when none
     * matches. Each map needs both a city entry and a numeric count entry, because a missing city
     * makes equals throw and a non-numeric count makes parseInt throw.
     */
    public int getCityCount(String city) {
        int cityCount = 0;
        for (Map<String, String> cityCountMap : cityCounts) {
            cityCount = cityCountMap.get("city").equals(city) ? Integer.parseInt(cityCountMap.get("count")) : cityCount;
        }
        return cityCount;
    }

    /**
     * Builds one row of five photo slots and does only the view lookups and listener wiring, since
     * bindItem fills the row later. The holder is stored as the row's tag, where bindItem reads it
     * back.
     */
    @Override
    protected View createItemView(Context context, int section, int itemOffset, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.photo_grid_item2, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        ViewHolder holder = new ViewHolder(this);
        holder.row1 = (LinearLayout) view.findViewById(R.id.grid_row1);
        holder.row2 = (LinearLayout) view.findViewById(R.id.grid_row2);
        holder.title = (TextView) view.findViewById(R.id.grid_item_title);
        holder.cover = (ImageView) view.findViewById(R.id.grid_item_cover);
        holder.photo1 = (AsyncImageView) view.findViewById(R.id.grid_item_photo_1);
        holder.photo2 = (AsyncImageView) view.findViewById(R.id.grid_item_photo_2);
        holder.photo3 = (AsyncImageView) view.findViewById(R.id.grid_item_photo_3);
        holder.photo4 = (AsyncImageView) view.findViewById(R.id.grid_item_photo_4);
        holder.photo5 = (AsyncImageView) view.findViewById(R.id.grid_item_photo_5);
        holder.badge1 = (ImageView) view.findViewById(R.id.photo_badge_1);
        holder.badge2 = (ImageView) view.findViewById(R.id.photo_badge_2);
        holder.badge3 = (ImageView) view.findViewById(R.id.photo_badge_3);
        holder.badge4 = (ImageView) view.findViewById(R.id.photo_badge_4);
        holder.badge5 = (ImageView) view.findViewById(R.id.photo_badge_5);
        holder.slot1 = (FrameLayout) view.findViewById(R.id.grid_item_1);
        holder.slot2 = (FrameLayout) view.findViewById(R.id.grid_item_2);
        holder.slot3 = (FrameLayout) view.findViewById(R.id.grid_item_3);
        holder.slot4 = (FrameLayout) view.findViewById(R.id.grid_item_4);
        holder.slot5 = (FrameLayout) view.findViewById(R.id.grid_item_5);

        holder.slot5.setVisibility(View.VISIBLE);

        // All five slots share one click listener; the tapped photo is read from the slot's own
        // tag.
        holder.slot1.setOnClickListener(photoClickListener);
        holder.slot2.setOnClickListener(photoClickListener);
        holder.slot3.setOnClickListener(photoClickListener);
        holder.slot4.setOnClickListener(photoClickListener);
        holder.slot5.setOnClickListener(photoClickListener);

        holder.slot1.setOnLongClickListener(photoLongClickListener);
        holder.slot2.setOnLongClickListener(photoLongClickListener);
        holder.slot3.setOnLongClickListener(photoLongClickListener);
        holder.slot4.setOnLongClickListener(photoLongClickListener);
        holder.slot5.setOnLongClickListener(photoLongClickListener);

        view.setTag(holder);

        return view;
    }

    /**
     * Builds a header whose two tap areas are wired once, with the section number captured at
     * creation. The text wrapper gets the city-wide GroupCheckListener, and the checkbox wrapper
     * gets the per-day ItemCheckListener.
     */
    @Override
    protected View createHeaderView(Context context, final int section, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.photo_list_header, null);
        GridHolder gridHolder = new GridHolder(this);
        gridHolder.container = (ViewGroup) findView(view, android.R.id.widget_frame);
        gridHolder.titleText = (TextView) findView(view, R.id.header_title);
        gridHolder.itemClickArea = (ViewGroup) findView(view, R.id.header_text_wrapener);
        gridHolder.groupClickArea = (ViewGroup) findView(view, R.id.header_checkbox_wrapener);
        gridHolder.countText = (TextView) findView(view, R.id.header_count);
        gridHolder.checkIcon = (ImageView) findView(view, android.R.id.icon);
        gridHolder.cityCheckIcon = (ImageView) findView(view, android.R.id.icon1);
        view.setTag(gridHolder);
        // 添加点击事件处理
        gridHolder.itemClickArea.setOnClickListener(new GroupCheckListener(this, section));
        gridHolder.groupClickArea.setOnClickListener(new ItemCheckListener(this, section));
        return view;
    }

    /**
     * Builds or reuses a header view and fills its title, date and check icons from the group's
     * first photo. Unlike createHeaderView, it hides the checkbox area, and on every call it
     * rewires the text area to a GroupClickListener for this position.
     */
    @Override
    public View getSectionView(View view, ViewGroup parent, int section, int itemOffset) {
        GridHolder gridHolder;
        // A view without a tag has no GridHolder yet, so a new one is inflated instead of reusing
        // it.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.photo_list_header, null);
            gridHolder = new GridHolder(this);
            gridHolder.container = (ViewGroup) findView(view, android.R.id.widget_frame);
            gridHolder.titleText = (TextView) findView(view, R.id.header_title);
            gridHolder.itemClickArea = (ViewGroup) findView(view, R.id.header_text_wrapener);
            gridHolder.groupClickArea = (ViewGroup) findView(view, R.id.header_checkbox_wrapener);
            gridHolder.groupClickArea.setVisibility(View.GONE);
            gridHolder.countText = (TextView) findView(view, R.id.header_count);
            gridHolder.checkIcon = (ImageView) findView(view, android.R.id.icon);
            gridHolder.cityCheckIcon = (ImageView) findView(view, android.R.id.icon1);
            view.setTag(gridHolder);
        } else {
            gridHolder = (GridHolder) view.getTag();
        }
        // 默认给个实体
        PhotoShow photoShow = new PhotoShow();
        POIItem poiItem = new POIItem();
        int groupIndex = getPartitionIndex(section);
        // 取出分组的第一张照片,显示其信息
        LocationAlbum locationAlbum = photos.get(firstPhotoIndex(groupIndex, 0));
        if (locationAlbum != null) {
            long id = locationAlbum.getPhotoId();
            Uri uri = Uri.parse(locationAlbum.getPhoto().getUri());
            photoShow.setNote(String.valueOf(locationAlbum.getPhoto().getId()));
            photoShow.setLocalResource(new LocalResource(id, uri));
            // Marked selected if its id string is a key in the group's selection map, the same key
            // PhotoClickListener4 toggles.
            photoShow.setSelected(getGroup(groupIndex).getPhotos().get(photoShow.getNote()) != null);
            photoShow.setTakenTime(locationAlbum.getPhoto().getTakenTime());
            photoShow.setModifiedTime(locationAlbum.getHotelId());
            photoShow.setTitle(locationAlbum.getHotel().getName());
        }
        gridHolder.titleText.setText(photoShow.getTitle());
        gridHolder.countText.setText(photoShow.getFormattedDate());

        // 显示选择表示
        if (editMode) {
            gridHolder.checkIcon.setVisibility(View.VISIBLE);
            gridHolder.cityCheckIcon.setVisibility(View.VISIBLE);
        } else {
            gridHolder.checkIcon.setVisibility(View.GONE);
            gridHolder.cityCheckIcon.setVisibility(View.GONE);
        }


        boolean isChecked = false;
        if (groups != null && groups.size() > 0) {
            DayPhotos dayPhotos = getGroup(groupIndex);
            // A day counts as checked only when every one of its photos is selected, so a partial
            // selection shows the unchecked box.
            isChecked = (dayPhotos.getPhotos().size() == dayPhotos.getCount());
        }
        if (isChecked) {
            gridHolder.container.setSelected(true);
            gridHolder.checkIcon.setImageResource(R.drawable.ic_checkbox_checked_normal);
        } else {
            gridHolder.container.setSelected(false);
            gridHolder.checkIcon.setImageResource(R.drawable.ic_checkbox_unchecked_normal);
        }


        // The city box is checked when the selected photos across all groups with this title equal
        // the city's total from cityCounts.
        if (getCityCount(photoShow.getTitle()) == countPhotos(photoShow.getTitle())) {
            gridHolder.cityCheckIcon.setImageResource(R.drawable.ic_checkbox_checked_normal);
        } else {
            gridHolder.cityCheckIcon.setImageResource(R.drawable.ic_checkbox_unchecked_city);
        }
        // 添加点击事件处理
        gridHolder.itemClickArea.setOnClickListener(new GroupClickListener(this, section));
        return view;
    }

    /**
     * Section lookups go through GroupSectionIndexer, built from the section info the superclass
     * passes in.
     */
    @Override
    protected SectionIndexer createSectionIndexer(SectionInfo[] sections) {
        return new GroupSectionIndexer(this, sections);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside groups; callers pass section or
     * partition indices directly.
     */
    public DayPhotos getGroup(int section) {
        return groups.get(section);
    }

    /**
     * 分组刷新
     */
    public void refreshGroup(int start, int end) {
        // 确定范围内第一个分组头的分组索引
        int index = 0;
        int position;
        // Scans [start, end) for the first position whose view type is -1 and takes that
        // position's group. If none is found, the loop ends with position equal to end, and the
        // group at start is used instead.
        for (position = start; position < end; position++) {
            if (getItemViewType(position) == -1) {
                index = getPartitionIndex(position);
                break;
            }
        }
        DayPhotos dayPhotos = getGroup(position == end ? getPartitionIndex(start) : index);
        // Selects every photo of that group in its date range and city, replacing its current
        // selection, then redraws at once.
        dayPhotos.setPhotos(ExperiencePhotoUtils.getPhotosInDateRangeForCity(dayPhotos.getStartTime(), dayPhotos.getLastTime(), dayPhotos.getTitle()));
        notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.onDataChanged();
        }
    }

    /**
     * 用于统计时间
     */
    long lastBindTime;

    /**
     * Fills one row of up to five thumbnails for a section. Every slot is reset first, because
     * rows are recycled and would otherwise keep the previous row's photos, tags, badges and
     * enabled state. Then only the slots that get a photo are shown.
     */
    @Override
    protected void bindItem(View view, final int section, final int itemOffset) {
        // Logs the thread CPU time in milliseconds since the previous bind, using
        // currentThreadTimeMillis rather than wall-clock time.
        Log.d("bindView", (SystemClock.currentThreadTimeMillis() - lastBindTime) + "");
        lastBindTime = SystemClock.currentThreadTimeMillis();
        int index = firstPhotoIndex(section, itemOffset);
        ViewHolder vh = (ViewHolder) view.getTag();
        vh.row2.setVisibility(View.GONE);
        vh.row1.setVisibility(View.VISIBLE);
        // 重置状态，避免多次绘制
        vh.badge1.setVisibility(View.GONE);
        vh.badge2.setVisibility(View.GONE);
        vh.badge3.setVisibility(View.GONE);
        vh.badge4.setVisibility(View.GONE);
        vh.badge5.setVisibility(View.GONE);
        vh.photo1.setVisibility(View.GONE);
        vh.photo2.setVisibility(View.GONE);
        vh.photo3.setVisibility(View.GONE);
        vh.photo4.setVisibility(View.GONE);
        vh.photo5.setVisibility(View.GONE);
        vh.slot1.setTag(null);
        vh.slot2.setTag(null);
        vh.slot3.setTag(null);
        vh.slot4.setTag(null);
        vh.slot5.setTag(null);
        // INVISIBLE rather than GONE, so empty slots still take their space in the row.
        vh.slot1.setVisibility(View.INVISIBLE);
        vh.slot2.setVisibility(View.INVISIBLE);
        vh.slot3.setVisibility(View.INVISIBLE);
        vh.slot4.setVisibility(View.INVISIBLE);
        vh.slot5.setVisibility(View.INVISIBLE);
        vh.slot2.setTag(null);
        vh.slot3.setTag(null);
        vh.slot4.setTag(null);
        vh.slot5.setTag(null);
        vh.slot1.setEnabled(false);
        vh.slot2.setEnabled(false);
        vh.slot3.setEnabled(false);
        vh.slot4.setEnabled(false);
        vh.slot5.setEnabled(false);

        if (photos != null && photos.size() > 0) {
            // maxIndex is one past the section's last photo, which stops a short final row at the
            // group's end. A group of 12 at itemOffset 2 fills slots 1 and 2 from base + 10 and
            // base + 11 and leaves slots 3 to 5 hidden.
            int maxIndex = firstPhotoIndex(section, 0) + groupSizes.get(section);
            // 绑定数据
            for (int i = index; i < index + 5 && i < maxIndex; i++) {
                LocationAlbum locationAlbum = photos.get(i);

                if (locationAlbum != null) {
                    PhotoShow ps = new PhotoShow();
                    long id = locationAlbum.getPhotoId();
                    Uri uri = Uri.parse(locationAlbum.getPhoto().getUri());
                    // The note is the photo id as a string, the key used by the group selection
                    // maps.
                    ps.setNote(String.valueOf(locationAlbum.getPhoto().getId()));
                    ps.setLocalResource(new LocalResource(id, uri));
                    ps.setTakenTime(locationAlbum.getPhoto().getTakenTime());
                    ps.setSelected(getGroup(section).getPhotos().get(ps.getNote()) != null);
                    ps.setModifiedTime(locationAlbum.getHotelId());
                    ps.setTitle(locationAlbum.getHotel().getName());

                    // i - index is always below 5 here, so the remainder simply picks the slot for
                    // the photo's place in the row.
                    switch ((i - index) % 5) {
                        case 0:
                            vh.slot1.setVisibility(View.VISIBLE);
                            vh.slot1.setTag(ps);
                            // The section goes under the R.id.grid_item_2 key, so
                            // PhotoClickListener4 can find the group's selection map.
                            vh.slot1.setTag(R.id.grid_item_2, section);
                            vh.photo1.setResource(new LocalMicroResource(ps.getLocalResource().a(), ps.getLocalResource().c()));
                            vh.photo1.setTag(ps);
                            vh.photo1.setVisibility(View.VISIBLE);
                            vh.badge1.setSelected(ps.isSelected());
                            vh.badge1.setTag(ps);
                            vh.badge1.setVisibility(editMode ? View.VISIBLE : View.GONE);
                            // A marked photo disables its badge, and its slot stays disabled from
                            // the reset above; only unmarked photos enable their slot.
                            vh.badge1.setEnabled(!ps.isMarked());
                            if (vh.badge1.isEnabled()) {
                                vh.slot1.setEnabled(true);
                            }
                            break;
                        case 1:
                            vh.slot2.setVisibility(View.VISIBLE);
                            vh.slot2.setTag(ps);
                            vh.slot2.setTag(R.id.grid_item_2, section);
                            vh.photo2.setResource(new LocalMicroResource(ps.getLocalResource().a(), ps.getLocalResource().c()));
                            vh.photo2.setTag(ps);
                            vh.photo2.setVisibility(View.VISIBLE);
                            vh.badge2.setSelected(ps.isSelected());
                            vh.badge2.setTag(ps);
                            vh.badge2.setVisibility(editMode ? View.VISIBLE : View.GONE);
                            vh.badge2.setEnabled(!ps.isMarked());
                            if (vh.badge2.isEnabled()) {
                                vh.slot2.setEnabled(true);
                            }
                            break;
                        case 2:
                            vh.slot3.setVisibility(View.VISIBLE);
                            vh.slot3.setTag(ps);
                            vh.slot3.setTag(R.id.grid_item_2, section);
                            vh.photo3.setResource(new LocalMicroResource(ps.getLocalResource().a(), ps.getLocalResource().c()));
                            vh.photo3.setTag(ps);
                            vh.photo3.setVisibility(View.VISIBLE);
                            vh.badge3.setSelected(ps.isSelected());
                            vh.badge3.setTag(ps);
                            vh.badge3.setVisibility(editMode ? View.VISIBLE : View.GONE);
                            vh.badge3.setEnabled(!ps.isMarked());
                            if (vh.badge3.isEnabled()) {
                                vh.slot3.setEnabled(true);
                            }
                            break;
                        case 3:
                            vh.slot4.setVisibility(View.VISIBLE);
                            vh.slot4.setTag(ps);
                            vh.slot4.setTag(R.id.grid_item_2, section);
                            vh.photo4.setResource(new LocalMicroResource(ps.getLocalResource().a(), ps.getLocalResource().c()));
                            vh.photo4.setTag(ps);
                            vh.photo4.setVisibility(View.VISIBLE);
                            vh.badge4.setSelected(ps.isSelected());
                            vh.badge4.setTag(ps);
                            vh.badge4.setVisibility(editMode ? View.VISIBLE : View.GONE);
                            vh.badge4.setEnabled(!ps.isMarked());
                            if (vh.badge4.isEnabled()) {
                                vh.slot4.setEnabled(true);
                            }
                            break;
                        case 4:
                            vh.slot5.setVisibility(View.VISIBLE);
                            vh.slot5.setTag(ps);
                            vh.slot5.setTag(R.id.grid_item_2, section);
                            vh.photo5.setResource(new LocalMicroResource(ps.getLocalResource().a(), ps.getLocalResource().c()));
                            vh.photo5.setTag(ps);
                            vh.photo5.setVisibility(View.VISIBLE);
                            vh.badge5.setSelected(ps.isSelected());
                            vh.badge5.setTag(ps);
                            vh.badge5.setVisibility(editMode ? View.VISIBLE : View.GONE);
                            vh.badge5.setEnabled(!ps.isMarked());
                            if (vh.badge5.isEnabled()) {
                                vh.slot5.setEnabled(true);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Left empty: photo taps are handled by the listeners set on each slot in createItemView.
     */
    @Override
    protected void onItemClicked(View item, int section, int itemOffset) {

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A null listener is ignored, so this cannot clear a listener once one is set.
     */
    public void setOnDataChangeListener(DataChangeListener listener) {
        if (listener != null) {
            this.changeListener = listener;
        }
    }

    /**
     * Same null rule as setOnDataChangeListener; GroupCheckListener calls this listener without a
     * null check.
     */
    public void setOnBrowseListener(BrowseListener listener) {
        if (listener != null) {
            this.selectListener = listener;
        }
    }

    /**
     * For every group titled group, replaces its selection with the merged maps for each day key
     * from its start time to its last time, inclusive. newPhotos must hold a map for every such
     * key, because putAll rejects the null that get returns for a missing key. An empty merge
     * leaves the group's old selection in place.
     */
    public void assignPhotos(String group, Map<Long, Map<String, PhotoShow>> newPhotos) {
        for (DayPhotos day : groups) {
            if (day.getTitle().equals(group)) {
                Map<String, PhotoShow> photos = new HashMap<String, PhotoShow>();
                for (long i = day.getStartTime(); i <= day.getLastTime(); i++) {
                    photos.putAll(newPhotos.get(i));
                }
                if (photos.size() > 0) {
                    day.setPhotos(photos);
                }
            }
        }
    }

    /**
     * Only stores the flag; callers must notify the adapter before headers and badges change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Returns 0 when there is no indexer or the position is negative. Otherwise it returns 2 when
     * position is the last one before the next section starts and the next group's title differs
     * from this one's, else 1. Example: for groups titled A, A, B, the position just before B's
     * section gives 2, and the one just before the second A gives 1.
     */
    @Override
    public int getSectionViewType(int position) {
        int result = 0;
        SectionIndexer indexer1 = getSectionIndexer();
        if (indexer1 != null && position >= 0) {
            int section = indexer1.getSectionForPosition(position);
            String currentGroup = section < groups.size() ? groups.get(section).getTitle() : "";
            // getPositionForSection returns -1 past the last section, so the final section never
            // yields 2.
            int nextPosition = indexer1.getPositionForSection(section + 1);
            String nextGroup = (section + 1) < groups.size() ? groups.get(section + 1).getTitle() : "";
            if (nextPosition != -1 && position == nextPosition - 1 && !currentGroup.equals(nextGroup)) {
                result = 2;
            } else {
                result = 1;
            }
        }
        return result;
    }

    /**
     * Adds up the selected photos of every group with this title, which together make the
     * city-level selection; an unmatched title gives 0.
     */
    public int countPhotos(String title) {
        int photoCount = 0;
        for (DayPhotos day : groups) {
            photoCount = day.getTitle().equals(title) ? photoCount + day.getPhotos().size() : photoCount;
        }
        return photoCount;
    }

    /**
     * Posts the redraw to a Handler on the calling thread's looper, so it runs after the current
     * event finishes, and code right after this call still sees the old views. new Handler() needs
     * a looper on the calling thread.
     */
    public void notifyLater() {
        new Handler().post(new NotifyRunnable3(PhotoGridAdapter2.this));
    }

    /**
     * Binds a section header: the title from the section's first photo, a date or date range,
     * check icons in edit mode, and the city tap area only on the first of consecutive same-title
     * groups. The superclass bindHeader runs last, after the tag and views are set.
     */
    @Override
    protected void bindHeader(View view, int section) {
        GridHolder holder = (GridHolder) view.getTag();
        // 默认给个实体
        PhotoShow photoShow = new PhotoShow();
        // 取出分组的第一张照片,显示其信息
        LocationAlbum locationAlbum = photos.get(firstPhotoIndex(section, 0));
        if (locationAlbum != null) {
            long id = locationAlbum.getPhotoId();
            Uri uri = Uri.parse(locationAlbum.getPhoto().getUri());
            photoShow.setNote(String.valueOf(locationAlbum.getPhoto().getId()));
            photoShow.setLocalResource(new LocalResource(id, uri));
            photoShow.setSelected(getGroup(section).getPhotos().get(photoShow.getNote()) != null);
            photoShow.setTakenTime(locationAlbum.getPhoto().getTakenTime());
            photoShow.setModifiedTime(locationAlbum.getHotelId());
            photoShow.setTitle(locationAlbum.getHotel().getName());
        }
        // An empty title leaves the previous text in place rather than blanking it.
        if (!TextUtils.isEmpty(photoShow.getTitle())) {
            holder.titleText.setText(photoShow.getTitle());
        }
        // 显示选择表示
        if (editMode) {
            holder.container.setEnabled(true);
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.cityCheckIcon.setVisibility(View.VISIBLE);
        } else {
            holder.container.setEnabled(false);
            holder.checkIcon.setVisibility(View.GONE);
            holder.cityCheckIcon.setVisibility(View.GONE);
        }

        boolean isChecked = false;
        DayPhotos dayPhotos = getGroup(section);
        isChecked = (dayPhotos.getPhotos().size() == dayPhotos.getCount());
        // Consecutive groups with the same title form one city, so only the first of them keeps
        // the text area that toggles the whole city.
        if (section > 0 && getGroup(section - 1).getTitle().equals(dayPhotos.getTitle())) {
            holder.itemClickArea.setVisibility(View.GONE);
        } else {
            holder.itemClickArea.setVisibility(View.VISIBLE);
        }
        holder.countText.setText(photoShow.getFormattedDate());
        // For a multi-day group, the first photo's date is replaced by formatDate() plus the last
        // two digits of lastTime: a lastTime ending in 15 adds 至15日.
        if (dayPhotos.getStartTime() < dayPhotos.getLastTime()) {
            holder.countText.setText(dayPhotos.formatDate() + "至" + dayPhotos.getLastTime() % 100 + "日");
        }
        if (isChecked) {
            holder.container.setSelected(true);
            holder.checkIcon.setImageResource(R.drawable.ic_checkbox_checked_normal);
        } else {
            holder.container.setSelected(false);
            holder.checkIcon.setImageResource(R.drawable.ic_checkbox_unchecked_normal);
        }


        if (getCityCount(photoShow.getTitle()) == countPhotos(photoShow.getTitle())) {
            holder.cityCheckIcon.setImageResource(R.drawable.ic_checkbox_checked_normal);
        } else {
            holder.cityCheckIcon.setImageResource(R.drawable.ic_checkbox_unchecked_city);
        }
        holder.container.setTag(photoShow);
        super.bindHeader(view, section);
    }


}
