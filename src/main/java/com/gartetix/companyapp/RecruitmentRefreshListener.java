package com.gartetix.companyapp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RecruitmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final RecruitmentListActivity activity;

	/**
	 * Listener handed to the activity's pull-to-refresh list; its onRefresh() loads the next page.
	 */
	RecruitmentRefreshListener(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadRecruitments();
	}

}
