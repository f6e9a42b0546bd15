/*
 * Retry click handler for the company detail error view: a click calls initListeners on the
 * activity held by the stored callback.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.view.View.OnClickListener;

final class CompanyDetailRetryListener implements OnClickListener {
	final CompanyDetailCallback callback;

	CompanyDetailRetryListener(CompanyDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.initListeners();
	}

}
