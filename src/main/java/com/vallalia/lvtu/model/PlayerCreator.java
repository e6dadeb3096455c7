/*
 * Rebuilds Player objects from a Parcel via Player's Parcel constructor and allocates Player
 * arrays of a given size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerCreator implements Parcelable.Creator<Player>
{
	@Override
	public Player createFromParcel(Parcel source)
	{
		return new Player(source);
	}

	@Override
	public Player[] newArray(int size)
	{
		return new Player[size];
	}
}
