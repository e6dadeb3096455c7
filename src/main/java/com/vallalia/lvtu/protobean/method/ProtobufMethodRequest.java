package com.vallalia.lvtu.protobean.method;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

/**
 * Immutable message whose eight fields are all REQUIRED; a message from
 * ProtobufMethodRequest$Builder.build therefore has no null field.
 */
public final class ProtobufMethodRequest extends Message {
  
  /**
   * Only cid and pid have defaults other than empty or zero. None of these defaults is applied by
   * the constructor, so callers must still set every field.
   */
  public static final String DEFAULT_CID = "Debug";
  public static final String DEFAULT_DID = "";
  public static final Integer DEFAULT_METHOD = 0;
  public static final Integer DEFAULT_VID = 0;
  public static final Integer DEFAULT_PID = 10010;
  public static final Integer DEFAULT_BODYLENGTH = 0;
  public static final Integer DEFAULT_SOURCEID = 0;
  public static final Integer DEFAULT_SEQUENCEID = 0;
  
  /**
   * Tags 1 to 8 are fixed wire identifiers; renumbering one breaks exchange with existing peers.
   */
  @ProtoField(tag = 1, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
  public final String cid;
  
  @ProtoField(tag = 2, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer method;
  
  @ProtoField(tag = 3, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
  public final String did;
  
  @ProtoField(tag = 4, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer vid;
  
  @ProtoField(tag = 5, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer pid;
  
  @ProtoField(tag = 6, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer bodyLength;
  
  @ProtoField(tag = 7, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer sourceId;
  
  @ProtoField(tag = 8, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer sequenceId;
  
  ProtobufMethodRequest(ProtobufMethodRequest$Builder builder) {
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
    // Every field takes part, including sequenceId, so two requests differing only in sequenceId
    // are unequal.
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
    // Zero means not yet computed. The chain depends on position: cid's hash ends up multiplied by
    // 37 seven times, and int overflow simply wraps.
    if (result == 0) {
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
}
