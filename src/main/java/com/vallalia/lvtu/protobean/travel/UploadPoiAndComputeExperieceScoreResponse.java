/*
 * Immutable Wire protobuf response message pairing two optional 32-bit integers with a repeated
 * list of the SightInfo messages defined in this package. The nested Builder collects the values,
 * and build() hands them to the package-private constructor, which assigns the integers directly
 * and stores the list through immutableCopyOf. equals compares all three fields. hashCode folds
 * them in declaration order and caches the result in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class UploadPoiAndComputeExperieceScoreResponse extends Message {

  /**
   * Defaults not applied by the constructor: an integer never set stays null, not 0.
   */
  public static final Integer DEFAULT_EXPERIECESCORE = 0;
  public static final Integer DEFAULT_FEATRATE = 0;
  public static final List<SightInfo> DEFAULT_SIGHTINFO = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer experieceScore;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer featRate;

  /**
   * Each entry is a full SightInfo message, so list equality and hashing rely on SightInfo's own
   * equals and hashCode.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<SightInfo> sightInfo;

  UploadPoiAndComputeExperieceScoreResponse(UploadPoiAndComputeExperieceScoreResponse.Builder builder) {
    super(builder);
    this.experieceScore = builder.experieceScore;
    this.featRate = builder.featRate;
    this.sightInfo = immutableCopyOf(builder.sightInfo);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UploadPoiAndComputeExperieceScoreResponse)) return false;
    UploadPoiAndComputeExperieceScoreResponse o2 = (UploadPoiAndComputeExperieceScoreResponse) o;
    return equals(experieceScore, o2.experieceScore)
      && equals(featRate, o2.featRate)
      && equals(sightInfo, o2.sightInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example: experieceScore 10 with the other fields null gives 10, then 10 * 37 + 0 =
      // 370, then 370 * 37 + 1 = 13691, where the trailing 1 stands for the null list.
      result = (experieceScore != null ? experieceScore.hashCode() : 0);
      result = result * 37 + (featRate != null ? featRate.hashCode() : 0);
      result = result * 37 + (sightInfo != null ? sightInfo.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<UploadPoiAndComputeExperieceScoreResponse> {

      public Integer experieceScore;

      public Integer featRate;

      public List<SightInfo> sightInfo;

      public Builder() {
        super();
      }

      /**
       * A null source leaves every field null; otherwise the integers are copied as they stand and
       * the list passes through copyOf.
       */
      public Builder(UploadPoiAndComputeExperieceScoreResponse uploadPoiAndComputeExperieceScoreResponse) {
        super(uploadPoiAndComputeExperieceScoreResponse);
        if (uploadPoiAndComputeExperieceScoreResponse == null) return;
        this.experieceScore = uploadPoiAndComputeExperieceScoreResponse.experieceScore;
        this.featRate = uploadPoiAndComputeExperieceScoreResponse.featRate;
        this.sightInfo = UploadPoiAndComputeExperieceScoreResponse.copyOf(uploadPoiAndComputeExperieceScoreResponse.sightInfo);
      }

      public Builder experieceScore(Integer experieceScore) {
        this.experieceScore = experieceScore;
        return this;
      }

      public Builder featRate(Integer featRate) {
        this.featRate = featRate;
        return this;
      }

      public Builder sightInfo(List<SightInfo> sightInfo) {
        this.sightInfo = checkForNulls(sightInfo);
        return this;
      }

      @Override
      public UploadPoiAndComputeExperieceScoreResponse build() {
        return new UploadPoiAndComputeExperieceScoreResponse(this);
      }
    }
}
