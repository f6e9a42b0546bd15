package com.gartetix.companyapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Created per BaseFragmentActivity. A matching broadcast finishes only the activity passed to the
 * constructor.
 */
final class FragmentFinishReceiver extends BroadcastReceiver {

	final BaseFragmentActivity fragmentActivity;

	FragmentFinishReceiver(final BaseFragmentActivity fragmentActivity) {
		this.fragmentActivity = fragmentActivity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		fragmentActivity.closeActivity();
	}
}
