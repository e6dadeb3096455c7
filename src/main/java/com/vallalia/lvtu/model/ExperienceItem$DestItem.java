package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.d.d;

public class ExperienceItem$DestItem implements Parcelable {

        public String destName;
        public long destId;

        public ExperienceItem$DestItem() {
            super();
        }

        public ExperienceItem$DestItem(long destId, String destName) {
            super();

            this.destId = destId;
            this.destName = destName;
        }

        public ExperienceItem$DestItem(Parcel parcel) {
            this.destName = d.e(parcel);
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
            d.a(dest, destName);
            dest.writeLong(destId);
        }

        public static final Creator<ExperienceItem$DestItem> CREATOR = new DestItemCreator();

    }
