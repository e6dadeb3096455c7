/*
 * Extends a TravelPhoto2 row with an Extensions block kept in the row's thumbnail bytes. The block
 * holds an image, a timestamp, text fields, float offset and size values, and an orientation. Rows
 * become TravelPhoto objects through the copy constructor, which decodes those bytes. deepCopy
 * then replaces the decoded block with a copy of the live one and re-encodes it through
 * TravelAlbum.toBytes. Parcelling writes the row fields and then the block in one fixed order, and
 * the Parcel constructors mirror that order.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallalia.lvtu.dao.TravelPhoto2;
import com.renrelor.core.resource.model.LocalResource;
import com.renrelor.core.utils.JsonMapper;

public class TravelPhoto extends TravelPhoto2 implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<TravelPhoto> CREATOR = new TravelPhotoCreator();

    static public int TYPE_NONE = 0;

    static public int TYPE_SINGLE = 1;
    static public int TYPE_PAIR = 2;
    static public int TYPE_TRIPLE = 3;
    static public int TYPE_QUAD = 4;
    static public int TYPE_EIGHT = 8;
    static public int TYPE_NINE = 9;
    static public int TYPE_TEN = 10;

    private Extensions extensions;

    /**
     * 旅游天数序号
     */
    public int getDayIndex() {
        // Divides the taken time by 86,400,000, a product that still fits in an int, to get the
        // UTC day number since the epoch. For example, 172,800,000 ms gives 2. The result is
        // absolute, not counted from an album start. Long division truncates toward zero, so times
        // before the epoch round toward day 0.
        return (int) (this.getTakenTime() / (24 * 60 * 60 * 1000));
    }

    public TravelPhoto() {

    }

    /**
     * Reads fields in writeToParcel's exact order. The path is not in the parcel, so a photo
     * rebuilt from a Parcel has no path.
     */
    public TravelPhoto(Parcel in) {
        setId(JsonMapper.readLong(in));
        setTravelId(JsonMapper.readLong(in));
        setWidth(JsonMapper.readInt(in));
        setHeight(JsonMapper.readInt(in));
        setNote(JsonMapper.readString(in));
        setUri(JsonMapper.readString(in));
        setCity(JsonMapper.readString(in));
        setCountry(JsonMapper.readString(in));
        setTakenTime(JsonMapper.readLong(in));
        setFlags(JsonMapper.readLong(in));
        extensions = JsonMapper.readParcelable(in, Extensions.class);
    }

    /**
     * Copies every row field, including path, then decodes the row's thumbnail into extensions.
     * The bytes themselves are not stored as this object's thumbnail.
     */
    public TravelPhoto(TravelPhoto2 o) {
        setId(o.getId());
        setTravelId(o.getTravelId());
        setPath(o.getPath());
        setWidth(o.getWidth());
        setHeight(o.getHeight());
        setNote(o.getNote());
        setUri(o.getUri());
        setCity(o.getCity());
        setCountry(o.getCountry());
        setTakenTime(o.getTakenTime());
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
        JsonMapper.write(out, getTravelId());
        JsonMapper.write(out, getWidth());
        JsonMapper.write(out, getHeight());
        JsonMapper.write(out, getNote());
        JsonMapper.write(out, getUri());
        JsonMapper.write(out, getCity());
        JsonMapper.write(out, getCountry());
        JsonMapper.write(out, getTakenTime());
        JsonMapper.write(out, getFlags());
        JsonMapper.write(out, extensions);
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    /**
     * This method only decodes. It neither stores the bytes nor skips a null array, so what
     * happens on null depends on JsonMapper.fromBytes.
     */
    public void setExtensionsFromBytes(byte[] extensions) {
        setExtensions(JsonMapper.fromBytes(extensions, Extensions.class));
    }

    public Extensions getExtensions() {
        return extensions;
    }


    /**
     * The constructor decodes extensions from the stored thumbnail, which setExtensions does not
     * update, so it can differ from the live block. The next two steps replace it with a copy of
     * the live block and re-encode that copy as the thumbnail, so the copy's block and bytes
     * agree.
     */
    public TravelPhoto deepCopy() {
        TravelPhoto copy = new TravelPhoto(this);
        copy.setExtensions(JsonMapper.copy(this.extensions));
        copy.setThumbnail(TravelAlbum.toBytes(this.extensions));
        return copy;
    }

    /**
     * Per-photo extras. The wire order is image, timestamp, title, description, address, place,
     * offsetX, offsetY, width, height, orientation, and the Parcel constructor and writeToParcel
     * must keep it identical.
     */
    public static class Extensions implements Parcelable {

        String title;
        LocalResource image;
        String description;
        String address;
        long timestamp;
        String place;
        /**
         * Float geometry kept apart from the row's integer width and height; nothing here relates
         * the two.
         */
        float offsetX, offsetY, width, height;
        int orientation;

        public static final Parcelable.Creator<Extensions> CREATOR = new TravelPhotoExtensionsCreator();

        public Extensions(Parcel in) {
            image = JsonMapper.readParcelable(in, LocalResource.class);
            timestamp = JsonMapper.readLong(in);
            title = JsonMapper.readString(in);
            description = JsonMapper.readString(in);
            address = JsonMapper.readString(in);
            place = JsonMapper.readString(in);
            offsetX = JsonMapper.readFloat(in);
            offsetY = JsonMapper.readFloat(in);
            width = JsonMapper.readFloat(in);
            height = JsonMapper.readFloat(in);
            orientation = JsonMapper.readInt(in);
        }

        public Extensions() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flag) {
            JsonMapper.write(out, image);
            JsonMapper.write(out, timestamp);
            JsonMapper.write(out, title);
            JsonMapper.write(out, description);
            JsonMapper.write(out, address);
            JsonMapper.write(out, place);
            JsonMapper.write(out, offsetX);
            JsonMapper.write(out, offsetY);
            JsonMapper.write(out, width);
            JsonMapper.write(out, height);
            JsonMapper.write(out, orientation);
        }

        public String getAddress() {
            return address;
        }

        public void setOffsetX(float offsetX) {
            this.offsetX = offsetX;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setImage(LocalResource image) {
            this.image = image;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPlace() {
            return place;
        }

        public void setOffsetY(float offsetY) {
            this.offsetY = offsetY;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public float getHeight() {
            return height;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public LocalResource getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
