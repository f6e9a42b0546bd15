/*
 * Handles every news page request. onStart shows the loading state only for page 1. onSuccess
 * parses the page with Gson and appends it. onFailure shows a retry view on page 1 and otherwise
 * ends the refresh with a toast.
 */
package com.gartetix.companyapp.fragment;

import android.view.View;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.PageInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class NewsLoadCallback extends RequestCallBack<String> {

	final NewsFragment fragment;

	NewsLoadCallback(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(HttpException error, String message) {
		// A failing page 1 has nothing on screen, so the error view is shown. Clicking it calls
		// loadNews again with page still 1.
		if (fragment.page == 1) {
			fragment.stateView.showError();
			fragment.stateView.getErrorView().setOnClickListener(new RetryClickListener(this));
		} else {
			fragment.listView.onRefreshComplete();
			fragment.showToast("获取数据失败");
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (fragment.page == 1) {
			fragment.stateView.showLoading();
			fragment.listView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String unicode = responseInfo.result;
		String jsonStr = DeviceInfo.unescape(unicode.toCharArray(), 0, unicode.length());
		AppLog.log("llll", "公司活动" + jsonStr);
		// The TypeToken subclass keeps PageInfo's element type, so Gson builds CompanyActivity
		// objects for the list.
		Type type = new PageInfoTypeToken(this).getType();
		PageInfo pageInfo = new com.google.gson.Gson().fromJson(jsonStr, type);
		fragment.totalRec = pageInfo.getTotalRec();
		if (fragment.totalRec != 0) {
			fragment.items.addAll(pageInfo.getList());
			fragment.stateView.getLoadingView().setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
		} else {
			fragment.stateView.showEmpty();
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
		// With totalRec 25 and replies of 10, 10 and 5 items, the third reply disables pulling and
		// leaves page at 4.
		if (fragment.totalRec == fragment.items.size()) {
			fragment.listView.setMode(Mode.DISABLED);
		}
		++this.fragment.page;
	}
}
