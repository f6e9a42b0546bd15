/*
 * Starts CompanyActivity's search when the keyboard's search action fires and ignores other
 * actions. It returns false in every case, so the event is not consumed and the text view's
 * default handling still runs.
 */
package com.gartetix.companyapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class SearchEditorActionListener implements OnEditorActionListener {
	final CompanyActivity activity;

	SearchEditorActionListener(final CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(final TextView view, final int action,
			final KeyEvent event) {
		if (action == EditorInfo.IME_ACTION_SEARCH) {
			this.activity.doSearch();
		}
		return false;
	}
}
