package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetAppListResponse$Builder extends Message$Builder<GetAppListResponse>
{
  public List<AppInfo> appList;

  public GetAppListResponse$Builder()
  {
  }

  public GetAppListResponse$Builder(GetAppListResponse response)
  {
    super(response);
    if (response == null)
      return;
    this.appList = GetAppListResponse.copyOf(response.appList);
  }

  public GetAppListResponse$Builder appList(List<AppInfo> list)
  {
    // checkForNulls rejects a list with null elements. Setting the public appList field directly
    // bypasses it.
    this.appList = checkForNulls(list);
    return this;
  }

  public GetAppListResponse build()
  {
    return new GetAppListResponse(this);
  }
}
