/*
 * Wire protobuf message for a cloud picture query result: a required total picture count and three
 * repeated lists of group, city and address items. Values are collected in the nested Builder. Its
 * build call checks the required field, then passes the builder to the private constructor, which
 * fills the final fields. A Builder can also be seeded from an existing message, edited and
 * rebuilt, which is how a changed copy is derived.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetCloudPicResponse extends Message {

  public static final Integer DEFAULT_PICNUM = 0;
  /**
   * The empty-list defaults are fallbacks for readers of the message. The constructor never
   * substitutes them and stores whatever the builder holds.
   */
  public static final List<PicGroupResponseItem> DEFAULT_PICGROUPLIST = Collections.emptyList();
  public static final List<CityResponseItem> DEFAULT_CITYIDLIST = Collections.emptyList();
  public static final List<AddressResponseItem> DEFAULT_ADDRESSLIST = Collections.emptyList();

  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer picNum;//图片总数

  @ProtoField(tag = 2, label = REPEATED)
  public final List<PicGroupResponseItem> picGroupList;//图片组

  @ProtoField(tag = 3, label = REPEATED)
  public final List<CityResponseItem> cityIdList;//城市列表

  @ProtoField(tag = 4, label = REPEATED)
  public final List<AddressResponseItem> addressList;//地址列表

  private GetCloudPicResponse(Builder builder) {
    super(builder);
    this.picNum = builder.picNum;
    // The list fields go through Wire's immutableCopyOf, while picNum is assigned directly.
    this.picGroupList = immutableCopyOf(builder.picGroupList);
    this.cityIdList = immutableCopyOf(builder.cityIdList);
    this.addressList = immutableCopyOf(builder.addressList);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCloudPicResponse)) return false;
    GetCloudPicResponse o = (GetCloudPicResponse) other;
    return equals(picNum, o.picNum)
        && equals(picGroupList, o.picGroupList)
        && equals(cityIdList, o.cityIdList)
        && equals(addressList, o.addressList);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes on each call. A null list adds 1, not 0. Example:
    // picNum 2 and three empty lists (an empty List hashes to 1) gives 2, then 75, then 2776, then
    // 102713.
    int result = hashCode;
    if (result == 0) {
      result = picNum != null ? picNum.hashCode() : 0;
      result = result * 37 + (picGroupList != null ? picGroupList.hashCode() : 1);
      result = result * 37 + (cityIdList != null ? cityIdList.hashCode() : 1);
      result = result * 37 + (addressList != null ? addressList.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetCloudPicResponse> {

    public Integer picNum;
    public List<PicGroupResponseItem> picGroupList;
    public List<CityResponseItem> cityIdList;
    public List<AddressResponseItem> addressList;

    public Builder() {
    }

    public Builder(GetCloudPicResponse message) {
      super(message);
      // A null source returns early and leaves every field unset, so the builder starts empty like
      // the no-argument one.
      if (message == null) return;
      this.picNum = message.picNum;
      this.picGroupList = copyOf(message.picGroupList);
      this.cityIdList = copyOf(message.cityIdList);
      this.addressList = copyOf(message.addressList);
    }

    public Builder picNum(Integer picNum) {
      this.picNum = picNum;
      return this;
    }

    public Builder picGroupList(List<PicGroupResponseItem> picGroupList) {
      // Each incoming list passes through Wire's checkForNulls before it is stored. The city and
      // address setters below do the same.
      this.picGroupList = checkForNulls(picGroupList);
      return this;
    }

    public Builder cityIdList(List<CityResponseItem> cityIdList) {
      this.cityIdList = checkForNulls(cityIdList);
      return this;
    }

    public Builder addressList(List<AddressResponseItem> addressList) {
      this.addressList = checkForNulls(addressList);
      return this;
    }

    @Override
    public GetCloudPicResponse build() {
      // checkRequiredFields covers the REQUIRED-labelled picNum and runs before the constructor.
      checkRequiredFields();
      return new GetCloudPicResponse(this);
    }
  }
}
