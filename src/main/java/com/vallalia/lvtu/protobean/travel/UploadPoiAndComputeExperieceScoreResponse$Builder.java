package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Fields are public and can be set directly. The setters return this for chaining and accept null
 * to clear a field.
 */
public final class UploadPoiAndComputeExperieceScoreResponse$Builder extends Message$Builder<UploadPoiAndComputeExperieceScoreResponse> {

  public Integer experieceScore;

  public Integer featRate;

  public List<SightInfo> sightInfo;

  public UploadPoiAndComputeExperieceScoreResponse$Builder() {
    super();
  }

  /**
   * A null response leaves all three fields null. Otherwise sightInfo goes through copyOf rather
   * than being assigned directly.
   */
  public UploadPoiAndComputeExperieceScoreResponse$Builder(UploadPoiAndComputeExperieceScoreResponse uploadPoiAndComputeExperieceScoreResponse) {
    super(uploadPoiAndComputeExperieceScoreResponse);
    if (uploadPoiAndComputeExperieceScoreResponse == null) return;
    this.experieceScore = uploadPoiAndComputeExperieceScoreResponse.experieceScore;
    this.featRate = uploadPoiAndComputeExperieceScoreResponse.featRate;
    this.sightInfo = UploadPoiAndComputeExperieceScoreResponse.copyOf(uploadPoiAndComputeExperieceScoreResponse.sightInfo);
  }

  public UploadPoiAndComputeExperieceScoreResponse$Builder experieceScore(Integer experieceScore) {
    this.experieceScore = experieceScore;
    return this;
  }

  public UploadPoiAndComputeExperieceScoreResponse$Builder featRate(Integer featRate) {
    this.featRate = featRate;
    return this;
  }

  public UploadPoiAndComputeExperieceScoreResponse$Builder sightInfo(List<SightInfo> sightInfo) {
    // The list is stored as checkForNulls returns it. The message constructor later applies
    // immutableCopyOf to it.
    this.sightInfo = checkForNulls(sightInfo);
    return this;
  }

  @Override
  public UploadPoiAndComputeExperieceScoreResponse build() {
    return new UploadPoiAndComputeExperieceScoreResponse(this);
  }
}
