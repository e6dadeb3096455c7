/*
 * Decodes a GetPositionResponse and posts only its name to an ObjectCallback. Request failures
 * reach deliverResult wrapped in a_2 and decode failures wrapped in f; both paths return before
 * postSuccess.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.poi.GetPositionResponse;
import com.renrelor.core.b.a_2;
import com.renrelor.core.b.f;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class PositionHandler implements RequestCallback {

    final ObjectCallback callback;

    PositionHandler(ObjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(RequestLine requestLine, Exception ex) {
        callback.deliverResult(new a_2(ex));
    }

    @Override
    public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
        GetPositionResponse r;
        try {
            r = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), GetPositionResponse.class);
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            callback.deliverResult(new f(e1));
            return;
        } catch (IOException e1) {
            e1.printStackTrace();
            callback.deliverResult(new f(e1));
            return;
        }
        // The name is passed as decoded, so a reply without that field posts null.
        callback.postSuccess(r.name);
    }
}
