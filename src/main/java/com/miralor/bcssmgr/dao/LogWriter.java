/*
 * Writes timestamped log lines to both logcat and an append-only text file on external storage.
 * All the convenience overloads funnel into log(tag, msg), which does the actual work. The static
 * debug flag gates both outputs. Any I/O failure is reported to logcat and swallowed, so callers
 * never see an exception.
 */
package com.miralor.bcssmgr.dao;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter {
	/**
	 * Used as the default tag and, through log(tag, msg), as the file-name prefix, so "bcssmgr"
	 * yields bcssmgr_log.txt.
	 */
	public static String TAG = "bcssmgr";
	private static String fileSuffix = "_log.txt";
	
	public static boolean debug = true;
	
	public static void log(String msg) {
		log(TAG, msg);
	}
	
	/**
	 * Argument order differs from log(tag, msg): here the message comes first and the default TAG
	 * is used.
	 */
	public static void log(String msg, Class<?> cls) {
		log(TAG, cls, msg);
	}
	
	public static void log(String tag, Class<?> cls, String msg) {
		log(tag, cls.getSimpleName() + " " + msg);
	}
	
	/**
	 * Each call opens the file in append mode, writes one line and closes it; the file is named
	 * after the tag and sits in the external storage root.
	 */
	public static void log(String tag, String msg) {
		if(!debug) {
			return;
		}
		
		// Built on every call because SimpleDateFormat holds mutable state; the prefix is a
		// bracketed timestamp followed by a colon and a space.
		SimpleDateFormat sdf = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]: ");
		msg = sdf.format(new Date()) + msg;
		Log.i(tag, msg);
		
		BufferedWriter bw = null;
		try {
			String logPath = Environment.getExternalStorageDirectory() + File.separator + tag + fileSuffix;
			bw = new BufferedWriter(new FileWriter(logPath, true));
			bw.write(msg + "\n");
			
		} catch(Exception ex) {
			Log.e(tag, "log error:" + ex.getMessage());
			
		} finally {
			if(bw != null) {
				try {
					bw.close();
				} catch(Exception ex) { }
			}
		}
	}
}
