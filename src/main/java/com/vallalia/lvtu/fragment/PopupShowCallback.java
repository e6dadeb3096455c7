/*
 * Browse listener through which the adapter opens the city filter popup centred over the
 * fragment's view. It reaches the fragment through the AlbumLoadedRunnable that created it, after
 * filterPopup was built.
 */
package com.vallalia.lvtu.fragment;

import android.view.Gravity;

import com.vallalia.lvtu.ui.adapter.BrowseListener;

class PopupShowCallback implements BrowseListener {
    private final AlbumLoadedRunnable album;

    PopupShowCallback(AlbumLoadedRunnable album) {
        this.album = album;
    }

    @Override
    public void onBrowse() {
        album.task.fragment.filterPopup.showAtLocation(album.task.fragment.getView(), Gravity.CENTER,
                0, 0);
    }
}
