/*
 * Takes the result of the fragment's album loads and mirrors it into the fragment's adapter,
 * deferring each notifyDataSetChanged through the fragment's handler in small runnables. The
 * overload that receives an error value clears loading and posts LoadErrorRunnable only while the
 * fragment is visible. The list overload replaces the adapter contents.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.model.TravelAlbum;

import java.util.List;

class AlbumLoadListener implements com.renrelor.core.c.RequestResultCallback<List<TravelAlbum>> {

    final TravelNotesFragment  owner;
    
    AlbumLoadListener(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(com.renrelor.core.c.QueuedRequest<List<TravelAlbum>> request,
                  com.renrelor.core.b.a_2 error) {
        this.owner.loading = false;
        if (this.owner.isVisible()) {
            this.owner.getHandler().post(new LoadErrorRunnable(this, error));
        }
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<List<TravelAlbum>> request,
                  List<TravelAlbum> albums) {
        // The adapter is cleared before the empty check, so a null or empty list leaves the list
        // blank and only notifies; loading is left unchanged on that path.
        this.owner.adapter.clear();
        if (albums != null && albums.size() != 0) {
            this.owner.adapter.addAll(albums);
            this.owner.getHandler().post(new NotifyLoadedRunnable(this));
            this.owner.loading = false;
        } else {
            this.owner.getHandler().post(new NotifyEmptyRunnable(this));
        }
    }

}
