/*
 * Rebuilds CityItem objects from a Parcel by delegating to CityItem's Parcel constructor, and
 * sizes arrays for unparcelling.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CityItemCreator implements Parcelable.Creator<CityItem>
{
	@Override
	public CityItem createFromParcel(Parcel source)
	{
		return new CityItem(source);
	}

	@Override
	public CityItem[] newArray(int size)
	{
		return new CityItem[size];
	}
}
