/*
 * Holds a city's id, name, visit and update times and a LocalResource, and can travel through a
 * Parcel. It also acts as a CharSequence by passing every character query to its name, so it can
 * be handed straight to text APIs. Equality and hashing go by cityId alone.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallalia.lvtu.model.CityItemCreator;
import com.renrelor.core.d.ParcelHelper;
import com.renrelor.core.resource.model.LocalResource;

import java.util.HashMap;

public class CityItem implements Parcelable, CharSequence {

	private long cityId = 0L;
	private String name = null;
    private HashMap<String, Object> extras = null;
    private long visitTime = 0L;
    private LocalResource resource = null;
	private long updateTime = 0L;

	public CityItem() {
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them: cityId, name, visitTime,
	 * resource, updateTime. Changing one side without the other garbles every field after the
	 * change.
	 */
	public CityItem(Parcel parcel) {
		this.cityId = parcel.readLong();
		this.name = ParcelHelper.e(parcel);
        this.visitTime = parcel.readLong();
		this.resource = ParcelHelper.a(parcel, LocalResource.class);
		this.updateTime = parcel.readLong();
	}
	
	public long getCityId() {
		return cityId;
	}

	@Override
	public char charAt(int position) {
		return name != null ? name.charAt(position) : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if(o.getClass() == CityItem.class) {
			CityItem c = (CityItem) o;
			return cityId == c.getCityId();
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		// The cast keeps only the low 32 bits of cityId, so ids that differ only above bit 31
		// collide. Items that are equal by cityId still always hash alike.
		return (int) cityId;
	}

	@Override
	public int length() {
		return name != null ? name.length() : 0;
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return name != null ? name.subSequence(start, end) : null;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeLong(cityId);
		ParcelHelper.a(parcel, name);
        parcel.writeLong(visitTime);
		ParcelHelper.a(parcel, resource);
		parcel.writeLong(updateTime);
	}
	
	public static final Creator<CityItem> CREATOR = new CityItemCreator();

}
