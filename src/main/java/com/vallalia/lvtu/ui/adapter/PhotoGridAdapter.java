/*
 * Shows photos grouped by day as a sectioned list whose rows hold up to five thumbnails, with a
 * header for each day. The constructor turns each day's photo count into a row count for the base
 * adapter. bindItem and the header binders then map a section and row to an index in the flat
 * photos collection through toFlatPosition, so photoDays must list the days in the same order and
 * with the same counts as photos. Each bound cell gets a fresh PhotoShow whose selected flag is
 * read from that day's map, and the shared click listener toggles that map; selectionMode decides
 * at bind time whether check marks and header icons show.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.renrelor.core.resource.model.LocalMicroResource;
import com.renrelor.core.resource.model.LocalResource;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends SectionedAdapter {

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Thumbnails per row; both the rows per group and each photo's slot within a row are derived
	 * from it.
	 */
	private static final int COLUMN_COUNT = 5;

	public DayPhotos getPhoto(int i) {
		return photoDays.get(i);
	}

	Fragment fragment;
	/**
	 * Photo count per day, read once in the constructor and used for every later index
	 * calculation.
	 */
	List<Integer> groupSizes;
	List<DayPhotos> photoDays;
	int firstPosition = 0;

	/**
	 * Uses the fragment's activity as the context, so the adapter must be built while the fragment
	 * is attached.
	 */
	public PhotoGridAdapter(Fragment fragment, List<DayPhotos> photoDays,
			a.a.a.c.u<LocationAlbum> photos) {
		super(fragment.getActivity());
		this.fragment = fragment;
		this.photos = photos;
		groupSizes = new ArrayList<Integer>();
		this.photoDays = photoDays;
		for (DayPhotos photoday : photoDays) {
			groupSizes.add(photoday.getCount());
		}
		// Rows per day are the count divided by five, rounded up: 7 photos give (7 + 4) / 5 = 2
		// rows, and 0 photos give 0 rows.
		List<Integer> counts = new ArrayList<Integer>();
		for (Integer size : groupSizes) {
			counts.add((size + COLUMN_COUNT - 1) / COLUMN_COUNT);
		}
		addSections(counts);
		// One click listener and one long-click listener are shared by every frame in every row;
		// each frame identifies its photo through its tags.
		clickListener = new PhotoClickListener2(this);
		longClickListener = new PhotoLongClickListener2(this);
	}

	/** Index in the flat photo list of the first photo shown in the given row of a group. */
	private int toFlatPosition(int group, int row) {
		// Adds the sizes of all earlier groups, then five per row: with sizes [7, 3], group 1 row
		// 0 gives 7, and group 0 row 1 gives 5.
		int position = 0;
		int g = group - 1;
		int i = 0;
		while (g >= 0) {
			position += groupSizes.get(i);
			g--;
			i++;
		}
		position += row * COLUMN_COUNT;
		return position;
	}

	PhotoClickListener2 clickListener;
	PhotoLongClickListener2 longClickListener;

	@Override
	protected View createItemView(Context context, int section, int row,
			ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.fragment_photo_grid_item, null);
		view.setBackgroundColor(0);
		RowHolder holder = new RowHolder(this);
		holder.rowContainer = (LinearLayout) view
				.findViewById(R.id.row_container);
		holder.dateHeaderContainer = (LinearLayout) view
				.findViewById(R.id.date_header_container);
		holder.dateText = (TextView) view.findViewById(R.id.date_label);
		holder.headerIcon = (ImageView) view.findViewById(R.id.header_icon);
		holder.photo1 = (AsyncImageView) view.findViewById(R.id.image1);
		holder.photo2 = (AsyncImageView) view.findViewById(R.id.image2);
		holder.photo3 = (AsyncImageView) view.findViewById(R.id.image3);
		holder.photo4 = (AsyncImageView) view.findViewById(R.id.image4);
		holder.photo5 = (AsyncImageView) view.findViewById(R.id.image5);
		holder.check1 = (ImageView) view.findViewById(R.id.check1);
		holder.check2 = (ImageView) view.findViewById(R.id.check2);
		holder.check3 = (ImageView) view.findViewById(R.id.check3);
		holder.check4 = (ImageView) view.findViewById(R.id.check4);
		holder.check5 = (ImageView) view.findViewById(R.id.check5);
		holder.frame1 = (FrameLayout) view.findViewById(R.id.frame1);
		holder.frame2 = (FrameLayout) view.findViewById(R.id.frame2);
		holder.frame3 = (FrameLayout) view.findViewById(R.id.frame3);
		holder.frame4 = (FrameLayout) view.findViewById(R.id.frame4);
		holder.frame5 = (FrameLayout) view.findViewById(R.id.frame5);
		holder.frame5.setVisibility(View.VISIBLE);
		// Listeners are attached once per inflated view; bindItem only changes the frames' tags,
		// visibility and enabled state.
		holder.frame1.setOnClickListener(clickListener);
		holder.frame2.setOnClickListener(clickListener);
		holder.frame3.setOnClickListener(clickListener);
		holder.frame4.setOnClickListener(clickListener);
		holder.frame5.setOnClickListener(clickListener);
		holder.frame1.setOnLongClickListener(longClickListener);
		holder.frame2.setOnLongClickListener(longClickListener);
		holder.frame3.setOnLongClickListener(longClickListener);
		holder.frame4.setOnLongClickListener(longClickListener);
		holder.frame5.setOnLongClickListener(longClickListener);
		// The holder is kept as the view's tag so bindItem can reach the child views without
		// searching the hierarchy again.
		view.setTag(holder);
		return view;
	}

	@Override
	protected void bindItem(View view, int section, int row) {
		// Logs the thread CPU time in milliseconds since the previous bind; the first bind
		// measures from zero.
		Log.d("bindView",
				""
						+ (SystemClock.currentThreadTimeMillis() - lastBindTime));
		lastBindTime = SystemClock.currentThreadTimeMillis();
		// Flat index of the first photo shown in this row.
		final int start = toFlatPosition(section, row);
		final RowHolder holder = (RowHolder) view.getTag();
		// Every cell is reset first because views are recycled, so a row with fewer photos does
		// not keep the previous row's thumbnails, tags or enabled state.
		holder.dateHeaderContainer.setVisibility(View.GONE);
		holder.rowContainer.setVisibility(View.VISIBLE);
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
		holder.frame1.setTag(null);
		holder.frame2.setTag(null);
		holder.frame3.setTag(null);
		holder.frame4.setTag(null);
		holder.frame5.setTag(null);
		// INVISIBLE rather than GONE, so empty slots still take up their space in the row.
		holder.frame1.setVisibility(View.INVISIBLE);
		holder.frame2.setVisibility(View.INVISIBLE);
		holder.frame3.setVisibility(View.INVISIBLE);
		holder.frame4.setVisibility(View.INVISIBLE);
		holder.frame5.setVisibility(View.INVISIBLE);
		holder.frame2.setTag(null);
		holder.frame3.setTag(null);
		holder.frame4.setTag(null);
		holder.frame5.setTag(null);
		// Frames start disabled and are enabled only for photos that are not marked, so taps on
		// empty or marked slots are not handled.
		holder.frame1.setEnabled(false);
		holder.frame2.setEnabled(false);
		holder.frame3.setEnabled(false);
		holder.frame4.setEnabled(false);
		holder.frame5.setEnabled(false);

		// With a null or empty photos collection, every cell in the row stays blank.
		if (photos != null && photos.size() > 0) {
			// End of this day's photos in the flat index; the loop stops there or after five
			// cells. For a day of 7 photos starting at 0, row 1 has start 5 and end 7, so only
			// frames 1 and 2 are filled.
			final int end = toFlatPosition(section, 0) + groupSizes.get(section);
			for (int i = start; (i < start + COLUMN_COUNT) && (i < end); ++i) {
				LocationAlbum album = photos.get(i);
				PhotoShow photoShow = null;
				if (album != null) {
					// A new PhotoShow for each cell; its selected flag comes from the day's map
					// under the photo id string, the same key the click listener toggles.
					photoShow = new PhotoShow();
					long imageId = album.getPhotoId();
					Uri origUri = Uri.parse(album.getPhoto().getUri());
					photoShow.setNote(String.valueOf(album.getPhoto().getId()));
					photoShow.setLocalResource(new LocalResource(imageId,
							origUri));
					photoShow.setTakenTime(album.getPhoto().getTakenTime());
					photoShow.setSelected(getPhoto(section).getPhotos()
							.get(photoShow.getNote()) != null ? true : false);
					photoShow.setModifiedTime(album.getHotelId());
					photoShow.setTitle(album.getHotel().getName());
					photoShow.setPoi(new POIItem(album.getPlaceId(), album.getPlace().getName()));
				}
				// A null album leaves its slot blank and disabled.
				if (photoShow != null) {
					// i - start runs from 0 to 4 in this loop, so it picks the frame, photo and
					// check of the cell's column.
					switch ((i - start) % COLUMN_COUNT) {
					case 0:
						holder.frame1.setVisibility(View.VISIBLE);
						holder.frame1.setTag(photoShow);
						// The section is stored under the R.id.frame2 key; the click listener
						// reads it to find the day's selection map.
						holder.frame1.setTag(R.id.frame2, section);
						holder.photo1.setResource(new LocalMicroResource(
								photoShow.getLocalResource().a(), photoShow
								.getLocalResource().c()));
						holder.photo1.setTag(photoShow);
						holder.photo1.setVisibility(View.VISIBLE);
						holder.check1.setSelected(photoShow.isSelected());
						holder.check1.setTag(photoShow);
						// Check marks show only in selection mode, but their selected state is set
						// either way.
						holder.check1.setVisibility((selectionMode ? View.VISIBLE
								: View.GONE));
						// A marked photo disables its check, and the frame then stays disabled.
						holder.check1.setEnabled(!photoShow.isMarked());
						if (holder.check1.isEnabled()) {
							holder.frame1.setEnabled(true);
						}
						break;
					case 1:
						holder.frame2.setVisibility(View.VISIBLE);
						holder.frame2.setTag(photoShow);
						holder.frame2.setTag(R.id.frame2, section);
						holder.photo2.setResource(new LocalMicroResource(
								photoShow.getLocalResource().a(), photoShow
								.getLocalResource().c()));
						holder.photo2.setTag(photoShow);
						holder.photo2.setVisibility(View.VISIBLE);
						holder.check2.setSelected(photoShow.isSelected());
						holder.check2.setTag(photoShow);
						holder.check2.setVisibility((selectionMode ? View.VISIBLE
								: View.GONE));
						holder.check2.setEnabled(!photoShow.isMarked());
						if (holder.check2.isEnabled()) {
							holder.frame2.setEnabled(true);
						}
						break;
					case 2:
						holder.frame3.setVisibility(View.VISIBLE);
						holder.frame3.setTag(photoShow);
						holder.frame3.setTag(R.id.frame2, section);
						holder.photo3.setResource(new LocalMicroResource(
								photoShow.getLocalResource().a(), photoShow
								.getLocalResource().c()));
						holder.photo3.setTag(photoShow);
						holder.photo3.setVisibility(View.VISIBLE);
						holder.check3.setSelected(photoShow.isSelected());
						holder.check3.setTag(photoShow);
						holder.check3.setVisibility((selectionMode ? View.VISIBLE
								: View.GONE));
						holder.check3.setEnabled(!photoShow.isMarked());
						if (holder.check3.isEnabled()) {
							holder.frame3.setEnabled(true);
						}
						break;
					case 3:
						holder.frame4.setVisibility(View.VISIBLE);
						holder.frame4.setTag(photoShow);
						holder.frame4.setTag(R.id.frame2, section);
						holder.photo4.setResource(new LocalMicroResource(
								photoShow.getLocalResource().a(), photoShow
								.getLocalResource().c()));
						holder.photo4.setTag(photoShow);
						holder.photo4.setVisibility(View.VISIBLE);
						holder.check4.setSelected(photoShow.isSelected());
						holder.check4.setTag(photoShow);
						holder.check4.setVisibility((selectionMode ? View.VISIBLE
								: View.GONE));
						holder.check4.setEnabled(!photoShow.isMarked());
						if (holder.check4.isEnabled()) {
							holder.frame4.setEnabled(true);
						}
						break;
					case 4:
						holder.frame5.setVisibility(View.VISIBLE);
						holder.frame5.setTag(photoShow);
						holder.frame5.setTag(R.id.frame2, section);
						holder.photo5.setResource(new LocalMicroResource(
								photoShow.getLocalResource().a(), photoShow
								.getLocalResource().c()));
						holder.photo5.setTag(photoShow);
						holder.photo5.setVisibility(View.VISIBLE);
						holder.check5.setSelected(photoShow.isSelected());
						holder.check5.setTag(photoShow);
						holder.check5.setVisibility((selectionMode ? View.VISIBLE
								: View.GONE));
						holder.check5.setEnabled(!photoShow.isMarked());
						if (holder.check5.isEnabled()) {
							holder.frame5.setEnabled(true);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Thread CPU time of the previous bind, used only for the log line.
	 */
	long lastBindTime;

	@Override
	protected void onItemClicked(View v, int section, int position) {

	}

	/**
	 * Photos in flat order across all days, indexed by the positions toFlatPosition returns.
	 */
	a.a.a.c.u<LocationAlbum> photos;

	/**
	 * A null listener is ignored, so a listener that has been set cannot be cleared through this
	 * method.
	 */
	public void setSelectionListener(SelectionListener listener) {
		if (listener != null) {
			selectionListener = listener;
		}
	}

	SelectionListener selectionListener;

	/**
	 * Read during binding and by the click listener; when true, taps toggle selection instead of
	 * opening the browser.
	 */
	boolean selectionMode;

	/**
	 * Only sets the flag: taps change behaviour at once, while check marks and header icons change
	 * at the next bind.
	 */
	public void setSelectionMode(boolean b) {
		selectionMode = b;
	}

    @Override
	protected View createHeaderView(Context context, int section,
			ViewGroup parent) {
		// Header views carry a SectionHeaderHolder tag that bindHeader reads back.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.photograph_browser_session_header, null);
		SectionHeaderHolder holder = new SectionHeaderHolder(this);
		holder.contentFrame = (ViewGroup) findView(view, android.R.id.widget_frame);
		holder.titleText = (TextView) findView(view, R.id.session_title);
		holder.leftContainer = (ViewGroup) findView(view, R.id.session_content);
		holder.rightContainer = (ViewGroup) findView(view, R.id.session_buttons);
		holder.subtitleText = (TextView) findView(view, R.id.session_subtitle);
		holder.icon = (ImageView) findView(view, android.R.id.icon);
		holder.icon1 = (ImageView) findView(view, android.R.id.icon1);
		view.setTag(holder);
		return view;
	}

    /**
     * Reuses a view only if it carries a tag; otherwise it inflates and sets up a new header.
     * Unlike bindHeader, it always hides both icons and shows a fixed fallback title when the
     * place name is null.
     */
    @Override
    public View getSectionView(View view, ViewGroup parent, int position, int row) {
        SectionHeaderHolder holder;
        if (view != null && view.getTag() != null) {
            holder = (SectionHeaderHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.photograph_browser_session_header, null);
            holder = new SectionHeaderHolder(this);
            holder.contentFrame = (ViewGroup) findView(view, android.R.id.widget_frame);
            holder.titleText = (TextView) findView(view, R.id.session_title);
            holder.leftContainer = (ViewGroup) findView(view, R.id.session_content);
            holder.rightContainer = (ViewGroup) findView(view, R.id.session_buttons);
            holder.subtitleText = (TextView) findView(view, R.id.session_subtitle);
            holder.icon = (ImageView) findView(view, android.R.id.icon);
            holder.icon1 = (ImageView) findView(view, android.R.id.icon1);
            view.setTag(holder);
        }
        PhotoShow photoShow = new PhotoShow();
        int section = getPartitionIndex(position);
        // The first photo of the section, at toFlatPosition(section, 0), supplies the place name
        // and date for the header.
        LocationAlbum album = photos.get(toFlatPosition(section, 0));
        if (album != null) {
            long imageId = album.getPhotoId();
            Uri origUri = Uri.parse(album.getPhoto().getUri());
            photoShow.setNote(String.valueOf(album.getPhoto().getId()));
            photoShow.setLocalResource(new LocalResource(imageId, origUri));
            photoShow.setTakenTime(album.getPhoto().getTakenTime());
            photoShow
                    .setSelected(getPhoto(section).getPhotos().get(
                            photoShow.getNote()) != null ? true : false);
            photoShow.setModifiedTime(album.getHotelId());
            photoShow.setTitle(album.getHotel().getName());
            photoShow.setPoi(new POIItem(album.getPlaceId(), album.getPlace().getName()));
            // A null place name falls back to a fixed title; an empty name is shown as it is.
            holder.titleText.setText(photoShow.getPoi().getName() == null ? "\u968f\u62cd"
                    : photoShow.getPoi().getName());
            holder.subtitleText.setText(photoShow.getFormattedDate());
        }
        // When the album is null, the title and subtitle keep whatever text the reused view held.
        holder.icon.setVisibility(View.GONE);
        holder.icon1.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void bindHeader(View view, int section) {
        SectionHeaderHolder holder = (SectionHeaderHolder) view.getTag();
        PhotoShow photoShow = new PhotoShow();
        LocationAlbum album = photos.get(toFlatPosition(section, 0));
        if (album == null) {
            super.bindHeader(view, section);
            return;
        }
        if (album != null) {
            long imageId = album.getPhotoId();
            Uri origUri = Uri.parse(album.getPhoto().getUri());
            photoShow.setNote(String.valueOf(album.getPhoto().getId()));
            photoShow.setLocalResource(new LocalResource(imageId, origUri));
            photoShow.setTakenTime(album.getPhoto().getTakenTime());
            photoShow
                    .setSelected(getPhoto(section).getPhotos().get(
                            photoShow.getNote()) != null ? true : false);
            photoShow.setModifiedTime(album.getHotelId());
            photoShow.setTitle(album.getHotel().getName());
            photoShow.setPoi(new POIItem(album.getPlaceId(), album.getPlace().getName()));

        }
        // An empty or null place name leaves the title unchanged, so a reused header can keep an
        // earlier title.
        if (!TextUtils.isEmpty(photoShow.getPoi().getName())) {
            holder.titleText.setText(photoShow.getPoi().getName());
        }
        // The content frame is enabled and both icons shown only in selection mode; the frame's
        // tag holds the first photo's PhotoShow either way.
        if (selectionMode) {
            holder.contentFrame.setEnabled(true);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon1.setVisibility(View.VISIBLE);
        } else {
            holder.contentFrame.setEnabled(false);
            holder.icon.setVisibility(View.GONE);
            holder.icon1.setVisibility(View.GONE);
        }
        holder.subtitleText.setText(photoShow.getFormattedDate());
        holder.contentFrame.setTag(photoShow);
        // The base class binding runs after this header's own fields are filled.
        super.bindHeader(view, section);
    }

    @Override
    protected SectionIndexer createSectionIndexer(SectionInfo[] sectionsSet) {
        return new DateSectionIndexer(this, sectionsSet);
    }
}
