/*
 * Reports speech engine initialization: any nonzero code shows a toast containing that code, and
 * zero does nothing.
 */
package com.gartetix.companyapp;

import com.iflytek.cloud.InitListener;

final class PhoneInitListener implements InitListener {
	final DotFindPhone activity;

	PhoneInitListener(DotFindPhone activity) {
		this.activity = activity;
	}

	@Override
	public void onInit(int code) {
		if (code != 0) {
			activity.showToast("初始化失败,错误码：" + code);
		}
	}
}
