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
	public final boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
			this.activity.doSearch();
		}
		// Returning false leaves the action unconsumed, so default editor handling still runs
		// after the search.
		return false;
	}
}
