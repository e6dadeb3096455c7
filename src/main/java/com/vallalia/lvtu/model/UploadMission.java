/*
 * A list of Uris to upload, together with a title, folder, note and creation time. Parcelling
 * writes the item count, each Uri, then the four metadata fields, and the Parcel constructor reads
 * them back in that order. equals compares both the metadata and the items, where ArrayList's own
 * equality looks only at the items.
 */
package com.vallalia.lvtu.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.utils.JsonMapper;

import java.util.ArrayList;
import java.util.ListIterator;

public class UploadMission extends ArrayList<Uri> implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<UploadMission> CREATOR = new UploadMissionCreator();

    long createdTime;
    String title;
    String folder;
    String note;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public UploadMission() {
        super();
    }

    public UploadMission(Parcel in) {
        int length = in.readInt();
        // Counts down from the written size, so a zero or negative count adds no items.
        for (; length > 0; length--) {
            Uri item = JsonMapper.readParcelable(in, Uri.class);
            add(item);
        }
        title = JsonMapper.readString(in);
        folder = JsonMapper.readString(in);
        createdTime = JsonMapper.readLong(in);
        note = JsonMapper.readString(in);
    }

    public String getFolder() {
        return folder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = false;
        // number of fields that differ
        int dstLen = 0;
        // Anything that is not an UploadMission, null included, leaves the result false.
        if (object instanceof UploadMission) {
            UploadMission mission = (UploadMission) object;

            // For each string field, a null on one side only counts as a difference, nulls on both
            // sides count as a match, and otherwise String.equals decides.
            if (this.getTitle() != null) {
                dstLen++;
                equals = this.getTitle().equals(mission.getTitle());
                if (equals) {
                    dstLen--;
                }
            } else if (mission.getTitle() != null) {
                dstLen++;
            }

            equals = this.getCreatedTime() == mission.getCreatedTime();
            if (!equals) {
                dstLen++;
            }

            if (this.getFolder() != null) {
                dstLen++;
                equals = this.getFolder().equals(mission.getFolder());
                if (equals) {
                    dstLen--;
                }
            } else if (mission.getFolder() != null) {
                dstLen++;
            }

            if (this.getNote() != null) {
                dstLen++;
                equals = this.getNote().equals(mission.getNote());
                if (equals) {
                    dstLen--;
                }
            } else if (mission.getNote() != null) {
                dstLen++;
            }

            // A size difference is counted once here. The loop below compares only the shared
            // prefix, position by position, adding one per mismatched Uri, with null matching only
            // null.
            equals = this.size() == mission.size();
            if (!equals) {
                dstLen++;
            }

            if (this.size() > 0 && mission.size() > 0) {
                @SuppressWarnings("unused")
                ListIterator<Uri> iterator = this.listIterator();
                @SuppressWarnings("unused")
                ListIterator<Uri> iterator1 = mission.listIterator();
                while (iterator.hasNext() && iterator1.hasNext()) {
                    Uri uri = iterator.next();
                    Uri uri1 = iterator1.next();
                    if (uri == null ? uri1 != null : !uri.equals(uri1)) {
                        dstLen++;
                    }
                }
            }

            // Only the tally decides. For example, the same items and title with different notes
            // gives dstLen 1 and false.
            equals = dstLen == 0;
        }
        return equals;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // The count goes first, through raw writeInt, so the constructor knows how many Uri reads
        // to make.
        out.writeInt(this.size());
        for (Uri item : this) {
            JsonMapper.write(out, item);
        }
        JsonMapper.write(out, title);
        JsonMapper.write(out, folder);
        JsonMapper.write(out, createdTime);
        JsonMapper.write(out, note);
    }
}
