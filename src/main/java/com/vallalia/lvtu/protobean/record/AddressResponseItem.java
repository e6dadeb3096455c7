/*
 * Immutable Wire protobuf message for one address entry, holding a required numeric id and name
 * plus optional longitude, latitude and detail text. Instances come only from the nested Builder:
 * build() checks the two REQUIRED fields, then the package-private constructor copies the
 * builder's values into final fields. equals and hashCode cover every field, and the hash is
 * cached in the inherited hashCode field after the first non-zero result.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddressResponseItem extends Message {

  /**
   * Neither the builder nor the constructor applies these defaults, so an unset field stays null
   * and readers must fall back to these values themselves.
   */
  public static final Long DEFAULT_ADDRESSID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final Double DEFAULT_LNG = 0D;
  public static final Double DEFAULT_LAT = 0D;
  public static final String DEFAULT_DETAIL = "";

  /**
   * Tag numbers identify fields in the encoded bytes, so changing one breaks compatibility with
   * data that was already encoded.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long addressId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String name;

  /**
   * lng, lat and detail are not REQUIRED, so they may still be null after build().
   */
  @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
  public final Double lng;

  @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
  public final Double lat;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String detail;

  AddressResponseItem(AddressResponseItem.Builder builder) {
    super(builder);
    this.addressId = builder.addressId;
    this.name = builder.name;
    this.lng = builder.lng;
    this.lat = builder.lat;
    this.detail = builder.detail;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddressResponseItem)) return false;
    AddressResponseItem o = (AddressResponseItem) other;
    return equals(addressId, o.addressId)
        && equals(name, o.name)
        && equals(lng, o.lng)
        && equals(lat, o.lat)
        && equals(detail, o.detail);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A cached value of 0 means the hash is not computed yet. Example: addressId 1 with every
      // other field null gives 1*37*37*37*37 = 1874161. If all fields are null the result is 0, so
      // it is recomputed on each call.
      result = addressId != null ? addressId.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (lng != null ? lng.hashCode() : 0);
      result = result * 37 + (lat != null ? lat.hashCode() : 0);
      result = result * 37 + (detail != null ? detail.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<AddressResponseItem>
    {

        public Long addressId;
        public String name;
        public Double lng;
        public Double lat;
        public String detail;

        public Builder()
        {
        }

        public Builder(AddressResponseItem item)
        {
            super(item);
            if (item != null)
            {
                addressId = item.addressId;
                name = item.name;
                lng = item.lng;
                lat = item.lat;
                detail = item.detail;
            }
        }

        public Builder addressId(Long addressId)
        {
            this.addressId = addressId;
            return this;
        }

        @Override
        public AddressResponseItem build()
        {
            // Fails when addressId or name is still null, so a Builder() whose setters for those
            // two fields were never called cannot produce a message.
            checkRequiredFields();
            return new AddressResponseItem(this);
        }

        public Builder detail(String detail)
        {
            this.detail = detail;
            return this;
        }

        public Builder lat(Double lat)
        {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng)
        {
            this.lng = lng;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }
    }
}
