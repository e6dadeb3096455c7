/*
 * Rebuilds ShareTravelAlbum objects from a Parcel through their Parcel constructor and allocates
 * arrays of the requested size for unparcelling.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTravelAlbumCreator implements Parcelable.Creator<ShareTravelAlbum>
{
	@Override
	public ShareTravelAlbum createFromParcel(Parcel source)
	{
		return new ShareTravelAlbum(source);
	}

	@Override
	public ShareTravelAlbum[] newArray(int size)
	{
		return new ShareTravelAlbum[size];
	}
}
