/*
 * Rebuilds SinglePhotoItem objects from a Parcel via their Parcel constructor and allocates
 * SinglePhotoItem arrays of a given size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SinglePhotoItemCreator implements Parcelable.Creator<SinglePhotoItem>
{
	@Override
	public SinglePhotoItem createFromParcel(Parcel source)
	{
		return new SinglePhotoItem(source);
	}

	@Override
	public SinglePhotoItem[] newArray(int size)
	{
		return new SinglePhotoItem[size];
	}
}
