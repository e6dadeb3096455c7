/*
 * Holds one ad entry as an immutable Wire protobuf message with four required fields: an INT64 id
 * and three strings. Values are set on the nested Builder, whose build() checks that every
 * required field is present and then hands itself to the package-private constructor, which copies
 * the four values into final fields. equals and hashCode look only at those four fields, and the
 * hash is cached in the inherited hashCode field after its first nonzero result.
 */
package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetAppAdResponseItem extends Message {
  public static final String DEFAULT_APPTEXT = "";
  public static final String DEFAULT_PICURL = "";
  public static final String DEFAULT_URL = "";
  public static final Long DEFAULT_APPADID = Long.valueOf(0L);

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long appAdId;
  
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String appText;
  
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String picUrl;
  
  @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String url;

  /**
   * Copies the builder values without applying the DEFAULT_ constants; the null check on required
   * fields happens only in Builder.build().
   */
  GetAppAdResponseItem(GetAppAdResponseItem.Builder builder)
  {
    super(builder);
    this.appAdId = builder.appAdId;
    this.appText = builder.appText;
    this.picUrl = builder.picUrl;
    this.url = builder.url;
  }

  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof GetAppAdResponseItem))
      return false;
    GetAppAdResponseItem item = (GetAppAdResponseItem)o;
    // Uses the null-safe Message.equals helper field by field, so a null field matches only
    // another null field.
    return (equals(this.appAdId, item.appAdId)) 
	     && (equals(this.appText, item.appText)) && 
	     (equals(this.picUrl, item.picUrl)) && 
	     (equals(this.url, item.url));
  }

  public int hashCode()
  {
    // A zero cache means not yet computed, so a hash that really sums to 0 is recomputed on every
    // call. Example: appAdId 2 and three empty strings give 37*2=74, then 37*74=2738, then
    // 37*2738=101306, plus 0 for url, so 101306.
    int result = this.hashCode;
    if (result == 0)
    {
      int partial = 37 * (this.appAdId != null ? this.appAdId.hashCode() : 0);
      partial = 37 * (partial + (this.appText != null ? this.appText.hashCode() : 0));
      partial = 37 * (partial + (this.picUrl != null ? this.picUrl.hashCode() : 0));
      result = partial + (this.url != null ? this.url.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<GetAppAdResponseItem>
    {
      public Long appAdId;
      public String appText;
      public String picUrl;
      public String url;

      public Builder()
      {
      }

      public Builder(GetAppAdResponseItem item)
      {
        super(item);
        if (item == null)
          return;
        this.appAdId = item.appAdId;
        this.appText = item.appText;
        this.picUrl = item.picUrl;
        this.url = item.url;
      }

      public Builder appAdId(Long appAdId)
      {
        this.appAdId = appAdId;
        return this;
      }

      public Builder appText(String appText)
      {
        this.appText = appText;
        return this;
      }

      public GetAppAdResponseItem build()
      {
        // Fails with an exception if any of the four REQUIRED fields is still null, before the
        // item is created.
        checkRequiredFields();
        return new GetAppAdResponseItem(this);
      }

      public Builder picUrl(String picUrl)
      {
        this.picUrl = picUrl;
        return this;
      }

      public Builder url(String url)
      {
        this.url = url;
        return this;
      }
    }
}
