package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class UploadImgDirectionRequestItem$Builder extends Message$Builder<UploadImgDirectionRequestItem> {

  public String key;
  public String imgDirectionRef;
  public Double imgDirection;

  public UploadImgDirectionRequestItem$Builder() {
  }

  /**
   * Copies all three fields. A null message leaves the builder empty.
   */
  public UploadImgDirectionRequestItem$Builder(UploadImgDirectionRequestItem message) {
    super(message);
    if (message == null) return;
    this.key = message.key;
    this.imgDirectionRef = message.imgDirectionRef;
    this.imgDirection = message.imgDirection;
  }

  public UploadImgDirectionRequestItem$Builder key(String key) {
    this.key = key;
    return this;
  }

  public UploadImgDirectionRequestItem$Builder imgDirectionRef(String imgDirectionRef) {
    this.imgDirectionRef = imgDirectionRef;
    return this;
  }

  /**
   * Any Double is accepted, including null and values outside a 0–360 range.
   */
  public UploadImgDirectionRequestItem$Builder imgDirection(Double imgDirection) {
    this.imgDirection = imgDirection;
    return this;
  }

  @Override
  public UploadImgDirectionRequestItem build() {
    // Only key is checked. Both direction fields may be null.
    checkRequiredFields();
    return new UploadImgDirectionRequestItem(this);
  }
}
