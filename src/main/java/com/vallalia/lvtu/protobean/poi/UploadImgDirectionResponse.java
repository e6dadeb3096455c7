/*
 * Field-less Wire protobuf response; its Builder has nothing to set, and build() performs no
 * validation. All instances compare equal and hash to 0.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;

import com.squareup.wire.Message;
public final class UploadImgDirectionResponse extends Message {

  UploadImgDirectionResponse(UploadImgDirectionResponse.Builder builder) {
    super(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // With no fields to compare, any other instance of this class counts as equal.
    if (!(other instanceof UploadImgDirectionResponse)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is always 0, so the cached value never counts as set and this branch runs on each
      // call.
      result = 0;
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<UploadImgDirectionResponse> {

      public Builder() {
      }

      public Builder(UploadImgDirectionResponse message) {
        super(message);
      }

      @Override
      public UploadImgDirectionResponse build() {
        return new UploadImgDirectionResponse(this);
      }
    }
}
