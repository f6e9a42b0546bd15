/*
 * Ends the pull-to-refresh animation on the activity's list view for every message, whatever its
 * code or payload.
 */
package com.gartetix.companyapp;

import android.os.Handler;
import android.os.Message;

final class CompanyHandler extends Handler {
    final CompanyActivity activity;

    CompanyHandler(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
        activity.listView.onRefreshComplete();
    }

}
