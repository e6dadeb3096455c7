/*
 * Shows photos as a sectioned grid: each DayPhotos group becomes a section whose header shows its
 * first photo's city, date and place, followed by rows of five thumbnails. All photos sit in one
 * flat list in group order, and groupOffsets holds each group's count, so a group and row pair
 * maps to a flat index. Selection is kept per group as a map of selected photos keyed by the photo
 * id string, and a group is complete when that map's size equals its count. Header taps and bulk
 * fills change those maps, and then postRefresh or notifyDataSetChanged rebinds the views.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.renrelor.core.resource.model.LocalMicroResource;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoGridAdapter3 extends SectionedAdapter {
    int photoCount = 0;
    /**
     * Read by both header binders, by bindItem for check visibility and by GroupClickListener2,
     * which ignores taps while it is false.
     */
    boolean selectionMode;
    final int columns;

    /**
     * 全部照片的惰性列表
     */
    a.a.a.c.u<LocationAlbum> photos;
    /**
     * 每个分组的图片数
     */
    List<Integer>              groupOffsets;

    /**
     * 按天排列的照片分组
     */
    List<DayPhotos>             groups;
    Fragment         fragment;
    /**
     * Called by GroupClickListener2 after a whole-day toggle; it may still be null, and callers
     * check for that before use.
     */
    ChangeListener listener;

    PhotoClickListener itemClickListener;
    PhotoLongClickListener itemLongClickListener;
    String label;

    /**
     * Keeps a reference to realgroups, so selection changes made in that list are what the views
     * read. photos must hold every group's photos back to back, in the same order as realgroups.
     */
    public PhotoGridAdapter3(Fragment fragment, List<DayPhotos> realgroups, int columns, a.a.a.c.u<LocationAlbum> photos) {
        super(fragment.getActivity());
        this.photos = photos;
        this.columns = columns;
        this.fragment = fragment;

        groupOffsets = new ArrayList<Integer>();
        this.groups = realgroups;
        for (DayPhotos group : realgroups) {
            // Counts are captured once here, so a later change to a group's count moves neither
            // the rows nor the offsets used by firstPhotoIndex.
            groupOffsets.add(group.getCount());
        }

        // 每一行固定5张
        List<Integer> offsets = new ArrayList<Integer>();
        for (int offset : groupOffsets) {
            // Ceiling division: 12 photos give (12+4)/5 = 3 rows, 5 give 1 row, and an empty group
            // gives 0 rows.
            offsets.add((offset + 5 - 1) / 5); // 计算每一组的行数
        }
        // One entry per group, in group order, which is why section indexes are used directly as
        // indexes into groups.
        addSections(offsets);
        // One listener instance of each kind is shared by every cell of every row.
        itemClickListener = new PhotoClickListener(this);
        itemLongClickListener = new PhotoLongClickListener(this);
    }

    /**
     * 获取组orderIndex第rowIndex行的第一个元素在整个列表中的位置
     */
    private int firstPhotoIndex(int orderIndex, int rowIndex) {
        // Sums the counts of all groups before orderIndex, then skips rowIndex full rows of five.
        // With counts [7, 3, 12], group 2 row 1 gives 7 + 3 + 5 = 15. orderIndex must not exceed
        // the number of groups.
        int g = 0;
        int base = 0;
        while (orderIndex-- > 0) {

            base += groupOffsets.get(g);

            g++;
        }
        return base + rowIndex * 5;
    }

    @Override
    protected View createItemView(Context context, int orderIndex, int rowIndex, ViewGroup parent) {
        // Built once per row view; bindItem later fills it in place through the PhotoViewHolder
        // stored as the view's tag.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_img_row, null);
        view.setBackgroundColor(0);
        PhotoViewHolder luView = new PhotoViewHolder(this);

        luView.rowContainer = (LinearLayout) view.findViewById(R.id.row_container);
        luView.footerContainer = (LinearLayout) view.findViewById(R.id.footer_container);
        luView.titleView = (TextView) view.findViewById(R.id.title);
        luView.iconView = (ImageView) view.findViewById(R.id.icon);

        luView.photoView1 = (AsyncImageView) view.findViewById(R.id.image_1);
        luView.photoView2 = (AsyncImageView) view.findViewById(R.id.image_2);
        luView.photoView3 = (AsyncImageView) view.findViewById(R.id.image_3);
        luView.photoView4 = (AsyncImageView) view.findViewById(R.id.image_4);
        luView.photoView5 = (AsyncImageView) view.findViewById(R.id.image_5);

        luView.checkView1 = (ImageView) view.findViewById(R.id.check_1);
        luView.checkView2 = (ImageView) view.findViewById(R.id.check_2);
        luView.checkView3 = (ImageView) view.findViewById(R.id.check_3);
        luView.checkView4 = (ImageView) view.findViewById(R.id.check_4);
        luView.checkView5 = (ImageView) view.findViewById(R.id.check_5);

        luView.cellContainer1 = (FrameLayout) view.findViewById(R.id.cell_container_1);
        luView.cellContainer2 = (FrameLayout) view.findViewById(R.id.cell_container_2);
        luView.cellContainer3 = (FrameLayout) view.findViewById(R.id.cell_container_3);
        luView.cellContainer4 = (FrameLayout) view.findViewById(R.id.cell_container_4);
        luView.cellContainer5 = (FrameLayout) view.findViewById(R.id.cell_container_5);
        // The fifth cell is forced visible here, but bindItem still blanks any cell it has no
        // photo for.
        luView.cellContainer5.setVisibility(View.VISIBLE);

        luView.cellContainer1.setOnClickListener(itemClickListener);
        luView.cellContainer2.setOnClickListener(itemClickListener);
        luView.cellContainer3.setOnClickListener(itemClickListener);
        luView.cellContainer4.setOnClickListener(itemClickListener);
        luView.cellContainer5.setOnClickListener(itemClickListener);

        luView.cellContainer1.setOnLongClickListener(itemLongClickListener);
        luView.cellContainer2.setOnLongClickListener(itemLongClickListener);
        luView.cellContainer3.setOnLongClickListener(itemLongClickListener);
        luView.cellContainer4.setOnLongClickListener(itemLongClickListener);
        luView.cellContainer5.setOnLongClickListener(itemLongClickListener);

        view.setTag(luView);
        return view;
    }

    @Override
    protected View createHeaderView(Context context, int section, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_img_section, null);
        HeaderViewHolder luView = new HeaderViewHolder(this);
        luView.headerContainer = (ViewGroup) findView(view, android.R.id.widget_frame);
        luView.dateContainer = (ViewGroup) findView(view, R.id.section_date_widget);
        luView.titleView = (TextView) findView(view, R.id.section_date);
        luView.footerContainer = (ViewGroup) findView(view, R.id.sub_header);
        luView.photoContainer = (ViewGroup) findView(view, R.id.section_photos);
        luView.subtitleView = (TextView) findView(view, R.id.subtitle);
        luView.countView = (TextView) findView(view, R.id.count);

        luView.arrowView = (ImageView) findView(view, android.R.id.icon);
        luView.thumbView = (ImageView) findView(view, android.R.id.icon2);
        view.setTag(luView);
        // Both listeners are bound to the section given at creation. bindHeader does not reset
        // them when a recycled header shows another section.
        luView.footerContainer.setOnClickListener(new GroupClickListener2(this, section));
        luView.dateContainer.setOnClickListener(new SelectionClickListener(this, section));

        return view;
    }

    @Override
    public View getSectionView(View convertView, ViewGroup parent, int position, int sectionIndex) {
        HeaderViewHolder hv = null;
        View view = convertView;
        // Reuses convertView only when it carries a holder tag. Otherwise it inflates a fresh
        // header without the click listeners that createHeaderView attaches.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_img_section, null);
            hv = new HeaderViewHolder(this);

            hv.headerContainer = (ViewGroup) findView(view, android.R.id.widget_frame);
            hv.dateContainer = (ViewGroup) findView(view, R.id.section_date_widget);
            hv.titleView = (TextView) findView(view, R.id.section_date);
            hv.footerContainer = (ViewGroup) findView(view, R.id.sub_header);
            hv.subtitleView = (TextView) findView(view, R.id.subtitle);
            hv.photoContainer = (ViewGroup) findView(view, R.id.section_photos);
            hv.countView = (TextView) findView(view, R.id.count);

            hv.arrowView = (ImageView) findView(view, android.R.id.icon);
            hv.thumbView = (ImageView) findView(view, android.R.id.icon2);
            view.setTag(hv);
        } else {
            hv = (HeaderViewHolder) view.getTag();
        }
        // This header form shows only the title row; the sub-header and photo strip are hidden.
        hv.footerContainer.setVisibility(View.GONE);
        hv.photoContainer.setVisibility(View.GONE);

        PhotoShow photo = new PhotoShow();
        int orderIndex = getPartitionIndex(position);
        Uri uri;
        long id;
        // getPartitionIndex turns the list position into a section index, which is also the group
        // index. If photos returns null for the group's first photo, none of photo's fields are
        // set before the title reads them.
        LocationAlbum mPhoto = photos.get(firstPhotoIndex(orderIndex, 0));
        if (mPhoto != null) {
            uri = Uri.parse(mPhoto.getPhoto().getUri());
            id = mPhoto.getPhotoId();
            photo.setNote(String.valueOf(mPhoto.getPhoto().getId()));
            photo.setTakenTime(mPhoto.getPhoto().getTakenTime());
            photo.setLocalResource(new LocalResource(id, uri));
            photo.setSelected(getGroup(orderIndex).getPhotos().get(photo.getNote()) != null);
            photo.setPoi(new POIItem(mPhoto.getPlaceId(), mPhoto.getPlace().getName()));
            photo.setDescription(mPhoto.getCity().getName()); // 存标题
            photo.setSyncTime(mPhoto.getCityId()); // 存fillGroup的id
        }

        hv.titleView.setText(photo.getDescription());

        if (selectionMode) {
            hv.arrowView.setVisibility(View.VISIBLE);
            Drawable drawable;
            // isGroupComplete compares this city id against getTotalSize of every group, so all
            // groups sharing that value must be full before the checked icon appears.
            if (this.isGroupComplete(photo.getSyncTime())) {
                drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_check_experience_selected_left);
            } else {
                drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_check_experience_unselected_left);
            }
            drawable.setBounds(0, 3, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            hv.titleView.setCompoundDrawables(null, null, drawable, null);
        } else {
            hv.arrowView.setVisibility(View.GONE);
            hv.titleView.setCompoundDrawables(null, null, null, null);
        }

        // Unlike the title icon, the arrow reflects only this one group: it is full when its map
        // size equals its count.
        boolean complete = false;
        if (groups != null && groups.size() > 0) {
            DayPhotos thisGroup = getGroup(orderIndex);
            if (thisGroup.getPhotos().size() == thisGroup.getCount()) {
                complete = true;
            }
        }
        if (complete) {
            hv.arrowView.setImageResource(R.drawable.ic_check_experience_selected_left);
        } else {
            hv.arrowView.setImageResource(R.drawable.ic_check_experience_unselected);
        }

        // Replaces the date-area listener from createHeaderView with one tied to the list
        // position, rebuilt on every bind so it follows view recycling.
        hv.dateContainer.setOnClickListener(new PositionClickListener(this, position));
        return view;
    }

    @Override
    protected SectionIndexer createSectionIndexer(SectionInfo[] sections) {
        return new PhotoSectionIndexer(this, sections);
    }

    /**
     * Thread CPU time of the previous bindItem call, kept for the timing log there.
     */
    long    lastBindTime;
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    protected void onItemClicked(View item, int section, int row) {

    }

    /**
     * position is a group index, not a list position; an out-of-range value throws from List.get.
     */
    public DayPhotos getGroup(int position) {
        return groups.get(position);
    }

    @Override
    protected void bindItem(View itemView, int itemIndex, int row) {
        // Logs thread CPU time, not wall-clock time, since the previous bind; the first call
        // measures from zero.
        Log.d("bindView", "" + (SystemClock.currentThreadTimeMillis() - lastBindTime));
        lastBindTime = SystemClock.currentThreadTimeMillis();
        // Flat index of the row's first photo; itemIndex is the group index here.
        int index = firstPhotoIndex(itemIndex, row);
        PhotoViewHolder luView = (PhotoViewHolder) itemView.getTag();
        // Every cell is first reset to hidden, untagged and disabled, because row views are
        // recycled and a short row must not keep photos from its previous use.
        luView.footerContainer.setVisibility(View.GONE);
        luView.rowContainer.setVisibility(View.VISIBLE);

        luView.checkView1.setVisibility(View.GONE);
        luView.checkView2.setVisibility(View.GONE);
        luView.checkView3.setVisibility(View.GONE);
        luView.checkView4.setVisibility(View.GONE);
        luView.checkView5.setVisibility(View.GONE);

        luView.photoView1.setVisibility(View.GONE);
        luView.photoView2.setVisibility(View.GONE);
        luView.photoView3.setVisibility(View.GONE);
        luView.photoView4.setVisibility(View.GONE);
        luView.photoView5.setVisibility(View.GONE);

        luView.cellContainer1.setTag(null);
        luView.cellContainer2.setTag(null);
        luView.cellContainer3.setTag(null);
        luView.cellContainer4.setTag(null);
        luView.cellContainer5.setTag(null);

        // INVISIBLE rather than GONE keeps empty cells taking up their space, so a short last row
        // stays aligned with the full rows above it.
        luView.cellContainer1.setVisibility(View.INVISIBLE);
        luView.cellContainer2.setVisibility(View.INVISIBLE);
        luView.cellContainer3.setVisibility(View.INVISIBLE);
        luView.cellContainer4.setVisibility(View.INVISIBLE);
        luView.cellContainer5.setVisibility(View.INVISIBLE);


        luView.cellContainer2.setTag(null);
        luView.cellContainer3.setTag(null);
        luView.cellContainer4.setTag(null);
        luView.cellContainer5.setTag(null);

        luView.cellContainer1.setEnabled(false);
        luView.cellContainer2.setEnabled(false);
        luView.cellContainer3.setEnabled(false);
        luView.cellContainer4.setEnabled(false);
        luView.cellContainer5.setEnabled(false);

        // An empty or null photo list leaves the row fully reset and blank.
        if (photos != null && photos.size() > 0) {
            // realEnd stops the row at the group's end. If group 0 holds 7 photos, row 1 starts at
            // 5 and realEnd is 7, so only cells 1 and 2 are filled and cells 3 to 5 stay blank.
            int realEnd = firstPhotoIndex(itemIndex, 0) + groupOffsets.get(itemIndex);
            for (int i = index; i < index + 5 && i < realEnd; i++) {
                LocationAlbum mPhoto = photos.get(i);
                // A null entry leaves its cell blank but still advances i, so later photos keep
                // their own cell positions.
                if (mPhoto == null) {
                    continue;
                }
                PhotoShow photo = new PhotoShow();
                Uri uri = Uri.parse(mPhoto.getPhoto().getUri());
                long id = mPhoto.getPhotoId();
                photo.setNote(String.valueOf(mPhoto.getPhoto().getId()));
                photo.setTakenTime(mPhoto.getPhoto().getTakenTime()); // 拍摄时间
                photo.setLocalResource(new LocalResource(id, uri));
                // A photo counts as selected when the group's map has an entry under its id
                // string.
                photo.setSelected(getGroup(itemIndex).getPhotos().get(photo.getNote()) != null);
                photo.setPoi(new POIItem(mPhoto.getPlaceId(), mPhoto.getPlace().getName()));
                photo.setDescription(mPhoto.getCity().getName()); // 存标题
                photo.setSyncTime(mPhoto.getCityId()); // 存fillGroup中用到的id

                // i - index runs from 0 to 4 and picks which of the five cells receives this
                // photo.
                switch ((i - index) % 5) {
                    case 0:
                        luView.cellContainer1.setVisibility(View.VISIBLE);
                        luView.cellContainer1.setTag(photo);
                        luView.cellContainer1.setTag(R.id.cell_container_2, itemIndex);

                        luView.photoView1.setResource(new LocalMicroResource(photo.getLocalResource().a(), photo.getLocalResource()
                                .c()));
                        luView.photoView1.setTag(photo);
                        luView.photoView1.setVisibility(View.VISIBLE);

                        luView.checkView1.setSelected(photo.isSelected());
                        luView.checkView1.setTag(photo);
                        luView.checkView1.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                        // For a marked photo the check is disabled, and the cell then keeps the
                        // disabled state from the reset above, so its taps are not delivered as
                        // clicks.
                        luView.checkView1.setEnabled(!photo.isMarked());

                        if (luView.checkView1.isEnabled()) {
                            luView.cellContainer1.setEnabled(true);
                        }
                        break;

                    case 1:
                        luView.cellContainer2.setVisibility(View.VISIBLE);
                        luView.cellContainer2.setTag(photo);
                        luView.cellContainer2.setTag(R.id.cell_container_2, itemIndex);

                        luView.photoView2.setResource(new LocalMicroResource(photo.getLocalResource().a(), photo.getLocalResource()
                                .c()));
                        luView.photoView2.setTag(photo);
                        luView.photoView2.setVisibility(View.VISIBLE);

                        luView.checkView2.setSelected(photo.isSelected());
                        luView.checkView2.setTag(photo);
                        luView.checkView2.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                        luView.checkView2.setEnabled(!photo.isMarked());

                        if (luView.checkView2.isEnabled()) {
                            luView.cellContainer2.setEnabled(true);
                        }
                        break;

                    case 2:
                        luView.cellContainer3.setVisibility(View.VISIBLE);
                        luView.cellContainer3.setTag(photo);
                        luView.cellContainer3.setTag(R.id.cell_container_2, itemIndex);

                        luView.photoView3.setResource(new LocalMicroResource(photo.getLocalResource().a(), photo.getLocalResource()
                                .c()));
                        luView.photoView3.setTag(photo);
                        luView.photoView3.setVisibility(View.VISIBLE);

                        luView.checkView3.setSelected(photo.isSelected());
                        luView.checkView3.setTag(photo);
                        luView.checkView3.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                        luView.checkView3.setEnabled(!photo.isMarked());

                        if (luView.checkView3.isEnabled()) {
                            luView.cellContainer3.setEnabled(true);
                        }
                        break;

                    case 3:
                        luView.cellContainer4.setVisibility(View.VISIBLE);
                        luView.cellContainer4.setTag(photo);
                        luView.cellContainer4.setTag(R.id.cell_container_2, itemIndex);

                        luView.photoView4.setResource(new LocalMicroResource(photo.getLocalResource().a(), photo.getLocalResource()
                                .c()));
                        luView.photoView4.setTag(photo);
                        luView.photoView4.setVisibility(View.VISIBLE);

                        luView.checkView4.setSelected(photo.isSelected());
                        luView.checkView4.setTag(photo);
                        luView.checkView4.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                        luView.checkView4.setEnabled(!photo.isMarked());

                        if (luView.checkView4.isEnabled()) {
                            luView.cellContainer4.setEnabled(true);
                        }
                        break;

                    case 4:
                        luView.cellContainer5.setVisibility(View.VISIBLE);
                        luView.cellContainer5.setTag(photo);
                        luView.cellContainer5.setTag(R.id.cell_container_2, itemIndex);

                        luView.photoView5.setResource(new LocalMicroResource(photo.getLocalResource().a(), photo.getLocalResource()
                                .c()));
                        luView.photoView5.setTag(photo);
                        luView.photoView5.setVisibility(View.VISIBLE);

                        luView.checkView5.setSelected(photo.isSelected());
                        luView.checkView5.setTag(photo);
                        luView.checkView5.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                        luView.checkView5.setEnabled(!photo.isMarked());

                        if (luView.checkView5.isEnabled()) {
                            luView.cellContainer5.setEnabled(true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * A null argument is ignored, so an installed listener can be replaced through here but not
     * removed.
     */
    public void setListener(ChangeListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Finds the first group whose getTotalSize equals id, then gives one map from photoInGroup to
     * that group and to each following group in turn. The maps must be in the same order as those
     * consecutive groups, and there must be no more maps than groups remaining; otherwise
     * groups.get throws IndexOutOfBoundsException. An id that matches no group throws for any
     * non-empty list.
     */
    public void fillGroup(List<Map<String, PhotoShow>> photoInGroup, long id) {
        DayPhotos tempGroup;
        int position = 0;
        while (position < groups.size()) {
            tempGroup = groups.get(position);
            if (tempGroup.getTotalSize() == id) {
                break;
            }
            position++;
        }
        for (Map<String, PhotoShow> map : photoInGroup) {
            tempGroup = groups.get(position);
            tempGroup.setPhotos(map);
            position++;
        }
    }

    /**
     * 按id和日期找到第一个分组，再依次填入照片
     * @param photoInDayGroup
     * @param id
     * @param day
     */
    public void fillGroupByPoi(List<Map<String, PhotoShow>> photoInDayGroup, long id, long day) {
        // Works like fillGroup, but the starting group must also match day on getStartTime.
        // GroupClickListener2 uses it to fill one day's groups with the maps loaded for that day.
        // The same ordering and count preconditions apply.
        DayPhotos tempGroup;
        int position = 0;
        while (position < groups.size()) {
            tempGroup = groups.get(position);
            if (tempGroup.getTotalSize() == id && groups.get(position).getStartTime() == day) {
                break;
            }
            position++;
        }
        for (Map<String, PhotoShow> map : photoInDayGroup) {
            tempGroup = groups.get(position);
            tempGroup.setPhotos(map);
            position++;
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        // Rebinds nothing by itself; callers must refresh the views before check marks and header
        // icons change.
        this.selectionMode = selectionMode;
    }

    /**
     * 该组是否选择了所有的照片
     */
    public boolean isGroupComplete(long id) {
        // Checks every group whose getTotalSize equals id and returns false at the first one with
        // a non-null map smaller than its count. Groups with a null map are skipped, and an id
        // matching no group yields true. With two matching groups of counts 4 and 6 holding 4 and
        // 5 selections, the second gives false.
        for (DayPhotos photo : groups) {
            if (photo.getTotalSize() == id && photo.getPhotos() != null && photo.getPhotos().size() < photo.getCount()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getSectionViewType(int position) {
        // Returns 0 when there is no section indexer or position is negative. Otherwise, the last
        // position before the next section starts is type 2 when the next group has a different
        // getTotalSize, and every other position is type 1. For example, if section 3 starts at
        // 40, position 39 is type 2 when groups 2 and 3 differ.
        int viewType = 0;
        SectionIndexer indexer = getSectionIndexer();
        if (indexer != null && position >= 0) {

            int section = indexer.getSectionForPosition(position);
            long id = 0;
            // Past the last group, id stays 0; likewise, nextSectionId stays 0 when there is no
            // next group, and a nextSectionStart of -1 falls through to type 1.
            if (section < groups.size()) {
                id = groups.get(section).getTotalSize();
            }
            int nextSectionStart = indexer.getPositionForSection(section + 1);

            long nextSectionId = 0;
            if (section + 1 < groups.size()) {
                nextSectionId = groups.get(section + 1).getTotalSize();
            }

            if (nextSectionStart != -1 && position == nextSectionStart - 1) {
                if (id != nextSectionId) {
                    viewType = 2;
                } else {
                    viewType = 1;
                }
            } else {
                viewType = 1;
            }
        }
        return viewType;
    }

    public void postRefresh() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread. NotifyRunnable then runs on a later pass of that loop,
        // not immediately.
        Handler handler = new Handler();
        handler.post(new NotifyRunnable(this));
    }

    @Override
    protected void bindHeader(View view, int index) {

        // Uses the group's first photo, found through firstPhotoIndex, for the title (city name),
        // the subtitle (formatted date) and the count line (place name).
        HeaderViewHolder luView = (HeaderViewHolder) view.getTag();
        Uri uri;
        long id;
        PhotoShow photo = new PhotoShow();
        LocationAlbum mPhoto = photos.get(firstPhotoIndex(index, 0));
        if (mPhoto != null) {
            uri = Uri.parse(mPhoto.getPhoto().getUri());
            id = mPhoto.getPhotoId();
            photo.setNote(String.valueOf(mPhoto.getPhoto().getId()));
            photo.setTakenTime(mPhoto.getPhoto().getTakenTime());
            photo.setLocalResource(new LocalResource(id, uri));
            photo.setSelected(getGroup(index).getPhotos().get(photo.getNote()) != null);
            photo.setPoi(new POIItem(mPhoto.getPlaceId(), mPhoto.getPlace().getName()));
            photo.setDescription(mPhoto.getCity().getName());
            photo.setSyncTime(mPhoto.getCityId()); // 存fillGroup的id
        }
        luView.titleView.setText(photo.getDescription()); // 标题
        luView.subtitleView.setText(photo.getFormattedDate());
        luView.countView.setText(photo.getPoi() != null ? photo.getPoi().getName() : null);
        // 左侧打钩
        if (selectionMode) {
            luView.arrowView.setVisibility(View.VISIBLE);
            Drawable drawable;
            if (this.isGroupComplete(photo.getSyncTime())) {
                drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_check_experience_selected_left);
            } else {
                drawable = fragment.getActivity().getResources().getDrawable(R.drawable.ic_check_experience_unselected_left);
            }
            drawable.setBounds(0, 3, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            luView.titleView.setCompoundDrawables(null, null, drawable, null);
        } else {
            luView.arrowView.setVisibility(View.GONE);
            luView.titleView.setCompoundDrawables(null, null, null, null);
        }
        DayPhotos aGroup = getGroup(index);

        // Both parts are reset to visible first because header views are recycled; the header at
        // index 0 always shows both.
        luView.dateContainer.setVisibility(View.VISIBLE);
        luView.footerContainer.setVisibility(View.VISIBLE);
        if (index > 0) {
            DayPhotos topGroup = getGroup(index - 1);
            // Consecutive groups with the same getTotalSize show the date area only once, on the
            // first of them.
            if (topGroup.getTotalSize() == aGroup.getTotalSize()) {
                luView.dateContainer.setVisibility(View.GONE);
            }
            // 与上一组同一天时不重复显示
            if(topGroup.getStartTime()==aGroup.getStartTime()){
                luView.footerContainer.setVisibility(View.GONE);
            }
        }

        // The arrow reflects this group alone, while the title icon above reflects every group
        // sharing the city id.
        boolean complete = aGroup.getPhotos().size() != aGroup.getCount() ? false : true;
        if (complete) {
            luView.arrowView.setImageResource(R.drawable.ic_check_experience_selected_left);
        } else {
            luView.arrowView.setImageResource(R.drawable.ic_check_experience_unselected);
        }

        // 此处存了photoShow对象
        luView.headerContainer.setTag(photo);
        super.bindHeader(view, index);
    }

    public void reloadGroup(int index) {
        // index is a list position, which getPartitionIndex turns into a group index. The maps
        // loaded for that group's getTotalSize are spread by fillGroup from the first group with
        // that value, which is not necessarily this one. Unlike postRefresh, notifyDataSetChanged
        // runs immediately on the calling thread.
        DayPhotos group = getGroup(getPartitionIndex(index));
        List<Map<String, PhotoShow>> groupPhotos = ExperiencePhotoUtils.getExperiencePhotos(group.getTotalSize());
        fillGroup(groupPhotos, group.getTotalSize());
        notifyDataSetChanged();
    }
}
