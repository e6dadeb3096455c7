package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

public final class GetAppAdResponseItem$Builder extends Message$Builder<GetAppAdResponseItem>
{
  public Long appAdId;
  public String appText;
  public String picUrl;
  public String url;

  public GetAppAdResponseItem$Builder()
  {
  }

  /**
   * A null item leaves every field null, the same as the no-arg constructor.
   */
  public GetAppAdResponseItem$Builder(GetAppAdResponseItem item)
  {
    super(item);
    if (item == null)
      return;
    this.appAdId = item.appAdId;
    this.appText = item.appText;
    this.picUrl = item.picUrl;
    this.url = item.url;
  }

  public GetAppAdResponseItem$Builder appAdId(Long appAdId)
  {
    this.appAdId = appAdId;
    return this;
  }

  public GetAppAdResponseItem$Builder appText(String appText)
  {
    this.appText = appText;
    return this;
  }

  /**
   * This fails if appAdId, appText, picUrl or url is still null, instead of building a message
   * without a REQUIRED field.
   */
  public GetAppAdResponseItem build()
  {
    checkRequiredFields();
    return new GetAppAdResponseItem(this);
  }

  public GetAppAdResponseItem$Builder picUrl(String picUrl)
  {
    this.picUrl = picUrl;
    return this;
  }

  public GetAppAdResponseItem$Builder url(String url)
  {
    this.url = url;
    return this;
  }
}
