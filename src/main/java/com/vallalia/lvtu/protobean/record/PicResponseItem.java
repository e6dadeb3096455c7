/*
 * Immutable Wire protocol-buffer message for one picture record: a cloud picture id, a key, three
 * URL variants, optional location and place ids, and the required modify time, status and shot
 * time. Instances come only from the nested Builder. Callers set fields with chained setters,
 * build() checks that every REQUIRED field is non-null, and the private constructor then copies
 * each builder field into a final field. equals and hashCode cover all fourteen fields, and the
 * hash is cached in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class PicResponseItem extends Message {
  
  /**
   * The constructor never applies these defaults, so an unset field stays null on the message, and
   * readers must substitute the constant themselves.
   */
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_MIDURL = "";
  public static final String DEFAULT_MINURL = "";
  public static final Long DEFAULT_CLOUDPICID = 0L;
  public static final Double DEFAULT_LNG = 0.0D;
  public static final Double DEFAULT_LAT = 0.0D;
  public static final Long DEFAULT_ADDRESSID = 0L;
  public static final Integer DEFAULT_LOCATETYPE = 0;
  public static final Long DEFAULT_CITYID = 0L;
  public static final Long DEFAULT_COUNTRYID = 0L;
  public static final Long DEFAULT_MODIFYTIMEMS = 0L;
  public static final Integer DEFAULT_STATUS = 0;
  public static final Long DEFAULT_SHOTTIMEMS = 0L;
  /**
   * Tags 1 to 14 are the wire field numbers, and changing one breaks decoding of data encoded with
   * the old numbering. The REQUIRED fields are cloudPicId, key, the three URLs, modifyTimeMs,
   * status and shotTimeMs.
   */
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
  public final Long cloudPicId;
  @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
  public final String key;
  @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
  public final String url;
  @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
  public final String midUrl;
  @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 5)
  public final String minUrl;
  /**
   * Fields 6 to 11 are optional, so build() accepts them as null.
   */
  @ProtoField(type = Datatype.DOUBLE, tag = 6)
  public final Double lng;
  @ProtoField(type = Datatype.DOUBLE, tag = 7)
  public final Double lat;
  @ProtoField(type = Datatype.INT64, tag = 8)
  public final Long addressId;
  @ProtoField(type = Datatype.INT32, tag = 9)
  public final Integer locateType;
  @ProtoField(type = Datatype.INT64, tag = 10)
  public final Long cityId;
  @ProtoField(type = Datatype.INT64, tag = 11)
  public final Long countryId;
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 12)
  public final Long modifyTimeMs;
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 13)
  public final Integer status;
  // 拍摄时间
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 14)
  public final Long shotTimeMs;
  
  /**
   * Copies builder values as they are, with no defaulting or validation, so it relies on build()
   * having run checkRequiredFields first.
   */
  private PicResponseItem(Builder builder) {
    super(builder);
    this.cloudPicId = builder.cloudPicId;
    this.key = builder.key;
    this.url = builder.url;
    this.midUrl = builder.midUrl;
    this.minUrl = builder.minUrl;
    this.lng = builder.lng;
    this.lat = builder.lat;
    this.addressId = builder.addressId;
    this.locateType = builder.locateType;
    this.cityId = builder.cityId;
    this.countryId = builder.countryId;
    this.modifyTimeMs = builder.modifyTimeMs;
    this.status = builder.status;
    this.shotTimeMs = builder.shotTimeMs;
  }
  
  @Override
  public boolean equals(Object other) {
    // Identity shortcut; the instanceof test that follows also returns false for null.
    if (other == this) return true;
    if (!(other instanceof PicResponseItem)) return false;
    PicResponseItem o = (PicResponseItem) other;
    // Wire's two-argument equals is null-safe, so two unset fields match. For lng and lat,
    // Double.equals treats NaN as equal to NaN but 0.0 and -0.0 as different.
    return equals(cloudPicId, o.cloudPicId) &&
        equals(key, o.key) &&
        equals(url, o.url) &&
        equals(midUrl, o.midUrl) &&
        equals(minUrl, o.minUrl) &&
        equals(lng, o.lng) &&
        equals(lat, o.lat) &&
        equals(addressId, o.addressId) &&
        equals(locateType, o.locateType) &&
        equals(cityId, o.cityId) &&
        equals(countryId, o.countryId) &&
        equals(modifyTimeMs, o.modifyTimeMs) &&
        equals(status, o.status) &&
        equals(shotTimeMs, o.shotTimeMs);
  }
  
  @Override
  public int hashCode() {
    // Zero means the hash is not yet computed, so a field set whose hash really is 0 is recomputed
    // on every call; the result stays the same because the fields are final.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, with only cloudPicId = 1L set, the start value 1 is multiplied by 37 thirteen
      // times, wrapping in int arithmetic.
      result = cloudPicId != null ? cloudPicId.hashCode() : 0;
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (midUrl != null ? midUrl.hashCode() : 0);
      result = result * 37 + (minUrl != null ? minUrl.hashCode() : 0);
      result = result * 37 + (lng != null ? lng.hashCode() : 0);
      result = result * 37 + (lat != null ? lat.hashCode() : 0);
      result = result * 37 + (addressId != null ? addressId.hashCode() : 0);
      result = result * 37 + (locateType != null ? locateType.hashCode() : 0);
      result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
      result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
      result = result * 37 + (modifyTimeMs != null ? modifyTimeMs.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (shotTimeMs != null ? shotTimeMs.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  /**
   * Mutable accumulator with no synchronization. Fields may be assigned directly or through the
   * setters, each of which returns this for chaining.
   */
  public static final class Builder extends Message.Builder<PicResponseItem> {
    
    public Long cloudPicId;
    public String key;
    public String url;
    public String midUrl;
    public String minUrl;
    public Double lng;
    public Double lat;
    public Long addressId;
    public Integer locateType;
    public Long cityId;
    public Long countryId;
    public Long modifyTimeMs;
    public Integer status;
    public Long shotTimeMs;
    
    public Builder() {
    }
    
    /**
     * Copy constructor for editing an existing message; values are shared by reference, which
     * works because they are immutable boxed numbers and Strings. A null message leaves every
     * field null after super(message).
     */
    public Builder(PicResponseItem message) {
      super(message);
      if (message == null) return;
      this.cloudPicId = message.cloudPicId;
      this.key = message.key;
      this.url = message.url;
      this.midUrl = message.midUrl;
      this.minUrl = message.minUrl;
      this.lng = message.lng;
      this.lat = message.lat;
      this.addressId = message.addressId;
      this.locateType = message.locateType;
      this.cityId = message.cityId;
      this.countryId = message.countryId;
      this.modifyTimeMs = message.modifyTimeMs;
      this.status = message.status;
      this.shotTimeMs = message.shotTimeMs;
    }
    
    /**
     * Setters accept null, which clears the field; for a required field, that makes a later
     * build() fail.
     */
    public Builder cloudPicId(Long cloudPicId) {
      this.cloudPicId = cloudPicId;
      return this;
    }
    
    public Builder key(String key) {
      this.key = key;
      return this;
    }
    
    public Builder url(String url) {
      this.url = url;
      return this;
    }
    
    public Builder midUrl(String midUrl) {
      this.midUrl = midUrl;
      return this;
    }
    
    public Builder minUrl(String minUrl) {
      this.minUrl = minUrl;
      return this;
    }
    
    public Builder lng(Double lng) {
      this.lng = lng;
      return this;
    }
    
    public Builder lat(Double lat) {
      this.lat = lat;
      return this;
    }
    
    public Builder addressId(Long addressId) {
      this.addressId = addressId;
      return this;
    }
    
    public Builder locateType(Integer locateType) {
      this.locateType = locateType;
      return this;
    }
    
    public Builder cityId(Long cityId) {
      this.cityId = cityId;
      return this;
    }
    
    public Builder countryId(Long countryId) {
      this.countryId = countryId;
      return this;
    }
    
    public Builder modifyTimeMs(Long modifyTimeMs) {
      this.modifyTimeMs = modifyTimeMs;
      return this;
    }
    
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }
    
    public Builder shotTimeMs(Long shotTimeMs) {
      this.shotTimeMs = shotTimeMs;
      return this;
    }

    @Override
    public PicResponseItem build() {
      // Fails before construction if any REQUIRED field is still null.
      checkRequiredFields();
      return new PicResponseItem(this);
    }
  }
}
