/*
 * Base parser for responses whose framed text body is JSON. It reads five leading ints, reads the
 * remaining stream as UTF-8 text and records the bStatus description and code. It then either
 * throws com.renrelor.core.b.d or hands the text to the subclass's parseBody.
 */
package com.vallalia.lvtu.api.response;

import com.vallalia.lvtu.utils.ByteUtils;
import com.renrelor.core.c.c.EntityParser;
import com.renrelor.core.c.RequestSpec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser<T> implements EntityParser<T> {

	/**
	 * These fields are overwritten by each parseStream call and keep earlier values when a
	 * response lacks them, so one instance holds the last response's status.
	 */
	protected int version;
	protected int flags;
	protected String description;
	protected String statusCode;

	public T parseStream(InputStream is) {
		try {
			String body = null;
			int header = ByteUtils.readInt(is);
			version = ByteUtils.readInt(is);
			int serverFlags = ByteUtils.readInt(is);
			flags = ByteUtils.readInt(is);
			int bodyLength = ByteUtils.readInt(is);
			// bodyLength only decides whether to read; the text is read to the end of the stream,
			// not bodyLength bytes, and each line gets a trailing newline.
			if (bodyLength > 0) {
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				BufferedReader br = new BufferedReader(isr);
				StringBuilder sb = new StringBuilder();
				String line = "";
				while ((line = br.readLine()) != null) {
					sb.append(line + "\n");
				}
				br.close();
				isr.close();

				body = sb.toString();

				try {
					JSONObject json = new JSONObject(body);

					if (!(json.isNull("bStatus"))) {
						JSONObject jsonStatus = json.getJSONObject("bStatus");

						if (!(jsonStatus.isNull("desc"))) {
							description = jsonStatus.getString("desc");
						}

						if (!(jsonStatus.isNull("code"))) {
							statusCode = jsonStatus.getString("code");
						}

					}

				} catch (JSONException e) {
					e.printStackTrace();
					// Unparseable JSON records status 500 but still reaches the check below.
					statusCode = "500";
				}
			}

			if (header != 0 || serverFlags != 0) {
				// A null code becomes 0; for example code "404" with desc "not found" gives the
				// message "404 : not found" followed by a newline and the body.
				throw new com.renrelor.core.b.d(Integer.parseInt(statusCode == null ? "0"
						: statusCode), statusCode + " : " + description + "\n"
						+ body);
			}

			return parseBody(body);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public abstract T parseBody(String body);

	@Override
	public T a(HttpEntity t) throws IOException {
		try {
			return parseStream(t.getContent());
		} finally {
			t.consumeContent();
		}
	}

	@Override
	public T a(HttpEntity t, RequestSpec<?> request) throws IOException {
		// The request is ignored; b(t, request) does the same.
		return a(t);
	}

	/**
	 * For gzip-compressed content. The content is consumed even if parsing throws.
	 */
	@Override
	public T b(HttpEntity t) {
		try {
			InputStream is = t.getContent();
			try {
				return parseStream(new GZIPInputStream(is));
			} finally {
				t.consumeContent();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public T b(HttpEntity t, RequestSpec<?> request) {
		return b(t);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		throw (E) thrown;
	}

}
