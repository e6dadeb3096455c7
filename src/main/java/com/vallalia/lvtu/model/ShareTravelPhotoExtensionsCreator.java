/*
 * Rebuilds the nested ShareTravelPhoto.Extensions objects from a Parcel via their Parcel
 * constructor, and allocates arrays of the requested size for unparcelling.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTravelPhotoExtensionsCreator implements Parcelable.Creator<ShareTravelPhoto.Extensions>
{
	@Override
	public ShareTravelPhoto.Extensions createFromParcel(Parcel source)
	{
		return new ShareTravelPhoto.Extensions( source );
	}

	@Override
	public ShareTravelPhoto.Extensions[] newArray(int size)
	{
		return new ShareTravelPhoto.Extensions[size];
	}
}
