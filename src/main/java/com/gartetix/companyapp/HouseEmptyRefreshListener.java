package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.f;

final class HouseEmptyRefreshListener implements f {
	final HouseActivity activity;

	HouseEmptyRefreshListener(final HouseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing; the activity's house list is not touched here.
	 */
	@Override
	public final void a() {
	}
};
