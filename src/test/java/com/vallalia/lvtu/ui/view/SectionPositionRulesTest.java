/*
 * Checks how two sectioned adapters map list positions: each non-empty section gives one header
 * row followed by its content rows, a header reports view type -1, and the pinned header state is
 * 2 on the last row before the next header and 1 on other rows. The time album test builds
 * TimelineAdapter over day groups that include an empty one and also checks that headers are
 * disabled. The trip test gives PhotoAdapter single photos that it groups by day itself, then
 * reloads it to check that clear followed by setPhotos replaces the old sections instead of adding
 * to them.
 */
package com.vallalia.lvtu.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallalia.lvtu.LvtuTestRunner;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.ui.adapter.PhotoAdapter;
import com.vallalia.lvtu.ui.adapter.TimelineAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Position rules of the sectioned adapters behind the album screens: which row is a header, which
 * photos a row shows, and the pinned header state the lists ask for.
 */
@RunWith(LvtuTestRunner.class)
public class SectionPositionRulesTest {

    /**
     * One day in milliseconds; the L on the last factor keeps the product a long.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /** Time album: day groups of 7, 0 and 12 photos, five per row, as YearSelectTask builds it. */
    @Test
    public void timeAlbumRowsMapToHeadersAndFivePhotoRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // The adapter takes a Fragment, so one is added to the activity, and the transaction is
        // run at once so the fragment is attached before the adapter is built.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        List<DayPhotos> days = new ArrayList<DayPhotos>();
        List<Photo> photos = new ArrayList<Photo>();
        // Groups of 7, 0 and 12 photos at five per row give 2, 0 and 3 rows; with one header for
        // each non-empty group, that makes 7 positions.
        int[] sizes = {7, 0, 12};
        for (int g = 0; g < sizes.length; g++) {
            DayPhotos day = new DayPhotos();
            day.setCount(sizes[g]);
            days.add(day);
            for (int i = 0; i < sizes[g]; i++) {
                int n = photos.size();
                // Photo n gets note "p" + n, which notes reads back; the g + 1 argument becomes
                // the group's day in the header title checked below.
                photos.add(new Photo((long) n, "file:///sdcard/p" + n + ".jpg", "p" + n, 2024, 5, g + 1,
                        g * DAY + n, 0, 0, null, null, (long) n));
            }
        }
        // The flat photo list is passed wrapped in a.a.a.c.u, while the days list only gives the
        // group sizes.
        TimelineAdapter adapter = new TimelineAdapter(host, days, "2024", new a.a.a.c.u<Photo>(photos));
        LazyListPinnedHeaderListView list = new LazyListPinnedHeaderListView(activity, null);
        // getView is given this list as its parent.
        list.setAdapter(adapter);

        // 0 header, 1-2 rows of day 1, empty day without rows, 3 header, 4-6 rows of day 3
        assertEquals(7, adapter.getCount());
        // Partition indices skip 1, because the empty group has no rows.
        int[] partition = {0, 0, 0, 2, 2, 2, 2};
        // Position 2 is the last row of group 0, just before the header at 3, so it reports 2.
        int[] pinned = {1, 1, 2, 1, 1, 1, 1};
        for (int p = 0; p < 7; p++) {
            boolean header = p == 0 || p == 3;
            assertEquals("header " + p, header, adapter.getItemViewType(p) == -1);
            assertEquals("enabled " + p, !header, adapter.isEnabled(p));
            assertEquals("partition " + p, partition[p], adapter.getPartitionIndex(p));
            assertEquals("pinned " + p, pinned[p], adapter.getSectionViewType(p));
        }
        // A position past the end has no partition.
        assertEquals(-1, adapter.getPartitionIndex(7));
        // Section 2 starts at position 3, because the empty section 1 takes no place.
        assertEquals(3, adapter.sectionToPosition(2));
        assertEquals(3, adapter.getPartitionStart(2));

        assertEquals("2024年05月03日",
                ((TextView) adapter.getView(3, null, list).findViewById(R.id.header_title)).getText().toString());
        // Row 2 is the second row of group 0 and holds photos 5 and 6; cell 3 has no tag. notes
        // reads only the first three of the five cells.
        assertEquals(Arrays.asList("p5", "p6", null), notes(adapter.getView(2, null, list)));
        assertEquals(Arrays.asList("p7", "p8", "p9"), notes(adapter.getView(4, null, list)));
        // Position 6 is the third row of group 2, photos 15–19, whose cells 1–3 show p17, p18 and
        // an empty cell.
        assertEquals(Arrays.asList("p17", "p18", null), notes(adapter.getView(6, null, list)));
    }

    static List<String> notes(View row) {
        List<String> notes = new ArrayList<String>();
        int[] cells = {R.id.photo_row_cell1, R.id.photo_row_cell2, R.id.photo_row_cell3};
        for (int id : cells) {
            Object tag = row.findViewById(id).getTag();
            notes.add(tag == null ? null : ((PhotoShow) tag).getNote());
        }
        return notes;
    }

    static TravelPhoto photo(long day, int hour) {
        TravelPhoto photo = new TravelPhoto();
        // For example, photo(20000, 1) is taken at 20000 × DAY + 3 600 000 ms.
        photo.setTakenTime(day * DAY + hour * 3600000L);
        return photo;
    }

    /** Trip detail: one section per day; a reload (PhotoListRunnable) replaces the sections. */
    @Test
    public void tripDetailDaysMapPositionsToPhotosAndPinnedHeaders() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        PhotoAdapter adapter = new PhotoAdapter(activity, new TravelAlbum());
        List<TravelPhoto> first = Arrays.asList(photo(20000, 1), photo(20000, 2), photo(20000, 3),
                photo(20001, 1), photo(20001, 2));
        // Three photos on day 20000 and two on day 20001 become header, 3 rows, header, 2 rows: 7
        // positions.
        adapter.setPhotos(first);

        assertEquals(7, adapter.getCount());
        assertNull(adapter.getItem(0));
        assertEquals(first.get(0), adapter.getItem(1));
        assertNull(adapter.getItem(4));
        assertEquals(first.get(4), adapter.getItem(6));
        assertEquals(-1, adapter.getItemViewType(4));
        assertEquals(1, adapter.getPinnedHeaderState(0));
        // Position 3 is the last photo before the header at 4.
        assertEquals(2, adapter.getPinnedHeaderState(3));
        assertEquals(1, adapter.getPinnedHeaderState(6));
        // The header at position 5's section reads day 2.
        assertEquals("第2天", ((TextView) adapter.createHeaderView(null, parent, 5, 255)
                .findViewById(android.R.id.text1)).getText().toString());
        // Position 5 is the first photo of the second day, so the started intent carries
        // first.get(3) under "Photo".
        adapter.onItemClick(null, null, 5, 0);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(first.get(3), opened.getParcelableExtra("Photo"));

        List<TravelPhoto> second = Arrays.asList(photo(20005, 1), photo(20005, 2), photo(20007, 1));
        // Without clear, the new photos would be added to the old sections instead of replacing
        // them.
        adapter.clear();
        adapter.setPhotos(second);
        adapter.notifyDataSetChanged();

        assertEquals(5, adapter.getCount());
        assertEquals(second.get(1), adapter.getItem(2));
        assertNull(adapter.getItem(3));
        assertEquals(second.get(2), adapter.getItem(4));
        assertEquals(2, adapter.getPinnedHeaderState(2));
        assertEquals(1, adapter.getPinnedHeaderState(4));
        // Day 20007 is labelled day 3, not day 2, so the label counts calendar days from the first
        // photo's day and not sections.
        assertEquals("第3天", ((TextView) adapter.createHeaderView(null, parent, 4, 255)
                .findViewById(android.R.id.text1)).getText().toString());
    }
}
