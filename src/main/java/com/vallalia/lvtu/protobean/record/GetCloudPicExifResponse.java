/*
 * Immutable Wire protobuf message wrapping a repeated list of PicExifResponseItem entries. The
 * Builder accepts a list through picExifList(), which checks it for null elements, and the
 * constructor stores it through immutableCopyOf. No field is REQUIRED, so build() does no field
 * check. Equality and hashing both go by the list alone.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class GetCloudPicExifResponse extends Message {

  public static final List<PicExifResponseItem> DEFAULT_PICEXIFLIST = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<PicExifResponseItem> picExifList;

  GetCloudPicExifResponse(GetCloudPicExifResponse.Builder builder) {
    super(builder);
    this.picExifList = immutableCopyOf(builder.picExifList);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCloudPicExifResponse)) return false;
    GetCloudPicExifResponse o = (GetCloudPicExifResponse) other;
    return equals(picExifList, o.picExifList);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list maps to 1, and an empty list also hashes to 1 under the List.hashCode contract.
    // Either way the value is non-zero, so it is cached after the first call.
    return result != 0 ? result : (hashCode = picExifList != null ? picExifList.hashCode() : 1);
  }

    public static final class Builder extends Message.Builder<GetCloudPicExifResponse>
    {

        public List<PicExifResponseItem> picExifList;

        public Builder()
        {
        }

        public Builder(GetCloudPicExifResponse response)
        {
            super(response);
            if (response != null)
            {
                picExifList = GetCloudPicExifResponse.copyOf(response.picExifList);
            }
        }

        @Override
        public GetCloudPicExifResponse build()
        {
            return new GetCloudPicExifResponse(this);
        }

        public Builder picExifList(List<PicExifResponseItem> list)
        {
            // checkForNulls rejects a list that contains null elements before the list is stored.
            picExifList = checkForNulls(list);
            return this;
        }
    }
}
