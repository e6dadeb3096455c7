package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

/**
 * Request carrying a required userId and deviceId. Both must be non-null for the builder to
 * succeed.
 */
public final class CompleteCapacityOptimizeRequest extends Message {

  /**
   * Empty-string defaults are not substituted for unset fields, which stay null.
   */
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_DEVICEID = "";

  @ProtoField(tag = 1, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
  public final String deviceId;

  CompleteCapacityOptimizeRequest(CompleteCapacityOptimizeRequest$Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.deviceId = builder.deviceId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteCapacityOptimizeRequest)) return false;
    CompleteCapacityOptimizeRequest o = (CompleteCapacityOptimizeRequest) other;
    return equals(userId, o.userId)
        && equals(deviceId, o.deviceId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      // Multiplying by 37 makes field order matter, so swapping the userId and deviceId values
      // usually changes the hash.
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
