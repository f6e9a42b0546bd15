/*
 * Runs the activity's search when the keyboard's search action fires.
 */
package com.gartetix.companyapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class MainEditorActionListener implements TextView.OnEditorActionListener {

	final MainActivity activity;
	
	MainEditorActionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView view, int action, KeyEvent event) {
		if (action == EditorInfo.IME_ACTION_SEARCH) {
			this.activity.doSearch();
		}
		// Returning false even after a search leaves the event unconsumed, so the editor's default
		// handling still runs.
		return false;
	}
}
