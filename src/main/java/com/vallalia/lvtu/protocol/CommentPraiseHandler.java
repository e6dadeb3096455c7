/*
 * Decodes a comment-and-praise reminder reply and reports two flags through a PairCallback.
 * Request failures and decode failures both reach deliverResult wrapped in a_2, and only a decoded
 * reply goes on to postPair.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.protobean.feed.GetCommentOrPraiseRemindInfoResponse;
import com.renrelor.core.b.a_2;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class CommentPraiseHandler implements RequestCallback {

    final PairCallback callback;

    CommentPraiseHandler(PairCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(RequestLine requestLine, Exception ex) {
        callback.deliverResult(new a_2(ex));
    }

    @Override
    public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
        GetCommentOrPraiseRemindInfoResponse response;
        try {
            response = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), GetCommentOrPraiseRemindInfoResponse.class);
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            callback.deliverResult(new a_2(e1));
            return;
        } catch (IOException e) {
            e.printStackTrace();
            callback.deliverResult(new a_2(e));
            return;
        }

        // Only a status of exactly 1 gives true, so 0 or 2 both give false. The comment flag is
        // the first value of the pair and the praise flag the second.
        Boolean commentStatus = (response.commentResultStatus.intValue() == 1);
        Boolean praiseStatus = (response.praiseResultStatus.intValue() == 1);
        callback.postPair(commentStatus, praiseStatus);
    }
}
