/*
 * Handles the response for the full company list. The body is unescaped and parsed with Gson into
 * a page of company summaries. The summaries are appended to the activity's shared companies list,
 * and the adapter is told to redraw. Failure and progress callbacks only write to the log.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.gartetix.companyapp.pojo.PageInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class AllCompaniesCallback extends RequestCallBack<String> {

	final MainActivity activity;
	AllCompaniesCallback(MainActivity activity) { this.activity = activity; }

	@Override
	public final void onFailure(HttpException error, String msg) {
		AppLog.log("llll", "所有字公司 error");
	}
	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		AppLog.log("lllll", String.valueOf(total)+"-----"+String.valueOf(current)+"--------"+String.valueOf(isUploading));
	}
	@Override
	public final void onSuccess(ResponseInfo<String> info) {
		String str = info.result;
		str = DeviceInfo.unescape(str.toCharArray(), 0, str.length());
		AppLog.log("llll", "所有字公司"+str);
		Type type = new AllCompaniesTypeToken(this).getType();
		Gson gson = new Gson();
		PageInfo<CompanyAbstract> pi = gson.fromJson(str, type);
		// The total record count is stored even when it is zero, but the list is appended only for
		// a nonzero count; the adapter is notified in both cases.
		this.activity.companyCount = pi.getTotalRec();
		if(this.activity.companyCount != 0) {
			this.activity.companies.addAll(pi.getList());
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}
