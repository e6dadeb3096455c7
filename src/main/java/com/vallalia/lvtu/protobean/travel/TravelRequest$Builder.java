package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

public final class TravelRequest$Builder extends Message$Builder<TravelRequest> {

  public String userId;

  public String deviceId;

  public String phoneNum;

  public Integer lotteryType;

  public TravelRequest$Builder() {
    super();
  }

  /**
   * Accepts null, which leaves all four fields null.
   */
  public TravelRequest$Builder(TravelRequest travelRequest) {
    super(travelRequest);
    if (travelRequest == null) return;
    this.userId = travelRequest.userId;
    this.deviceId = travelRequest.deviceId;
    this.phoneNum = travelRequest.phoneNum;
    this.lotteryType = travelRequest.lotteryType;
  }

  public TravelRequest$Builder userId(String userId) {
    this.userId = userId;
    return this;
  }

  public TravelRequest$Builder deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public TravelRequest$Builder phoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
    return this;
  }

  /**
   * Passing null clears the field, so build() leaves it absent.
   */
  public TravelRequest$Builder lotteryType(Integer lotteryType) {
    this.lotteryType = lotteryType;
    return this;
  }

  @Override
  public TravelRequest build() {
    // Takes the field values as they are at this call. Later setter calls do not change a message
    // already built.
    return new TravelRequest(this);
  }
}
