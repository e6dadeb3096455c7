package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message$Builder;

public final class GetAppListRequest$Builder extends Message$Builder<GetAppListRequest>
{
  public String userId;
  public Integer pageNo;
  public Integer pageSize;
  public Integer channelId;

  public GetAppListRequest$Builder()
  {
  }

  /**
   * A null request gives an empty builder. Otherwise all four fields are copied over as is.
   */
  public GetAppListRequest$Builder(GetAppListRequest request)
  {
    super(request);
    if (request == null)
      return;
    this.userId = request.userId;
    this.pageNo = request.pageNo;
    this.pageSize = request.pageSize;
    this.channelId = request.channelId;
  }

  /**
   * No required-field check runs here, so every field may be left null.
   */
  public GetAppListRequest build()
  {
    return new GetAppListRequest(this);
  }

  public GetAppListRequest$Builder channelId(Integer channelId)
  {
    this.channelId = channelId;
    return this;
  }

  public GetAppListRequest$Builder pageNo(Integer pageNo)
  {
    this.pageNo = pageNo;
    return this;
  }

  public GetAppListRequest$Builder pageSize(Integer pageSize)
  {
    this.pageSize = pageSize;
    return this;
  }

  public GetAppListRequest$Builder userId(String userId)
  {
    this.userId = userId;
    return this;
  }
}
