/*
 * Recreates POIItem objects from a Parcel through POIItem's Parcel constructor and allocates
 * POIItem arrays.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class POIItemCreator implements Parcelable.Creator<POIItem>
{
	@Override
	public POIItem createFromParcel(Parcel source)
	{
		return new POIItem(source);
	}

	@Override
	public POIItem[] newArray(int size)
	{
		return new POIItem[size];
	}
}
