/*
 * Holds an immutable two-field Wire protobuf message, deviceId and resultStatus, assembled through
 * its nested Builder. Neither field is required, so build constructs the message without any
 * required-field check and either field may stay null.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscribeResponse extends Message {
  
  public static final String DEFAULT_DEVICEID = "";
  public static final Integer DEFAULT_RESULTSTATUS = 0;
  
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String deviceId;
  
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer resultStatus;
  
  SubscribeResponse(SubscribeResponse.Builder builder) {
    super(builder);
    this.deviceId = builder.deviceId;
    this.resultStatus = builder.resultStatus;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubscribeResponse)) return false;
    SubscribeResponse other = (SubscribeResponse) o;
    return equals(deviceId, other.deviceId)
      && equals(resultStatus, other.resultStatus);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, deviceId "a" (hash 97) and resultStatus 1 give 97 * 37 + 1 = 3590; both
      // fields null give 0, which is also the uncomputed marker, so that case is recomputed on
      // every call.
      result = deviceId != null ? deviceId.hashCode() : 0;
      result = result * 37 + (resultStatus != null ? resultStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<SubscribeResponse> {

        public String deviceId;
        public Integer resultStatus;

        public Builder() {
        }

        public Builder(SubscribeResponse message) {
            super(message);
            if(message == null) {
                return;
            } else {
                this.deviceId = message.deviceId;
                this.resultStatus = message.resultStatus;
            }
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder resultStatus(Integer resultStatus) {
            this.resultStatus = resultStatus;
            return this;
        }

        @Override
        public SubscribeResponse build() {
            // No checkRequiredFields call, since no field carries the REQUIRED label; an empty
            // Builder yields a message with both fields null.
            return new SubscribeResponse(this);
        }
    }
}
