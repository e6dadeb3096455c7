/*
 * Reads a protobuf DeleteCloudPicResponse along with a result code and message that
 * LvtuHttpHelper.readProtobufBytesWithDesc takes from the same reply, then delivers all three
 * through postTriple.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.record.DeleteCloudPicResponse;
import com.renrelor.core.exception.ProcessException;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

/**
 * Ends in postTriple after a transport success, or in onFailure when parsing failed.
 */
final class DeleteCloudPicHandler implements RequestCallback {
	final TripleCallback listener;

	DeleteCloudPicHandler(TripleCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(RequestLine line, Exception exception) {
		Exception e = new ProcessException(exception);
		listener.onFailure(e);
	}

	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
		DeleteCloudPicResponse resp = null;
		// One-element arrays let the helper write values this method can read afterwards; if it
		// writes nothing, postTriple receives 0 and null.
		int[] code = {0};
		String[] message = {null};
		try {
			byte[] byteResp = LvtuHttpHelper.readProtobufBytesWithDesc(response,
					code, message);
			Wire wire = new Wire();
			resp = wire.parseFrom(byteResp, DeleteCloudPicResponse.class);
		} catch (IllegalStateException e) {
			// Parse errors are reported through onFailure.
			e.printStackTrace();
			listener.onFailure(new ProcessException(e));
			return;
		} catch (IOException e) {
			// IO errors take the same route as parse errors, so the listener gets a
			// ProcessException for transport and decoding problems alike.
			e.printStackTrace();
			listener.onFailure(new ProcessException(e));
			return;
		}

		listener.postTriple(code[0], message[0], resp);
	}
}
