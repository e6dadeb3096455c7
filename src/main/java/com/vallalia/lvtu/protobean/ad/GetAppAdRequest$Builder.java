package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

/**
 * 应用市场请求
 */
public final class GetAppAdRequest$Builder extends Message$Builder<GetAppAdRequest>
{
  public String userId;
  
  public GetAppAdRequest$Builder() {}
  
  public GetAppAdRequest$Builder(GetAppAdRequest request)
  {
    super(request);
    if (request != null) {
      this.userId = request.userId;
    }
  }
  
  @Override
  public GetAppAdRequest build()
  {
    // Throws while userId is still null, so no request is built without it.
    checkRequiredFields();
    return new GetAppAdRequest(this);
  }
  
  public GetAppAdRequest$Builder userId(String userId)
  {
    this.userId = userId;
    return this;
  }
}
