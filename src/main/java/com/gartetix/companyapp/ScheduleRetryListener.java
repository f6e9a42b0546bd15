/*
 * Retry handler for the schedule error view. Each click calls loadProcessMission on the activity,
 * reached through the failed callback.
 */
package com.gartetix.companyapp;

import android.view.View;

final class ScheduleRetryListener implements View.OnClickListener {
	
	final FinanceScheduleCallback callback;
	
	ScheduleRetryListener(FinanceScheduleCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		callback.activity.loadProcessMission();
	}
}
