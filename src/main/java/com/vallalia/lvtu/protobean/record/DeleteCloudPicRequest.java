/*
 * Immutable Wire protobuf message holding a required user id string and a required numeric cloud
 * picture id. The nested Builder's build() checks that both are set before the constructor copies
 * them into final fields. equals and hashCode cover both fields, and the hash is cached in the
 * inherited hashCode field once it is non-zero.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteCloudPicRequest extends Message {

  public static final String DEFAULT_USERID = "";
  public static final Long DEFAULT_CLOUDPICID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long cloudPicId;

  DeleteCloudPicRequest(DeleteCloudPicRequest.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.cloudPicId = builder.cloudPicId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteCloudPicRequest)) return false;
    DeleteCloudPicRequest o = (DeleteCloudPicRequest) other;
    return equals(userId, o.userId)
        && equals(cloudPicId, o.cloudPicId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: userId "a" (hash 97) and cloudPicId 5 (hash 5) give 97*37 + 5 = 3594. An all-null
      // message hashes to 0 and is recomputed on each call.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (cloudPicId != null ? cloudPicId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<DeleteCloudPicRequest>
    {

        public String userId;
        public Long cloudPicId;

        public Builder()
        {
        }

        public Builder(DeleteCloudPicRequest request)
        {
            super(request);
            if (request != null)
            {
                userId = request.userId;
                cloudPicId = request.cloudPicId;
            }
        }

        @Override
        public DeleteCloudPicRequest build()
        {
            // Throws if userId or cloudPicId is null, so a partly filled builder cannot reach the
            // constructor.
            checkRequiredFields();
            return new DeleteCloudPicRequest(this);
        }

        public Builder cloudPicId(Long cloudPicId)
        {
            this.cloudPicId = cloudPicId;
            return this;
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
