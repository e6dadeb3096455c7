package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * 广告返回信息
 */
public final class GetAdResponse$Builder extends Message$Builder<GetAdResponse>
{
  public List<GetAdResponseItem> adList;
  
  public GetAdResponse$Builder() {}
  
  public GetAdResponse$Builder(GetAdResponse response)
  {
    super(response);
    if (response != null) {
      this.adList = GetAdResponse.copyOf(response.adList);
    }
  }
  
  @Override
  public GetAdResponse build()
  {
    // There are no required fields, so build() skips checkRequiredFields and an unset list is
    // accepted.
    return new GetAdResponse(this);
  }
  
  public GetAdResponse$Builder adList(List<GetAdResponseItem> list)
  {
    // The list is passed through checkForNulls before being stored.
    this.adList = checkForNulls(list);
    return this;
  }
}
