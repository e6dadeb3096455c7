/*
 * Decodes a framed protobuf payload into an instance of the class given at construction.
 * parseStream reads three ints and uses the first as a marker to choose whether the next length
 * bytes are a response header or a request header. It takes the body length from that header, then
 * reads and parses exactly that many bytes. The a methods read the entity directly, the b methods
 * read it through GZIPInputStream, and every path consumes the entity afterwards.
 */
package com.vallalia.lvtu.api.response;

import com.vallalia.lvtu.protobean.method.ProtobufMethodRequest;
import com.vallalia.lvtu.protobean.method.ProtobufMethodResponse;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.c.c.EntityParser;
import com.renrelor.core.c.RequestSpec;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;

public class ProtobufResponseParser<T extends Message> implements EntityParser {

	Class messageClass;

	public ProtobufResponseParser(Class<T> messageClass) {
		this.messageClass = messageClass;
	}

	private T parseStream(InputStream is) {
		try {
			int bodyLength = 0;
			// 魔法头
			int header = ByteUtils.readInt(is);
			int flags = ByteUtils.readInt(is);
			// 协议头长度
			int length = ByteUtils.readInt(is);

			byte[] buffer = null;

			// 解析框架协议头
			if (header == 987654224 && flags > 0 && length > 0) {
				try {
					buffer = readFully(is, length);
					ProtobufMethodResponse headerResp = new Wire().parseFrom(
							buffer, ProtobufMethodResponse.class);

					int statusCode = headerResp.statusCode;
					String statusDesc = headerResp.statusDesc;
					bodyLength = headerResp.bodyLength;

				} catch (IllegalStateException e) {
					// Header parse failures surface as com.renrelor.core.b.f wrapping the
					// IllegalStateException.
					throw new com.renrelor.core.b.f(e);
				} catch (IOException e1) {
					throw e1;
				}
			} else if (header == 987654231 && flags > 0 && length > 0) {
				try {
					buffer = readFully(is, length);
					ProtobufMethodRequest headerReq = new Wire().parseFrom(buffer, ProtobufMethodRequest.class);
					int method = headerReq.method;
					bodyLength = headerReq.bodyLength;

				} catch (IllegalStateException e) {
					throw new com.renrelor.core.b.f(e);
				} catch (IOException e1) {
					throw e1;
				}
			}

			T response = null;
			// 解析实际数据
			if (bodyLength > 0) {
				buffer = readFully(is, bodyLength);
				try {
					response = (T) new Wire()
							.parseFrom(buffer, messageClass);

				} catch (IOException e) {
					throw e;
				}
			}
			return response;
		} catch (Throwable thrown) {
			// Checked IOExceptions, including EOFException from a short stream, pass through
			// undeclared.
			throw rethrow(thrown);
		}
	}

	@Override
	public Object a(HttpEntity entity) throws IOException {
		return parseEntity(entity);
	}

	@Override
	public Object a(HttpEntity entity, RequestSpec request) throws IOException {
		return parseEntity(entity, request);
	}

	@Override
	public Object b(HttpEntity entity) {
		return parseGzipEntity(entity);
	}

	@Override
	public Object b(HttpEntity entity, RequestSpec request) {
		return parseGzipEntity(entity, request);
	}

	public T parseEntity(HttpEntity entity) throws IOException {
		try {
			return parseStream(entity.getContent());
		} finally {
			// consumeContent runs in finally so the entity is released even when parsing throws.
			entity.consumeContent();
		}
	}

	public T parseEntity(HttpEntity entity, RequestSpec<?> request) throws IOException {
		try {
			return parseStream(entity.getContent());
		} finally {
			entity.consumeContent();
		}
	}

	public T parseGzipEntity(HttpEntity entity) {
		try {
			InputStream is = entity.getContent();
			try {
				// The b variants expect the whole framed payload to be gzip-compressed.
				return parseStream(new GZIPInputStream(is));
			} finally {
				entity.consumeContent();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public T parseGzipEntity(HttpEntity entity, RequestSpec<?> request) {

		try {
			InputStream is = entity.getContent();
			try {
				return parseStream(new GZIPInputStream(is));
			} finally {
				entity.consumeContent();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Reads exactly length bytes, growing the buffer only as data arrives
	private static byte[] readFully(InputStream is, int length) throws IOException {
		// A zero or negative length returns an empty array, and a stream that ends early raises
		// EOFException. For length 20000 the buffer starts at 8192 bytes and the reads ask for at
		// most 8192, 8192, then 3616 bytes.
		byte[] chunk = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
		int remaining = length;
		while (remaining > 0) {
			int read = is.read(chunk, 0, Math.min(remaining, chunk.length));
			if (read == -1) {
				throw new EOFException();
			}
			out.write(chunk, 0, read);
			remaining -= read;
		}
		return out.toByteArray();
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		throw (E) thrown;
	}

}
