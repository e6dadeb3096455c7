/*
 * Recreates PhotoShow objects from a Parcel through PhotoShow's Parcel constructor and allocates
 * PhotoShow arrays.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoShowCreator implements Parcelable.Creator<PhotoShow>
{
	@Override
	public PhotoShow createFromParcel(Parcel source)
	{
		return new PhotoShow(source);
	}

	@Override
	public PhotoShow[] newArray(int size)
	{
		return new PhotoShow[size];
	}
}
