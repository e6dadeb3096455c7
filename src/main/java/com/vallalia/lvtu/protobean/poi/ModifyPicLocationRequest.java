/*
 * Immutable Wire protobuf request holding required user and device id strings, a repeated list of
 * string keys and a required int64 address id. A caller fills the nested Builder through its
 * chained setters, or copies an existing request into it. build() then checks the three required
 * fields before the constructor copies the values into final fields and wraps keyList with
 * immutableCopyOf. equals compares all four fields, and hashCode folds them with multiplier 37,
 * caching the result in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class ModifyPicLocationRequest extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_DEVICEID = "";
  public static final List<String> DEFAULT_KEYLIST = Collections.emptyList();
  /**
   * These defaults are declared only; any field left unset on the builder is null on the built
   * message.
   */
  public static final Long DEFAULT_ADDRESSID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String deviceId;

  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
  public final List<String> keyList;

  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long addressId;

  ModifyPicLocationRequest(ModifyPicLocationRequest.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.deviceId = builder.deviceId;
    // Kept as an immutable copy, so the builder's list can be reused or changed after build()
    // without affecting this message.
    this.keyList = immutableCopyOf(builder.keyList);
    this.addressId = builder.addressId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModifyPicLocationRequest)) return false;
    ModifyPicLocationRequest o = (ModifyPicLocationRequest) other;
    return equals(userId, o.userId)
        && equals(deviceId, o.deviceId)
        && equals(keyList, o.keyList)
        && equals(addressId, o.addressId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A value of 0 means uncomputed. A null keyList adds 1, the same value an empty list's
    // hashCode gives, so a null list and an empty list hash alike.
    if (result == 0) {
      result = (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (keyList != null ? keyList.hashCode() : 1);
      result = result * 37 + (addressId != null ? addressId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<ModifyPicLocationRequest> {

      public String userId;
      public String deviceId;
      public List<String> keyList;
      public Long addressId;

      public Builder() {
      }

      public Builder(ModifyPicLocationRequest message) {
        super(message);
        // A null source leaves every field null, just like the no-argument constructor.
        if (message == null) return;
        this.userId = message.userId;
        this.deviceId = message.deviceId;
        this.keyList = ModifyPicLocationRequest.copyOf(message.keyList);
        this.addressId = message.addressId;
      }

      public Builder userId(String userId) {
        this.userId = userId;
        return this;
      }

      public Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
      }

      public Builder keyList(List<String> keyList) {
        // Every element must be non-null; checkForNulls refuses a list that contains null.
        this.keyList = checkForNulls(keyList);
        return this;
      }

      public Builder addressId(Long addressId) {
        this.addressId = addressId;
        return this;
      }

      @Override
      public ModifyPicLocationRequest build() {
        // userId, deviceId and addressId are REQUIRED; keyList is repeated and may be left unset.
        checkRequiredFields();
        return new ModifyPicLocationRequest(this);
      }
    }
}
