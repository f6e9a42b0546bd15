/*
 * Retry click handler for the company list error view: a click calls loadCompanyList on the
 * activity held by the stored callback.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.view.View.OnClickListener;

final class CompanyRetryListener implements OnClickListener {
	final CompanyPageCallback callback;

	CompanyRetryListener(CompanyPageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.loadCompanyList();
	}

}
