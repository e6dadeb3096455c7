/*
 * Wire message for an app-market ad request with a single required string field, userId, under tag
 * 1. The nested Builder sets userId, and build checks that it is present before constructing.
 * equals compares userId through the inherited null-safe helper, and hashCode stores its result in
 * the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 应用市场请求
 */
public final class GetAppAdRequest extends Message {
	
	/**
	 * The constructor never applies this default; an unset userId stays null, and build rejects
	 * it.
	 */
	public static final String DEFAULT_USERID = "";

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String userId;

	GetAppAdRequest(GetAppAdRequest.Builder builder) {
		super(builder);
		this.userId = builder.userId;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetAppAdRequest)) return false;
		GetAppAdRequest o = (GetAppAdRequest) other;
		return equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means the hash is not computed yet, so a userId whose hash is 0
		// recomputes each time.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

    /**
     * 应用市场请求
     */
    public static final class Builder extends Message.Builder<GetAppAdRequest>
    {
      public String userId;

      public Builder() {}

      public Builder(GetAppAdRequest request)
      {
        super(request);
        // A null request leaves userId null, so the builder starts empty.
        if (request != null) {
          this.userId = request.userId;
        }
      }

      @Override
      public GetAppAdRequest build()
      {
        // Throws IllegalStateException when userId has not been set.
        checkRequiredFields();
        return new GetAppAdRequest(this);
      }

      public Builder userId(String userId)
      {
        this.userId = userId;
        return this;
      }
    }
}
