/*
 * Carries a paged request for an app list as an immutable Wire protobuf message: an optional user
 * id string plus optional INT32 page number, page size and channel id. The nested Builder gathers
 * these, and build() creates the message without checks, so any field may be null. equals and
 * hashCode use all four fields.
 */
package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetAppListRequest extends Message
{
  public static final String DEFAULT_USERID = "";
  /**
   * These zero defaults are not applied by the constructor or builder; an unset page field stays
   * null rather than becoming 0.
   */
  public static final Integer DEFAULT_PAGENO = Integer.valueOf(0);
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
  public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String userId;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer pageNo;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer pageSize;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer channelId;

  GetAppListRequest(GetAppListRequest.Builder builder)
  {
    super(builder);
    this.userId = builder.userId;
    this.pageNo = builder.pageNo;
    this.pageSize = builder.pageSize;
    this.channelId = builder.channelId;
  }

  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GetAppListRequest)) {
      return false;
    }
    GetAppListRequest request = (GetAppListRequest)o;

    return (equals(this.userId, request.userId)) && 
      (equals(this.pageNo, request.pageNo)) && 
      (equals(this.pageSize, request.pageSize)) && 
      (equals(this.channelId, request.channelId));
  }

  public int hashCode()
  {
    int result = this.hashCode;
    // With every field null the hash sums to 0, so the cache stays empty and the sum is recomputed
    // on each call. Example: only pageNo 1 gives 37*1=37, then 37*37=1369 for the null pageSize,
    // plus 0 for channelId, so 1369.
    if (result == 0) {
      int partial = 37 * (this.userId != null ? this.userId.hashCode() : 0);
      partial = 37 * (partial + (this.pageNo != null ? this.pageNo.hashCode() : 0));
      partial = 37 * (partial + (this.pageSize != null ? this.pageSize.hashCode() : 0));
      result = partial + (this.channelId != null ? this.channelId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<GetAppListRequest>
    {
      public String userId;
      public Integer pageNo;
      public Integer pageSize;
      public Integer channelId;

      public Builder()
      {
      }

      public Builder(GetAppListRequest request)
      {
        // A null request is accepted and yields a builder with all four fields null.
        super(request);
        if (request == null)
          return;
        this.userId = request.userId;
        this.pageNo = request.pageNo;
        this.pageSize = request.pageSize;
        this.channelId = request.channelId;
      }

      /**
       * Page number and size are not validated here; negative or zero values are kept as given.
       */
      public GetAppListRequest build()
      {
        return new GetAppListRequest(this);
      }

      public Builder channelId(Integer channelId)
      {
        this.channelId = channelId;
        return this;
      }

      public Builder pageNo(Integer pageNo)
      {
        this.pageNo = pageNo;
        return this;
      }

      public Builder pageSize(Integer pageSize)
      {
        this.pageSize = pageSize;
        return this;
      }

      public Builder userId(String userId)
      {
        this.userId = userId;
        return this;
      }
    }
}
