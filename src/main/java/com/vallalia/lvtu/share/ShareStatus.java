package com.vallalia.lvtu.share;

/**
 * Outcome of a share handed to another app.
 */
public class ShareStatus {

	public static final int resultSent = 0;
	public static final int notInstalled = 1;
	public static final int failed = 2;

	public static String getMessage(int status) {
		switch (status) {
		case resultSent:
			return "分享成功";
		case notInstalled:
			return "尚未安装微信，请先安装微信";
		default:
			return "分享失败";
		}
	}
}
