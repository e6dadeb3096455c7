/*
 * Extends a Travel row with album data that sits outside its columns: a start/end date pair, a
 * cached day count, a photo count, a kind, and an Extensions block holding a cover, a title, a
 * description and destination lists. The Extensions block is kept in Travel's thumbnail bytes.
 * setExtensionsFromBytes decodes those bytes, toBytes encodes them, and deepCopy uses both. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, and the
 * nested Address and Extensions follow the same rule. Albums compare by start date, latest first.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallalia.lvtu.dao.Travel;
import com.renrelor.core.resource.model.LocalResource;
import com.renrelor.core.utils.JsonMapper;

import java.util.Date;
import java.util.List;

public class TravelAlbum extends Travel implements Parcelable, Comparable {

    //@formatter:off
    static public int TYPE_NONE = 0;

    static public int TYPE_SINGLE = 1;
    static public int TYPE_PAIR = 2;
    static public int TYPE_TRIPLE = 3;
    static public int TYPE_QUAD = 4;

    static public int TYPE_EIGHT = 8;
    static public int TYPE_NINE = 9;
    static public int TYPE_TEN = 10;
    static public int TYPE_ELEVEN = 11;
    //@formatter:on

    static public final Parcelable.Creator<TravelAlbum> CREATOR = new TravelAlbumCreator();

    private Extensions extensions;

    private Date startDate;

    private Date endDate;

    /**
     * Cached count of whole days from start to end. A value of 0 means it is not yet computed, and
     * both Date setters reset it to 0.
     */
    private int dayCount;

    public int getDayCount() {
        // Both dates must be set whenever the cache is 0. Each time is divided down to a whole UTC
        // day number. For example, start 0 ms and end 90,000,000 ms give days 0 and 1, so the
        // result is 1 + 1 = 2. Dates on the same day leave the cache at 0, so that case is
        // recomputed on every call and returns 1.
        if (dayCount == 0) {
            final int start = (int) (startDate.getTime() / 24 / 60 / 60 / 1000);
            final int end = (int) (endDate.getTime() / 24 / 60 / 60 / 1000);
            dayCount = end - start;
        }
        return dayCount + 1;
    }

    private int photoCount;

    private int kind;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public TravelAlbum() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read. The parcel carries the decoded extensions but no thumbnail bytes.
     */
    public TravelAlbum(Parcel in) {
        setId(JsonMapper.readLong(in));
        setName(JsonMapper.readString(in));
        setCreateTime(JsonMapper.readLong(in));
        setUpdateTime(JsonMapper.readLong(in));
        setDescription(JsonMapper.readString(in));
        setStatus(JsonMapper.readInt(in));
        setKind(JsonMapper.readInt(in));
        setFlags(JsonMapper.readLong(in));
        setStartDate(JsonMapper.readDate(in));
        setEndDate(JsonMapper.readDate(in));
        setPhotoCount(JsonMapper.readInt(in));
        extensions = JsonMapper.readParcelable(in, Extensions.class);
    }

    /**
     * Copies Travel's own fields and decodes its thumbnail into extensions. Kind, dates and photo
     * count keep their defaults, so the dates must be set before getDayCount is called.
     */
    public TravelAlbum(Travel o) {
        setId(o.getId());
        setName(o.getName());
        setCreateTime(o.getCreateTime());
        setUpdateTime(o.getUpdateTime());
        setDescription(o.getDescription());
        setStatus(o.getStatus());
        setFlags(o.getFlags());
        setExtensionsFromBytes(o.getThumbnail());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JsonMapper.write(out, getId());
        JsonMapper.write(out, getName());
        JsonMapper.write(out, getCreateTime());
        JsonMapper.write(out, getUpdateTime());
        JsonMapper.write(out, getDescription());
        JsonMapper.write(out, getStatus());
        JsonMapper.write(out, getKind());
        JsonMapper.write(out, getFlags());
        JsonMapper.write(out, startDate);
        JsonMapper.write(out, endDate);
        JsonMapper.write(out, photoCount);
        JsonMapper.write(out, extensions);
    }

    /**
     * 按时间比较
     */
    public int compareByDate(TravelAlbum o) {
        if (this.getStartDate() != null) {
            if (o.getStartDate() != null) {
                long sub = this.getStartDate().getTime() - o.getStartDate().getTime();
                return sub > 0 ? -1 : ((sub == 0) ? 0 : 1);
            } else {
                return -1;
            }
        }
        return 1;
    }

    /**
     * Wraps epoch milliseconds in a Date and goes through the Date setter, so the day-count cache
     * is reset.
     */
    public void setStartDate(long time) {
        setStartDate(new Date(time));
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        dayCount = 0;
    }

    public void setEndDate(long time) {
        setEndDate(new Date(time));
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        dayCount = 0;
    }

    /**
     * Stores the raw bytes as the thumbnail and decodes them. A null array clears the thumbnail
     * but leaves any existing extensions in place.
     */
    public void setExtensionsFromBytes(byte[] extensions) {
        setThumbnail(extensions);
        if (extensions != null) {
            setExtensions(JsonMapper.fromBytes(extensions, Extensions.class));
        }
    }

    @Override
    public int compareTo(Object another) {
        // The cast is unconditional, so comparing with a non-TravelAlbum throws
        // ClassCastException.
        return compareByDate((TravelAlbum) another);
    }

    public Date getStartDate() {
        return startDate;
    }

    public Extensions getExtensions() {
        return extensions;
    }

    /**
     * The dates are cloned into new Date objects and the extensions are copied through
     * JsonMapper.copy. The thumbnail is then re-encoded from this album's extensions so the copy's
     * bytes match its block. Because the Date setters are used, the copy's day count starts at 0
     * and is computed from its own dates.
     */
    public TravelAlbum deepCopy() {
        TravelAlbum copy = new TravelAlbum();
        copy.setId(getId());
        copy.setName(getName());
        copy.setCreateTime(getCreateTime());
        copy.setUpdateTime(getUpdateTime());
        copy.setDescription(getDescription());
        copy.setStatus(getStatus());
        copy.setFlags(getFlags());
        copy.setKind(kind);
        copy.setStartDate(startDate == null ? null : new Date(startDate.getTime()));
        copy.setEndDate(endDate == null ? null : new Date(endDate.getTime()));
        copy.setPhotoCount(photoCount);
        copy.setExtensions(JsonMapper.copy(this.extensions));
        copy.setThumbnail(toBytes(this.extensions));
        return copy;
    }

    /**
     * The stored form of an Extensions block, as setExtensionsFromBytes reads it back.
     */
    static byte[] toBytes(Parcelable extensions) {
        // A null block yields null, which clears the copy's thumbnail.
        if (extensions == null) {
            return null;
        }
        // The Parcel comes from the platform pool. The finally block recycles it on both the
        // normal and the exception path, after marshall has produced the returned array.
        Parcel parcel = Parcel.obtain();
        try {
            JsonMapper.write(parcel, extensions);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * A label paired with a timestamp. The timestamp goes through Parcel.writeLong directly and
     * the label through JsonMapper, and the constructor reads them back in that order.
     */
    public static class Address implements Parcelable {
        String label;
        long timestamp;

        public static final Parcelable.Creator<Address> CREATOR = new TravelAlbumAddressCreator();

        public Address(Parcel in) {
            timestamp = in.readLong();
            label = JsonMapper.readString(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flag) {
            out.writeLong(timestamp);
            JsonMapper.write(out, label);
        }
    }

    /**
     * Album extras stored in the thumbnail bytes. They go on the wire as cover, title,
     * description, destinations, then relatedDestinations, and the Parcel constructor must match
     * that order.
     */
    public static class Extensions implements Parcelable {
        String title;
        String description;
        LocalResource cover;
        List<ExperienceItem.DestItem> destinations;
        List<ExperienceItem.DestItem> relatedDestinations;

        public static final Parcelable.Creator<Extensions> CREATOR = new TravelAlbumExtensionsCreator();

        public Extensions(Parcel in) {
            cover = JsonMapper.readParcelable(in, LocalResource.class);
            title = JsonMapper.readString(in);
            description = JsonMapper.readString(in);
            destinations = JsonMapper.readList(in, ExperienceItem.DestItem.class);
            relatedDestinations = JsonMapper.readList(in, ExperienceItem.DestItem.class);
        }

        public Extensions() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flag) {
            JsonMapper.write(out, cover);
            JsonMapper.write(out, title);
            JsonMapper.write(out, description);
            JsonMapper.write(out, destinations);
            JsonMapper.write(out, relatedDestinations);
        }

        public LocalResource getCover() {
            return cover;
        }

        public void setCover(LocalResource cover) {
            this.cover = cover;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRelatedDestinations(List<ExperienceItem.DestItem> relatedDestinations) {
            this.relatedDestinations = relatedDestinations;
        }

        public List<ExperienceItem.DestItem> getRelatedDestinations() {
            return relatedDestinations;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestinations(List<ExperienceItem.DestItem> destinations) {
            this.destinations = destinations;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<ExperienceItem.DestItem> getDestinations() {
            return destinations;
        }

    }
}
