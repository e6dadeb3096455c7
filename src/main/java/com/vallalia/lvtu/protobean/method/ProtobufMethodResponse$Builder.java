package com.vallalia.lvtu.protobean.method;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder. Fields stay null until set; sourceId is the only one that may stay null through
 * build.
 */
public final class ProtobufMethodResponse$Builder extends Message$Builder<ProtobufMethodResponse> {

    public Integer statusCode;
    public String statusDesc;
    public Integer bodyLength;
    public Integer sequenceId;
    public Integer sourceId;

    public ProtobufMethodResponse$Builder() {
    }

    /**
     * Copies all five fields of message. With a null message, they all stay null.
     */
    public ProtobufMethodResponse$Builder(ProtobufMethodResponse message) {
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

    public ProtobufMethodResponse$Builder statusCode(Integer statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public ProtobufMethodResponse$Builder statusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
        return this;
    }

    public ProtobufMethodResponse$Builder bodyLength(Integer bodyLength) {
        this.bodyLength = bodyLength;
        return this;
    }

    public ProtobufMethodResponse$Builder sequenceId(Integer sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }

    public ProtobufMethodResponse$Builder sourceId(Integer sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    @Override
    public ProtobufMethodResponse build() {
        // Throws IllegalStateException if statusCode, statusDesc, bodyLength or sequenceId is
        // null; a null sourceId passes this check.
        this.checkRequiredFields();
        return new ProtobufMethodResponse(this);
    }
}
