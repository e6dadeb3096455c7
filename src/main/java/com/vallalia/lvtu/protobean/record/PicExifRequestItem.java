/*
 * Wire protobuf message that pairs a required integer key with a required url string. It is built
 * through its nested Builder and compared and hashed field by field.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PicExifRequestItem extends Message {

  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_KEY = 0;

  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer key;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String url;

  private PicExifRequestItem(Builder builder) {
    super(builder);
    this.key = builder.key;
    this.url = builder.url;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicExifRequestItem)) return false;
    PicExifRequestItem o = (PicExifRequestItem) other;
    return equals(key, o.key)
        && equals(url, o.url);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 as not yet computed. Example: key 5 with a
    // null url gives 5, then 5*37+0 = 185.
    int result = hashCode;
    if (result == 0) {
      result = key != null ? key.hashCode() : 0;
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PicExifRequestItem> {

    public Integer key;
    public String url;

    public Builder() {
    }

    public Builder(PicExifRequestItem message) {
      super(message);
      // A null source leaves key and url unset, so a later build meets the required-field check
      // with both missing.
      if (message == null) return;
      this.key = message.key;
      this.url = message.url;
    }

    public Builder key(Integer key) {
      this.key = key;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public PicExifRequestItem build() {
      // Both fields are REQUIRED, so both must be set before build, either through the setters or
      // by seeding the builder from a message.
      checkRequiredFields();
      return new PicExifRequestItem(this);
    }
  }
}
