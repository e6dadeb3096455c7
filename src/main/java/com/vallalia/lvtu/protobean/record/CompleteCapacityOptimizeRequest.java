/*
 * Immutable Wire protobuf request carrying two required strings, a user id and a device id.
 * Callers fill the nested Builder, and build() rejects a builder where either value is null before
 * the constructor copies both into final fields. Equality goes by both values. The hash is
 * userId's hash times 37 plus deviceId's hash, cached after the first non-zero result.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CompleteCapacityOptimizeRequest extends Message {

  /**
   * Neither the builder nor the constructor applies these defaults. An unset field stays null,
   * which build() rejects because both fields are REQUIRED.
   */
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_DEVICEID = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String deviceId;

  CompleteCapacityOptimizeRequest(CompleteCapacityOptimizeRequest.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.deviceId = builder.deviceId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteCapacityOptimizeRequest)) return false;
    CompleteCapacityOptimizeRequest o = (CompleteCapacityOptimizeRequest) other;
    return equals(userId, o.userId)
        && equals(deviceId, o.deviceId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: userId "a" (hash 97) with a null deviceId gives 97*37 + 0 = 3589.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<CompleteCapacityOptimizeRequest>
    {

        public String userId;
        public String deviceId;

        public Builder()
        {
        }

        /**
         * A null request gives a builder with both fields null, the same as Builder().
         */
        public Builder(CompleteCapacityOptimizeRequest request)
        {
            super(request);
            if (request != null)
            {
                userId = request.userId;
                deviceId = request.deviceId;
            }
        }

        @Override
        public CompleteCapacityOptimizeRequest build()
        {
            checkRequiredFields();
            return new CompleteCapacityOptimizeRequest(this);
        }

        public Builder deviceId(String deviceId)
        {
            this.deviceId = deviceId;
            return this;
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
