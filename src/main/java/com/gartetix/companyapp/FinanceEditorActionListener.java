/*
 * Starts FinanceActivity's search when the soft keyboard's search action fires, and returns false
 * for every action so the editor's default handling still runs.
 */
package com.gartetix.companyapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class FinanceEditorActionListener implements TextView.OnEditorActionListener {
    final FinanceActivity activity;

    FinanceEditorActionListener(FinanceActivity financeActivity) {
        this.activity = financeActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId,
	    KeyEvent keyEvent) {
	if (actionId == EditorInfo.IME_ACTION_SEARCH)
	{
	    this.activity.doSearch();
	}
	return false;
    }
}
