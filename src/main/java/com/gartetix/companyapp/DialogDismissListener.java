/*
 * Dialog button handler that only dismisses the dialog it was pressed in and does nothing else.
 */
package com.gartetix.companyapp;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
