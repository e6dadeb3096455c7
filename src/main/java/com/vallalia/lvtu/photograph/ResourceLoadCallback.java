/*
 * Adapts a ResourceCompressor request to an ImageLoadCallback that is held only weakly. A failure
 * reports a null bitmap and a null path, and a completed file is decoded at high quality and
 * reported with its path.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;

import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.network.Request;
import com.renrelor.core.network.RequestCallback;
import com.renrelor.core.resource.model.ResourceStatus;

import java.io.File;
import java.lang.ref.WeakReference;

final class ResourceLoadCallback implements RequestCallback<File> {
	final WeakReference<ImageLoadCallback> callbackRef;

	ResourceLoadCallback(WeakReference<ImageLoadCallback> callbackRef) {
		this.callbackRef = callbackRef;
	}

	@Override
	public void onFailure(Request<File> request,
			ProcessException exception) {
		ImageLoadCallback callback = callbackRef.get();
		// A cleared or enqueued reference means the callback is no longer reachable, so nothing is
		// reported.
		if (callback != null && !callbackRef.isEnqueued())
			callback.onImageLoaded(null, null);
	}

	@Override
	public void onComplete(Request<File> request, File file) {
		// When the completed file does not exist, no callback is made.
		if (file.exists()) {
			// 读图 改变orientation
			Bitmap bitmap;
			bitmap = PhotoUtils.decodeBitmap(file.getPath(), true);
			ImageLoadCallback callback = callbackRef.get();
			if (callback != null && !callbackRef.isEnqueued())
				callback.onImageLoaded(bitmap, file.getPath());

		}
	}

	public void onUpdate(ResourceStatus resource) {
	}
}
