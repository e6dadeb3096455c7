/*
 * Turns an HTTP entity into a Container holding one page of results. It reads a header of five
 * ints, keeps page number, page size and total, and hands the rest of the stream to the wrapped
 * parser for the data. Plain and GZIP bodies share parseStream, and every entry point closes its
 * stream and rethrows failures unchanged.
 */
package com.vallalia.lvtu.network;

import com.vallalia.lvtu.model.Container;
import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.c.c.EntityParser;
import com.renrelor.core.c.c.JsonStreamParser;
import com.renrelor.core.c.RequestSpec;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;

public class ParserAdapter<T extends Serializable> implements EntityParser<Container<T>> {

	private JsonStreamParser<T> delegate;
	public ParserAdapter(JsonStreamParser<T> parser) {
		delegate = parser;
	}

	/**
	 * Replaced on every parseStream call, so it holds only the most recent container.
	 */
	Container<T> result;

	private Container<T> parseStream(InputStream stream) {
		result = new Container<T>();
		// Header order is an ignored int, page number, page size, total, then another ignored int.
		// The payload starts right after these five reads.
		ByteUtils.readInt(stream); // first 4bytes 
		result.setPageNo(ByteUtils.readInt(stream));
		result.setPageSize(ByteUtils.readInt(stream));
		result.setTotal(ByteUtils.readInt(stream));
		ByteUtils.readInt(stream);
		result.setData(delegate.a(stream));
		return result;
	}

	@Override
	public Container<T> a(HttpEntity entity) {
		return parseEntity(entity);
	}

	@Override
	public Container<T> a(HttpEntity entity, RequestSpec request) {
		return parseEntity(entity, request);
	}

	/**
	 * The b overloads route to GZIP parsing, while the a overloads read the body as is.
	 */
	@Override
	public Container<T> b(HttpEntity entity) {
		return parseGzipEntity(entity);
	}

	@Override
	public Container<T> b(HttpEntity entity, RequestSpec request) {
		return parseGzipEntity(entity, request);
	}

	public Container<T> parseEntity(HttpEntity entity) {
		InputStream content = null;
		try {
			content = entity.getContent();
			return parseStream(content);
		} catch (Throwable e) {
			// Checked exceptions such as IOException from getContent leave without wrapping.
			// Writing throw here satisfies the compiler, since sneakyThrow never returns normally.
			throw sneakyThrow(e);
		} finally {
			closeQuietly(content);
		}
	}
	
	/**
	 * The request is ignored, so this behaves exactly like the one-argument form.
	 */
	public Container<T> parseEntity(HttpEntity entity, RequestSpec<?> request) {
		return parseEntity(entity);
	}
	
	public Container<T> parseGzipEntity(HttpEntity entity) {
		InputStream content = null;
		try {
			content = entity.getContent();
			// content is reassigned only after the wrapper is built. If the GZIP header read
			// fails, finally still closes the raw stream, and on success closing the wrapper
			// closes the stream beneath it.
			content = new GZIPInputStream(content);
			return parseStream(content);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} finally {
			closeQuietly(content);
		}
	}

	public Container<T> parseGzipEntity(HttpEntity entity, RequestSpec<?> request) {
		InputStream content = null;
		try {
			content = entity.getContent();
			content = new GZIPInputStream(content);
			return parseStream(content);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} finally {
			closeQuietly(content);
		}
	}

	/**
	 * Close errors are swallowed so they cannot replace the parsed result or the exception already
	 * in flight.
	 */
	private static void closeQuietly(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ignored) {
			}
		}
	}

	// rethrows the original exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}

}
