/*
 * Immutable Wire protobuf request with three REQUIRED fields: a user id string, a 64-bit time
 * value and a 32-bit num. The nested Builder gathers them through chained setters. build() rejects
 * the builder if any value is null, then the constructor copies all three into final fields.
 * equals compares all three, and hashCode folds them together with a multiplier of 37, caching the
 * result in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetCloudPicRequest extends Message {

  /**
   * These defaults are not applied here. An unset field stays null and makes build() fail.
   */
  public static final String DEFAULT_USERID = "";
  public static final Long DEFAULT_TIME = 0L;
  public static final Integer DEFAULT_NUM = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long time;

  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer num;

  GetCloudPicRequest(GetCloudPicRequest.Builder builder) {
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
    if (result == 0) {
      // Example: userId "a" (97), time 2 and num 3 give (97*37 + 2)*37 + 3 = 132870. A total of 0
      // is not cached.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (num != null ? num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<GetCloudPicRequest>
    {

        public String userId;
        public Long time;
        public Integer num;

        public Builder()
        {
        }

        /**
         * A null request leaves all three fields null, the same as the no-argument Builder().
         */
        public Builder(GetCloudPicRequest request)
        {
            super(request);
            if (request != null)
            {
                userId = request.userId;
                time = request.time;
                num = request.num;
            }
        }

        @Override
        public GetCloudPicRequest build()
        {
            // Any of userId, time or num left null stops the build here, before the constructor
            // runs.
            checkRequiredFields();
            return new GetCloudPicRequest(this);
        }

        public Builder num(Integer num)
        {
            this.num = num;
            return this;
        }

        public Builder time(Long time)
        {
            this.time = time;
            return this;
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
