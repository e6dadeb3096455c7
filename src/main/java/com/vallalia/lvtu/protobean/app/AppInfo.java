/*
 * Describes one app as an immutable Wire protobuf message of eleven optional string fields, from
 * display name and package and class names through version data and description to image and link
 * addresses and an item id. The nested Builder collects values through chained setters or by
 * copying an existing AppInfo, and build() passes it straight to the package-private constructor,
 * which copies each field unchanged. Since no field is REQUIRED, build() does no checks and any
 * field may stay null. equals and hashCode cover all eleven fields and nothing else, with the hash
 * cached after its first nonzero result.
 */
package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppInfo extends Message
{
  /**
   * The DEFAULT_ values are empty strings and are not applied by the constructor or builder; a
   * field left unset stays null.
   */
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_PACKAGENAME = "";
  public static final String DEFAULT_CLASSNAME = "";
  public static final String DEFAULT_VERSION = "";
  public static final String DEFAULT_VERSIONCODE = "";
  public static final String DEFAULT_DESC = "";
  public static final String DEFAULT_LOGO = "";
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_IMGURL = "";
  public static final String DEFAULT_OPENURL = "";
  public static final String DEFAULT_ITEMID = "";

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String packageName;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String className;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String version;

  /**
   * versionCode is typed STRING on the wire, so it is compared and hashed as text, not as a
   * number.
   */
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String versionCode;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String desc;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public final String logo;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public final String url;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public final String imgUrl;

  @ProtoField(tag=10, type=Message.Datatype.STRING)
  public final String openUrl;

  @ProtoField(tag=11, type=Message.Datatype.STRING)
  public final String itemId;

  /**
   * Copies each builder field as is, so later changes to the builder do not reach the built
   * message.
   */
  AppInfo(AppInfo.Builder builder)
  {
    super(builder);
    this.name = builder.name;
    this.packageName = builder.packageName;
    this.className = builder.className;
    this.version = builder.version;
    this.versionCode = builder.versionCode;
    this.desc = builder.desc;
    this.logo = builder.logo;
    this.url = builder.url;
    this.imgUrl = builder.imgUrl;
    this.openUrl = builder.openUrl;
    this.itemId = builder.itemId;
  }

  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AppInfo)) {
      return false;
    }
    AppInfo info = (AppInfo)o;

    // Fields are compared in declaration order and the chain stops at the first mismatch; null
    // matches only null through the Message.equals helper.
    return (equals(this.name, info.name)) && 
      (equals(this.packageName, info.packageName)) && 
      (equals(this.className, info.className)) && 
      (equals(this.version, info.version)) && 
      (equals(this.versionCode, info.versionCode)) && 
      (equals(this.desc, info.desc)) && 
      (equals(this.logo, info.logo)) && 
      (equals(this.url, info.url)) && 
      (equals(this.imgUrl, info.imgUrl)) && 
      (equals(this.openUrl, info.openUrl)) && 
      (equals(this.itemId, info.itemId));
  }

  public int hashCode()
  {
    int result = this.hashCode;
    // Each step multiplies the running value by 37 before adding the next field, so field order
    // matters. Example: with only name set to "a" (hash 97), the first step gives 37*97=3589, each
    // of the nine middle lines multiplies by 37 again with 0 added, and itemId adds 0; int
    // arithmetic wraps on overflow.
    if (result == 0) {
      int partial = 37 * (this.name != null ? this.name.hashCode() : 0);
      partial = 37 * (partial + (this.packageName != null ? this.packageName.hashCode() : 0));
      partial = 37 * (partial + (this.className != null ? this.className.hashCode() : 0));
      partial = 37 * (partial + (this.version != null ? this.version.hashCode() : 0));
      partial = 37 * (partial + (this.versionCode != null ? this.versionCode.hashCode() : 0));
      partial = 37 * (partial + (this.desc != null ? this.desc.hashCode() : 0));
      partial = 37 * (partial + (this.logo != null ? this.logo.hashCode() : 0));
      partial = 37 * (partial + (this.url != null ? this.url.hashCode() : 0));
      partial = 37 * (partial + (this.imgUrl != null ? this.imgUrl.hashCode() : 0));
      partial = 37 * (partial + (this.openUrl != null ? this.openUrl.hashCode() : 0));
      result = partial + (this.itemId != null ? this.itemId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<AppInfo>
    {
      public String name;
      public String packageName;
      public String className;
      public String version;
      public String versionCode;
      public String desc;
      public String logo;
      public String url;
      public String imgUrl;
      public String openUrl;
      public String itemId;

      public Builder()
      {
      }

      public Builder(AppInfo info)
      {
        // The message goes to the base builder before the null check, so a null argument leaves an
        // empty builder whose fields are all null.
        super(info);
        if (info == null)
          return;
        this.name = info.name;
        this.packageName = info.packageName;
        this.className = info.className;
        this.version = info.version;
        this.versionCode = info.versionCode;
        this.desc = info.desc;
        this.logo = info.logo;
        this.url = info.url;
        this.imgUrl = info.imgUrl;
        this.openUrl = info.openUrl;
        this.itemId = info.itemId;
      }

      /**
       * There is no checkRequiredFields call here, since every field is optional.
       */
      public AppInfo build()
      {
        return new AppInfo(this);
      }

      /**
       * Each setter stores its argument, null included, and returns this for chaining; the setters
       * are ordered alphabetically, not by tag.
       */
      public Builder className(String className)
      {
        this.className = className;
        return this;
      }

      public Builder desc(String desc)
      {
        this.desc = desc;
        return this;
      }

      public Builder imgUrl(String imgUrl)
      {
        this.imgUrl = imgUrl;
        return this;
      }

      public Builder itemId(String itemId)
      {
        this.itemId = itemId;
        return this;
      }

      public Builder logo(String logo)
      {
        this.logo = logo;
        return this;
      }

      public Builder name(String name)
      {
        this.name = name;
        return this;
      }

      public Builder openUrl(String openUrl)
      {
        this.openUrl = openUrl;
        return this;
      }

      public Builder packageName(String packageName)
      {
        this.packageName = packageName;
        return this;
      }

      public Builder url(String url)
      {
        this.url = url;
        return this;
      }

      public Builder version(String version)
      {
        this.version = version;
        return this;
      }

      public Builder versionCode(String versionCode)
      {
        this.versionCode = versionCode;
        return this;
      }
    }
}
