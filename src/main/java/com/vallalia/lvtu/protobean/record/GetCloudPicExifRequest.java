/*
 * Immutable Wire protobuf message wrapping a repeated list of PicExifRequestItem entries. The
 * Builder takes a list through urlList(), which checks it for null elements, and the constructor
 * stores it through immutableCopyOf. No field is REQUIRED, so build() does no field check.
 * Equality goes by the list.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class GetCloudPicExifRequest extends Message {

  public static final List<PicExifRequestItem> DEFAULT_URLLIST = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<PicExifRequestItem> urlList;

  GetCloudPicExifRequest(GetCloudPicExifRequest.Builder builder) {
    super(builder);
    this.urlList = immutableCopyOf(builder.urlList);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCloudPicExifRequest)) return false;
    GetCloudPicExifRequest o = (GetCloudPicExifRequest) other;
    return equals(urlList, o.urlList);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list maps to 1, and an empty list also hashes to 1 under the List.hashCode contract,
    // so both are cached as non-zero values.
    return result != 0 ? result : (hashCode = urlList != null ? urlList.hashCode() : 1);
  }

    public static final class Builder extends Message.Builder<GetCloudPicExifRequest>
    {

        public List<PicExifRequestItem> urlList;

        public Builder()
        {
        }

        public Builder(GetCloudPicExifRequest request)
        {
            super(request);
            if (request != null)
            {
                urlList = GetCloudPicExifRequest.copyOf(request.urlList);
            }
        }

        @Override
        public GetCloudPicExifRequest build()
        {
            return new GetCloudPicExifRequest(this);
        }

        public Builder urlList(List<PicExifRequestItem> list)
        {
            // checkForNulls rejects a list that contains null elements before the list is stored.
            urlList = checkForNulls(list);
            return this;
        }
    }
}
