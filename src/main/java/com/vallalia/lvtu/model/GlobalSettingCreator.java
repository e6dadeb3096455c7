/*
 * Unparcels GlobalSetting objects by passing the Parcel to GlobalSetting's constructor, and
 * allocates arrays of a requested size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GlobalSettingCreator implements Parcelable.Creator<GlobalSetting>
{

	@Override
	public GlobalSetting createFromParcel(Parcel source)
	{
		return new GlobalSetting(source);
	}

	@Override
	public GlobalSetting[] newArray(int size)
	{
		return new GlobalSetting[size];
	}

}
