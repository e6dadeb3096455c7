/*
 * Rebuilds ShareTravelPhoto objects from a Parcel via their Parcel constructor and allocates
 * ShareTravelPhoto arrays of the requested size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTravelPhotoCreator implements Parcelable.Creator<ShareTravelPhoto>
{

	@Override
	public ShareTravelPhoto createFromParcel(Parcel source)
	{
		return new ShareTravelPhoto( source );
	}

	@Override
	public ShareTravelPhoto[] newArray(int size)
	{
		return new ShareTravelPhoto[size];
	}
}
