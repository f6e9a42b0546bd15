/*
 * Handles a two-text choice from the more selector. The first text becomes HouseActivity's
 * extraFilter, with an empty text stored as "all". Then the second goes to onFilterSelected with
 * moreView.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.view.SelectionListener;

final class RegionFilterListener implements SelectionListener {
	final HouseActivity activity;

	RegionFilterListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextsSelected(final String regionSubText,
			final String moreText) {
		// This is set before onFilterSelected runs, so that call already sees the new extraFilter.
		if ("".equals(regionSubText)) {
			this.activity.extraFilter = "all";
		} else {
			this.activity.extraFilter = regionSubText;
		}
		this.activity.onFilterSelected(this.activity.moreView, moreText);
	}
}
