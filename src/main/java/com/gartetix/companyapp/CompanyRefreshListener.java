package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Listener for the company list; onLastItemVisible() is empty.
 */
final class CompanyRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final CompanyActivity activity;

	CompanyRefreshListener(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {

	}

}
