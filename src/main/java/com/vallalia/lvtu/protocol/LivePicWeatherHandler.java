/*
 * Decodes a protobuf GetLivePicWeatherResponse and posts the outcome to the given Android Handler.
 * The reply's items list goes out through LivePicWeatherSuccessTask; a transport failure or an
 * unreadable reply posts LivePicWeatherErrorTask instead.
 */
package com.vallalia.lvtu.protocol;

import android.os.Handler;

import com.vallalia.lvtu.protobean.weather.GetLivePicWeatherResponse;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class LivePicWeatherHandler implements RequestCallback {
    final Handler handler;
    final ObjectCallback listener;
    LivePicWeatherHandler(Handler handler,ObjectCallback listener){
    	this.handler = handler;
    	this.listener = listener;
    }
	@Override
	public void onFailure(RequestLine line, Exception exception) {
		handler.post(new LivePicWeatherErrorTask(this));		
	}

	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
       
        GetLivePicWeatherResponse resp = null;
		try {
			byte[] byteResp = LvtuHttpHelper.readProtobufBytes(response);
			Wire wire = new Wire();
			resp = wire.parseFrom(byteResp, GetLivePicWeatherResponse.class);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The exceptions caught above are only printed and leave resp null, and this check sends
		// them to the error task.
		if (resp == null) {
			handler.post(new LivePicWeatherErrorTask(this));
			return;
		}
		
		handler.post(new LivePicWeatherSuccessTask(this,resp.items));
	}

}
