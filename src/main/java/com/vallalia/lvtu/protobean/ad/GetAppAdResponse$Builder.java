package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * 由应用市场决定的广告列表
 */
public final class GetAppAdResponse$Builder extends Message$Builder<GetAppAdResponse>
{
  public List<GetThemeResponseItem> themeAdList;
  
  public GetAppAdResponse$Builder() {}
  
  public GetAppAdResponse$Builder(GetAppAdResponse response)
  {
    super(response);
    if (response != null) {
      this.themeAdList = GetAppAdResponse.copyOf(response.themeAdList);
    }
  }
  
  @Override
  public GetAppAdResponse build()
  {
    // There are no required fields, so build() skips checkRequiredFields and an unset themeAdList
    // is accepted.
    return new GetAppAdResponse(this);
  }
  
  public GetAppAdResponse$Builder themeAdList(List<GetThemeResponseItem> list)
  {
    // The list is passed through checkForNulls before being stored.
    this.themeAdList = checkForNulls(list);
    return this;
  }
}
