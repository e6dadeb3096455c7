/*
 * Immutable Wire protobuf request that pairs required user and device id strings with a repeated
 * list of nested UploadImgDirectionRequestItem messages. The Builder collects the values, build()
 * checks the required ids, and the constructor freezes the item list with immutableCopyOf. equals
 * and the cached hashCode cover all three fields. Item lists are compared through each item's own
 * equals and hashCode.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class UploadImgDirectionRequest extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_DEVICEID = "";
  public static final List<UploadImgDirectionRequestItem> DEFAULT_DIRECTIONS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String deviceId;

  /**
   * With no type attribute, each element is a nested message rather than a scalar.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<UploadImgDirectionRequestItem> directions;

  UploadImgDirectionRequest(UploadImgDirectionRequest.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.deviceId = builder.deviceId;
    this.directions = immutableCopyOf(builder.directions);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadImgDirectionRequest)) return false;
    UploadImgDirectionRequest o = (UploadImgDirectionRequest) other;
    return equals(userId, o.userId)
        && equals(deviceId, o.deviceId)
        && equals(directions, o.directions);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      // Example: with userId and deviceId null and an empty directions list, the steps give 0,
      // then 0*37+0 = 0, then 0*37+1 = 1, which is cached.
      result = result * 37 + (directions != null ? directions.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<UploadImgDirectionRequest> {

      public String userId;
      public String deviceId;
      public List<UploadImgDirectionRequestItem> directions;

      public Builder() {
      }

      public Builder(UploadImgDirectionRequest message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.deviceId = message.deviceId;
        // The list is copied, but the items are shared; each item is itself a message with final
        // fields.
        this.directions = UploadImgDirectionRequest.copyOf(message.directions);
      }

      public Builder userId(String userId) {
        this.userId = userId;
        return this;
      }

      public Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
      }

      public Builder directions(List<UploadImgDirectionRequestItem> directions) {
        // A null element anywhere in the list is rejected here.
        this.directions = checkForNulls(directions);
        return this;
      }

      @Override
      public UploadImgDirectionRequest build() {
        // userId and deviceId are required; directions may be absent.
        checkRequiredFields();
        return new UploadImgDirectionRequest(this);
      }
    }
}
