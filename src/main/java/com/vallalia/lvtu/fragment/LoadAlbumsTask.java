/*
 * Background job that reads the local video records into MovieListFragment.albums and groups them
 * by date key. It then posts LoadAlbumsDoneRunnable to the fragment's handler so the views change
 * on that thread.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DateRecord;

import java.util.List;

class LoadAlbumsTask extends com.renrelor.core.a.BackgroundJob {
    final MovieListFragment fragment;

    LoadAlbumsTask(MovieListFragment owner) {
        fragment = owner;
    }

    @Override
    public void run() {
        fragment.albums = ExperiencePhotoUtils.getLocalVideos();
        List<List<DateRecord>> dates2 = fragment.groupAlbumsByDate(fragment.albums);
        fragment.getHandler().post(new LoadAlbumsDoneRunnable(this, dates2));
    }

}
