/*
 * Represents a point of interest with an id, name, sort order, visit time, city key and an extras
 * map. It is parcelable and equal to another item by poiId alone. cityKey is not written to the
 * parcel, so it reads back as 0.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.d.ParcelHelper;

import java.util.HashMap;

public class POIItem implements Parcelable {

	private long poiId = 0L;
	private HashMap<String, Object> extras = null;
	private String name = null;
	private long sortOrder = 0L;
    private long visitTime = 0L;
    private long cityKey = 0L;

	public POIItem() {
	}
	
	public POIItem(long poiId, String name) {
		this.poiId = poiId;
		this.name = name;
	}
	
	/**
	 * The order here must match writeToParcel: poiId, sortOrder, visitTime, name, extras.
	 */
	public POIItem(Parcel parcel) {
		this.poiId = parcel.readLong();
		this.sortOrder = parcel.readLong();
        this.visitTime = parcel.readLong();
		this.name = ParcelHelper.e(parcel);
		this.extras = (HashMap<String, Object>) ParcelHelper.f(parcel);
	}
	
	public long getPoiId() {
		return poiId;
	}

	public void setPoiId(long poiId) {
		this.poiId = poiId;
	}

	public void setCityKey(long cityKey) {
		this.cityKey = cityKey;
	}

	public long getCityKey() {
		return cityKey;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExtras(HashMap<String, Object> extras) {
		this.extras = extras;
	}

	public String getName() {
		// Falls back to the name carried in the extras map
		if(this.name == null) {
			// A value found here is cached in name, so later calls return it even if extras
			// changes afterwards. A non-String value under "name" throws ClassCastException.
			if(extras != null && extras.containsKey("name")) 
				name = (String) extras.get("name");
		}
		
		return name;
	}

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public long getVisitTime() {
        return visitTime;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if(o.getClass() == POIItem.class) {
			POIItem p = (POIItem) o;
			return p.poiId == poiId;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of poiId. Items that are equal by poiId still always hash
		// alike, so a collision costs only lookup speed.
		return (int) poiId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeLong(poiId);
		parcel.writeLong(sortOrder);
        parcel.writeLong(visitTime);
		ParcelHelper.a(parcel, name);
		ParcelHelper.a(parcel, extras);
	}

	public static final Creator<POIItem> CREATOR = new POIItemCreator();

}
