/*
 * Describes one entry of the per-day list returned by GetPicMagzinePerDayInfoResponse as an
 * immutable Wire message with nine fields, tagged 1 to 9. Four fields are INT32 values and five
 * are strings. Callers set fields on the Builder, and build() passes the Builder to the
 * package-private constructor, which copies all nine into final fields. Builder(message) starts
 * from an existing entry so one field can be changed. equals and hashCode walk the fields in tag
 * order.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PicMagzinePerDayInfo extends Message {

  /**
   * The constructor does not apply these defaults, so any field left unset on the Builder is null
   * in the built entry.
   */
  public static final String DEFAULT_CONTENT = "";
  public static final String DEFAULT_JUMPURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_TITLECOLOR = "";
  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_ID = 0;
  public static final Integer DEFAULT_ORDERNUM = 0;
  public static final Integer DEFAULT_OPENTYPE = 0;
  public static final Integer DEFAULT_NUM = 0;

  /**
   * 标识
   */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer id;

  /**
   * 标题
   */
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String title;

  /**
   * 内容
   */
  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String content;

  /**
   * 内容的地址
   */
  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String url;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer orderNum;

  /**
   * 打开方式
   */
  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer openType;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer num;

  /**
   * 跳转链接
   */
  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String jumpUrl;

  /**
   * 标题颜色
   */
  @ProtoField(tag = 9, type = Datatype.STRING)
  public final String titleColor;

  /**
   * Each field is copied as it stands from the Builder, with no checks or conversions. A null
   * Builder value stays null.
   */
  PicMagzinePerDayInfo(Builder builder) {
    super(builder);
    this.id = builder.id;
    this.title = builder.title;
    this.content = builder.content;
    this.url = builder.url;
    this.orderNum = builder.orderNum;
    this.openType = builder.openType;
    this.num = builder.num;
    this.jumpUrl = builder.jumpUrl;
    this.titleColor = builder.titleColor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PicMagzinePerDayInfo)) return false;
    PicMagzinePerDayInfo o2 = (PicMagzinePerDayInfo) o;
    // Every one of the nine fields must match. The check stops at the first field that differs.
    return equals(id, o2.id)
        && equals(title, o2.title)
        && equals(content, o2.content)
        && equals(url, o2.url)
        && equals(orderNum, o2.orderNum)
        && equals(openType, o2.openType)
        && equals(num, o2.num)
        && equals(jumpUrl, o2.jumpUrl)
        && equals(titleColor, o2.titleColor);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The fields are folded in tag order, each step multiplying by 37. Example: with only num set
    // to 1, the num step gives 1, the jumpUrl step gives 37 and the titleColor step gives 1369.
    // With many fields set the product wraps around int overflow. The result is cached in the
    // inherited hashCode field, but a 0 result, as when every field is null, is recomputed on each
    // call.
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (orderNum != null ? orderNum.hashCode() : 0);
      result = result * 37 + (openType != null ? openType.hashCode() : 0);
      result = result * 37 + (num != null ? num.hashCode() : 0);
      result = result * 37 + (jumpUrl != null ? jumpUrl.hashCode() : 0);
      result = result * 37 + (titleColor != null ? titleColor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each setter returns this so calls can be chained before build(). The Builder can be reused
   * after build(), because the constructor only reads its fields.
   */
  public static final class Builder extends Message.Builder<PicMagzinePerDayInfo> {

    public Integer id;
    public String title;
    public String content;
    public String url;
    public Integer orderNum;
    public Integer openType;
    public Integer num;
    public String jumpUrl;
    public String titleColor;

    public Builder() {
    }

    public Builder(PicMagzinePerDayInfo message) {
      super(message);
      // A null message leaves all nine fields unset instead of failing.
      if (message == null) return;
      this.id = message.id;
      this.title = message.title;
      this.content = message.content;
      this.url = message.url;
      this.orderNum = message.orderNum;
      this.openType = message.openType;
      this.num = message.num;
      this.jumpUrl = message.jumpUrl;
      this.titleColor = message.titleColor;
    }

    /**
     * 标识
     */
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 内容
     */
    public Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 内容的地址
     */
    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder orderNum(Integer orderNum) {
      this.orderNum = orderNum;
      return this;
    }

    /**
     * 打开方式
     */
    public Builder openType(Integer openType) {
      this.openType = openType;
      return this;
    }

    public Builder num(Integer num) {
      this.num = num;
      return this;
    }

    /**
     * 跳转链接
     */
    public Builder jumpUrl(String jumpUrl) {
      this.jumpUrl = jumpUrl;
      return this;
    }

    /**
     * 标题颜色
     */
    public Builder titleColor(String titleColor) {
      this.titleColor = titleColor;
      return this;
    }

    @Override
    public PicMagzinePerDayInfo build() {
      return new PicMagzinePerDayInfo(this);
    }
  }
}
