package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class GetAppListResponse extends Message implements Serializable
{
  public static final List<AppInfo> DEFAULT_APPLIST = Collections.emptyList();

  @ProtoField(tag=1, label=Message$Label.REPEATED)
  public final List<AppInfo> appList;

  GetAppListResponse(GetAppListResponse$Builder builder)
  {
    super(builder);
    this.appList = immutableCopyOf(builder.appList);
  }

  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GetAppListResponse)) {
      return false;
    }
    GetAppListResponse response = (GetAppListResponse)o;
    return equals(this.appList, response.appList);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // appList is the only field, so the hash is the list's own. Null gives 1, the same as an
      // empty List, and the result is cached in hashCode.
      result = this.appList != null ? this.appList.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }
}
