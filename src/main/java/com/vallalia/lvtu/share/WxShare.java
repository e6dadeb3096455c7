/*
 * Builds an ACTION_SEND intent, carrying text with the url for a web page or a stream uri for a
 * picture. send then checks that WeChat is installed, writes an optional thumbnail to the cache
 * dir and targets one of two WeChat activities, a chat or the moments. It returns a ShareStatus
 * code.
 */
package com.vallalia.lvtu.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares web pages and pictures to WeChat, to a chat or to the moments, through the WeChat app.
 */
public class WxShare {

	static final String WX_PACKAGE = "com.tencent.mm";

	public static int shareWebpage(Context context, String title, String description, byte[] thumb, String url,
			boolean toSession) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// The text is the description, a space and the url; for example, description "Trip" and
		// url u give "Trip u".
		intent.putExtra(Intent.EXTRA_TEXT, description + " " + url);
		intent.putExtra("Kdescription", description);
		return send(context, intent, thumb, toSession);
	}

	public static int shareImage(Context context, String path, byte[] thumb, boolean moments) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		Uri uri = path.indexOf("://") > 0 ? Uri.parse(path) : Uri.fromFile(new File(path));
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// moments true targets the timeline activity, so the flag is inverted into toSession.
		return send(context, intent, thumb, !moments);
	}

	static int send(Context context, Intent intent, byte[] thumb, boolean toSession) {
		if (!isInstalled(context)) {
			return ShareStatus.notInstalled;
		}
		if (thumb != null) {
			try {
				// The same cache file is reused each time. A write failure returns failed before
				// any activity is started.
				File file = new File(context.getCacheDir(), "wx_thumb.jpg");
				FileOutputStream out = new FileOutputStream(file);
				out.write(thumb);
				out.close();
				intent.putExtra("thumb", Uri.fromFile(file));
			} catch (IOException e) {
				return ShareStatus.failed;
			}
		}
		// toSession true opens the chat share activity; false opens the timeline share activity.
		intent.setClassName(WX_PACKAGE, toSession ? WX_PACKAGE + ".ui.tools.ShareImgUI"
				: WX_PACKAGE + ".ui.tools.ShareToTimeLineUI");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			return ShareStatus.failed;
		}
		return ShareStatus.resultSent;
	}

	static boolean isInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
