/*
 * Provides a lazily created shared client, built from the application's loader and the application
 * as context, that sends protobuf requests for app lists. Each public method builds a typed
 * request to a path under UrlConstants.serverUrl and wraps the message in a ProtobufRequestEntity
 * carrying a method code and the terminal id. It then calls apiRequest.a with a parser for
 * GetAppListResponse and an AppApiCallback. The returned QueuedRequest goes to b.a and is then
 * handed back to the caller, whose listener receives the result.
 */
package com.vallalia.lvtu.api;

import android.content.Context;

import com.vallalia.lvtu.api.request.ProtobufRequestEntity;
import com.vallalia.lvtu.api.response.ProtobufResponseParser;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protobean.app.GetAppListRequest;
import com.vallalia.lvtu.protobean.app.GetAppListResponse;
import com.vallalia.lvtu.protobean.app.GetHotAppRequest;
import com.renrelor.core.c.QueuedRequest;
import com.renrelor.core.c.RequestListener;
import com.renrelor.core.c.ApiRequest;
import com.renrelor.core.c.ApiClient;
import com.renrelor.core.c.TypedApiRequest;
import com.renrelor.core.c.RequestLoader;

import java.net.URI;

public class AppApi extends ApiClient {

	static AppApi instance;

	private AppApi(RequestLoader imageLoader, Context context) {
		super(imageLoader, context);
	}

	public static AppApi getInstance() {
		// The first call builds the instance from LvtuApplication.getInstance(); later calls reuse
		// it.
		if (instance == null) {
			createInstance(LvtuApplication.getInstance());
		}
		return instance;
	}

	private static void createInstance(LvtuApplication app) {
		instance = new AppApi(app.getImageLoader(), app);
	}

	public QueuedRequest<GetAppListResponse> getAppList(GetAppListRequest request,
			RequestListener<GetAppListResponse> listener) {
		ApiRequest apiRequest = new TypedApiRequest<GetAppListResponse>(
				AppApi.this, 2,
				URI.create(UrlConstants.serverUrl
						+ "apps/list.htm"), listener);

		// Method code 306 goes into the frame header; getHotApps uses 305 and parses into the same
		// response type.
		ProtobufRequestEntity entity = new ProtobufRequestEntity(
				306, LvtuApplication.getInstance()
						.getTerminalId(), request);

		QueuedRequest future = apiRequest.a(
				new ProtobufResponseParser<GetAppListResponse>(
						GetAppListResponse.class), entity,
				new AppApiCallback(this));
		b.a(future);
		return future;
	}

	public QueuedRequest<GetAppListResponse> getHotApps(GetHotAppRequest request,
			RequestListener<GetAppListResponse> listener) {
		ApiRequest apiRequest = new TypedApiRequest<GetAppListResponse>(
				AppApi.this, 2,
				URI.create(UrlConstants.serverUrl
						+ "apps/approve.htm"), listener);

		ProtobufRequestEntity entity = new ProtobufRequestEntity(
				305, LvtuApplication.getInstance()
						.getTerminalId(), request);

		QueuedRequest future = apiRequest.a(
				new ProtobufResponseParser<GetAppListResponse>(
						GetAppListResponse.class), entity,
				new AppApiCallback(this));
		b.a(future);
		return future;
	}

}
