/*
 * Fetches the temporary user id the server gives a device and posts it to an ObjectCallback. A
 * request failure is wrapped in a_2, while a decode failure is wrapped in f before reaching
 * deliverResult.
 */
package com.vallalia.lvtu.protocol;

import android.util.Log;

import com.vallalia.lvtu.protobean.user.GetTmpUserIdByDeviceIdResponse;
import com.renrelor.core.b.a_2;
import com.renrelor.core.b.f;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class DeviceTmpIdHandler implements RequestCallback {
	final ObjectCallback callback;
	final String deviceId;

	DeviceTmpIdHandler(ObjectCallback callback, String deviceId) {
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		GetTmpUserIdByDeviceIdResponse r;
		try {
			r = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), GetTmpUserIdByDeviceIdResponse.class);
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
			callback.deliverResult(new f(e1));
			return;
		} catch (IOException e2) {
			e2.printStackTrace();
			callback.deliverResult(new f(e2));
			return;
		}

		// The device id is used only for this debug log. The posted value is the reply's tmpUserId
		// as decoded, which Wire leaves null when the field is absent.
		String tmpId = r.tmpUserId;
		Log.d(ProtocolApi.class.getSimpleName(), "deviceID:" + deviceId + " tmpID:" + tmpId);
		callback.postSuccess(r.tmpUserId);
	}
}
