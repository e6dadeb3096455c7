/*
 * Immutable Wire protobuf request message holding a repeated list of PoiInfo messages and an
 * optional string, created through its nested Builder. build() passes the builder to the
 * package-private constructor, which stores the list through immutableCopyOf and the string as
 * given. equals and the cached hashCode compare and combine both fields.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class UploadPoiAndComputeExperieceScoreRequest extends Message {

  public static final List<PoiInfo> DEFAULT_POIINFO = Collections.emptyList();
  public static final String DEFAULT_DEVICEID = "";

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<PoiInfo> poiInfo;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String deviceId;

  UploadPoiAndComputeExperieceScoreRequest(UploadPoiAndComputeExperieceScoreRequest.Builder builder) {
    super(builder);
    this.poiInfo = immutableCopyOf(builder.poiInfo);
    this.deviceId = builder.deviceId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UploadPoiAndComputeExperieceScoreRequest)) return false;
    UploadPoiAndComputeExperieceScoreRequest o2 = (UploadPoiAndComputeExperieceScoreRequest) o;
    return equals(poiInfo, o2.poiInfo)
      && equals(deviceId, o2.deviceId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1 and a null string as 0, so with both null the hash is 1 * 37 + 0 =
      // 37; the cache treats 0 as not yet computed.
      result = (poiInfo != null ? poiInfo.hashCode() : 1);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<UploadPoiAndComputeExperieceScoreRequest> {

      public List<PoiInfo> poiInfo;

      public String deviceId;

      public Builder() {
        super();
      }

      /**
       * A null source returns an empty builder; otherwise the list goes through copyOf and the
       * string is assigned as is.
       */
      public Builder(UploadPoiAndComputeExperieceScoreRequest uploadPoiAndComputeExperieceScoreRequest) {
        super(uploadPoiAndComputeExperieceScoreRequest);
        if (uploadPoiAndComputeExperieceScoreRequest == null) return;
        this.poiInfo = UploadPoiAndComputeExperieceScoreRequest.copyOf(uploadPoiAndComputeExperieceScoreRequest.poiInfo);
        this.deviceId = uploadPoiAndComputeExperieceScoreRequest.deviceId;
      }

      /**
       * Assigning the public poiInfo field directly bypasses this checkForNulls call.
       */
      public Builder poiInfo(List<PoiInfo> poiInfo) {
        this.poiInfo = checkForNulls(poiInfo);
        return this;
      }

      public Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
      }

      @Override
      public UploadPoiAndComputeExperieceScoreRequest build() {
        return new UploadPoiAndComputeExperieceScoreRequest(this);
      }
    }
}
