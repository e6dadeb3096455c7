/*
 * Models one travel experience: its id, title, cover and thumbnail URIs, photo count, destination
 * list, a display date and a sort key. Sorting goes through compareTo, which puts larger sortTime
 * values first. formatDate renders dateMillis as a year-month-day string. The nested DestItem
 * pairs a destination id with its name and is the only type here that can be parcelled.
 */
package com.vallalia.lvtu.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.d.ParcelHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExperienceItem implements Comparable{

    long experienceId;
    Uri thumbnailUri;
    String title;
    Uri coverUri;
    int photoCount;
    /**
     * Starts as an empty list, but setDestItems stores whatever list reference it is given, null
     * included.
     */
    List<DestItem> destItems = new ArrayList<DestItem>();
    List<String> tags = new ArrayList<String>();
    long dateMillis;
    long sortTime;

    public int getPhotoCount() {
        return photoCount;
    }

    public int compareBySortTime(ExperienceItem another)
    {
        // Sorts in descending order: with this.sortTime 200 and another's 100 the result is -1, so
        // this item sorts first. Equal keys give 0.
        return this.sortTime > another.getSortTime() ? -1 : this.sortTime == another.getSortTime() ? 0 : 1;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setExperienceId(long experienceId) {
        this.experienceId = experienceId;
    }

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDestItems(List<DestItem> destItems) {
        this.destItems = destItems;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public long getExperienceId() {
        return experienceId;
    }



    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public String formatDate()
    {
        // Calendar.getInstance uses the default time zone, so the same dateMillis can render as a
        // different day on devices set to other zones.
        Calendar calc = Calendar.getInstance();
        calc.setTimeInMillis(dateMillis);
        // The four branches zero-pad month and day to two digits each, and MONTH is zero-based,
        // hence the +1. For example, MONTH 2 with DAY_OF_MONTH 5 reaches the last branch and
        // yields the year followed by 年03月05日.
        if(calc.get(Calendar.MONTH) + 1 > 9 && calc.get(Calendar.DAY_OF_MONTH) > 9)
        {
            return calc.get(Calendar.YEAR) + "年" + (calc.get(Calendar.MONTH) + 1) + "月" + calc.get(Calendar.DAY_OF_MONTH) + "日";
        }
        else if(calc.get(Calendar.MONTH) + 1 <= 9 && calc.get(Calendar.DAY_OF_MONTH) > 9)
        {
            return calc.get(Calendar.YEAR) + "年0" + (calc.get(Calendar.MONTH) + 1) + "月" + calc.get(Calendar.DAY_OF_MONTH) + "日";
        }
        else if(calc.get(Calendar.MONTH) + 1 > 9 && calc.get(Calendar.DAY_OF_MONTH) <= 9)
        {
            return calc.get(Calendar.YEAR) + "年" + (calc.get(Calendar.MONTH) + 1) + "月0" + calc.get(Calendar.DAY_OF_MONTH) + "日";
        }
        else
        {
            return calc.get(Calendar.YEAR) + "年0" + (calc.get(Calendar.MONTH) + 1) + "月0" + calc.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }

    @Override
    public int compareTo(Object another) {
        // Casts without checking, so comparing against anything other than an ExperienceItem
        // throws ClassCastException.
        return this.compareBySortTime((ExperienceItem) another);
    }

    public String getTitle() {
        return this.title;
    }

    public long getSortTime() {
        return sortTime;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public List<DestItem> getDestItems() {
        return destItems;
    }

    public static class DestItem implements Parcelable {

        public String destName;
        public long destId;

        public DestItem() {
            super();
        }

        public DestItem(long destId, String destName) {
            super();

            this.destId = destId;
            this.destName = destName;
        }

        /**
         * Reads destName before destId, matching writeToParcel; the two orders must stay in step.
         */
        public DestItem(Parcel parcel) {
            this.destName = ParcelHelper.e(parcel);
            this.destId = parcel.readLong();
        }

        public String getDestName() {
            return destName;
        }

        public void setDestId(long destId) {
            this.destId = destId;
        }

        public void setDestName(String destName) {
            this.destName = destName;
        }

        public long getDestId() {
            return destId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelHelper.a(dest, destName);
            dest.writeLong(destId);
        }

        public static final Creator<DestItem> CREATOR = new DestItemCreator();

    }
}
