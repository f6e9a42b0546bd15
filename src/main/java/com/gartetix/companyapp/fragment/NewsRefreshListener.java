package com.gartetix.companyapp.fragment;

import com.handmark.pulltorefresh.library.i;

final class NewsRefreshListener implements i {
	final NewsFragment fragment;

	NewsRefreshListener(NewsFragment f) {
		fragment = f;
	}

	@Override
	public final void a() {
		this.fragment.loadNews();
	}
}
