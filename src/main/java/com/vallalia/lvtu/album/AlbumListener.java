/*
 * Callbacks for album changes, item counts, cover updates as AlbumUpdate values, and loaded
 * MediaRecord lists.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.model.MediaRecord;

import java.util.List;

public interface AlbumListener {

    void onAlbumChanged(int type);

    void onCountChanged(int position, int total);

    void onAlbumUpdated(AlbumUpdate albumUpdate);

    void onPhotosLoaded(List<MediaRecord> list);
}
