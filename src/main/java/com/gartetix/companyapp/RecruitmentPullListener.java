package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Listener handed to the activity's pull-to-refresh list; its onLastItemVisible() callback is
 * left empty, so that event has no effect.
 */
final class RecruitmentPullListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final RecruitmentListActivity activity;

	RecruitmentPullListener(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {

	}

}
