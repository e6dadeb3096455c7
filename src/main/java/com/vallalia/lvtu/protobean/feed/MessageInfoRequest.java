/*
 * Requests message info for one user, carrying a user id string and an INT32 message status as an
 * immutable Wire message. Builder setters fill the two fields, and build() passes the Builder to
 * the package-private constructor, which freezes them. The Builder(MessageInfoRequest) form starts
 * from an existing request's values, which lets a caller change one field and keep the other.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageInfoRequest extends Message {

  /**
   * The constructor does not apply these defaults, so unset fields stay null.
   */
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_MESSAGESTATUS = 0;

  /**
   * 用户的userId
   */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String userId;

  /**
   * 消息状态
   */
  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer messageStatus;

  MessageInfoRequest(Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.messageStatus = builder.messageStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageInfoRequest)) return false;
    MessageInfoRequest o2 = (MessageInfoRequest) o;
    // Both fields must match for two requests to be equal.
    return equals(userId, o2.userId)
        && equals(messageStatus, o2.messageStatus);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // userId is folded in first and multiplied by 37 before messageStatus is added. Example: a
    // null userId and status 2 give 0 * 37 + 2 = 2. A 0 result never counts as cached.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (messageStatus != null ? messageStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MessageInfoRequest> {

    public String userId;
    public Integer messageStatus;

    public Builder() {
    }

    public Builder(MessageInfoRequest message) {
      super(message);
      // A null message gives a Builder with both fields unset.
      if (message == null) return;
      this.userId = message.userId;
      this.messageStatus = message.messageStatus;
    }

    /**
     * 用户的userId
     */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 消息状态
     */
    public Builder messageStatus(Integer messageStatus) {
      this.messageStatus = messageStatus;
      return this;
    }

    @Override
    public MessageInfoRequest build() {
      return new MessageInfoRequest(this);
    }
  }
}
