/*
 * Wraps a Tencent SDK instance for QQ login and sharing. The constructor restores any saved open
 * ID and token from the application's player. The login listeners write fresh values back to the
 * player, so a helper created later starts from the last login. The sharing methods build request
 * Bundles and hand them to the SDK with a listener that reports to a ShareCallback or to nobody.
 */
package com.vallalia.lvtu.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

public class QqShareHelper {

	final static String appId = "YOUR_QQ_APP_ID";

	Tencent tencent;
	Context context;

	public QqShareHelper(Context context) {
		this.context = context;
		this.tencent = Tencent.createInstance(appId, this.context);
		// 恢复OpenID和Token
		String token = LvtuApplication.getInstance().getPlayer().getQqToken();
		String openId = LvtuApplication.getInstance().getPlayer().getQqOpenId();
		// The session is restored only when both the token and the open ID are non-empty, so a
		// half-saved login is skipped.
		if (token != null && !"".equals(token) && openId != null && !"".equals(openId)) {
			long expiresIn = LvtuApplication.getInstance().getPlayer().getQqExpiresAt();
			tencent.setOpenId(openId);
			// The player holds an absolute deadline in milliseconds, but the SDK takes the seconds
			// remaining; for example, a deadline 3,600,000 ms ahead becomes "3600". A deadline in
			// the past gives a negative count.
			tencent.setAccessToken(token, Long.toString((expiresIn - System.currentTimeMillis()) / 1000L));
		}
	}

	/**
	 * Shows a toast and returns false when no installed package matches, or when the matched
	 * package's version is below 4.2. The first match ends the scan.
	 */
	public static boolean isQqInstalled(Fragment fragment) {
		boolean qqInstalled = false;
		String qqVersion = "";
		List<PackageInfo> packages = fragment.getActivity().getPackageManager().getInstalledPackages(0);
		for (PackageInfo pn : packages) {
			String app = pn.applicationInfo.loadLabel(fragment.getActivity().getPackageManager()).toString();
			String packageName = pn.packageName;
			qqVersion = pn.versionName;
			// A package counts as QQ when its label contains lowercase "qq" or its package name
			// contains "com.tencent.mobileqq".
			if (app.contains("qq") || packageName.contains("com.tencent.mobileqq")) {
				qqInstalled = true;
				// Only the first three characters of the version are kept and compared as a
				// string; for example, "5.3.1" becomes "5.3", which sorts after "4.2" and passes.
				qqVersion = qqVersion.substring(0, 3);
				break;
			}
		}
		
		if(qqInstalled == false) {
			Toast.makeText(fragment.getActivity(), "尚未安装QQ，请先安装QQ", Toast.LENGTH_LONG).show();
			return false;
		} else {
			if (qqVersion.compareTo("4.2") < 0) {
				Toast.makeText(fragment.getActivity(), "QQ版本过低，请先更新QQ", Toast.LENGTH_LONG).show();
				return false;
			}
		}

		return true;
	}

	/**
	 * Downloads path with HTTP GET into the external storage root. The file is named by the
	 * current time in milliseconds plus everything from the path's last dot; for example,
	 * ".../a.jpg" gives "<millis>.jpg". Returns a file Uri after a 200 reply and a complete copy,
	 * and null otherwise.
	 */
	public Uri downloadImage(String path) {
		File storageDir = Environment.getExternalStorageDirectory();
		File file = null;
		long timeStamp = Calendar.getInstance().getTimeInMillis();
		String fileName = timeStamp + path.substring(path.lastIndexOf("."));
		file = new File(storageDir, fileName);
		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Connect timeout of five seconds.
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			if (conn.getResponseCode() == 200) {
				InputStream inputStream = null;
				FileOutputStream outputStream = null;
				try {
					inputStream = conn.getInputStream();
					outputStream = new FileOutputStream(file);
					int len = 0;
					byte[] buffer = new byte[1024];
					while ((len = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, len);
					}
					inputStream.close();
					outputStream.close();
					return Uri.fromFile(file);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					conn.disconnect();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Requests the simple user info and weibo posting scopes; QqMemberLoginListener handles the
	 * reply.
	 */
	public void loginWithTaskCallback(Activity activity, TaskCallback callback) {
		tencent.login(activity, "get_simple_userinfo,add_t,add_pic_t", new QqMemberLoginListener(this, callback));
	}
	
	public void loginWithObjectCallback(Activity activity, ObjectCallback<ApiResult.LoginResult> callback) {
		tencent.login(activity, "get_simple_userinfo,add_t,add_pic_t", new QqApiLoginListener(this, callback));
	}

	/**
	 * When the session is still valid, the listener is called at once with null instead of a JSON
	 * reply, so any listener passed here must accept null.
	 */
	public void login(Activity activity, IUiListener listener) {
		if (!tencent.isSessionValid()) {
			tencent.login(activity, "all", listener);
		} else {
			listener.onComplete(null);
		}
	}

	/**
	 * Posts the text and image to Tencent Weibo asynchronously. If the SDK is not ready for
	 * context, nothing is sent and callback is never called.
	 */
	public void publishTencentWeibo(Context context, String text, byte[] image, ShareCallback callback) {
		if (tencent.ready(context)) {
			Bundle params = new Bundle();
			params.putString("format", "json");
			params.putString("content", text);
			params.putByteArray("pic", image);
			tencent.requestAsync("t/add_pic_t", params, "POST", new TencentWeiboShareListener(this, callback), null);
		}
	}

	public void shareImageToQQ(String imageUrl, Activity activity, ShareCallback callback) {
		Bundle bundle = new Bundle();
		bundle.putInt("req_type", 5);
		bundle.putString("imageLocalUrl", imageUrl);
		// QqShareImageListener reports the outcome of this share to callback.
		tencent.shareToQQ(activity, bundle, new QqShareImageListener(this, callback));
	}

	public void shareAlbumToQQ(String imageUrl, Activity activity, boolean isShareImage, TravelAlbum album) {
		Bundle params = new Bundle();
		// When isShareImage is true, only the local image path is sent. Otherwise a rich share is
		// built with title, targetUrl, summary and a remote image URL, and the album fields are
		// left out when album is null.
		if (isShareImage) {
			StatService.onEvent(activity, "417", "游记Tab-照片详情-分享-QQ好友-点击");
			params.putInt("req_type", 5);
			params.putString("imageLocalUrl", imageUrl);
		} else {
			StatService.onEvent(activity, "412", "游记Tab-游记详情-分享-QQ好友-点击");
			params.putInt("req_type", 1);
			if (album != null) {
				params.putString("title", album.getName());
				params.putString("targetUrl", album.getExtensions() != null ? album.getExtensions().getTitle() : null);
			}
			params.putString("summary", "分享游记");
			params.putString("imageUrl", imageUrl);
		}
		tencent.shareToQQ(activity, params, new QqShareEmptyListener(this));
	}

}
