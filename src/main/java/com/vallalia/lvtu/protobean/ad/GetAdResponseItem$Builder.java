package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

/**
 * 广告信息
 */
public final class GetAdResponseItem$Builder extends Message$Builder<GetAdResponseItem>
{
  public String activityUrl;
  public Long adId;
  public Long endTime;
  public String picUrl;
  public Long startTime;
  
  public GetAdResponseItem$Builder() {}
  
  /**
   * Copies the five fields from item. A null item leaves them all null, so build() fails until
   * each is set.
   */
  public GetAdResponseItem$Builder(GetAdResponseItem item)
  {
    super(item);
    if (item != null)
    {
      this.adId = item.adId;
      this.picUrl = item.picUrl;
      this.activityUrl = item.activityUrl;
      this.startTime = item.startTime;
      this.endTime = item.endTime;
    }
  }
  
  public GetAdResponseItem$Builder activityUrl(String activityUrl)
  {
    this.activityUrl = activityUrl;
    return this;
  }
  
  public GetAdResponseItem$Builder adId(Long adId)
  {
    this.adId = adId;
    return this;
  }
  
  @Override
  public GetAdResponseItem build()
  {
    // Throws if any of the five fields is still null. The setters do no checking, so they can be
    // called in any order.
    checkRequiredFields();
    return new GetAdResponseItem(this);
  }
  
  public GetAdResponseItem$Builder endTime(Long endTime)
  {
    this.endTime = endTime;
    return this;
  }
  
  public GetAdResponseItem$Builder picUrl(String picUrl)
  {
    this.picUrl = picUrl;
    return this;
  }
  
  public GetAdResponseItem$Builder startTime(Long startTime)
  {
    this.startTime = startTime;
    return this;
  }
}
