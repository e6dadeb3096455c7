/*
 * Immutable Wire message for the outcome of sharing to one platform: a platform type, an error
 * code, optional error texts and a re-authorization flag. It is created through Builder, whose
 * build() requires thirdCompanyType, errorCode and isNeedAgainAccredit to be non-null before the
 * private constructor copies the values. equals and hashCode cover all five fields, and the hash
 * is cached in the inherited field.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class ShareResult extends Message {
  
  /**
   * The constructor does not apply these; an unset errorMsg or oldErrorMsg stays null rather than
   * taking the default.
   */
  public static final Integer DEFAULT_THIRDCOMPANYTYPE = 0;
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final String DEFAULT_ERRORMSG = "";
  public static final Integer DEFAULT_ISNEEDAGAINACCREDIT = 0;
  public static final String DEFAULT_OLDERRORMSG = "";
  
  // 平台
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 1)
  public final Integer thirdCompanyType;
  /**
   * Required int32; this class attaches no meaning to particular codes.
   */
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 2)
  public final Integer errorCode;
  // 错误消息
  @ProtoField(type = Datatype.STRING, tag = 3)
  public final String errorMsg;
  // 是否需要重新授权
  @ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 4)
  public final Integer isNeedAgainAccredit;
  /**
   * Optional second error text with tag 5; it may be null.
   */
  @ProtoField(type = Datatype.STRING, tag = 5)
  public final String oldErrorMsg;
  
  private ShareResult(Builder builder) {
    super(builder);
    this.thirdCompanyType = builder.thirdCompanyType;
    this.errorCode = builder.errorCode;
    this.errorMsg = builder.errorMsg;
    this.isNeedAgainAccredit = builder.isNeedAgainAccredit;
    this.oldErrorMsg = builder.oldErrorMsg;
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareResult)) return false;
    ShareResult o = (ShareResult) other;
    // Null-safe comparison of each field in order; the first mismatch stops the evaluation.
    return equals(thirdCompanyType, o.thirdCompanyType) &&
        equals(errorCode, o.errorCode) &&
        equals(errorMsg, o.errorMsg) &&
        equals(isNeedAgainAccredit, o.isNeedAgainAccredit) &&
        equals(oldErrorMsg, o.oldErrorMsg);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: thirdCompanyType = 1, errorCode = 0 and the rest null gives 1, 37, 1369, 50653,
      // and finally 1874161, which is then stored for later calls.
      result = thirdCompanyType != null ? thirdCompanyType.hashCode() : 0;
      result = result * 37 + (errorCode != null ? errorCode.hashCode() : 0);
      result = result * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
      result = result * 37 + (isNeedAgainAccredit != null ? isNeedAgainAccredit.hashCode() : 0);
      result = result * 37 + (oldErrorMsg != null ? oldErrorMsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<ShareResult> {
    
    public Integer thirdCompanyType;
    public Integer errorCode;
    public String errorMsg;
    public Integer isNeedAgainAccredit;
    public String oldErrorMsg;
    
    public Builder() {
    }
    
    /**
     * Copies every field from message; a null message leaves the builder empty.
     */
    public Builder(ShareResult message) {
      super(message);
      if (message == null) return;
      this.thirdCompanyType = message.thirdCompanyType;
      this.errorCode = message.errorCode;
      this.errorMsg = message.errorMsg;
      this.isNeedAgainAccredit = message.isNeedAgainAccredit;
      this.oldErrorMsg = message.oldErrorMsg;
    }
    
    public Builder thirdCompanyType(Integer thirdCompanyType) {
      this.thirdCompanyType = thirdCompanyType;
      return this;
    }
    
    public Builder errorCode(Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    
    public Builder errorMsg(String errorMsg) {
      this.errorMsg = errorMsg;
      return this;
    }
    
    /**
     * The flag is an Integer rather than a Boolean, so any int value passes, and only null makes
     * build() fail.
     */
    public Builder isNeedAgainAccredit(Integer isNeedAgainAccredit) {
      this.isNeedAgainAccredit = isNeedAgainAccredit;
      return this;
    }
    
    public Builder oldErrorMsg(String oldErrorMsg) {
      this.oldErrorMsg = oldErrorMsg;
      return this;
    }
    
    @Override
    public ShareResult build() {
      // Rejects the build when thirdCompanyType, errorCode or isNeedAgainAccredit is null.
      checkRequiredFields();
      return new ShareResult(this);
    }
  }
}
