/*
 * Job given to the application executor; run only posts AlbumLoadRunnable to the fragment's
 * handler, where the album is queried and shown.
 */
package com.vallalia.lvtu.fragment;

class LoadAlbumTask2 extends com.renrelor.core.a.BackgroundJob {
	final AlbumFragment fragment;

	LoadAlbumTask2(AlbumFragment albumFragment) {
		fragment = albumFragment;
	}

	@Override
	public void run() {
		fragment.getHandler().post(new AlbumLoadRunnable(this));
	}
}
