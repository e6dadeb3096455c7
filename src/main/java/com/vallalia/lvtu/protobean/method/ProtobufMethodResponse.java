/*
 * Defines an immutable Wire protobuf message carrying statusCode, statusDesc, bodyLength,
 * sequenceId and sourceId under tags 1 to 5, created through its nested Builder. The first four
 * tags are REQUIRED and sourceId is optional, so build rejects a Builder only when one of the
 * first four is null. The package-private constructor copies Builder values unchanged, and
 * hashCode caches its tag-order fold.
 */
package com.vallalia.lvtu.protobean.method;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtobufMethodResponse extends Message {
  
  /**
   * The constructor and Builder never read these defaults, so a message built without sourceId
   * keeps sourceId null, not 0.
   */
  public static final String DEFAULT_STATUSDESC = "";
  public static final Integer DEFAULT_STATUSCODE = 0;
  public static final Integer DEFAULT_BODYLENGTH = 0;
  public static final Integer DEFAULT_SEQUENCEID = 0;
  public static final Integer DEFAULT_SOURCEID = 0;
  
  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer statusCode;
  
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String statusDesc;
  
  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer bodyLength;
  
  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer sequenceId;
  
  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer sourceId;
  
  ProtobufMethodResponse(ProtobufMethodResponse.Builder builder) {
    super(builder);
    this.statusCode = builder.statusCode;
    this.statusDesc = builder.statusDesc;
    this.bodyLength = builder.bodyLength;
    this.sequenceId = builder.sequenceId;
    this.sourceId = builder.sourceId;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProtobufMethodResponse)) return false;
    ProtobufMethodResponse other = (ProtobufMethodResponse) o;
    // Matches only another ProtobufMethodResponse with all five fields pairwise equal, sourceId
    // included, so a null sourceId differs from an explicit 0.
    return equals(statusCode, other.statusCode)
      && equals(statusDesc, other.statusDesc)
      && equals(bodyLength, other.bodyLength)
      && equals(sequenceId, other.sequenceId)
      && equals(sourceId, other.sourceId);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds fields as result * 37 + field hash with wrapping int overflow; for example,
      // statusCode 2 and statusDesc "a" (hash 97) give 2 * 37 + 97 = 171 after the second fold,
      // and a null sourceId adds 0 at the last step.
      result = statusCode != null ? statusCode.hashCode() : 0;
      result = result * 37 + (statusDesc != null ? statusDesc.hashCode() : 0);
      result = result * 37 + (bodyLength != null ? bodyLength.hashCode() : 0);
      result = result * 37 + (sequenceId != null ? sequenceId.hashCode() : 0);
      result = result * 37 + (sourceId != null ? sourceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<ProtobufMethodResponse> {

        public Integer statusCode;
        public String statusDesc;
        public Integer bodyLength;
        public Integer sequenceId;
        public Integer sourceId;

        public Builder() {
        }

        /**
         * Copies all five fields from message; a null message returns early and leaves them null.
         */
        public Builder(ProtobufMethodResponse message) {
            super(message);
            if(message == null) {
                return;
            } else {
                this.statusCode = message.statusCode;
                this.statusDesc = message.statusDesc;
                this.bodyLength = message.bodyLength;
                this.sequenceId = message.sequenceId;
                this.sourceId = message.sourceId;
            }
        }

        /**
         * Setters store values unchecked and return this for chaining; a required field cleared
         * with null is caught only later by build.
         */
        public Builder statusCode(Integer statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder statusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
            return this;
        }

        public Builder bodyLength(Integer bodyLength) {
            this.bodyLength = bodyLength;
            return this;
        }

        public Builder sequenceId(Integer sequenceId) {
            this.sequenceId = sequenceId;
            return this;
        }

        public Builder sourceId(Integer sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        @Override
        public ProtobufMethodResponse build() {
            // Fails if statusCode, statusDesc, bodyLength or sequenceId is null; sourceId is not
            // checked.
            this.checkRequiredFields();
            return new ProtobufMethodResponse(this);
        }
    }
}
