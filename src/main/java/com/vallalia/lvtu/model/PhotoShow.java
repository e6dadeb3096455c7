/*
 * Holds one photo entry: its local resource, taken time, point of interest, note and extensions,
 * plus several plain fields such as sync time, page index, selection, flags, modified time, title
 * and description. Only the first five go through a Parcel. The Parcel constructor reads them in
 * the same order that writeToParcel writes them, so every other field comes back at its Java
 * default in a copy rebuilt from a Parcel. getFormattedDate turns takenTime into a zero-padded
 * year, month and day string, and hasFlag tests single bits of flags.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.resource.model.LocalResource;

import java.util.Calendar;

public class PhotoShow implements Parcelable {

    private LocalResource localResource;

    private long takenTime;

    private POIItem poi;

    private String note;



    private long syncTime;

    private int pageIndex;

    /**
     * Reads must follow the write order: resource, raw long time, poi, note, extensions. Moving
     * one read would hand another field's bytes to it.
     */
    public PhotoShow(Parcel in) {
        localResource = com.renrelor.core.d.ParcelHelper.a(in, LocalResource.class);

        // Read with readLong rather than the helper, because writeToParcel writes it with
        // writeLong at the same position.
        takenTime = in.readLong();

        poi = com.renrelor.core.d.ParcelHelper.a(in, POIItem.class);
        note = com.renrelor.core.d.ParcelHelper.e(in);

        extensions = com.renrelor.core.d.ParcelHelper.a(in, PhotoExtensions.class);
    }

    public PhotoShow() {
        super();
    }

    /**
     * Declared late in the class but parceled last, after note, on both sides.
     */
    private PhotoExtensions extensions;

    public PhotoExtensions getExtensions() {
        return extensions;
    }

    public static final Parcelable.Creator<PhotoShow> CREATOR = new PhotoShowCreator(); 

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.renrelor.core.d.ParcelHelper.a(dest, localResource);

        // Raw writeLong, so the constructor must use readLong at this same point.
        dest.writeLong(takenTime);

        com.renrelor.core.d.ParcelHelper.a(dest, poi);
        com.renrelor.core.d.ParcelHelper.a(dest, note);

        com.renrelor.core.d.ParcelHelper.a(dest, extensions);
    }

    public LocalResource getLocalResource() {
        return localResource;
    }

    public long getTakenTime() {
        return takenTime;
    }

    public POIItem getPoi() {
        return poi;
    }

    public String getNote() {
        return note;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setLocalResource(LocalResource localResource) {
        this.localResource = localResource;
    }

    public void setTakenTime(long takenTime) {
        this.takenTime = takenTime;
    }

    public void setPoi(POIItem poi) {
        this.poi = poi;
    }

    public void setExtensions(PhotoExtensions extensions) {
        this.extensions = extensions;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    // Whether this photo is selected or not.
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Bit flags.
    private int flags;

    // Marked or not.
    public boolean isMarked() {
        // Tests bit index 1, which is the value 2 in flags, not the lowest bit.
        return hasFlag(1);
    }

    // Whether the given flag M is set or not.
    public boolean hasFlag(int M) {
        // Masks bit M, shifts it down and compares with 1. For flags 6 (binary 110) and M 1: 6 & 2
        // is 2, shifted right by 1 gives 1, so true. For M 0: 6 & 1 is 0, so false.
        return ((flags & (1 << M)) >> M) == 1;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    // Modified time.
    private long modifiedTime;

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    // Title.
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Description.
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * get taken time with a format like this: "yyyy\u5e74MM\u6708dd\u65e5"
     */
    public String getFormattedDate() {
        // Calendar.getInstance uses the device's default time zone, so the same takenTime can land
        // on a different day on a device set to another zone.
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(takenTime);
        // MONTH is zero-based, hence the +1. The four branches add a leading zero to month and day
        // when they are 9 or less. Month 11 with day 23 takes the first branch. Month 3 with day
        // 23 takes the second. Month 11 with day 5 takes the third. Month 3 with day 5 takes the
        // last and prints 03 and 05. The year is never padded.
        return (mCal.get(Calendar.MONTH) + 1) > 9 && mCal.get(Calendar.DAY_OF_MONTH) > 9 ?
                mCal.get(Calendar.YEAR) + "\u5e74" + (mCal.get(Calendar.MONTH) + 1) + "\u6708" + mCal.get(Calendar.DAY_OF_MONTH) + "\u65e5" :
                        (mCal.get(Calendar.MONTH) + 1) <= 9 && mCal.get(Calendar.DAY_OF_MONTH) > 9 ?
                                mCal.get(Calendar.YEAR) + "\u5e740" + (mCal.get(Calendar.MONTH) + 1) + "\u6708" + mCal.get(Calendar.DAY_OF_MONTH) + "\u65e5" :
                                        (mCal.get(Calendar.MONTH) + 1) > 9 && mCal.get(Calendar.DAY_OF_MONTH) <= 9 ?
                                                mCal.get(Calendar.YEAR) + "\u5e74" + (mCal.get(Calendar.MONTH) + 1) + "\u67080" + mCal.get(Calendar.DAY_OF_MONTH) + "\u65e5" :
                                                        mCal.get(Calendar.YEAR) + "\u5e740" + (mCal.get(Calendar.MONTH) + 1) + "\u67080" + mCal.get(Calendar.DAY_OF_MONTH) + "\u65e5";
    }
}
