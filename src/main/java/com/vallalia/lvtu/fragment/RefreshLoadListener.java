/*
 * Callback for the load started in TravelNotesFragment.onCreate. Its error overload posts a toast
 * runnable while the fragment is visible. Its list overload replaces the adapter contents and, for
 * a non-empty list, passes the albums to the album logic's syncAlbums.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.model.TravelAlbum;

import java.util.List;

class RefreshLoadListener implements com.renrelor.core.c.RequestResultCallback<List<TravelAlbum>> {

    final TravelNotesFragment owner;
    
    RefreshLoadListener(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(com.renrelor.core.c.QueuedRequest<List<TravelAlbum>> request, com.renrelor.core.b.a_2 error) {
        if (this.owner.isVisible())
            this.owner.getHandler().post(new RefreshErrorRunnable(this)
            );
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<List<TravelAlbum>> request, List<TravelAlbum> albums) {
        // Unlike AlbumLoadListener, this listener never notifies the adapter itself.
        this.owner.adapter.clear();
        if (albums != null && albums.size() != 0) {
            this.owner.adapter.addAll(albums);
            this.owner.albumManager.syncAlbums(albums);
        }
    }

}
