package com.vallalia.lvtu.protobean.method;

import com.squareup.wire.Message$Builder;

/**
 * Fields start null even where the message declares a default, so every field, cid and pid
 * included, has to be set before build.
 */
public final class ProtobufMethodRequest$Builder extends Message$Builder<ProtobufMethodRequest> {

    public String cid;
    public Integer method;
    public String did;
    public Integer vid;
    public Integer pid;
    public Integer bodyLength;
    public Integer sourceId;
    public Integer sequenceId;

    public ProtobufMethodRequest$Builder() {
    }

    /**
     * Copies all eight fields of message. With a null message, they all stay null.
     */
    public ProtobufMethodRequest$Builder(ProtobufMethodRequest message) {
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

    public ProtobufMethodRequest$Builder cid(String cid) {
        this.cid = cid;
        return this;
    }

    public ProtobufMethodRequest$Builder method(Integer method) {
        this.method = method;
        return this;
    }

    public ProtobufMethodRequest$Builder did(String did) {
        this.did = did;
        return this;
    }

    public ProtobufMethodRequest$Builder vid(Integer vid) {
        this.vid = vid;
        return this;
    }

    public ProtobufMethodRequest$Builder pid(Integer pid) {
        this.pid = pid;
        return this;
    }

    public ProtobufMethodRequest$Builder bodyLength(Integer bodyLength) {
        this.bodyLength = bodyLength;
        return this;
    }

    public ProtobufMethodRequest$Builder sourceId(Integer sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public ProtobufMethodRequest$Builder sequenceId(Integer sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }

    @Override
    public ProtobufMethodRequest build() {
        // Throws IllegalStateException while any of the eight fields is still null, because all
        // eight are REQUIRED.
        this.checkRequiredFields();
        return new ProtobufMethodRequest(this);
    }
}
