/*
 * Immutable protobuf message, encoded by the Wire library, carrying four optional 64-bit ids, each
 * paired with an optional string. Callers fill a nested Builder, either empty or seeded from an
 * existing instance, and build() hands it to the package-private constructor, which copies every
 * builder field into a final field. Equality compares all eight fields. The hash combines them in
 * the same order and caches the result in the hashCode field inherited from Message.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SightInfo extends Message {

  /**
   * Defaults for the fields below; the constructor does not substitute them, so a field never set
   * on the builder stays null in the built message.
   */
  public static final Long DEFAULT_ADDRESSID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final Long DEFAULT_COUNTRYID = 0L;
  public static final String DEFAULT_COUNTRYNAME = "";
  public static final Long DEFAULT_CITYID = 0L;
  public static final String DEFAULT_CITYNAME = "";
  public static final Long DEFAULT_AREAID = 0L;
  public static final String DEFAULT_AREANAME = "";

  /**
   * Tag numbers are the protobuf field numbers on the wire; changing or reusing one breaks
   * decoding of data written with the old numbering.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long addressId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long countryId;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String countryName;

  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long cityId;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String cityName;

  @ProtoField(tag = 7, type = Message.Datatype.INT64)
  public final Long areaId;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String areaName;

  /**
   * Package-private, so other code must go through Builder.build(); each field is read from the
   * builder once here, so later builder changes do not reach an instance already built.
   */
  SightInfo(SightInfo.Builder builder) {
    super(builder);
    this.addressId = builder.addressId;
    this.name = builder.name;
    this.countryId = builder.countryId;
    this.countryName = builder.countryName;
    this.cityId = builder.cityId;
    this.cityName = builder.cityName;
    this.areaId = builder.areaId;
    this.areaName = builder.areaName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SightInfo)) return false;
    SightInfo o2 = (SightInfo) o;
    return equals(addressId, o2.addressId)
        && equals(name, o2.name)
        && equals(countryId, o2.countryId)
        && equals(countryName, o2.countryName)
        && equals(cityId, o2.cityId)
        && equals(cityName, o2.cityName)
        && equals(areaId, o2.areaId)
        && equals(areaName, o2.areaName);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed; a message whose fields really hash to 0 is
    // recomputed on every call with the same answer. Each step multiplies by 37 and adds the next
    // field, null counting as 0, with int overflow wrapping: if only areaId is 3, the result is 3
    // * 37 = 111.
    int result = hashCode;
    if (result == 0) {
      result = addressId != null ? addressId.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
      result = result * 37 + (countryName != null ? countryName.hashCode() : 0);
      result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
      result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
      result = result * 37 + (areaId != null ? areaId.hashCode() : 0);
      result = result * 37 + (areaName != null ? areaName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<SightInfo> {

      public Long addressId;

      public String name;

      public Long countryId;

      public String countryName;

      public Long cityId;

      public String cityName;

      public Long areaId;

      public String areaName;

      public Builder() {
        super();
      }

      /**
       * A null source leaves every field null, as the no-argument constructor does.
       */
      public Builder(SightInfo sightInfo) {
        super(sightInfo);
        if (sightInfo == null) return;
        this.addressId = sightInfo.addressId;
        this.name = sightInfo.name;
        this.countryId = sightInfo.countryId;
        this.countryName = sightInfo.countryName;
        this.cityId = sightInfo.cityId;
        this.cityName = sightInfo.cityName;
        this.areaId = sightInfo.areaId;
        this.areaName = sightInfo.areaName;
      }

      /**
       * Setters return the builder so calls can be chained before build(); the public fields can
       * also be assigned directly.
       */
      public Builder addressId(Long addressId) {
        this.addressId = addressId;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder countryId(Long countryId) {
        this.countryId = countryId;
        return this;
      }

      public Builder countryName(String countryName) {
        this.countryName = countryName;
        return this;
      }

      public Builder cityId(Long cityId) {
        this.cityId = cityId;
        return this;
      }

      public Builder cityName(String cityName) {
        this.cityName = cityName;
        return this;
      }

      public Builder areaId(Long areaId) {
        this.areaId = areaId;
        return this;
      }

      public Builder areaName(String areaName) {
        this.areaName = areaName;
        return this;
      }

      @Override
      public SightInfo build() {
        return new SightInfo(this);
      }
    }
}
