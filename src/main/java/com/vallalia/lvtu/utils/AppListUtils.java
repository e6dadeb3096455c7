/*
 * Builds a JSON snapshot of every installed package, writes it to applist.lst in the app cache
 * directory and hands back a stream for reading it. The document has the shape {"AppList": [...]},
 * with one object per package holding ApplicationType, DisplayName, Package and Version. The
 * caller owns the returned stream and must close it; it is null when writing or reopening the file
 * throws IOException, while a JSONException escapes to the caller.
 */
package com.vallalia.lvtu.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.vallalia.lvtu.core.LvtuApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListUtils {

	public static FileInputStream getInstalledAppsFile() throws JSONException {
		List<PackageInfo> pkgInfoList = LvtuApplication.getInstance()
				.getPackageManager().getInstalledPackages(0);

		JSONObject jobject = new JSONObject();
		JSONArray jarray = new JSONArray();
		jobject.put("AppList", jarray);
		for (int i = 0; i < pkgInfoList.size(); i++) {
			PackageInfo pInfo = pkgInfoList.get(i);
			JSONObject appInfo = new JSONObject();
			// 是系统程序
			if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				appInfo.put("ApplicationType", "User");
			} else {
				appInfo.put("ApplicationType", "System");
			}
			String displayName = pInfo.applicationInfo
					.loadLabel(LvtuApplication.getInstance()
							.getPackageManager()).toString();
			appInfo.put("DisplayName", displayName);
			appInfo.put("Package", pInfo.packageName);
			appInfo.put("Version", pInfo.versionName);
			jarray.put(appInfo);
		}
		// The leading slash is still resolved as a child of the cache directory, and opening
		// FileOutputStream truncates any earlier list.
		File f = new File(LvtuApplication.getInstance().getCacheDir(), "/applist.lst");
		FileInputStream fis = null;
		FileOutputStream fop = null;
		try {
			if(!f.exists()) {
				f.createNewFile();
			}
			fop = new FileOutputStream(f);
			fop.write(jobject.toString().getBytes());
			fop.flush();
			fop.close();
			// Reopened for reading only after the JSON has been flushed and closed, so the stream
			// sees the whole document.
			fis = new FileInputStream(f);
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if (fop != null) {
				try {
					fop.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return fis;
	}

}
