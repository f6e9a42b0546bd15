/*
 * Runs DotFindPhone's static doSearch for this activity when the keyboard search action fires, and
 * returns false for every action so the event is not consumed.
 */
package com.gartetix.companyapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    final DotFindPhone activity;

    PhoneEditorActionListener(DotFindPhone activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId,
	    KeyEvent keyEvent) {
	if (actionId == EditorInfo.IME_ACTION_SEARCH)
	{
	    DotFindPhone.doSearch(activity);
	}
	return false;
    }
}
