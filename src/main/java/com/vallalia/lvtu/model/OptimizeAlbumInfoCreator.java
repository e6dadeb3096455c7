/*
 * Recreates OptimizeAlbumInfo objects from a Parcel via their Parcel constructor and supplies
 * arrays of a requested size for unparcelling.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OptimizeAlbumInfoCreator implements Parcelable.Creator<OptimizeAlbumInfo>
{
	@Override
	public OptimizeAlbumInfo createFromParcel(Parcel source)
	{
		return new OptimizeAlbumInfo(source);
	}

	@Override
	public OptimizeAlbumInfo[] newArray(int size)
	{
		return new OptimizeAlbumInfo[size];
	}
}
