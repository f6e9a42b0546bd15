/*
 * Finishing a pull-from-end gesture requests the next page, since NewsFragment enables only that
 * mode.
 */
package com.gartetix.companyapp.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final NewsFragment fragment;

	NewsRefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.fragment.loadNews();
	}
}
