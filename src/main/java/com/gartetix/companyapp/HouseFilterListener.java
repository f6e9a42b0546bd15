/*
 * Passes a region picked in the region selector to HouseActivity.onFilterSelected, naming the
 * activity's regionView as the view the choice came from.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.view.RegionSelectListener;

final class HouseFilterListener implements RegionSelectListener {
	final HouseActivity activity;

	HouseFilterListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRegionSelected(final String region) {
		this.activity.onFilterSelected(this.activity.regionView, region);
	}
}
