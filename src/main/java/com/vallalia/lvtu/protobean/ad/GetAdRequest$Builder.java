package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

/**
 * 广告请求
 */
public final class GetAdRequest$Builder extends Message$Builder<GetAdRequest>
{
  public String userId;
  
  public GetAdRequest$Builder() {}
  
  public GetAdRequest$Builder(GetAdRequest request)
  {
    super(request);
    if (request != null) {
      this.userId = request.userId;
    }
  }
  
  @Override
  public GetAdRequest build()
  {
    // Throws while userId is still null, so no request is built without it.
    checkRequiredFields();
    return new GetAdRequest(this);
  }
  
  public GetAdRequest$Builder userId(String userId)
  {
    this.userId = userId;
    return this;
  }
}
