package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

/**
 * Mutable counterpart of SightInfo. Fields are public and may be set directly or through the
 * chained setters, and passing null clears a field.
 */
public final class SightInfo$Builder extends Message$Builder<SightInfo> {

  public Long addressId;

  public String name;

  public Long countryId;

  public String countryName;

  public Long cityId;

  public String cityName;

  public Long areaId;

  public String areaName;

  public SightInfo$Builder() {
    super();
  }

  /**
   * A null message is allowed. super still receives it, and the builder is left with every field
   * null.
   */
  public SightInfo$Builder(SightInfo sightInfo) {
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

  public SightInfo$Builder addressId(Long addressId) {
    this.addressId = addressId;
    return this;
  }

  public SightInfo$Builder name(String name) {
    this.name = name;
    return this;
  }

  public SightInfo$Builder countryId(Long countryId) {
    this.countryId = countryId;
    return this;
  }

  public SightInfo$Builder countryName(String countryName) {
    this.countryName = countryName;
    return this;
  }

  public SightInfo$Builder cityId(Long cityId) {
    this.cityId = cityId;
    return this;
  }

  public SightInfo$Builder cityName(String cityName) {
    this.cityName = cityName;
    return this;
  }

  public SightInfo$Builder areaId(Long areaId) {
    this.areaId = areaId;
    return this;
  }

  public SightInfo$Builder areaName(String areaName) {
    this.areaName = areaName;
    return this;
  }

  @Override
  public SightInfo build() {
    // Each call creates a new message from the current field values, so one builder can produce
    // several messages.
    return new SightInfo(this);
  }
}
