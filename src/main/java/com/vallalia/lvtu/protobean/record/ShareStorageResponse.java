/*
 * Immutable Wire message wrapping a repeated list of ShareResult entries. Builder has no required
 * fields, so build() constructs the message directly. The list is stored through immutableCopyOf
 * and is compared and hashed as a whole.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShareStorageResponse extends Message {
  
  public static final List<ShareResult> DEFAULT_RESULTLIST = Collections.emptyList();
  
  /**
   * Repeated field with no explicit type; its elements are ShareResult messages.
   */
  @ProtoField(label = Label.REPEATED, tag = 1)
  public final List<ShareResult> resultList;
  
  private ShareStorageResponse(Builder builder) {
    super(builder);
    this.resultList = immutableCopyOf(builder.resultList);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareStorageResponse)) return false;
    ShareStorageResponse o = (ShareStorageResponse) other;
    return equals(resultList, o.resultList);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, the same value as the hash of an empty List.
      result = resultList != null ? resultList.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<ShareStorageResponse> {
    
    public List<ShareResult> resultList;
    
    public Builder() {
    }
    
    public Builder(ShareStorageResponse message) {
      super(message);
      if (message == null) return;
      this.resultList = copyOf(message.resultList);
    }
    
    public Builder resultList(List<ShareResult> resultList) {
      // checkForNulls screens out null elements.
      this.resultList = checkForNulls(resultList);
      return this;
    }
    
    @Override
    public ShareStorageResponse build() {
      // There is no checkRequiredFields call because the only field is repeated, so it can never
      // be required.
      return new ShareStorageResponse(this);
    }
  }
}
