package com.gartetix.companyapp.base;

import android.util.Log;

/**
 * The app's log: log writes at info level, debug at debug level, both to android.util.Log.
 */
public final class AppLog {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
