/*
 * Frames Wire-serialized protobuf messages for requests and unpacks framed replies. A frame starts
 * with three ints: a magic value that tells a request from a response, the total frame length and
 * the header length. The serialized header message follows, then the body. buildRequest writes
 * that layout around a body Message. parseProtobufMessage reads it back, optionally through gzip,
 * copies the body bytes to a caller's stream and returns a code taken from the header.
 */
package com.vallalia.lvtu.protobean;

import com.vallalia.lvtu.protobean.method.ProtobufMethodRequest;
import com.vallalia.lvtu.protobean.method.ProtobufMethodRequest.Builder;
import com.vallalia.lvtu.protobean.method.ProtobufMethodResponse;
import com.vallalia.lvtu.utils.ByteUtils;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;

/**
 * protobuf请求辅助类
 */
public class ProtoHelper {
	/**
	 * Magic value for the first int of a request frame; parseProtobufMessage compares the leading
	 * int against this and PackHeader_Response to choose which header type to decode.
	 */
	public static final int PackHeader_Request = 987654231;
	public static final int PackHeader_Response = 987654224;

	/**
	 * userId goes into the header's did field and the body's serialized size into bodyLength, so a
	 * reader knows how many bytes follow the header; the other header fields are fixed values.
	 */
	public static byte[] buildRequest(int method, String userId, Message body) {
		ProtobufMethodRequest headerRequest = new ProtobufMethodRequest.Builder()
				.method(method).bodyLength(body.getSerializedSize())
				.did(userId).vid(Integer.parseInt("60001035")).cid("QUNAR_ANDROID")
				.sourceId(0).sequenceId(0).pid(Integer.parseInt("10010")).build();
		// 包头长度
		int headerLength = 12;
		// The 12 counts the three leading ints at four bytes each, and allocate is sized exactly
		// to the total. With a 20-byte header and a 100-byte body, the frame is 132 bytes and its
		// third int is 20.
		int packPackageLength = headerLength + headerRequest.getSerializedSize()
				+ body.getSerializedSize();
		// The third int carries the serialized header size, which parseProtobufMessage reads back
		// as headerLength.
		int packBodyLength = headerRequest.getSerializedSize();

		return ByteBuffer.allocate(packPackageLength)
				.put(ByteUtils.intToBytes(PackHeader_Request))
				.put(ByteUtils.intToBytes(packPackageLength))
				.put(ByteUtils.intToBytes(packBodyLength))
				.put(headerRequest.toByteArray()).put(body.toByteArray())
				.array();
	}

	public static int parseProtobufMessage(InputStream stream,
			OutputStream callBack, boolean isGZip) {
		return parseProtobufMessage(stream, callBack, isGZip, null);
	}

	/**
	 * Returns statusCode for a response and method for a request. Returns -1 when gzip setup
	 * fails, or when a non-response package carries no body. Body bytes go to callBack only when
	 * it is non-null, and a response's status description to desc[0] only when desc is.
	 */
	public static int parseProtobufMessage(InputStream stream,
			OutputStream callBack, boolean isGZip, String[] desc) {
		InputStream inputStream = stream;
		if (isGZip) {
			try {
				// The empty close keeps the caller's stream open when the GZIPInputStream is
				// closed in the finally below. The GZIPInputStream constructor reads the gzip
				// header, so input that is not gzip throws here.
				inputStream = new GZIPInputStream(new FilterInputStream(inputStream) {
					@Override
					public void close() {
					}
				});
			} catch (IOException e1) {
				e1.printStackTrace();
				inputStream = null;
			}
			if (inputStream != null) {
				try {
					// Recurses with isGZip false so the decompressed bytes are parsed as a plain
					// frame.
					return parseProtobufMessage(inputStream, callBack, false, desc);
				} finally {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (inputStream == null) {
			return -1;
		}

		// -200 comes back when a response frame has a non-positive length or its header fails to
		// parse, because the response branch never returns -1 for a missing body.
		int method = -200;

		int bodyLength = 0;
		int header = ByteUtils.readInt(inputStream);
		int packageLength = ByteUtils.readInt(inputStream);
		int headerLength = ByteUtils.readInt(inputStream);
		if (header == PackHeader_Response) {
			if (packageLength > 0 && headerLength > 0) {
				// readBytes can return fewer than headerLength bytes at end of stream. Wire then
				// parses whatever arrived, and a parse failure leaves method and bodyLength
				// unchanged.
				byte[] buffer = readBytes(inputStream, headerLength);
				try {
					ProtobufMethodResponse response = new Wire().parseFrom(
							buffer, ProtobufMethodResponse.class);
					method = response.statusCode;
					if (desc != null) {
						desc[0] = response.statusDesc;
					}
					// 包体长度
					bodyLength = response.bodyLength;
				} catch (java.lang.IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (header == PackHeader_Request) {
			if (packageLength > 0 && headerLength > 0) {
				byte[] buffer = readBytes(inputStream, headerLength);
				try {
					ProtobufMethodRequest request = new Wire().parseFrom(
							buffer, ProtobufMethodRequest.class);
					method = request.method;
					// 包体长度
					bodyLength = request.bodyLength;
				} catch (java.lang.IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Body bytes are consumed even when callBack is null, so the stream ends up past the
		// frame. A request or unknown frame with no body returns -1; a response with no body still
		// returns its statusCode, for example 0.
		if (bodyLength > 0) {
			byte[] data = readBytes(inputStream, bodyLength);
			if (callBack != null) {
				try {
					callBack.write(data);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (header != PackHeader_Response) {
			return -1;
		}
		return method;
	}

	/**
	 * Reads up to length bytes in chunks of at most 8192 and stops early at end of stream or on an
	 * IOException, returning only what arrived. A length of 20000 takes reads of at most 8192,
	 * 8192 and 3616 bytes. length must not be negative, because the ByteArrayOutputStream
	 * constructor rejects a negative size.
	 */
	private static byte[] readBytes(InputStream in, int length) {
		byte[] chunk = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
		int remaining = length;
		try {
			while (remaining > 0) {
				int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
				if (n < 0) {
					break;
				}
				out.write(chunk, 0, n);
				remaining -= n;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}
}
