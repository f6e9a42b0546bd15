/*
 * On pull-to-refresh, asks the company screen to load its list and logs an analytics event tagged
 * with the current page index.
 */
package com.gartetix.companyapp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

final class CompanyPullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final CompanyActivity activity;

	CompanyPullToRefreshListener(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.loadCompanyList();
		Map<String, String> map = new HashMap<String, String>();
		// The index is read after loadCompanyList returns, so it reflects whatever value that call
		// left in pageIndex.
		map.put("index", String.valueOf(this.activity.pageIndex));
		MobclickAgent.onEvent(this.activity.activityContext, "CompanyActivity_tonext", map);
	}
}
