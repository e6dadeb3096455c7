/*
 * Empty Wire protobuf response with no fields, built through a Builder that has nothing to set or
 * validate. Any two instances are equal, and hashCode is always 0.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;

import com.squareup.wire.Message;
public final class ModifyPicLocationResponse extends Message {

  ModifyPicLocationResponse(ModifyPicLocationResponse.Builder builder) {
    super(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModifyPicLocationResponse)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With no fields the hash is 0, so the cache never counts as set and this branch runs on
      // every call.
      result = 0;
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<ModifyPicLocationResponse> {

      public Builder() {
      }

      public Builder(ModifyPicLocationResponse message) {
        super(message);
      }

      @Override
      public ModifyPicLocationResponse build() {
        // There is no checkRequiredFields call because there are no fields to require.
        return new ModifyPicLocationResponse(this);
      }
    }
}
