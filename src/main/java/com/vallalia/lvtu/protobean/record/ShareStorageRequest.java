/*
 * Immutable Wire request carrying a user id, a photo count, two size values and a repeated list of
 * int share targets. Builder collects the values, and build() requires the four scalar fields to
 * be set. The constructor stores shareTo through immutableCopyOf rather than keeping the builder's
 * list. equals and hashCode cover all five fields, and a null list hashes as 1.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShareStorageRequest extends Message {
  
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_OPTPHOTOCOUNT = 0;
  public static final Integer DEFAULT_OPTSIZE = 0;
  public static final Long DEFAULT_OPTACCUMULATIVESIZE = 0L;
  /**
   * Empty-list default for shareTo; the constructor does not apply it.
   */
  public static final List<Integer> DEFAULT_SHARETO = Collections.emptyList();
  // 用户id
  @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
  public final String userId;
  /**
   * optSize is int32 while optAccumulativeSize is int64, so only the latter can hold a total above
   * Integer.MAX_VALUE.
   */
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 2)
  public final Integer optPhotoCount;
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 3)
  public final Integer optSize;
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 4)
  public final Long optAccumulativeSize;
  /**
   * A REPEATED field cannot be REQUIRED, so build() accepts an unset shareTo.
   */
  @ProtoField(label = Label.REPEATED, type = Datatype.INT32, tag = 5)
  public final List<Integer> shareTo;
  
  private ShareStorageRequest(Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.optPhotoCount = builder.optPhotoCount;
    this.optSize = builder.optSize;
    this.optAccumulativeSize = builder.optAccumulativeSize;
    // immutableCopyOf is used instead of direct assignment, so later edits to the builder's list
    // do not reach the message.
    this.shareTo = immutableCopyOf(builder.shareTo);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareStorageRequest)) return false;
    ShareStorageRequest o = (ShareStorageRequest) other;
    return equals(userId, o.userId) &&
        equals(optPhotoCount, o.optPhotoCount) &&
        equals(optSize, o.optSize) &&
        equals(optAccumulativeSize, o.optAccumulativeSize) &&
        equals(shareTo, o.shareTo);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (optPhotoCount != null ? optPhotoCount.hashCode() : 0);
      result = result * 37 + (optSize != null ? optSize.hashCode() : 0);
      result = result * 37 + (optAccumulativeSize != null ? optAccumulativeSize.hashCode() : 0);
      // A null list adds 1, the same value List.hashCode gives an empty list, so an unset shareTo
      // and an empty one hash alike.
      result = result * 37 + (shareTo != null ? shareTo.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<ShareStorageRequest> {
    
    public String userId;
    public Integer optPhotoCount;
    public Integer optSize;
    public Long optAccumulativeSize;
    public List<Integer> shareTo;
    
    public Builder() {
    }
    
    public Builder(ShareStorageRequest message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.optPhotoCount = message.optPhotoCount;
      this.optSize = message.optSize;
      this.optAccumulativeSize = message.optAccumulativeSize;
      // copyOf is used so the builder does not hold the message's own list.
      this.shareTo = copyOf(message.shareTo);
    }
    
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    
    public Builder optPhotoCount(Integer optPhotoCount) {
      this.optPhotoCount = optPhotoCount;
      return this;
    }
    
    public Builder optSize(Integer optSize) {
      this.optSize = optSize;
      return this;
    }
    
    public Builder optAccumulativeSize(Long optAccumulativeSize) {
      this.optAccumulativeSize = optAccumulativeSize;
      return this;
    }
    
    /**
     * checkForNulls screens the list for null elements before it is stored.
     */
    public Builder shareTo(List<Integer> shareTo) {
      this.shareTo = checkForNulls(shareTo);
      return this;
    }
    
    @Override
    public ShareStorageRequest build() {
      // Fails if userId, optPhotoCount, optSize or optAccumulativeSize is null.
      checkRequiredFields();
      return new ShareStorageRequest(this);
    }
  }
}
