package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.i;

final class RecruitmentRefreshListener implements i {

	final RecruitmentListActivity activity;

	/**
	 * Listener handed to the activity's pull-to-refresh list; its a() callback does nothing here.
	 */
	RecruitmentRefreshListener(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
	}

}
