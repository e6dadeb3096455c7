package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

/**
 * Request for a user's cloud pictures. userId, time and num are all required.
 */
public final class GetCloudPicRequest extends Message {

  public static final String DEFAULT_USERID = "";
  /**
   * Defaults are not substituted. Unset fields stay null and fail the builder's required-field
   * check.
   */
  public static final Long DEFAULT_TIME = 0L;
  public static final Integer DEFAULT_NUM = 0;

  @ProtoField(tag = 1, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message$Datatype.INT64, label = Message$Label.REQUIRED)
  public final Long time;

  @ProtoField(tag = 3, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer num;

  GetCloudPicRequest(GetCloudPicRequest$Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.time = builder.time;
    this.num = builder.num;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCloudPicRequest)) return false;
    GetCloudPicRequest o = (GetCloudPicRequest) other;
    return equals(userId, o.userId)
        && equals(time, o.time)
        && equals(num, o.num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // With userId "", time 0 and num 0, every term is 0. The result stays 0 and is recomputed on
    // each call.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (num != null ? num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
