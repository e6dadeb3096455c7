/*
 * Decodes a protobuf LivePicWeatherSubscribeResponse and reports the outcome by posting a task to
 * the given Android Handler rather than calling the listener directly. Transport failures and
 * unreadable replies both post LivePicSubscribeErrorTask; a parsed reply posts
 * LivePicSubscribeResultTask with a boolean.
 */
package com.vallalia.lvtu.protocol;

import android.os.Handler;

import com.vallalia.lvtu.protobean.weather.LivePicWeatherSubscribeResponse;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class LivePicSubscribeHandler implements RequestCallback {
    final Handler handler;
    final ObjectCallback listener;
    LivePicSubscribeHandler(Handler handler,ObjectCallback listener){
    	this.handler = handler;
    	this.listener = listener;
    }
	@Override
	public void onFailure(RequestLine line, Exception exception) {
		handler.post(new LivePicSubscribeErrorTask(this));		
	}

	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
        
        LivePicWeatherSubscribeResponse resp = null;
		try {
			byte[] byteResp = LvtuHttpHelper.readProtobufBytes(response);
			Wire wire = new Wire();
			resp = wire.parseFrom(byteResp, LivePicWeatherSubscribeResponse.class);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The exceptions caught above are only printed and leave resp null, so this check sends
		// them to the error task.
		if (resp == null) {
			handler.post(new LivePicSubscribeErrorTask(this));
			return;
		}
		
		boolean result = false;
		int resultStatus = resp.resultStatus;
		// Only a status of 1 counts as success: 1 posts true, and 0 or any other value posts
		// false.
		if(resultStatus == 1){
			result = true;
		}
		
		handler.post(new LivePicSubscribeResultTask(this,result));
	}

}
