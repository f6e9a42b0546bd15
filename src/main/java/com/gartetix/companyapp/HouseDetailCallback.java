/*
 * Drives the house-detail request that HouseItemClickListener starts, and shows its progress on
 * HouseActivity. onStart builds a fresh dialog and stores it in the activity's shared
 * progressDialog field. onFailure and onSuccess both cancel whatever that field holds, so they
 * rely on onStart having run first. On success the unescaped reply is logged and then either
 * reported as no data or passed whole to HouseDetailActivity.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class HouseDetailCallback extends RequestCallBack<String> {
	final HouseItemClickListener callback;

	HouseDetailCallback(final HouseItemClickListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final HttpException error, final String msg) {
		this.callback.activity.progressDialog.cancel();
		this.callback.activity.showToast("获取失败");
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Overwrites any dialog already in the shared field, so a later result callback cancels
		// only the newest one.
		this.callback.activity.progressDialog = new ProgressDialog(
				this.callback.activity.activityContext);
		this.callback.activity.progressDialog.setTitle("提示");
		this.callback.activity.progressDialog.setMessage("正在获取,请稍候......");
		this.callback.activity.progressDialog.setIndeterminate(true);
		// The user cannot dismiss it; it stays up until onFailure or onSuccess cancels it.
		this.callback.activity.progressDialog.setCancelable(false);
		this.callback.activity.progressDialog.show();
	}

	@Override
	public final void onSuccess(final ResponseInfo<String> response) {
		String result = response.result;
		result = DeviceInfo.unescape(result.toCharArray(), 0, result.length());
		AppLog.log("llll", "获取房源信息" + result);
		this.callback.activity.progressDialog.cancel();
		// The reply "no" is treated as no data. Otherwise the whole text goes to the detail screen
		// as the "data" extra.
		if (result.equals("no")) {
			this.callback.activity.showToast("未查询到相关数据");
		} else {
			Intent intent = new Intent();
			intent.putExtra("data", result);
			intent.setClass(this.callback.activity.activityContext,
					HouseDetailActivity.class);
			this.callback.activity.startActivity(intent);
		}
	}
}
