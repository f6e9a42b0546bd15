/*
 * Reports speech engine initialisation failures: any nonzero code is shown in a toast, and code
 * zero shows nothing.
 */
package com.gartetix.companyapp;

import com.iflytek.cloud.InitListener;

final class SpeechInitListener implements InitListener {

	final MainActivity activity;

	SpeechInitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInit(int code) {
		if (code != 0) {
			this.activity.showToast("初始化失败,错误码：" + code);
		}
	}
}
