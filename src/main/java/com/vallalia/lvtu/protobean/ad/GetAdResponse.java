/*
 * Wire message whose single field, adList, holds GetAdResponseItem entries repeated under tag 1.
 * The nested Builder collects the list. The constructor stores an immutable copy, so changes made
 * to the builder's list after build do not reach the message.
 */
package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
/**
 * 广告返回信息
 */
public final class GetAdResponse extends Message {
	
	public static final List<GetAdResponseItem> DEFAULT_ADLIST = Collections.<GetAdResponseItem>emptyList();

	/**
	 * 广告 列表
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED)
	public final List<GetAdResponseItem> adList;

	GetAdResponse(GetAdResponse.Builder builder) {
		super(builder);
		this.adList = immutableCopyOf(builder.adList);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetAdResponse)) return false;
		GetAdResponse o = (GetAdResponse) other;
		return equals(adList, o.adList);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1 rather than 0, and a cached value of 0 means the hash has
			// not been computed yet.
			result = adList != null ? adList.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

    /**
     * 广告返回信息
     */
    public static final class Builder extends Message.Builder<GetAdResponse>
    {
      public List<GetAdResponseItem> adList;

      public Builder() {}

      public Builder(GetAdResponse response)
      {
        super(response);
        if (response != null) {
          // copyOf gives the builder its own ArrayList, so editing it leaves the source response
          // unchanged.
          this.adList = GetAdResponse.copyOf(response.adList);
        }
      }

      @Override
      public GetAdResponse build()
      {
        // There is no checkRequiredFields call here: the only field is repeated, so nothing is
        // required.
        return new GetAdResponse(this);
      }

      public Builder adList(List<GetAdResponseItem> list)
      {
        // checkForNulls throws NullPointerException when the list contains a null element.
        this.adList = checkForNulls(list);
        return this;
      }
    }
}
