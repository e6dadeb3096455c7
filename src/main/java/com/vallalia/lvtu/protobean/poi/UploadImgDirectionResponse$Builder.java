package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class UploadImgDirectionResponse$Builder extends Message$Builder<UploadImgDirectionResponse> {

  public UploadImgDirectionResponse$Builder() {
  }

  public UploadImgDirectionResponse$Builder(UploadImgDirectionResponse message) {
    // Only what the base builder takes from the message is carried over.
    super(message);
  }

  @Override
  public UploadImgDirectionResponse build() {
    // There are no fields, so nothing is required or checked before building.
    return new UploadImgDirectionResponse(this);
  }
}
