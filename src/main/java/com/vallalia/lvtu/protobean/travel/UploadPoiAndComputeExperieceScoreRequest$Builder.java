package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class UploadPoiAndComputeExperieceScoreRequest$Builder extends Message$Builder<UploadPoiAndComputeExperieceScoreRequest> {

  public List<PoiInfo> poiInfo;

  public String deviceId;

  public UploadPoiAndComputeExperieceScoreRequest$Builder() {
    super();
  }

  /**
   * A null argument is allowed and leaves both fields null. Otherwise poiInfo goes through copyOf.
   */
  public UploadPoiAndComputeExperieceScoreRequest$Builder(UploadPoiAndComputeExperieceScoreRequest uploadPoiAndComputeExperieceScoreRequest) {
    super(uploadPoiAndComputeExperieceScoreRequest);
    if (uploadPoiAndComputeExperieceScoreRequest == null) return;
    this.poiInfo = UploadPoiAndComputeExperieceScoreRequest.copyOf(uploadPoiAndComputeExperieceScoreRequest.poiInfo);
    this.deviceId = uploadPoiAndComputeExperieceScoreRequest.deviceId;
  }

  public UploadPoiAndComputeExperieceScoreRequest$Builder poiInfo(List<PoiInfo> poiInfo) {
    // Stores the result of checkForNulls. The message constructor later applies immutableCopyOf to
    // it when build() runs.
    this.poiInfo = checkForNulls(poiInfo);
    return this;
  }

  public UploadPoiAndComputeExperieceScoreRequest$Builder deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  @Override
  public UploadPoiAndComputeExperieceScoreRequest build() {
    return new UploadPoiAndComputeExperieceScoreRequest(this);
  }
}
