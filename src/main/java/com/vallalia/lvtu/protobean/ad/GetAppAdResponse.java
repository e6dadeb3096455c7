/*
 * Wire message whose single field, themeAdList, holds GetThemeResponseItem entries repeated under
 * tag 1. The nested Builder gathers the list, and the constructor keeps an immutable copy of it.
 * Changes made to the builder's list after build are therefore not seen by the message, and equals
 * and hashCode depend only on that copy.
 */
package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
/**
 * 由应用市场决定的广告列表
 */
public final class GetAppAdResponse extends Message {
	
	public static final List<GetThemeResponseItem> DEFAULT_THEMEADLIST = Collections.<GetThemeResponseItem>emptyList();

	/**
	 * 由应用市场决定的广告列表
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED)
	public final List<GetThemeResponseItem> themeAdList;

	GetAppAdResponse(GetAppAdResponse.Builder builder) {
		super(builder);
		this.themeAdList = immutableCopyOf(builder.themeAdList);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetAppAdResponse)) return false;
		GetAppAdResponse o = (GetAppAdResponse) other;
		return equals(themeAdList, o.themeAdList);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1 rather than 0, and a cached value of 0 means the hash has
			// not been computed yet.
			result = themeAdList != null ? themeAdList.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

    /**
     * 由应用市场决定的广告列表
     */
    public static final class Builder extends Message.Builder<GetAppAdResponse>
    {
      public List<GetThemeResponseItem> themeAdList;

      public Builder() {}

      public Builder(GetAppAdResponse response)
      {
        super(response);
        if (response != null) {
          // copyOf gives the builder its own ArrayList, so edits to it leave the source response
          // unchanged.
          this.themeAdList = GetAppAdResponse.copyOf(response.themeAdList);
        }
      }

      @Override
      public GetAppAdResponse build()
      {
        // Nothing is required to check, because the only field is repeated.
        return new GetAppAdResponse(this);
      }

      public Builder themeAdList(List<GetThemeResponseItem> list)
      {
        // checkForNulls throws NullPointerException if any element of the list is null.
        this.themeAdList = checkForNulls(list);
        return this;
      }
    }
}
