/*
 * Static logging front end that sends tagged messages either to Logcat at the matching priority
 * or, when writeToFile is set, appends them as timestamped lines to a file on external storage.
 * The file is named once on the first write, so a run keeps writing one file unless createLogFile
 * is called again.
 */
package com.vallalia.lvtu.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	private static char LOG_LEVEL = 'v';
	//日志文件总开关
	private static Boolean writeToFile = false;
	private static int logCount = 0;
	//日志文件在sdcard中的路径
	private static String LOG_FILE_NAME = "Log.txt";
	private static String FOLDER_NAME = "lvtu";
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private static File logFile = null;

	/**
	 * Names the file with the current time as yyyyMMddHHmmss followed by Log.txt, inside the lvtu
	 * folder of external storage; only the File object is made here, nothing is created on disk.
	 */
	public static void createLogFile() {
		Date dateNow = new Date();
		String fileName = fileNameFormat.format(dateNow) + LOG_FILE_NAME;
		File sdcard = null;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			sdcard = Environment.getExternalStorageDirectory();
		}
		logFile = new File(sdcard + "/" + FOLDER_NAME, fileName);
	}

	public static void info(String tag, String msg) {
		log(tag, msg, 'i');
	}

	public static void debug(String tag, String msg) {
		log(tag, msg, 'd');
	}

	public static void error(String tag, String msg) {
		log(tag, msg, 'e');
	}

	/**
	 * Each call goes to exactly one destination; levels other than i, e, w and d are sent to
	 * Log.v.
	 */
	private static void log(String tag, String msg, char level) {
		if (writeToFile) {
			writeLine(String.valueOf(level), tag, msg);
		} else {
			if ('i' == level) {
				Log.i(tag, msg);
			} else if ('e' == level) {
				Log.e(tag, msg);
			} else if ('w' == level) {
				Log.w(tag, msg);
			} else if ('d' == level) {
				Log.d(tag, msg);
			} else {
				Log.v(tag, msg);
			}
		}
	}

	/**
	 * Each line holds time, level letter, tag and message separated by single spaces. The file is
	 * opened in append mode and closed after every line, so earlier lines are kept and each line
	 * is written out before the call returns.
	 */
	private static void writeLine(String logLevel, String tag, String msg) {
		Date dateNow = new Date();
		String line = timeFormat.format(dateNow) + ' ' +logLevel + ' ' + tag + ' ' + msg;
		try {
			if (logFile == null) {
				createLogFile();
			}
			FileWriter fw = new FileWriter(logFile, true);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(line);
			bw.newLine();
			bw.close();
			fw.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
