package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.f;

/**
 * Listener handed to the activity's pull-to-refresh list; its a() callback is left empty, so that
 * event has no effect.
 */
final class RecruitmentPullListener implements f {

	final RecruitmentListActivity activity;

	RecruitmentPullListener(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {

	}

}
