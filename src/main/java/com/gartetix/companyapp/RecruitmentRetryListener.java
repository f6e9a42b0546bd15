/*
 * Retry click handler for the recruitment list error view: a click calls loadRecruitments on the
 * activity held by the stored callback.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.view.View.OnClickListener;

final class RecruitmentRetryListener implements OnClickListener {
	final RecruitmentPageCallback callback;

	RecruitmentRetryListener(RecruitmentPageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.loadRecruitments();
	}

}
