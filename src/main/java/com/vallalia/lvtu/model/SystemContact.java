/*
 * Holds one contact's name, phone, email, address, last-contacted time and frequency, parcels them
 * in that order, and bases equality and hashing on the phone number alone.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SystemContact implements Parcelable {

    String name;

    String phone;

    String email;

    String address;

    long lastContacted;

    int frequency;

    public SystemContact() {
        super();
    }

    public SystemContact(Parcel in) {
        name = com.renrelor.core.d.ParcelHelper.e(in);
        phone = com.renrelor.core.d.ParcelHelper.e(in);
        email = com.renrelor.core.d.ParcelHelper.e(in);
        address = com.renrelor.core.d.ParcelHelper.e(in);
        // The four strings go through the helper and the long and int go raw, matching
        // writeToParcel line for line.
        lastContacted = in.readLong();
        frequency = in.readInt();
    }

    public static final Parcelable.Creator<SystemContact> CREATOR = new SystemContactCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.renrelor.core.d.ParcelHelper.a(dest, name);
        com.renrelor.core.d.ParcelHelper.a(dest, phone);
        com.renrelor.core.d.ParcelHelper.a(dest, email);
        com.renrelor.core.d.ParcelHelper.a(dest, address);
        dest.writeLong(lastContacted);
        dest.writeInt(frequency);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SystemContact) {
            // Only phone is compared. Two contacts with the same phone but different names are
            // equal, and so are two with null phones, since TextUtils.equals treats two nulls as
            // equal.
            return TextUtils.equals(phone, ((SystemContact) o).phone);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null phone hashes to 0, so a HashSet of contacts keeps one
        // entry per phone number.
        return phone == null ? 0 : phone.hashCode();
    }

}
