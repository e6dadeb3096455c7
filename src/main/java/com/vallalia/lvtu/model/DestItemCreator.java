/*
 * Rebuilds ExperienceItem.DestItem instances from a Parcel through the nested class's Parcel
 * constructor and allocates arrays of the requested size for unparcelling.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DestItemCreator implements Parcelable.Creator<ExperienceItem.DestItem>
{
	@Override
	public ExperienceItem.DestItem createFromParcel(Parcel source)
	{
		return new ExperienceItem.DestItem(source);
	}

	@Override
	public ExperienceItem.DestItem[] newArray(int size)
	{
		return new ExperienceItem.DestItem[size];
	}
}
