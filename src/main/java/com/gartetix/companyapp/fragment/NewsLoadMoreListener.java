package com.gartetix.companyapp.fragment;

import com.gartetix.companyapp.base.AppLog;
import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.f;

final class NewsLoadMoreListener implements f {
	final NewsFragment fragment;

	NewsLoadMoreListener(NewsFragment f) {
		fragment = f;
	}

	@Override
	public final void a() {
		fragment.lastItem = fragment.items.size();
		AppLog.log("llll", "lastItem --> " + fragment.lastItem + " :: " + "totalRec --> " + fragment.totalRec);
		if (fragment.lastItem == fragment.totalRec) {
			fragment.listView.a(e.DISABLED);
			return;
		}
		fragment.listView.a(e.PULL_FROM_END);
	}
}
