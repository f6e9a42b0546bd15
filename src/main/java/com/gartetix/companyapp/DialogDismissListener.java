package com.gartetix.companyapp;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Only dismisses the dialog; the activity is not touched.
		arg0.dismiss();
	}

}
