/*
 * Lists the device's local videos grouped into date sections. onCreate builds the section adapter,
 * onCreateView inflates the list with a count footer and starts LoadAlbumsTask, and
 * onActivityCreated attaches the adapter to the list. The background task fills albums and posts
 * the grouped result back, and LoadAlbumsDoneRunnable updates the adapter, footer, loading cover
 * and scroll position through the package-private fields.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.DateRecord;
import com.vallalia.lvtu.ui.adapter.MediaSectionAdapter;
import com.vallalia.lvtu.ui.view.LoadingCoverView;
import com.vallalia.lvtu.ui.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class MovieListFragment extends BaseFragment {
    /**
     * Footer label that LoadAlbumsDoneRunnable fills with the video count.
     */
    TextView countText;
    MediaSectionAdapter adapter;
    /**
     * Written by LoadAlbumsTask on the background thread; null until the first load has run.
     */
    List<DateRecord> albums;
    PinnedHeaderListView listView;
    /**
     * Cover shown during loading; LoadAlbumsDoneRunnable hides it once the groups are set.
     */
    LoadingCoverView loadingView;

    public MovieListFragment() {
    }

    /**
     * Splits records into runs of equal getDateKey and keeps the input order. Only consecutive
     * equal keys share a group, so keys 5,5,7,5 give [[5,5],[7],[5]]; an empty list gives no
     * groups.
     */
    public List<List<DateRecord>> groupAlbumsByDate(List<DateRecord> records) {
        List<List<DateRecord>> groups = new ArrayList<>();
        long lastDate = 0;
        List<DateRecord> group = null;
        for (DateRecord record : records) {
            // A key change closes the current run and starts a new one.
            if (lastDate != record.getDateKey()) {
                if (group != null) {
                    groups.add(group);
                }
                group = new ArrayList<>();
                lastDate = record.getDateKey();
            }

            group.add(record);
        }

        // Adds the last run, which the loop closes only when a new key appears.
        if (group != null) {
            groups.add(group);
        }

        return groups;
    }

    public void loadAlbums() {
        // Runs the load on the application's executor, so onCreateView returns before any records
        // exist.
        LvtuApplication.getInstance().execute(new LoadAlbumsTask(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter was created in onCreate, which runs before this, so the list never gets a
        // null adapter.
        listView.setAdapter(adapter);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        adapter = new MediaSectionAdapter(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903136, container, false);
        listView = (PinnedHeaderListView) findView(v, R.id.list);
        loadingView = (LoadingCoverView) findView(v, android.R.id.progress);
        // The footer is inflated without a parent and added as a list footer, so the count appears
        // below the sections.
        View footView = inflater.inflate(2130903207, null);
        countText = (TextView) findView(footView, android.R.id.text1);
        listView.addFooterView(footView);

        loadAlbums();

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's left button closes the hosting activity; the event still goes on to
            // the superclass.
            case R.id.left_button:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getToolbar().setTitle("视频");
        super.onViewCreated(view, savedInstanceState);
    }
}
