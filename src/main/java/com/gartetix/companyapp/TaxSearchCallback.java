/*
 * Runs the main search query and routes on the check_value it returns. onStart shows a progress
 * dialog that cannot be cancelled and stores it on the activity; it is cancelled after every
 * outcome. A value containing "cms" loads the schedule for the id that follows its first three
 * characters. A value containing "sub" looks the company up by the phone number in the search box,
 * and "-1" opens DotFindPhone.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class TaxSearchCallback extends RequestCallBack<String> {

	final MainActivity activity;
	
	TaxSearchCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		this.activity.showToast("搜索失败");
		this.activity.progressDialog.cancel();
	}
	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}
	@Override
	public final void onStart() {
		super.onStart();
		this.activity.progressDialog = new ProgressDialog(this.activity.activityContext);
        this.activity.progressDialog.setTitle("提示");
        this.activity.progressDialog.setMessage("正在获取,请稍候......");
        this.activity.progressDialog.setIndeterminate(true);// 设置进度条是否为不明确
        this.activity.progressDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
        this.activity.progressDialog.show();
	}
	@Override
	public final void onSuccess(ResponseInfo<String> info) {
		String str = info.result;
		str = DeviceInfo.unescape(str.toCharArray(), 0, str.length());
		AppLog.log("llll", "获取财税信息" + str);
		try {
			JSONObject jo = new JSONObject(str);
			String result = jo.get("check_value").toString();
			AppLog.log("llll", "得到的结果--" + result);
			if (result.contains("cms")) {
				// The id is everything after the first three characters; for example, "cms42"
				// gives "42".
				String id = result.substring(3);
				AppLog.log("llll", "正在办理---id   " + id);
				this.activity.loadScheduleInfo(id);
			} else if (result.contains("sub")) {
				String id = result.substring(3);
				AppLog.log("llll", "在孵企业---id   " + id);
				// This branch queries with the search box text, not with the id parsed above.
				this.activity.querySubShowByPhone(this.activity.searchInput.getText().toString());
			} else if ("-1".equals(result)) {
				Intent intent = new Intent();
				intent.setClass(this.activity.activityContext, DotFindPhone.class);
				this.activity.startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.showToast("搜索失败");
		}
		this.activity.progressDialog.cancel();
	}
}
