/*
 * Holds app-wide settings and bookkeeping values (user id, language, country, two flags, photo
 * quality, the last sync, upload and backup times, and the last image id) as an Observable that
 * can also be parcelled. Most setters call setChanged, so a later notifyObservers reaches
 * observers; setPhotoQuality and setLastImageId do not mark a change. Several accessors at the end
 * return the same fields under other names, so a write through one setter changes more than one
 * reading.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.d.ParcelHelper;
import com.vallalia.lvtu.common.ImageSizes;

import java.util.Observable;

public class GlobalSetting extends Observable implements Parcelable {

	private String userId = "";
	private String language = "";
	private String country = "";
	private boolean wifiOnly = false;
	private int photoQuality = 0;
	private boolean autoUpload = true;
	private long lastSyncTime = 0;
	private long lastUploadTime = 0;
	private long lastBackupTime = 0;
	private int lastImageId = 0;
	
	/**
	 * Private, so createDefault is the only public way to get an instance; the package-private
	 * parcel constructor covers restoring one.
	 */
	private GlobalSetting() {}
	
	/**
	 * Reads in the order writeToParcel writes. wifiOnly arrives as 1 for true and 2 for false, and
	 * only 1 counts as true; autoUpload uses 1 and 0.
	 */
	GlobalSetting(Parcel parcel) {
		this.userId = ParcelHelper.e(parcel);
		this.language = ParcelHelper.e(parcel);
		this.country = ParcelHelper.e(parcel);
		this.wifiOnly = ParcelHelper.c(parcel) == 1;
		this.photoQuality = ParcelHelper.c(parcel);
		this.autoUpload = parcel.readInt() == 1;
		this.lastSyncTime = parcel.readLong();
		this.lastUploadTime = parcel.readLong();
		this.lastBackupTime = parcel.readLong();
		this.lastImageId = parcel.readInt();
	}

	/**
	 * Returns a new instance on each call, holding the field defaults: empty strings, autoUpload
	 * true, and every flag, counter and time otherwise false or zero.
	 */
	public static GlobalSetting createDefault() {
		return new GlobalSetting();
	}
	
	public void setPhotoQuality(int photoQuality) {
		this.photoQuality = photoQuality;
	}

	public void setLastSyncTime(long lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
        setChanged();
	}

	public void setCountry(String country) {
		this.country = country;
        setChanged();
	}

	public void setAutoUpload(boolean autoUpload) {
		this.autoUpload = autoUpload;
        setChanged();
	}

	public boolean isAutoUpload() {
		return autoUpload;
	}

	public long getLastSyncTime() {
		return lastSyncTime;
	}

	public void setLastUploadTime(long lastUploadTime) {
		this.lastUploadTime = lastUploadTime;
        setChanged();
	}

	public void setLanguage(String language) {
		this.language = language;
        setChanged();
	}

	public void setWifiOnly(boolean wifiOnly) {
		this.wifiOnly = wifiOnly;
        setChanged();
	}

	public long getLastUploadTime() {
		return lastUploadTime;
	}

	public void setLastBackupTime(long lastBackupTime) {
		this.lastBackupTime = lastBackupTime;
        setChanged();
	}

	public void setUserId(String userId) {
		this.userId = userId;
        setChanged();
	}

	public long getLastBackupTime() {
		return lastBackupTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getPhotoQuality() {
		return photoQuality;
	}

	public String getCountry() {
		return country;
	}

	public boolean isWifiOnly() {
		return wifiOnly;
	}

	public String getLanguage() {
		return language;
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ParcelHelper.a(parcel, userId);
		ParcelHelper.a(parcel, language);
		ParcelHelper.a(parcel, country);
		ParcelHelper.a(parcel, wifiOnly ? 1 : 2);
		ParcelHelper.a(parcel, photoQuality);
		parcel.writeInt(autoUpload ? 1 : 0);
		parcel.writeLong(lastSyncTime);
		parcel.writeLong(lastUploadTime);
		parcel.writeLong(lastBackupTime);
		parcel.writeInt(lastImageId);
	}
	
	/**
	 * Passing false does nothing; it never clears a change that a setter has already marked.
	 */
	public void setStateChanged(boolean changed) {
		if (changed) {
			setChanged();
		}
	}

	/**
	 * The id of the last media-store image that the scan read.
	 */
	public int getLastImageId() {
		return lastImageId;
	}

	public void setLastImageId(int lastImageId) {
		this.lastImageId = lastImageId;
	}

	/**
	 * Reads the same field as isAutoUpload, so setAutoUpload changes both answers.
	 */
	public boolean isEnabled() {
		return autoUpload;
	}

	/**
	 * The server's isAgreeSSP answer is kept as wifiOnly (SystemCheckResultCallback is its only writer;
	 * the wifi-only upload choice is the WIFI_UPLAOD preference).
	 */
	public boolean isAgreementAccepted() {
		return wifiOnly;
	}

	/**
	 * The space that space fit frees, stored through setLastBackupTime.
	 */
	public long getFitSpaceSize() {
		return lastBackupTime;
	}

	/**
	 * An average photo's bytes: the largest image size the app sends.
	 */
	public long getPhotoSize() {
		return ImageSizes.maxBytes;
	}

	/**
	 * Returns country, so setCountry also changes this value and marks the object changed.
	 */
	public String getSettingValue() {
		return country;
	}

	public static final Creator<GlobalSetting> CREATOR = new GlobalSettingCreator();
	
}
