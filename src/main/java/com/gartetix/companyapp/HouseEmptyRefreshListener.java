/*
 * Listens for the last item of HouseActivity's list becoming visible, but onLastItemVisible does
 * nothing, so reaching the end starts no action here.
 */
package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HouseEmptyRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final HouseActivity activity;

	HouseEmptyRefreshListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
	}
}
