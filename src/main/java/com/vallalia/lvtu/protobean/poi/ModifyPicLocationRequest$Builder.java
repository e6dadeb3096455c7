package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class ModifyPicLocationRequest$Builder extends Message$Builder<ModifyPicLocationRequest> {

  public String userId;
  public String deviceId;
  public List<String> keyList;
  public Long addressId;

  public ModifyPicLocationRequest$Builder() {
  }

  /**
   * Starts from an existing message. Passing null gives an empty builder, the same as the no-arg
   * constructor.
   */
  public ModifyPicLocationRequest$Builder(ModifyPicLocationRequest message) {
    super(message);
    if (message == null) return;
    this.userId = message.userId;
    this.deviceId = message.deviceId;
    // Mutable copy owned by this builder, so the message's list is never edited through it.
    this.keyList = ModifyPicLocationRequest.copyOf(message.keyList);
    this.addressId = message.addressId;
  }

  public ModifyPicLocationRequest$Builder userId(String userId) {
    this.userId = userId;
    return this;
  }

  public ModifyPicLocationRequest$Builder deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public ModifyPicLocationRequest$Builder keyList(List<String> keyList) {
    // Rejects a list with null elements.
    this.keyList = checkForNulls(keyList);
    return this;
  }

  public ModifyPicLocationRequest$Builder addressId(Long addressId) {
    this.addressId = addressId;
    return this;
  }

  @Override
  public ModifyPicLocationRequest build() {
    // userId, deviceId and addressId must be set. keyList may stay unset.
    checkRequiredFields();
    return new ModifyPicLocationRequest(this);
  }
}
