/*
 * Field-less Wire message: any two instances are equal and hash to 0, and Builder always builds it
 * without checks.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;

public final class completeCapacityOptimizeResponse extends Message {
  
  private completeCapacityOptimizeResponse(Builder builder) {
    super(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // With no fields, any instance equals any other, and null fails the instanceof test.
    return other instanceof completeCapacityOptimizeResponse;
  }
  
  @Override
  public int hashCode() {
    return 0;
  }
  
  public static final class Builder extends Message.Builder<completeCapacityOptimizeResponse> {
    
    public Builder() {
    }
    
    public Builder(completeCapacityOptimizeResponse message) {
      super(message);
    }
    
    @Override
    public completeCapacityOptimizeResponse build() {
      return new completeCapacityOptimizeResponse(this);
    }
  }
}
