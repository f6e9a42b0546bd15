/*
 * Reloads the house list when the error view is clicked. HouseListCallback shows that view after a
 * failed first page.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.view.View.OnClickListener;

final class RetryClickListener implements OnClickListener {
	final HouseListCallback callback;

	RetryClickListener(final HouseListCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(final View view) {
		this.callback.activity.loadHouses();
	}
}
