/*
 * Serializes a protobuf message into a framed, gzip-wrapped request body: a header message
 * describing the call, preceded by three ints and followed by the message bytes.
 */
package com.vallalia.lvtu.api.request;

import com.vallalia.lvtu.api.GzipEntity;
import com.vallalia.lvtu.protobean.method.ProtobufMethodRequest;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.c.b.RequestBody;
import com.squareup.wire.Message;

import java.nio.ByteBuffer;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

public class ProtobufRequestEntity<T extends Message> extends RequestBody<T> {

	int method;
	String deviceId;

	public ProtobufRequestEntity(int method, String deviceId, T message) {
		super(message);
		this.method = method;
		this.deviceId = deviceId;
	}

	@Override
	public HttpEntity a() {
		ProtobufMethodRequest header = new ProtobufMethodRequest.Builder()
				.method(method)
				.bodyLength(b().getSerializedSize())
				.did(deviceId)
				.vid(Integer.parseInt("60001035"))
				.cid("EXAMPLE_ANDROID")
				.sourceId(0)
				.sequenceId(0)
				.pid(Integer.parseInt("10010")).build();

		// The 12 bytes hold the marker, the total frame length and the header length; for example
		// a 20-byte header and a 100-byte body give a 132-byte frame whose second int is 132.
		// ProtobufResponseParser accepts this marker as a request-header frame.
		byte[] body = ByteBuffer
				.allocate(12 + header.getSerializedSize()
						+ b().getSerializedSize())
				.put(ByteUtils.intToBytes(987654231))
				.put(ByteUtils.intToBytes(12 + header.getSerializedSize()
						+ b().getSerializedSize()))
				.put(ByteUtils.intToBytes(header.getSerializedSize()))
				.put(header.toByteArray()).put(b().toByteArray()).array();

		return new GzipEntity(new ByteArrayEntity(body));
	}

}
