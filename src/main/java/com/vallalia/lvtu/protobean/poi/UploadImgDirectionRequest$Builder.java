package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class UploadImgDirectionRequest$Builder extends Message$Builder<UploadImgDirectionRequest> {

  public String userId;
  public String deviceId;
  public List<UploadImgDirectionRequestItem> directions;

  public UploadImgDirectionRequest$Builder() {
  }

  /**
   * A null message leaves every field unset.
   */
  public UploadImgDirectionRequest$Builder(UploadImgDirectionRequest message) {
    super(message);
    if (message == null) return;
    this.userId = message.userId;
    this.deviceId = message.deviceId;
    // The builder gets its own list copy. The items themselves are shared.
    this.directions = UploadImgDirectionRequest.copyOf(message.directions);
  }

  public UploadImgDirectionRequest$Builder userId(String userId) {
    this.userId = userId;
    return this;
  }

  public UploadImgDirectionRequest$Builder deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public UploadImgDirectionRequest$Builder directions(List<UploadImgDirectionRequestItem> directions) {
    // Rejects a list containing a null item.
    this.directions = checkForNulls(directions);
    return this;
  }

  @Override
  public UploadImgDirectionRequest build() {
    // Fails unless userId and deviceId are set. directions may be left unset.
    checkRequiredFields();
    return new UploadImgDirectionRequest(this);
  }
}
