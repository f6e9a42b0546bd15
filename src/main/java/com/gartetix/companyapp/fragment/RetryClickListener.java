/*
 * Handles the retry button for a failed first page by rerunning loadNews on the callback's
 * fragment, with page still 1.
 */
package com.gartetix.companyapp.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final NewsLoadCallback callback;

	RetryClickListener(NewsLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		callback.fragment.loadNews();
	}
}
