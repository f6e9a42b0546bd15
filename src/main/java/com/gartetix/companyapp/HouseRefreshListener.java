package com.gartetix.companyapp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Every onRefresh() call on this listener reloads the house list through the activity.
 */
final class HouseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final HouseActivity activity;

	HouseRefreshListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadHouses();
	}
}
