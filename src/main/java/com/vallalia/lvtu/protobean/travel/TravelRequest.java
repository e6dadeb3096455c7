/*
 * Immutable Wire protobuf message with three optional strings and one optional 32-bit integer,
 * created through its nested Builder. build() passes the builder to the package-private
 * constructor, which copies each field as it stands. equals compares all four fields, and hashCode
 * combines them in declaration order, caching the result in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TravelRequest extends Message {

  /**
   * Defaults that the constructor does not apply; unset fields remain null.
   */
  public static final Integer DEFAULT_LOTTERYTYPE = 0;
  public static final String DEFAULT_DEVICEID = "";
  public static final String DEFAULT_PHONENUM = "";
  public static final String DEFAULT_USERID = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String deviceId;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String phoneNum;

  /**
   * INT32 on the wire, but boxed as Integer so that an unset value stays null rather than 0.
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer lotteryType;

  TravelRequest(TravelRequest.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.deviceId = builder.deviceId;
    this.phoneNum = builder.phoneNum;
    this.lotteryType = builder.lotteryType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TravelRequest)) return false;
    TravelRequest o2 = (TravelRequest) o;
    return equals(userId, o2.userId)
      && equals(deviceId, o2.deviceId)
      && equals(phoneNum, o2.phoneNum)
      && equals(lotteryType, o2.lotteryType);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed. With only lotteryType set to 2, the three null strings
    // give 0 and the result is 0 * 37 + 2 = 2.
    int result = hashCode;
    if (result == 0) {
      result = (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (phoneNum != null ? phoneNum.hashCode() : 0);
      result = result * 37 + (lotteryType != null ? lotteryType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<TravelRequest> {

      public String userId;

      public String deviceId;

      public String phoneNum;

      public Integer lotteryType;

      public Builder() {
        super();
      }

      /**
       * A null source yields an empty builder; otherwise every field is copied over, so calling
       * build() alone produces a message equal to the source.
       */
      public Builder(TravelRequest travelRequest) {
        super(travelRequest);
        if (travelRequest == null) return;
        this.userId = travelRequest.userId;
        this.deviceId = travelRequest.deviceId;
        this.phoneNum = travelRequest.phoneNum;
        this.lotteryType = travelRequest.lotteryType;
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

      public Builder lotteryType(Integer lotteryType) {
        this.lotteryType = lotteryType;
        return this;
      }

      @Override
      public TravelRequest build() {
        return new TravelRequest(this);
      }
    }
}
