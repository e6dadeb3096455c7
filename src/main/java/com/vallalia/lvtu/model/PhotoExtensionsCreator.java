/*
 * Recreates PhotoExtensions objects from a Parcel via their Parcel constructor and allocates
 * arrays of the requested length, filled with nulls.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoExtensionsCreator implements Parcelable.Creator<PhotoExtensions>
{

	@Override
	public PhotoExtensions createFromParcel(Parcel source)
	{
		return new PhotoExtensions(source);
	}

	@Override
	public PhotoExtensions[] newArray(int size)
	{
		return new PhotoExtensions[size];
	}

}
