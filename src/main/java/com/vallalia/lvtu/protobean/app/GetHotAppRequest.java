/*
 * Carries a two-field request as an immutable Wire protobuf message holding an optional user id
 * string and an optional INT32 channel id. The nested Builder sets them, and build() creates the
 * message without checks, so either field may be null.
 */
package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetHotAppRequest extends Message {
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer channelId;

  GetHotAppRequest(GetHotAppRequest.Builder builder) {
    super(builder);
    this.userId = builder.userId;
    this.channelId = builder.channelId;
  }

  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetHotAppRequest))
      return false;
    GetHotAppRequest request = (GetHotAppRequest)o;
    return (equals(this.userId, request.userId)) && 
      (equals(this.channelId, request.channelId));
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0) {
      // Example: userId null and channelId 5 give 37*0=0, then 0+5=5, which is cached; both fields
      // null give 0, which is never cached and is recomputed on each call.
      int partial = 37 * (this.userId != null ? this.userId.hashCode() : 0);
      result = partial + (this.channelId != null ? this.channelId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<GetHotAppRequest> {
    	public String userId;

    	public Integer channelId;

    	public Builder() {
    	}

    	/**
    	 * Passing null is allowed and leaves both fields null, so this also works as an empty
    	 * builder.
    	 */
    	public Builder(GetHotAppRequest request) {
    		super(request);
    		if (request == null)
    			return;
    		this.userId = request.userId;
    		this.channelId = request.channelId;
    	}

    	public GetHotAppRequest build() {
    		return new GetHotAppRequest(this);
    	}

    	public Builder channelId(Integer channelId) {
    		this.channelId = channelId;
    		return this;
    	}

    	public Builder userId(String userId) {
    		this.userId = userId;
    		return this;
    	}
    }
}
