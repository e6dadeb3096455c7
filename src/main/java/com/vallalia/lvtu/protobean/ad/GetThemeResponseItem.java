/*
 * Holds one theme as an immutable Wire protobuf message: a required name string, required start
 * and end INT64 values, and a repeated list of GetAppAdResponseItem ads. The nested Builder
 * collects the values, build() checks the three required fields, and the constructor copies them,
 * wrapping the ad list with immutableCopyOf. equals and hashCode cover all four fields, including
 * the list's contents and order through List equality.
 */
package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class GetThemeResponseItem extends Message {
  public static final String DEFAULT_THEME = "";
  public static final Long DEFAULT_STARTTIME = Long.valueOf(0L);
  public static final Long DEFAULT_ENDTIME = Long.valueOf(0L);
  public static final List<GetAppAdResponseItem> DEFAULT_ADLIST = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String theme;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long startTime;

  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long endTime;

  /**
   * A REPEATED field is not covered by checkRequiredFields, so a theme may be built without any
   * ads.
   */
  @ProtoField(tag = 4, label = Message.Label.REPEATED)
  public final List<GetAppAdResponseItem> adList;

  GetThemeResponseItem(GetThemeResponseItem.Builder builder) {
    super(builder);
    this.theme = builder.theme;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.adList = immutableCopyOf(builder.adList);
  }

  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetThemeResponseItem))
      return false;
    GetThemeResponseItem item = (GetThemeResponseItem)o;
    return (equals(this.theme, item.theme)) && 
      (equals(this.startTime, item.startTime)) && 
      (equals(this.endTime, item.endTime)) && 
      (equals(this.adList, item.adList));
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0) {
      int partial = 37 * (this.theme != null ? this.theme.hashCode() : 0);
      partial = 37 * (partial + (this.startTime != null ? this.startTime.hashCode() : 0));
      partial = 37 * (partial + (this.endTime != null ? this.endTime.hashCode() : 0));
      // A null list contributes 1 rather than 0, unlike the three scalar fields. Example with all
      // four fields null: the partial stays 0 through each step, then 0+1=1, so the hash is 1 and
      // gets cached.
      result = partial + (this.adList != null ? this.adList.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<GetThemeResponseItem> {
    	public String theme;

    	public Long startTime;

    	public Long endTime;

    	public List<GetAppAdResponseItem> adList;

    	public Builder() {
    	}

    	public Builder(GetThemeResponseItem item) {
    		super(item);
    		if (item == null)
    			return;
    		this.theme = item.theme;
    		this.startTime = item.startTime;
    		this.endTime = item.endTime;
    		this.adList = GetThemeResponseItem.copyOf(item.adList);
    	}

    	public Builder adList(List<GetAppAdResponseItem> list) {
    		// Each element is screened by checkForNulls, the base-class check for null entries,
    		// before the list is kept.
    		this.adList = checkForNulls(list);
    		return this;
    	}

    	public GetThemeResponseItem build() {
    		// Fails with an exception if theme, startTime or endTime is null; adList may be null
    		// or empty.
    		checkRequiredFields();
    		return new GetThemeResponseItem(this);
    	}

    	public Builder endTime(Long endTime) {
    		this.endTime = endTime;
    		return this;
    	}

    	public Builder startTime(Long startTime) {
    		this.startTime = startTime;
    		return this;
    	}

    	public Builder theme(String theme) {
    		this.theme = theme;
    		return this;
    	}
    }
}
