/*
 * On the UI thread, gives the map image a URL provider built from the captured coordinates and
 * asks the image to redraw.
 */
package com.vallalia.lvtu.photograph;

class MapResourceRunnable implements Runnable {
	final PhotoDetailFragment fragment;
	final float[] coords;
	
	MapResourceRunnable(PhotoDetailFragment ft, float[] z) {
		fragment = ft;
		coords = z;
	}
	@Override
	public void run() {
		fragment.infoViews.mapImage.setResouceGetter(new MapUrlProvider(this));
		fragment.infoViews.mapImage.refreshDrawable();
	}
}
