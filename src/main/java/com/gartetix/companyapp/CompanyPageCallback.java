/*
 * Handles one page of the company list request, where the activity's pageIndex of 1 marks the
 * first load. On page 1 the loading view hides the list while the request runs, and on failure it
 * becomes an error view with a retry click. Later pages only end the pull-to-refresh and show a
 * toast on failure. On success it appends the parsed page to companies, refreshes the adapter,
 * stops pulling once every record is loaded, and advances pageIndex.
 */
package com.gartetix.companyapp;

import android.view.View;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.gartetix.companyapp.pojo.PageInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class CompanyPageCallback extends RequestCallBack<String> {

	final CompanyActivity activity;

	CompanyPageCallback(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		if (activity.pageIndex == 1) {
			activity.loadingView.showError();
			activity.loadingView.getErrorView().setOnClickListener(
					new CompanyRetryListener(this));
		} else {
			activity.listView.onRefreshComplete();
			activity.showToast("获取数据失败");
		}
		AppLog.log("llll", "所有字公司 error");
	}

	@Override
	public void onStart() {
		super.onStart();
		if (activity.pageIndex == 1) {
			activity.loadingView.showLoading();
			activity.listView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		char[] work = json.toCharArray();
		json = DeviceInfo.unescape(work, 0, work.length);
		AppLog.log("llll", "所有字公司" + json);

		PageInfo<CompanyAbstract> companyPageInfo;
		Gson gson = new Gson();
		// CompanyPageType keeps the generic element type, so Gson builds CompanyAbstract items for
		// the page list.
		Type type = new CompanyPageType(this).getType();

		companyPageInfo = gson.fromJson(json, type);
		activity.count = companyPageInfo.getTotalRec();

		// A total of zero shows the empty view and appends nothing.
		if (activity.count != 0) {
			activity.companies.addAll(companyPageInfo.getList());
			activity.loadingView.getLoadingView().setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.showEmpty();
		}

		activity.adapter.notifyDataSetChanged();

		activity.listView.onRefreshComplete();
		// Example: totalRec 25 with 25 companies loaded sets the mode to DISABLED; with 20 loaded,
		// pulling stays enabled.
		if (activity.count == activity.companies.size()) {
			activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
		}
		// pageIndex advances after every success, so later calls skip the full-screen loading and
		// error handling.
		activity.pageIndex++;

	}

}
