/*
 * Rebuilds ShareTravelAlbum.Extensions.Member objects, nested two levels deep, from a Parcel via
 * their Parcel constructor, and allocates Member arrays of the requested size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareTravelAlbumMemberCreator implements Parcelable.Creator<ShareTravelAlbum.Extensions.Member>
{
	@Override
	public ShareTravelAlbum.Extensions.Member createFromParcel(Parcel source)
	{
		return new ShareTravelAlbum.Extensions.Member( source );
	}

	@Override
	public ShareTravelAlbum.Extensions.Member[] newArray(int size)
	{
		return new ShareTravelAlbum.Extensions.Member[size];
	}
}
