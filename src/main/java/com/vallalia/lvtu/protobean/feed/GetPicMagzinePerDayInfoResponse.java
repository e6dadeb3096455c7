/*
 * Carries a repeated list of PicMagzinePerDayInfo entries as an immutable Wire response. The
 * Builder gathers the list, and its setter runs the list through checkForNulls. build() passes the
 * Builder to the constructor, which stores the result of immutableCopyOf rather than the Builder's
 * own list. Equality and hashing both depend only on that list.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetPicMagzinePerDayInfoResponse extends Message {

  public static final List<PicMagzinePerDayInfo> DEFAULT_PICMAGZINEPERDAYINFO = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<PicMagzinePerDayInfo> picMagzinePerDayInfo;

  GetPicMagzinePerDayInfoResponse(Builder builder) {
    super(builder);
    // The field holds whatever immutableCopyOf returns for the Builder's list, including when no
    // list was ever set.
    this.picMagzinePerDayInfo = immutableCopyOf(builder.picMagzinePerDayInfo);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetPicMagzinePerDayInfoResponse)) return false;
    GetPicMagzinePerDayInfoResponse o2 = (GetPicMagzinePerDayInfoResponse) o;
    return equals(picMagzinePerDayInfo, o2.picMagzinePerDayInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list hashes to 1. An empty list also hashes to 1, because List.hashCode starts from
    // 1. The value is cached in the inherited hashCode field.
    return result != 0 ? result : (hashCode = picMagzinePerDayInfo != null ? picMagzinePerDayInfo.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<GetPicMagzinePerDayInfoResponse> {

    public List<PicMagzinePerDayInfo> picMagzinePerDayInfo;

    public Builder() {
    }

    public Builder(GetPicMagzinePerDayInfoResponse message) {
      super(message);
      if (message == null) return;
      // This assigns the field directly, so it skips the checkForNulls call that the setter below
      // makes.
      this.picMagzinePerDayInfo = copyOf(message.picMagzinePerDayInfo);
    }

    public Builder picMagzinePerDayInfo(List<PicMagzinePerDayInfo> picMagzinePerDayInfo) {
      this.picMagzinePerDayInfo = checkForNulls(picMagzinePerDayInfo);
      return this;
    }

    @Override
    public GetPicMagzinePerDayInfoResponse build() {
      return new GetPicMagzinePerDayInfoResponse(this);
    }
  }
}
