/*
 * Passes an item picked through the LeftSelectListener callback to HouseActivity.onFilterSelected,
 * naming the activity's leftView as its source.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.view.LeftSelectListener;

final class HouseSecondFilterListener implements LeftSelectListener {

	final HouseActivity activity;

	HouseSecondFilterListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftSelected(final String item) {
		this.activity.onFilterSelected(this.activity.leftView, item);
	}
}
