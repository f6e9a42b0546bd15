/*
 * Click handler that calls the recruitment screen's initListeners again each time the view is
 * tapped.
 */
package com.gartetix.companyapp;

import android.view.View;

final class RecruitRefreshClickListener implements View.OnClickListener {

	final RecruitmentActivity activity;

	RecruitRefreshClickListener(RecruitmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.initListeners();
	}
}
