/*
 * Returns one INT32 status code as an immutable Wire response. The Builder holds the pending
 * value, and build() passes it to the package-private constructor, which fixes it in a final
 * field. Builder(message) seeds a new Builder from an existing response.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetSubscribeInfoResponse extends Message {

    /**
     * The constructor never substitutes this default, so an unset resultStatus stays null.
     */
    public static final Integer DEFAULT_RESULTSTATUS = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer resultStatus;

    GetSubscribeInfoResponse(Builder builder) {
      super(builder);
      this.resultStatus = builder.resultStatus;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof GetSubscribeInfoResponse)) return false;
      GetSubscribeInfoResponse o2 = (GetSubscribeInfoResponse) o;
      return equals(resultStatus, o2.resultStatus);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Integer.hashCode is the int value itself, so resultStatus 5 hashes to 5. Both null and 0
      // give 0, which is not kept as cached.
      return result != 0 ? result : (hashCode = resultStatus != null ? resultStatus.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetSubscribeInfoResponse> {

      public Integer resultStatus;

      public Builder() {
      }

      public Builder(GetSubscribeInfoResponse message) {
        super(message);
        // A null message leaves resultStatus unset.
        if (message == null) return;
        this.resultStatus = message.resultStatus;
      }

      public Builder resultStatus(Integer resultStatus) {
        this.resultStatus = resultStatus;
        return this;
      }

      @Override
      public GetSubscribeInfoResponse build() {
        return new GetSubscribeInfoResponse(this);
      }
    }
  }
