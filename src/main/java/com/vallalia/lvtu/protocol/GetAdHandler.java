/*
 * Turns the server's protobuf ad reply into a list of MediaRecord and posts it to the callback. A
 * transport failure becomes a ProcessException. If parsing fails, the result is treated as absent
 * and an empty list is posted instead of a failure.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.model.MediaRecord;
import com.vallalia.lvtu.protobean.ad.GetAdResponse;
import com.vallalia.lvtu.protobean.ad.GetAdResponseItem;
import com.renrelor.core.exception.ProcessException;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class GetAdHandler implements RequestCallback {
    final ObjectCallback callback;

    GetAdHandler(ObjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(RequestLine line, Exception e) {
        this.callback.deliverResult(new ProcessException(e));
    }

    @Override
    public void onSuccess(RequestLine line, HttpResponse response) {
        GetAdResponse result = null;
        // Wire is built with no extension classes, so only GetAdResponse's declared fields are
        // read.
        Wire wire = new Wire(new Class[0]);
        try {
            byte[] bytes = LvtuHttpHelper.readProtobufBytes(response);
            result = wire.parseFrom(bytes, GetAdResponse.class);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            result = null;
        } catch (IOException e2) {
            e2.printStackTrace();
            result = null;
        }
        ArrayList retResult = new ArrayList();
        if (result != null && result.adList != null) {
            for (GetAdResponseItem item : result.adList) {
                // Ads with a negative id are skipped
                if (item.adId == null || item.adId.longValue() >= 0) {
                    MediaRecord record = new MediaRecord();
                    record.setId(item.adId == null ? 0 : item.adId.longValue());
                    record.setActivityUrl(item.activityUrl);
                    record.setPicUrl(item.picUrl);
                    record.setStartTime(item.startTime == null ? 0 : item.startTime.longValue());
                    record.setEndTime(item.endTime == null ? 0 : item.endTime.longValue());
                    retResult.add(record);
                }
            }
        }
        // An empty list is still posted as a success.
        this.callback.postSuccess(retResult);
    }
}
