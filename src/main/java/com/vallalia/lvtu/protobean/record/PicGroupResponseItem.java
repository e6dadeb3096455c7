/*
 * Wire protobuf message for one group of pictures: a required device id, a required platform type
 * and a repeated list of picture items. GetCloudPicResponse holds a list of these. build checks
 * the two required fields, then the private constructor takes the values, running the picture list
 * through Wire's immutableCopyOf.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PicGroupResponseItem extends Message {

  public static final String DEFAULT_DEVICEID = "";
  public static final Integer DEFAULT_PLATFORMTYPE = 0;
  public static final List<PicResponseItem> DEFAULT_PICLIST = Collections.emptyList();

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String deviceId;//设备Id

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer platformType;//平台号

  @ProtoField(tag = 3, label = REPEATED)
  public final List<PicResponseItem> picList;//对应组内图片列表

  private PicGroupResponseItem(Builder builder) {
    super(builder);
    this.deviceId = builder.deviceId;
    this.platformType = builder.platformType;
    this.picList = immutableCopyOf(builder.picList);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicGroupResponseItem)) return false;
    PicGroupResponseItem o = (PicGroupResponseItem) other;
    return equals(deviceId, o.deviceId)
        && equals(platformType, o.platformType)
        && equals(picList, o.picList);
  }

  /**
   * The hash is cached with 0 as not yet computed. A null picList adds 1, while a null scalar adds
   * 0. Example: a null deviceId, platformType 3 and an empty picList (hash 1) give 0, then 3, then
   * 3*37+1 = 112.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = deviceId != null ? deviceId.hashCode() : 0;
      result = result * 37 + (platformType != null ? platformType.hashCode() : 0);
      result = result * 37 + (picList != null ? picList.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PicGroupResponseItem> {

    public String deviceId;
    public Integer platformType;
    public List<PicResponseItem> picList;

    public Builder() {
    }

    public Builder(PicGroupResponseItem message) {
      super(message);
      // A null source leaves all three fields unset, so build would then stop at the two required
      // ones.
      if (message == null) return;
      this.deviceId = message.deviceId;
      this.platformType = message.platformType;
      this.picList = copyOf(message.picList);
    }

    public Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder platformType(Integer platformType) {
      this.platformType = platformType;
      return this;
    }

    public Builder picList(List<PicResponseItem> picList) {
      // The list passes through Wire's checkForNulls before it is stored.
      this.picList = checkForNulls(picList);
      return this;
    }

    @Override
    public PicGroupResponseItem build() {
      // deviceId and platformType are REQUIRED. picList carries no such label, so it is outside
      // the required check.
      checkRequiredFields();
      return new PicGroupResponseItem(this);
    }
  }
}
