/*
 * Runs as a background job that passes the photo's resource to the facade, with itself as the
 * request callback. On completion it posts a runnable to the handler that shares the returned file
 * to QQ while the fragment is attached. On failure it posts an error toast for the fragment.
 */
package com.vallalia.lvtu.share;

import android.os.Handler;
import android.support.v4.app.Fragment;

import com.vallalia.lvtu.model.TravelPhoto;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.request.Request;
import com.renrelor.core.request.RequestCallback;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.ProgressInfo;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Downloads a remote photo, then shares the local file to QQ on the handler's thread.
 */
final class SaveImageTask extends com.renrelor.core.a.BackgroundJob implements RequestCallback {
	final QqShareHelper qMgr;
	final Resource resource;
	final TravelPhoto photo;
	final Handler handler;
	final Fragment fragment;

	SaveImageTask(QqShareHelper qMgr, Resource resource, TravelPhoto photo, Handler handler, Fragment fragment) {
		this.qMgr = qMgr;
		this.resource = resource;
		this.photo = photo;
		this.handler = handler;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			// On URISyntaxException only the stack trace is printed, and run itself posts nothing
			// to the handler.
			ResourceCompressorFacade.a().a(resource, this);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onProgress(ProgressInfo progress) {
	}

	@Override
	public void onComplete(Request<File> request, File result) {
		// Posted so that sharing runs on the handler's thread. The runnable returns without
		// sharing if the fragment's activity is gone or the file is null.
		handler.post(new SavedImageShareRunnable(this, result));
	}

	@Override
	public void onFailure(Request<File> request, ProcessException error) {
		// Each result path builds its own FragmentShareCallback for the same fragment.
		handler.post(new ShareErrorToast(new FragmentShareCallback(fragment), "图片下载失败"));
	}
}
