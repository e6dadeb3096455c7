package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message$Builder;

/**
 * The setters return this for chaining. Setting the public fields directly has the same effect.
 */
public final class AppInfo$Builder extends Message$Builder<AppInfo>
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

  public AppInfo$Builder()
  {
  }

  /**
   * A null info leaves all fields null, like the no-arg constructor. Otherwise every field is
   * taken over as is.
   */
  public AppInfo$Builder(AppInfo info)
  {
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
   * There is no checkRequiredFields() call because AppInfo has no REQUIRED fields. An empty
   * builder gives a message with all eleven fields null.
   */
  public AppInfo build()
  {
    return new AppInfo(this);
  }

  public AppInfo$Builder className(String className)
  {
    this.className = className;
    return this;
  }

  public AppInfo$Builder desc(String desc)
  {
    this.desc = desc;
    return this;
  }

  public AppInfo$Builder imgUrl(String imgUrl)
  {
    this.imgUrl = imgUrl;
    return this;
  }

  public AppInfo$Builder itemId(String itemId)
  {
    this.itemId = itemId;
    return this;
  }

  public AppInfo$Builder logo(String logo)
  {
    this.logo = logo;
    return this;
  }

  public AppInfo$Builder name(String name)
  {
    this.name = name;
    return this;
  }

  public AppInfo$Builder openUrl(String openUrl)
  {
    this.openUrl = openUrl;
    return this;
  }

  public AppInfo$Builder packageName(String packageName)
  {
    this.packageName = packageName;
    return this;
  }

  public AppInfo$Builder url(String url)
  {
    this.url = url;
    return this;
  }

  public AppInfo$Builder version(String version)
  {
    this.version = version;
    return this;
  }

  public AppInfo$Builder versionCode(String versionCode)
  {
    this.versionCode = versionCode;
    return this;
  }
}
