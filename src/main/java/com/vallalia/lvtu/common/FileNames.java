package com.vallalia.lvtu.common;

/**
 * 放一些普通的不好确定放哪里的字符串吧...
 */
public class FileNames {

	// 默认的文件名
	public static String defaultFileName = "file_0";
}
