/*
 * Returns a single INT32 status code as an immutable Wire response. A caller sets resultStatus on
 * the Builder and calls build(), which passes the Builder to the package-private constructor, and
 * the value is fixed in a final field.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageInfoResponse extends Message {

  /**
   * This default is not used by the constructor, so a missing status stays null.
   */
  public static final Integer DEFAULT_RESULTSTATUS = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer resultStatus;

  MessageInfoResponse(Builder builder) {
    super(builder);
    this.resultStatus = builder.resultStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageInfoResponse)) return false;
    MessageInfoResponse o2 = (MessageInfoResponse) o;
    return equals(resultStatus, o2.resultStatus);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash equals the status value, for example 3 for status 3, and is cached in the inherited
    // hashCode field unless it is 0.
    return result != 0 ? result : (hashCode = resultStatus != null ? resultStatus.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<MessageInfoResponse> {

    public Integer resultStatus;

    public Builder() {
    }

    public Builder(MessageInfoResponse message) {
      super(message);
      // A null message yields a Builder with resultStatus unset.
      if (message == null) return;
      this.resultStatus = message.resultStatus;
    }

    public Builder resultStatus(Integer resultStatus) {
      this.resultStatus = resultStatus;
      return this;
    }

    @Override
    public MessageInfoResponse build() {
      return new MessageInfoResponse(this);
    }
  }
}
