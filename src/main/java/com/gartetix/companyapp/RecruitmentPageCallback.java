/*
 * Handles one page of the recruitment list, where a pageIndex of 1 marks the first load. On that
 * load pageLoader hides the list during the request and turns into an error view with a retry
 * click on failure. Later pages only end the refresh and show a toast. On success the unescaped
 * JSON is parsed as PageInfo<Recruitment>, its list is appended to recruitments, and the adapter
 * is notified.
 */
package com.gartetix.companyapp;

import android.view.View;

import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.pojo.PageInfo;
import com.gartetix.companyapp.pojo.Recruitment;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class RecruitmentPageCallback extends RequestCallBack<String> {

	final RecruitmentListActivity activity;

	RecruitmentPageCallback(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (activity.pageIndex == 1) {
			activity.pageLoader.showError();
			activity.pageLoader.getErrorView().setOnClickListener(
					new RecruitmentRetryListener(this));
		} else {
			activity.listView.onRefreshComplete();
			activity.showToast("获取数据失败");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (activity.pageIndex == 1) {
			activity.pageLoader.showLoading();
			activity.listView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		char[] work = json.toCharArray();
		json = DeviceInfo.unescape(work, 0, work.length);
		AppLog.log("llll", "每一种分类下的职位" + json);

		Gson gson = new Gson();
		Type type = new RecruitmentPageType(this).getType();

		PageInfo<Recruitment> jobPageInfo = gson.fromJson(json, type);
		// Despite its name, lastPage holds the total record count and is compared with the loaded
		// item count below.
		activity.lastPage = jobPageInfo.getTotalRec();

		// A total of zero shows the empty view and appends nothing.
		if (activity.lastPage != 0) {
			activity.recruitments.addAll(jobPageInfo.getList());
			activity.pageLoader.getLoadingView().setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		} else {
			activity.pageLoader.showEmpty();
		}

		activity.adapter.notifyDataSetChanged();

		activity.listView.onRefreshComplete();
		// Example: totalRec 12 with 12 recruitments loaded disables pulling; with 10 loaded, it
		// stays enabled.
		if (activity.lastPage == activity.recruitments.size()) {
			activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
		}
		// Advances after every success, so later calls skip the full-screen loading and error
		// handling.
		activity.pageIndex++;

	}

}
