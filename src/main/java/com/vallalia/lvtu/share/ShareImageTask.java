/*
 * Background job that sends one image to WeChat. It builds a 320x240 CompressedResource from the
 * Uri and JPEG-compresses the bitmap the compressor facade returns for it. It then calls
 * WxShare.shareImage with those bytes. Any status other than resultSent is shown as a toast, and
 * exceptions are only printed.
 */
package com.vallalia.lvtu.share;

import android.content.Context;
import android.net.Uri;

import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

final class ShareImageTask extends com.renrelor.core.a.BackgroundJob {
	final Uri uri;
	final boolean useFilePath;
	final Context context;
	final boolean moments;

	ShareImageTask(Uri uri, boolean useFilePath, Context context, boolean moments) {
		this.uri = uri;
		this.useFilePath = useFilePath;
		this.context = context;
		this.moments = moments;
	}

	@Override
	public void run() {
		try {
			CompressedResource compressedResource = new CompressedResource(new Resource(uri), 320, 240, false);
			int stat = ShareStatus.resultSent;
			if(useFilePath) {
				String file = uri.getPath();
				byte[] picData = MediaUtils.compressToJpeg(ResourceCompressorFacade.a().a(compressedResource).getBitmap());
				stat = WxShare.shareImage(context, file, picData, moments);
			} else {
				byte[] picData = MediaUtils.compressToJpeg(ResourceCompressorFacade.a().a(compressedResource).getBitmap());
				stat = WxShare.shareImage(context, uri.toString(), picData, moments);
			}
			if(stat != ShareStatus.resultSent) {
				ToastUtils.showShort(context, ShareStatus.getMessage(stat));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
