/*
 * Background job submitted by loadAlbum; its run only posts AlbumLoadedRunnable to the fragment's
 * handler, where the album is read and built.
 */
package com.vallalia.lvtu.fragment;

class LoadAlbumTask extends com.renrelor.core.a.BackgroundJob {

	final PhotoAlbumFragment fragment;

	LoadAlbumTask(PhotoAlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.getHandler().post(new AlbumLoadedRunnable(this));
	}
}
