/*
 * Defines an immutable Wire protobuf message of eight required fields under tags 1 to 8, created
 * through its nested Builder. Callers set values on the Builder, directly through its public
 * fields or through chained setters, or seed it from an existing message, then call build. build
 * rejects the Builder while any field is null and otherwise hands it to the package-private
 * constructor. equals and hashCode compare and fold the fields in tag order, and hashCode caches
 * its result in the field inherited from Message.
 */
package com.vallalia.lvtu.protobean.method;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable message whose eight fields are all REQUIRED; a message from
 * ProtobufMethodRequest.Builder.build therefore has no null field.
 */
public final class ProtobufMethodRequest extends Message {
  
  /**
   * The constructor and Builder never read these constants, so setting a field is the only way to
   * give it a value, and build fails on any field left unset.
   */
  public static final String DEFAULT_CID = "Debug";
  public static final String DEFAULT_DID = "";
  public static final Integer DEFAULT_METHOD = 0;
  public static final Integer DEFAULT_VID = 0;
  public static final Integer DEFAULT_PID = 10010;
  public static final Integer DEFAULT_BODYLENGTH = 0;
  public static final Integer DEFAULT_SOURCEID = 0;
  public static final Integer DEFAULT_SEQUENCEID = 0;
  
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String cid;
  
  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer method;
  
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String did;
  
  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer vid;
  
  @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer pid;
  
  @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer bodyLength;
  
  @ProtoField(tag = 7, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer sourceId;
  
  @ProtoField(tag = 8, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer sequenceId;
  
  ProtobufMethodRequest(ProtobufMethodRequest.Builder builder) {
    super(builder);
    this.cid = builder.cid;
    this.method = builder.method;
    this.did = builder.did;
    this.vid = builder.vid;
    this.pid = builder.pid;
    this.bodyLength = builder.bodyLength;
    this.sourceId = builder.sourceId;
    this.sequenceId = builder.sequenceId;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProtobufMethodRequest)) return false;
    ProtobufMethodRequest other = (ProtobufMethodRequest) o;
    // Short-circuits at the first field pair that differs, checked in tag order from cid to
    // sequenceId.
    return equals(cid, other.cid)
      && equals(method, other.method)
      && equals(did, other.did)
      && equals(vid, other.vid)
      && equals(pid, other.pid)
      && equals(bodyLength, other.bodyLength)
      && equals(sourceId, other.sourceId)
      && equals(sequenceId, other.sequenceId);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds fields as result * 37 + field hash with int overflow wrapping. For example, cid "a"
      // (hash 97) and method 1 give 97 * 37 + 1 = 3590 after the second fold, which is then
      // multiplied by 37 again at each later field. A zero result is treated as not yet cached and
      // is recomputed.
      result = cid != null ? cid.hashCode() : 0;
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + (did != null ? did.hashCode() : 0);
      result = result * 37 + (vid != null ? vid.hashCode() : 0);
      result = result * 37 + (pid != null ? pid.hashCode() : 0);
      result = result * 37 + (bodyLength != null ? bodyLength.hashCode() : 0);
      result = result * 37 + (sourceId != null ? sourceId.hashCode() : 0);
      result = result * 37 + (sequenceId != null ? sequenceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

    public static final class Builder extends Message.Builder<ProtobufMethodRequest> {

        public String cid;
        public Integer method;
        public String did;
        public Integer vid;
        public Integer pid;
        public Integer bodyLength;
        public Integer sourceId;
        public Integer sequenceId;

        public Builder() {
        }

        /**
         * Copies every field from message; a null message returns early, leaving all eight fields
         * null, so build would then fail until each is set.
         */
        public Builder(ProtobufMethodRequest message) {
            super(message);
            if(message == null) {
                return;
            } else {
                this.cid = message.cid;
                this.method = message.method;
                this.did = message.did;
                this.vid = message.vid;
                this.pid = message.pid;
                this.bodyLength = message.bodyLength;
                this.sourceId = message.sourceId;
                this.sequenceId = message.sequenceId;
            }
        }

        /**
         * Setters store their argument without validation, null included, and return this for
         * chaining; a null passed to any of them makes build fail.
         */
        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder method(Integer method) {
            this.method = method;
            return this;
        }

        public Builder did(String did) {
            this.did = did;
            return this;
        }

        public Builder vid(Integer vid) {
            this.vid = vid;
            return this;
        }

        public Builder pid(Integer pid) {
            this.pid = pid;
            return this;
        }

        public Builder bodyLength(Integer bodyLength) {
            this.bodyLength = bodyLength;
            return this;
        }

        public Builder sourceId(Integer sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder sequenceId(Integer sequenceId) {
            this.sequenceId = sequenceId;
            return this;
        }

        @Override
        public ProtobufMethodRequest build() {
            // Fails if any of the eight fields is null, so the constructor never runs for an
            // incomplete Builder.
            this.checkRequiredFields();
            return new ProtobufMethodRequest(this);
        }
    }
}
