/*
 * Background job queued by loadData. Its run only posts ApplyLoadedDataRunnable to the fragment's
 * handler, which performs the queries and binds the list.
 */
package com.vallalia.lvtu.fragment;

class LoadPhotosTask extends com.renrelor.core.a.BackgroundJob {
    final TravelAlbumFragment fragment;

    LoadPhotosTask(TravelAlbumFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.getHandler().post(new ApplyLoadedDataRunnable(this));
    }
}
