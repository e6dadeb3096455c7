/*
 * Decodes a protobuf GetCloudPicResponse from an HTTP reply and passes it to the listener's
 * postSuccess. Transport failures are wrapped in ProcessException and decoding failures in
 * ParseException2, and both are passed to listener.onSuccess, so the listener receives either a
 * response or an exception.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.record.GetCloudPicResponse;
import com.renrelor.core.exception.ParseException2;
import com.renrelor.core.exception.ProcessException;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class CloudPicHandler implements RequestCallback {
	final ObjectCallback listener;

	CloudPicHandler(ObjectCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(RequestLine line, Exception exception) {
		Exception e = new ProcessException(exception);
		listener.onSuccess(e);
	}

	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
		GetCloudPicResponse resp = null;
		try {
			byte[] byteResp = LvtuHttpHelper.readProtobufBytes(response);
			Wire wire = new Wire();
			// Either readProtobufBytes or parseFrom may throw; both caught types return early, so
			// postSuccess only runs after a parse completes.
			resp = wire.parseFrom(byteResp, GetCloudPicResponse.class);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Exception e1 = new ParseException2(e);
			listener.onSuccess(e1);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Exception e1 = new ParseException2(e);
			listener.onSuccess(e1);
			return;
		}
		listener.postSuccess(resp);
	}

}
