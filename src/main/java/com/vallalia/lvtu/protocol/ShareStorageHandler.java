/*
 * Parses a storage-sharing reply and posts it together with the server's status code and
 * description. A transport failure becomes a ProcessException.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.record.ShareStorageResponse;
import com.squareup.wire.Wire;
import com.renrelor.core.exception.ProcessException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class ShareStorageHandler implements RequestCallback {
    final TripleCallback callback;

    ShareStorageHandler(TripleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(RequestLine line, Exception e) {
        this.callback.deliverResult(new ProcessException(e));
    }

    @Override
    public void onSuccess(RequestLine line, HttpResponse response) {
        ShareStorageResponse result = null;
        // These one-element arrays are out-parameters filled by readProtobufBytesWithDesc. If it
        // throws first, they keep 0 and null.
        int[] code = {0};
        String[] message = {null};
        Wire wire = new Wire(new Class[0]);
        try {
            byte[] bytes = LvtuHttpHelper.readProtobufBytesWithDesc(response, code, message);
            result = wire.parseFrom(bytes, ShareStorageResponse.class);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            result = null;
        } catch (IOException e2) {
            e2.printStackTrace();
            result = null;
        }
        // The server's status code and description are posted with the response.
        this.callback.postTriple(code[0], message[0], result);
    }
}
