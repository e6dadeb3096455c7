/*
 * Wire message for one ad entry with five required fields under tags 1 to 5: int64 adId, string
 * picUrl and activityUrl, and int64 startTime and endTime. The nested Builder is filled field by
 * field, and build refuses an entry with any field unset. The constructor copies each builder
 * field as is. equals compares all five fields, and hashCode folds them together with a factor of
 * 37 and caches the result.
 */
package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 广告信息
 */
public final class GetAdResponseItem extends Message {
	
	/**
	 * The constructor never applies these defaults to unset fields; build rejects null values
	 * instead.
	 */
	public static final String DEFAULT_ACTIVITYURL = "";
	public static final String DEFAULT_PICURL = "";
	public static final Long DEFAULT_ADID = 0L;
	public static final Long DEFAULT_STARTTIME = 0L;
	public static final Long DEFAULT_ENDTIME = 0L;

	/**
	 * 活动ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long adId;

	/**
	 * 图片路径
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String picUrl;

	/**
	 * 活动路径
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String activityUrl;

	/**
	 * 开始时间
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long startTime;

	/**
	 * 结束时间
	 */
	@ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long endTime;

	GetAdResponseItem(GetAdResponseItem.Builder builder) {
		super(builder);
		this.adId = builder.adId;
		this.picUrl = builder.picUrl;
		this.activityUrl = builder.activityUrl;
		this.startTime = builder.startTime;
		this.endTime = builder.endTime;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetAdResponseItem)) return false;
		GetAdResponseItem o = (GetAdResponseItem) other;
		return equals(adId, o.adId) && equals(picUrl, o.picUrl) && equals(activityUrl, o.activityUrl)
				&& equals(startTime, o.startTime) && equals(endTime, o.endTime);
	}

	@Override
	public int hashCode() {
		// 0 marks an uncomputed hash, so a combination that works out to 0 is recomputed on every
		// call.
		int result = hashCode;
		if (result == 0) {
			// The hash starts from adId's hash; each later field multiplies the running value by
			// 37 and adds its own hash. With adId 1, both URLs "a" (hash 97), startTime 2 and
			// endTime 3, the steps give 1, 134, 5055, 187037 and then 6920372.
			result = adId != null ? adId.hashCode() : 0;
			result = result * 37 + (picUrl != null ? picUrl.hashCode() : 0);
			result = result * 37 + (activityUrl != null ? activityUrl.hashCode() : 0);
			result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

    /**
     * 广告信息
     */
    public static final class Builder extends Message.Builder<GetAdResponseItem>
    {
      public String activityUrl;
      public Long adId;
      public Long endTime;
      public String picUrl;
      public Long startTime;

      public Builder() {}

      public Builder(GetAdResponseItem item)
      {
        super(item);
        // A null item leaves all five fields null.
        if (item != null)
        {
          this.adId = item.adId;
          this.picUrl = item.picUrl;
          this.activityUrl = item.activityUrl;
          this.startTime = item.startTime;
          this.endTime = item.endTime;
        }
      }

      public Builder activityUrl(String activityUrl)
      {
        this.activityUrl = activityUrl;
        return this;
      }

      public Builder adId(Long adId)
      {
        this.adId = adId;
        return this;
      }

      @Override
      public GetAdResponseItem build()
      {
        // Throws IllegalStateException if any of the five fields is still null.
        checkRequiredFields();
        return new GetAdResponseItem(this);
      }

      public Builder endTime(Long endTime)
      {
        this.endTime = endTime;
        return this;
      }

      public Builder picUrl(String picUrl)
      {
        this.picUrl = picUrl;
        return this;
      }

      public Builder startTime(Long startTime)
      {
        this.startTime = startTime;
        return this;
      }
    }
}
