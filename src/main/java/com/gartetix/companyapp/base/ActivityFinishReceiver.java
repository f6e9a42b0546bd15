package com.gartetix.companyapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Created per BaseActivity. A matching broadcast finishes only the activity it was built with.
 */
final class ActivityFinishReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ActivityFinishReceiver(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		activity.closeActivity();
	}
}
