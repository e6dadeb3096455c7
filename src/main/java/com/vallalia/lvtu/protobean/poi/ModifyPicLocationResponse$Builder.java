package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class ModifyPicLocationResponse$Builder extends Message$Builder<ModifyPicLocationResponse> {

  public ModifyPicLocationResponse$Builder() {
  }

  /**
   * Only what the base builder takes from the message is carried over.
   */
  public ModifyPicLocationResponse$Builder(ModifyPicLocationResponse message) {
    super(message);
  }

  @Override
  public ModifyPicLocationResponse build() {
    // There are no required fields, so nothing is checked before building.
    return new ModifyPicLocationResponse(this);
  }
}
