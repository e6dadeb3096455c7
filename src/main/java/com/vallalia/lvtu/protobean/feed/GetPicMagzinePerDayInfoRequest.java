/*
 * Wraps a single date string as an immutable Wire request. Callers set date on the Builder and
 * call build(), which hands the Builder to the package-private constructor, where the value is
 * frozen into a final field.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPicMagzinePerDayInfoRequest extends Message {

  /**
   * The constructor does not apply this default, so an unset date stays null.
   */
  public static final String DEFAULT_DATE = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String date;

  GetPicMagzinePerDayInfoRequest(Builder builder) {
    super(builder);
    this.date = builder.date;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetPicMagzinePerDayInfoRequest)) return false;
    GetPicMagzinePerDayInfoRequest o2 = (GetPicMagzinePerDayInfoRequest) o;
    return equals(date, o2.date);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The date's hash is cached in the inherited hashCode field. A null date gives 0, which never
    // counts as cached, so it is recomputed on each call.
    return result != 0 ? result : (hashCode = date != null ? date.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<GetPicMagzinePerDayInfoRequest> {

    public String date;

    public Builder() {
    }

    public Builder(GetPicMagzinePerDayInfoRequest message) {
      super(message);
      // A null message leaves date unset.
      if (message == null) return;
      this.date = message.date;
    }

    public Builder date(String date) {
      this.date = date;
      return this;
    }

    @Override
    public GetPicMagzinePerDayInfoRequest build() {
      return new GetPicMagzinePerDayInfoRequest(this);
    }
  }
}
