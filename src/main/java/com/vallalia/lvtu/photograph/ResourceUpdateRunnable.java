/*
 * Reloads the map image on the UI thread only while the panel exists and the updated resource
 * equals the map's current resource.
 */
package com.vallalia.lvtu.photograph;

class ResourceUpdateRunnable implements Runnable {
	final PhotoDetailFragment fragment;
	final Object resource;
	ResourceUpdateRunnable(PhotoDetailFragment ft, Object r) {
		fragment = ft;
		resource = r;
	}

	@Override
	public void run() {
	     if (fragment.infoViews != null && resource.equals(fragment.infoViews.mapImage.getResource()))
	    	 fragment.infoViews.mapImage.reload();
	}
}
