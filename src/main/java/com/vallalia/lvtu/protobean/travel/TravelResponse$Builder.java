package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class TravelResponse$Builder extends Message$Builder<TravelResponse> {

  public String userId;

  public String deviceId;

  public String phoneNum;

  public List<LotteryInfo> lotteryInfo;

  public TravelResponse$Builder() {
    super();
  }

  /**
   * A null response leaves every field null. Otherwise the list is taken through copyOf instead of
   * being assigned directly.
   */
  public TravelResponse$Builder(TravelResponse travelResponse) {
    super(travelResponse);
    if (travelResponse == null) return;
    this.userId = travelResponse.userId;
    this.deviceId = travelResponse.deviceId;
    this.phoneNum = travelResponse.phoneNum;
    this.lotteryInfo = TravelResponse.copyOf(travelResponse.lotteryInfo);
  }

  public TravelResponse$Builder userId(String userId) {
    this.userId = userId;
    return this;
  }

  public TravelResponse$Builder deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public TravelResponse$Builder phoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
    return this;
  }

  public TravelResponse$Builder lotteryInfo(List<LotteryInfo> lotteryInfo) {
    // The list passes through checkForNulls before it is stored. build() later hands it to
    // immutableCopyOf in the message constructor.
    this.lotteryInfo = checkForNulls(lotteryInfo);
    return this;
  }

  @Override
  public TravelResponse build() {
    return new TravelResponse(this);
  }
}
