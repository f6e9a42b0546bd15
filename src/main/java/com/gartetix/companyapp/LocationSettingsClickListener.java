/*
 * Dialog button handler that opens the system location settings screen with request code 1010, so
 * the outcome returns to the activity's result callback under that code.
 */
package com.gartetix.companyapp;

import android.content.DialogInterface;
import android.content.Intent;

final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	LocationSettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		this.activity.startActivityForResult(intent, 1010);
	}
}
