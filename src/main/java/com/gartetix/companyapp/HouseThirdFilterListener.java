/*
 * Passes an item picked through the RightSelectListener callback to
 * HouseActivity.onFilterSelected, naming the activity's rightView as its source.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.view.RightSelectListener;

final class HouseThirdFilterListener implements RightSelectListener {
	final HouseActivity activity;

	HouseThirdFilterListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRightSelected(final String item) {
		this.activity.onFilterSelected(this.activity.rightView, item);
	}
}
