/*
 * Immutable Wire protobuf message for one entry, with a required string key plus an optional
 * string imgDirectionRef and an optional double imgDirection. It is built through its Builder,
 * where build() checks only key. It serves as the element type of UploadImgDirectionRequest's
 * repeated directions field. equals and hashCode cover all three fields, and the hash is cached in
 * the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UploadImgDirectionRequestItem extends Message {

  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_IMGDIRECTIONREF = "";
  /**
   * The declared default is -1.0 rather than 0, but the constructor does not apply it, so an unset
   * imgDirection is null.
   */
  public static final Double DEFAULT_IMGDIRECTION = -1.0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String key;

  /**
   * Optional (no label), so build() accepts a null value here.
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String imgDirectionRef;

  @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
  public final Double imgDirection;

  UploadImgDirectionRequestItem(UploadImgDirectionRequestItem.Builder builder) {
    super(builder);
    this.key = builder.key;
    this.imgDirectionRef = builder.imgDirectionRef;
    this.imgDirection = builder.imgDirection;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadImgDirectionRequestItem)) return false;
    UploadImgDirectionRequestItem o = (UploadImgDirectionRequestItem) other;
    return equals(key, o.key)
        && equals(imgDirectionRef, o.imgDirectionRef)
        && equals(imgDirection, o.imgDirection);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (key != null ? key.hashCode() : 0);
      result = result * 37 + (imgDirectionRef != null ? imgDirectionRef.hashCode() : 0);
      // Double.hashCode follows the bit pattern, so 0.0 and -0.0 hash differently. Double.equals
      // also treats those two values as unequal.
      result = result * 37 + (imgDirection != null ? imgDirection.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<UploadImgDirectionRequestItem> {

      public String key;
      public String imgDirectionRef;
      public Double imgDirection;

      public Builder() {
      }

      /**
       * A null source leaves all fields null.
       */
      public Builder(UploadImgDirectionRequestItem message) {
        super(message);
        if (message == null) return;
        this.key = message.key;
        this.imgDirectionRef = message.imgDirectionRef;
        this.imgDirection = message.imgDirection;
      }

      public Builder key(String key) {
        this.key = key;
        return this;
      }

      public Builder imgDirectionRef(String imgDirectionRef) {
        this.imgDirectionRef = imgDirectionRef;
        return this;
      }

      public Builder imgDirection(Double imgDirection) {
        this.imgDirection = imgDirection;
        return this;
      }

      @Override
      public UploadImgDirectionRequestItem build() {
        // Only key is REQUIRED; imgDirectionRef and imgDirection may stay null.
        checkRequiredFields();
        return new UploadImgDirectionRequestItem(this);
      }
    }
}
