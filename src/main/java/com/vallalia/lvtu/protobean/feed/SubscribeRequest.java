/*
 * Holds an immutable Wire protobuf message of eight fields under tags 1 to 8, created through its
 * nested Builder. Callers fill the Builder through its public fields or chained setters, or seed
 * it from an existing message, then call build. build checks the required tags before the
 * package-private constructor copies each Builder field into a final field. equals and hashCode
 * walk all fields in tag order, and hashCode caches its result in the field inherited from
 * Message.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscribeRequest extends Message {
  
  /**
   * Defaults listed in tag order; the constructor and Builder never read them, so a field left
   * unset stays null rather than taking these values.
   */
  public static final String DEFAULT_DEVICEID = "";
  public static final Integer DEFAULT_TYPE = 0;
  public static final Integer DEFAULT_CANCERREASON = 0;
  public static final String DEFAULT_QUID = "";
  public static final String DEFAULT_QGID = "";
  public static final String DEFAULT_QPID = "";
  public static final String DEFAULT_QVID = "";
  public static final String DEFAULT_APPTOKEN = "";
  
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String deviceId;
  
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer type;
  
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer cancerReason;
  
  /**
   * Tags 4 to 7 are REQUIRED, so SubscribeRequest.Builder.build refuses to create a message while
   * any of them is null.
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String quid;
  
  @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String qgid;
  
  @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String qpid;
  
  @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String qvid;
  
  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String appToken;
  
  SubscribeRequest(SubscribeRequest.Builder builder) {
    super(builder);
    this.deviceId = builder.deviceId;
    this.type = builder.type;
    this.cancerReason = builder.cancerReason;
    this.quid = builder.quid;
    this.qgid = builder.qgid;
    this.qpid = builder.qpid;
    this.qvid = builder.qvid;
    this.appToken = builder.appToken;
  }
  
  /**
   * Equal only to another SubscribeRequest whose eight fields match pairwise in tag order; the &&
   * chain stops at the first mismatching field.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubscribeRequest)) return false;
    SubscribeRequest other = (SubscribeRequest) o;
    return equals(deviceId, other.deviceId)
      && equals(type, other.type)
      && equals(cancerReason, other.cancerReason)
      && equals(quid, other.quid)
      && equals(qgid, other.qgid)
      && equals(qpid, other.qpid)
      && equals(qvid, other.qvid)
      && equals(appToken, other.appToken);
  }
  
  @Override
  public int hashCode() {
    // Zero doubles as the not-yet-computed marker, so a message whose fields combine to zero
    // recomputes on each call; the fields are final, so a cached nonzero value never goes stale.
    int result = hashCode;
    if (result == 0) {
      // Folds fields in tag order as result * 37 + field hash, with null counting as 0 and int
      // overflow wrapping silently; for example, deviceId null and type 1 give 0 * 37 + 1 = 1
      // before the next fold.
      result = deviceId != null ? deviceId.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (cancerReason != null ? cancerReason.hashCode() : 0);
      result = result * 37 + (quid != null ? quid.hashCode() : 0);
      result = result * 37 + (qgid != null ? qgid.hashCode() : 0);
      result = result * 37 + (qpid != null ? qpid.hashCode() : 0);
      result = result * 37 + (qvid != null ? qvid.hashCode() : 0);
      result = result * 37 + (appToken != null ? appToken.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<SubscribeRequest> {

        public String deviceId;
        public Integer type;
        public Integer cancerReason;
        public String quid;
        public String qgid;
        public String qpid;
        public String qvid;
        public String appToken;

        public Builder() {
        }

        /**
         * Copies all eight fields from message; a null message returns early and leaves every
         * field null, the same state as the no-argument constructor.
         */
        public Builder(SubscribeRequest message) {
            super(message);
            if(message == null) {
                return;
            } else {
                this.deviceId = message.deviceId;
                this.type = message.type;
                this.cancerReason = message.cancerReason;
                this.quid = message.quid;
                this.qgid = message.qgid;
                this.qpid = message.qpid;
                this.qvid = message.qvid;
                this.appToken = message.appToken;
            }
        }

        /**
         * Each setter stores its argument unchecked, null included, and returns this so calls can
         * be chained before build.
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder cancerReason(Integer cancerReason) {
            this.cancerReason = cancerReason;
            return this;
        }

        public Builder quid(String quid) {
            this.quid = quid;
            return this;
        }

        public Builder qgid(String qgid) {
            this.qgid = qgid;
            return this;
        }

        public Builder qpid(String qpid) {
            this.qpid = qpid;
            return this;
        }

        public Builder qvid(String qvid) {
            this.qvid = qvid;
            return this;
        }

        public Builder appToken(String appToken) {
            this.appToken = appToken;
            return this;
        }

        @Override
        public SubscribeRequest build() {
            // Fails when quid, qgid, qpid or qvid is still null, so no message is created; the
            // other four fields may be null.
            this.checkRequiredFields();
            return new SubscribeRequest(this);
        }
    }
}
