/*
 * Finishes the application screen on message 99, which ApplyCallback posts two seconds after
 * success; other codes are ignored.
 */
package com.gartetix.companyapp;

import android.os.Handler;
import android.os.Message;

final class ApplyHandler extends Handler {

	final RecruitmentApplyActivity activity;
	
	ApplyHandler(RecruitmentApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 99) {
			this.activity.finish();
		}
	}
}
