/*
 * Sends a device identifier as the only field of an immutable Wire request. Callers set deviceId
 * on the Builder and call build(), which copies it into the final field of a new message.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetSubscribeInfoRequest extends Message {

    /**
     * The constructor does not apply this default, so an unset deviceId stays null.
     */
    public static final String DEFAULT_DEVICEID = "";

    /**
     * 设备ID
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String deviceId;

    GetSubscribeInfoRequest(Builder builder) {
      super(builder);
      this.deviceId = builder.deviceId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof GetSubscribeInfoRequest)) return false;
      GetSubscribeInfoRequest o2 = (GetSubscribeInfoRequest) o;
      return equals(deviceId, o2.deviceId);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // The result is cached in the inherited hashCode field. A 0 result, as from a null deviceId,
      // never counts as cached, so it is recomputed on each call.
      return result != 0 ? result : (hashCode = deviceId != null ? deviceId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetSubscribeInfoRequest> {

      public String deviceId;

      public Builder() {
      }

      public Builder(GetSubscribeInfoRequest message) {
        super(message);
        // Passing null gives a Builder with deviceId unset.
        if (message == null) return;
        this.deviceId = message.deviceId;
      }

      /**
       * 设备ID
       */
      public Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
      }

      @Override
      public GetSubscribeInfoRequest build() {
        return new GetSubscribeInfoRequest(this);
      }
    }
  }
