/*
 * Rebuilds Weather objects from a Parcel via Weather's Parcel constructor and allocates Weather
 * arrays.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherCreator implements Parcelable.Creator<Weather>
{
	@Override
	public Weather createFromParcel(Parcel source)
	{
		return new Weather(source);
	}

	@Override
	public Weather[] newArray(int size)
	{
		return new Weather[size];
	}
}
