package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;

/**
 * Has no fields, so every instance is equal to every other and hashes to 0.
 */
public final class DeleteCloudPicResponse extends Message {

  DeleteCloudPicResponse(DeleteCloudPicResponse$Builder builder) {
    super(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteCloudPicResponse)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

}
