/*
 * Immutable Wire protobuf message with no fields, whose builder needs no checks before building.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;

import com.squareup.wire.Message;
public final class DeleteCloudPicResponse extends Message {

  DeleteCloudPicResponse(DeleteCloudPicResponse.Builder builder) {
    super(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteCloudPicResponse)) return false;
    // With no fields to compare, every instance equals every other one, which matches the constant
    // hashCode of 0.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

    public static final class Builder extends Message.Builder<DeleteCloudPicResponse>
    {

        public Builder()
        {
        }

        public Builder(DeleteCloudPicResponse response)
        {
            super(response);
        }

        @Override
        public DeleteCloudPicResponse build()
        {
            // Nothing is REQUIRED here, so checkRequiredFields is not called.
            return new DeleteCloudPicResponse(this);
        }
    }
}
