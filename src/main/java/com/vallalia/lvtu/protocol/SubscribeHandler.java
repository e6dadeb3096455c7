/*
 * Decodes a subscription-status reply and reports it as a Boolean to an ObjectCallback. Both
 * request and decode failures reach deliverResult wrapped in a_2.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.feed.GetSubscribeInfoResponse;
import com.renrelor.core.b.a_2;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class SubscribeHandler implements RequestCallback {
    final ObjectCallback callback;

    SubscribeHandler(ObjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(RequestLine requestLine, Exception ex) {
        callback.deliverResult(new a_2(ex));
    }

    @Override
    public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
        GetSubscribeInfoResponse response;
        try {
            response = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), GetSubscribeInfoResponse.class);
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            callback.deliverResult(new a_2(e1));
            return;
        } catch (IOException e2) {
            e2.printStackTrace();
            callback.deliverResult(new a_2(e2));
            return;
        }
        // Only a resultStatus of exactly 1 yields true. The result goes through the callback's
        // onSuccess, not postSuccess as in the other ObjectCallback handlers.
        Boolean status = (response.resultStatus.intValue() == 1);
        callback.onSuccess(status);
    }
}
