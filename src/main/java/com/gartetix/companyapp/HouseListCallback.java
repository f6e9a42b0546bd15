/*
 * Handles each page request for HouseActivity's house list and uses the activity's pageNo to tell
 * the first load from later pull-up loads. On the first page the loading view switches between the
 * loading, error and empty states. Later pages report through the pull-to-refresh list instead. A
 * successful page is parsed as a PageInfo of SimpleHouse and appended to houses, and then pageNo
 * advances. A failure leaves pageNo unchanged, so a retry asks for the same page.
 */
package com.gartetix.companyapp;

import android.view.View;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.PageInfo;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class HouseListCallback extends RequestCallBack<String> {
	final HouseActivity activity;

	HouseListCallback(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(final HttpException error, final String msg) {
		AppLog.log("llll", "公司选址出差 ---" + msg);
		// Only the first page has no rows worth keeping, so its failure replaces the screen with
		// the error view, and a click on that view calls loadHouses again.
		if (activity.pageNo == 1) {
			activity.loadingView.showError();
			activity.loadingView.getErrorView().setOnClickListener(new RetryClickListener(this));
		} else {
			activity.houseListView.onRefreshComplete();
			activity.showToast("获取数据失败");
		}
	}

	@Override
	public final void onLoading(final long total, final long current,
			final boolean isUploading) {
		super.onLoading(total, current, isUploading);
		// loadProgress takes the current progress value from onLoading and is only logged after
		// success.
		activity.loadProgress = current;
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (activity.pageNo == 1) {
			activity.loadingView.showLoading();
			// Hides the list while the first page loads, and onSuccess shows it again when there
			// are houses.
			activity.houseListView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onSuccess(final ResponseInfo<String> response) {
		String result = response.result;
		result = DeviceInfo.unescape(result.toCharArray(), 0, result.length());
		AppLog.log("llll", "公司选址" + result);
		Type pageInfoType = new PageInfoTypeToken(this).getType();
		Gson gson = new Gson();
		PageInfo<SimpleHouse> pageInfo = gson.fromJson(result, pageInfoType);
		// totalRec is treated as the total across all pages, and the check below compares it with
		// the rows collected so far.
		activity.houseCount = pageInfo.getTotalRec();
		if (activity.houseCount != 0) {
			activity.houses.addAll(pageInfo.getList());
			activity.loadingView.getLoadingView().setVisibility(View.GONE);
			activity.houseListView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.showEmpty();
		}
		activity.houseAdapter.notifyDataSetChanged();
		activity.houseListView.onRefreshComplete();
		// For example, houseCount 25 with 20 rows loaded keeps pulling from the end enabled. At 25
		// of 25 pulling is turned off, and so is it when both are 0.
		if (activity.houseCount == activity.houses.size()) {
			activity.houseListView.setMode(Mode.DISABLED);
		} else {
			activity.houseListView.setMode(Mode.PULL_FROM_END);
		}
		// pageNo advances even on an empty result.
		activity.pageNo++;
		AppLog.log("lllll", "获取服务器！！" + String.valueOf(activity.loadProgress));
	}
}
