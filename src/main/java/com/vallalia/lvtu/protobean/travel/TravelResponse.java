/*
 * Immutable Wire protobuf message with three optional strings and a repeated list of LotteryInfo
 * messages, built through its nested Builder. The constructor stores the list through
 * immutableCopyOf while the strings are assigned directly, and the Builder's copy constructor
 * passes the list through copyOf. equals and the cached hashCode cover all four fields in
 * declaration order.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class TravelResponse extends Message {

  /**
   * Empty-list default; the constructor does not fall back to it and instead hands whatever list
   * the builder holds to immutableCopyOf.
   */
  public static final List<LotteryInfo> DEFAULT_LOTTERYINFO = Collections.emptyList();
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_DEVICEID = "";
  public static final String DEFAULT_PHONENUM = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String deviceId;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String phoneNum;

  /**
   * Repeated field: the list holds one entry per occurrence of tag 4 in the encoded message.
   */
  @ProtoField(tag = 4, label = Message.Label.REPEATED)
  public final List<LotteryInfo> lotteryInfo;

  TravelResponse(TravelResponse.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.deviceId = builder.deviceId;
    this.phoneNum = builder.phoneNum;
    this.lotteryInfo = immutableCopyOf(builder.lotteryInfo);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TravelResponse)) return false;
    TravelResponse o2 = (TravelResponse) o;
    return equals(userId, o2.userId)
      && equals(deviceId, o2.deviceId)
      && equals(phoneNum, o2.phoneNum)
      && equals(lotteryInfo, o2.lotteryInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (phoneNum != null ? phoneNum.hashCode() : 0);
      // A null list contributes 1 rather than the 0 used for null strings; with all four fields
      // null the result is 0 * 37 + 1 = 1.
      result = result * 37 + (lotteryInfo != null ? lotteryInfo.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<TravelResponse> {

      public String userId;

      public String deviceId;

      public String phoneNum;

      /**
       * Public, so it can be assigned directly, which skips the checkForNulls call made by the
       * lotteryInfo setter.
       */
      public List<LotteryInfo> lotteryInfo;

      public Builder() {
        super();
      }

      /**
       * A null source leaves all fields null.
       */
      public Builder(TravelResponse travelResponse) {
        super(travelResponse);
        if (travelResponse == null) return;
        this.userId = travelResponse.userId;
        this.deviceId = travelResponse.deviceId;
        this.phoneNum = travelResponse.phoneNum;
        this.lotteryInfo = TravelResponse.copyOf(travelResponse.lotteryInfo);
      }

      public Builder userId(String userId) {
        this.userId = userId;
        return this;
      }

      public Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
      }

      public Builder phoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
      }

      public Builder lotteryInfo(List<LotteryInfo> lotteryInfo) {
        this.lotteryInfo = checkForNulls(lotteryInfo);
        return this;
      }

      @Override
      public TravelResponse build() {
        return new TravelResponse(this);
      }
    }
}
