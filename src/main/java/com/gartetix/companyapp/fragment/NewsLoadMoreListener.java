/*
 * When the last row becomes visible, stores the loaded count in lastItem. If that count equals
 * totalRec it disables pull-from-end; otherwise it re-enables it so another page can be pulled.
 */
package com.gartetix.companyapp.fragment;

import com.gartetix.companyapp.base.AppLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

final class NewsLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final NewsFragment fragment;

	NewsLoadMoreListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLastItemVisible() {
		fragment.lastItem = fragment.items.size();
		AppLog.log("llll", "lastItem --> " + fragment.lastItem + " :: " + "totalRec --> " + fragment.totalRec);
		if (fragment.lastItem == fragment.totalRec) {
			fragment.listView.setMode(Mode.DISABLED);
			return;
		}
		fragment.listView.setMode(Mode.PULL_FROM_END);
	}
}
