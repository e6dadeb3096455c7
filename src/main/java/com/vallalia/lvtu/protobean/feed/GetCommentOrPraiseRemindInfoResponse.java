/*
 * Holds a reply made of two INT32 status codes, one for comments and one for praise, as an
 * immutable Wire message. Callers fill the nested Builder and call build(), which passes the
 * Builder to the package-private constructor; that constructor copies both values into final
 * fields. Builder(message) starts a new Builder from an existing message, so a changed copy can be
 * derived without touching the original.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetCommentOrPraiseRemindInfoResponse extends Message {

  /**
   * The constructor does not apply these defaults, so a field never set on the Builder stays null
   * in the built message.
   */
  public static final Integer DEFAULT_COMMENTRESULTSTATUS = 0;
  public static final Integer DEFAULT_PRAISERESULTSTATUS = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer commentResultStatus;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer praiseResultStatus;

  GetCommentOrPraiseRemindInfoResponse(Builder builder) {
    super(builder);
    this.commentResultStatus = builder.commentResultStatus;
    this.praiseResultStatus = builder.praiseResultStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetCommentOrPraiseRemindInfoResponse)) return false;
    GetCommentOrPraiseRemindInfoResponse o2 = (GetCommentOrPraiseRemindInfoResponse) o;
    return equals(commentResultStatus, o2.commentResultStatus)
        && equals(praiseResultStatus, o2.praiseResultStatus);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. If the
    // fields hash to 0, as when both are null, the work reruns on each call. Example: comment 1
    // and praise 2 give 1 * 37 + 2 = 39.
    if (result == 0) {
      result = commentResultStatus != null ? commentResultStatus.hashCode() : 0;
      result = result * 37 + (praiseResultStatus != null ? praiseResultStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetCommentOrPraiseRemindInfoResponse> {

    public Integer commentResultStatus;
    public Integer praiseResultStatus;

    public Builder() {
    }

    public Builder(GetCommentOrPraiseRemindInfoResponse message) {
      super(message);
      // A null message yields an empty Builder rather than an exception.
      if (message == null) return;
      this.commentResultStatus = message.commentResultStatus;
      this.praiseResultStatus = message.praiseResultStatus;
    }

    public Builder commentResultStatus(Integer commentResultStatus) {
      this.commentResultStatus = commentResultStatus;
      return this;
    }

    public Builder praiseResultStatus(Integer praiseResultStatus) {
      this.praiseResultStatus = praiseResultStatus;
      return this;
    }

    @Override
    public GetCommentOrPraiseRemindInfoResponse build() {
      return new GetCommentOrPraiseRemindInfoResponse(this);
    }
  }
}
