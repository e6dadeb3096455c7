/*
 * Task that makes a thumbnail from a video frame for the given path and kind, then scales and
 * crops it to width by height with extractThumbnail. The callback gets null when no frame could be
 * made.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.renrelor.core.task.Task;

final class VideoThumbnailTask extends Task {
	final String path;
	final int kind;
	final BitmapCallback callback;
	final int width;
	final int height;

	VideoThumbnailTask(String path, int kind, BitmapCallback callback,
			int width, int height) {
		this.path = path;
		this.kind = kind;
		this.callback = callback;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		Bitmap b = android.media.ThumbnailUtils
		// 参数kind是指定生成的Bitmap是用于生成屏幕的microKING还是miniKINDA
				.createVideoThumbnail(path, kind);
		if (b == null) {
			callback.onBitmapReady(null);
		} else {
			System.out.println("w" + b.getWidth());
			System.out.println("h" + b.getHeight());
			// 用提供的Bitmap创建一个缩略图
			Bitmap bitmap = ThumbnailUtils.extractThumbnail(b, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			callback.onBitmapReady(bitmap);
		}

	}
}
