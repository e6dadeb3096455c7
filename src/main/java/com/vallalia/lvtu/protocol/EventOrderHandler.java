/*
 * Decodes an ArrangeForEventResponse and passes its event order percent and count to a
 * PairCallback. Request failures go to deliverResult wrapped in a_2, and decode failures wrapped
 * in f.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.poi.ArrangeForEventResponse;
import com.renrelor.core.b.a_2;
import com.renrelor.core.b.f;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class EventOrderHandler implements RequestCallback {
	final PairCallback callback;

	EventOrderHandler(PairCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		ArrangeForEventResponse response;
		try {
			response = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), ArrangeForEventResponse.class);
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			callback.deliverResult(new f(e1));
			return;
		} catch (IOException e2) {
			e2.printStackTrace();
			callback.deliverResult(new f(e2));
			return;
		}
		// Both values are passed as decoded, with no default, so either may be null when the reply
		// omits it; the percent comes first and the count second.
		callback.postPair(response.eventOrderPercent, response.eventOrderNum);
	}
}
