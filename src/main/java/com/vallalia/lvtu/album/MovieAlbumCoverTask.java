/*
 * Uses the last row of an unsorted query over external MediaStore videos as the movie album's
 * cover. It posts that row's _data path, or an empty string when the query returns null or no
 * rows, and then clears the MovieAlbum running flag.
 */
package com.vallalia.lvtu.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;

final class MovieAlbumCoverTask extends com.renrelor.core.a.BackgroundJob {
    final AlbumCoverCallback callback;

    MovieAlbumCoverTask(AlbumCoverCallback paramCoverCallback) {
        this.callback = paramCoverCallback;
    }

    @Override
    public void run() {
        ContentResolver localContentResolver = LvtuApplication.getInstance()
                .getContentResolver();
        String[] projection = { "_id", "_data" };
        Cursor localCursor = localContentResolver
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, null);
        String mediaData = "";

        if (localCursor != null) {
            // With no sort order, the last row is whatever the provider returns last. The cursor
            // is closed on both branches.
            if (!localCursor.moveToLast()) {
                localCursor.close();
            } else {

                localCursor.getColumnIndex("_id");
                mediaData = localCursor.getString(localCursor.getColumnIndex("_data"));
                localCursor.close();
            }
        }
        this.callback.postCoverUri(mediaData);
        Log.d("ArrangeServiceTransaction", "startMovieAlbumCover Uri: " + mediaData);
        AlbumCoverManager.albumRunning.put(AlbumType.MovieAlbum, Boolean.valueOf(false));
    }
}
