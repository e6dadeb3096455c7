/*
 * Decodes a message-info reply into a single Boolean for an ObjectCallback. Request failures reach
 * deliverResult wrapped in a_2, and decode failures wrapped in f.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.feed.MessageInfoResponse;
import com.renrelor.core.b.a_2;
import com.renrelor.core.b.f;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class MessageStatusHandler implements RequestCallback {

	final ObjectCallback callback;

	MessageStatusHandler(ObjectCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		MessageInfoResponse response;
		try {
			response = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), MessageInfoResponse.class);
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			callback.deliverResult(new f(e1));
			return;
		} catch (IOException e2) {
			e2.printStackTrace();
			callback.deliverResult(new f(e2));
			return;
		}
		// Unlike the other status handlers, true here needs a resultStatus of exactly 2; a status
		// of 1 yields false.
		Boolean status = (response.resultStatus.intValue() == 2);
		callback.postSuccess(status);
	}
}
