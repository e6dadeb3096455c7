/*
 * Mutable description of a local media item: resource, size, selection and position state, EXIF
 * helper and optional coordinates. Two photos count as equal when their resources give equal
 * results from c(), and hashCode uses the same value, so sets and maps key them by resource.
 */
package com.vallalia.lvtu.model;

import com.vallalia.lvtu.photograph.ExifHelper;
import com.renrelor.core.resource.model.LocalResource;

public class LocalPhoto
{
	public LocalResource resource;
	public long fileSize;
	public boolean selected;
	public int orientation;
	public int status;
	public int position;
	public float[] coords;
	public ExifHelper params;
	public long dateTaken;
	public String path;
	private long addedAt;
	private int mediaType;

	private  int flags;
	public LocalPhoto()
	{
		orientation = 0;
		status = 0;
		position = 0;
		dateTaken = 0L;
		resource = null;
		fileSize = 0L;
		selected = false;
		coords = null;
		mediaType = 0;
		flags =0;
		path = null;
	}

	public long getDateTaken() {
		return this.dateTaken;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setAddedAt(long addedAt) {
		this.addedAt = addedAt;
	}

	public long getAddedAt() {
		return addedAt;
	}

	public void setFlags(int flags){
		this.flags = flags;
	}

	/**
	 * Falls back to 0 when coords is null or has fewer than two entries; getX needs only one.
	 */
	public float getY() {
		return this.coords != null && this.coords.length > 1?this.coords[1]:0.0F;
	}

	public float getX() {
		return this.coords != null && this.coords.length > 0?this.coords[0]:0.0F;
	}

	public float[] getCoords() {
		return this.coords;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		// Exact class match, so a subclass instance never equals a LocalPhoto.
		if(o.getClass() == LocalPhoto.class) {
			LocalPhoto lp = (LocalPhoto)o;
			result = this.resource.c().equals(lp.resource.c());
		}
		return result;
	}

	@Override
	public int hashCode() {
		// A null resource hashes to 0.
		return this.resource != null ? this.resource.c().hashCode() : 0;
	}

	public int getMediaType() {
		return mediaType;
	}

	public int getFlags() {
		return flags;
	}
}
