/*
 * Mutable model for one photo page that holds an id, a load state, an optional file path, its own
 * LocalResource and a PhotoShow, to which most setters and getters delegate. notifyListener
 * forwards to the ItemActionListener that the adapter sets, if one is set.
 */
package com.vallalia.lvtu.photograph;

import android.text.TextUtils;

import com.vallalia.lvtu.model.POIItem;
import com.vallalia.lvtu.model.PhotoExtensions;
import com.vallalia.lvtu.model.PhotoShow;
import com.renrelor.core.resource.model.LocalResource;

public class PhotoItem {
	PhotoShow photoShow = new PhotoShow();
	long photoId;
	/**
	 * 0 by default; isLoaded treats any value of 1 or more as loaded.
	 */
	int loadState = 0;
	LocalResource localResource;
	ItemActionListener listener;
	String path;

	public PhotoShow getPhotoShow() {
		return photoShow;
	}

	public void setLoadState(int state) {
		loadState = state;
	}

	public void setPhotoId(long photoId) {
		this.photoId = photoId;
	}

	public void setPoi(POIItem poi) {
		photoShow.setPoi(poi);
	}

	public void setExtensions(PhotoExtensions extensions) {
		photoShow.setExtensions(extensions);
	}

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public void setShowResource(LocalResource localResource) {
		photoShow.setLocalResource(localResource);
	}

	public void setDescription(String description) {
		photoShow.setNote(description);
	}

	public long getPhotoId() {
		return photoId;
	}

	public void setShowTime(long time) {
		photoShow.setModifiedTime(time);
	}

	public void setLocalResource(LocalResource localResource) {
		this.localResource = localResource;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public LocalResource getShowResource() {
		return photoShow.getLocalResource();
	}

	public void setShowId(long showId) {
		photoShow.setTakenTime(showId);
	}

	public LocalResource getLocalResource() {
		return localResource;
	}

	public long getShowId() {
		return photoShow.getModifiedTime();
	}

	public PhotoExtensions getShowExtensions() {
		return photoShow.getExtensions();
	}

	/**
	 * Returns "-" when the PhotoShow has no POI, or when the POI name is null or empty.
	 */
	public String getPoiName() {
		return photoShow.getPoi() != null
				&& !TextUtils.isEmpty(photoShow.getPoi().getName()) ? photoShow
				.getPoi().getName() : "-";
	}

	/**
	 * A non-empty path wins. Otherwise the PhotoShow's LocalResource must be set, because its URI
	 * path is read without a null check.
	 */
	public String getImagePath() {
		return path != null && !path.isEmpty() ? path : photoShow
				.getLocalResource().getUri().getPath();
	}

	/**
	 * Does nothing until setListener has been called.
	 */
	public void notifyListener() {
		if (listener != null)
			listener.onUpdate();
	}

	public int getLoadState() {
		return loadState;
	}

	public boolean isLoaded() {
		return loadState >= 1;
	}
}
