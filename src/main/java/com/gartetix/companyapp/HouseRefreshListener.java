package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.i;

/**
 * Every a() call on this listener reloads the house list through the activity.
 */
final class HouseRefreshListener implements i {
	final HouseActivity activity;

	HouseRefreshListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.loadHouses();
	}
};
