/*
 * Routes the splash screen by message code. A what of 9999 starts FirstActivity and 9998 starts
 * MainActivity, and either one finishes the splash so Back does not return to it. Other codes are
 * ignored.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 9999) {
			Intent i = new Intent();
			i.setClass(activity.activityContext, FirstActivity.class);
			activity.startActivity(i);
			activity.finish();
		} else if (msg.what == 9998) {
			Intent i = new Intent();
			i.setClass(activity.activityContext, MainActivity.class);
			activity.startActivity(i);
			activity.finish();
		}
	}
}
