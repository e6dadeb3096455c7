/*
 * Wraps a list of AppInfo entries as an immutable Wire protobuf message with one repeated field.
 * The nested Builder takes a list and screens it with checkForNulls, and build() hands it to the
 * constructor, which stores it through immutableCopyOf. equals and hashCode depend only on that
 * list.
 */
package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import java.util.List;
public final class GetAppListResponse extends Message implements Serializable
{
  public static final List<AppInfo> DEFAULT_APPLIST = Collections.emptyList();

  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public final List<AppInfo> appList;

  GetAppListResponse(GetAppListResponse.Builder builder)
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
      // A null list hashes to 1 rather than 0; otherwise the list's own hash is used, so element
      // order matters.
      result = this.appList != null ? this.appList.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<GetAppListResponse>
    {
      public List<AppInfo> appList;

      public Builder()
      {
      }

      public Builder(GetAppListResponse response)
      {
        super(response);
        if (response == null)
          return;
        this.appList = GetAppListResponse.copyOf(response.appList);
      }

      public Builder appList(List<AppInfo> list)
      {
        this.appList = checkForNulls(list);
        return this;
      }

      public GetAppListResponse build()
      {
        // There is no required-field check, so a response with no apps is valid.
        return new GetAppListResponse(this);
      }
    }
}
