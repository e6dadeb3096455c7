/*
 * Rebuilds the nested ShareTravelAlbum.Extensions objects from a Parcel via their Parcel
 * constructor, and allocates arrays of the requested size, holding nulls, for unparcelling.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTravelAlbumExtensionsCreator implements Parcelable.Creator<ShareTravelAlbum.Extensions>
{
	@Override
	public ShareTravelAlbum.Extensions createFromParcel(Parcel source)
	{
		return new ShareTravelAlbum.Extensions( source );
	}

	@Override
	public ShareTravelAlbum.Extensions[] newArray(int size)
	{
		return new ShareTravelAlbum.Extensions[size];
	}
}
