/*
 * Request callback for the finance schedule fetch started from CompanyActivity. onStart puts up a
 * modal progress dialog in the activity's shared progressDialog field. onSuccess unescapes the
 * reply, takes schedule_info and opens FinanceScheduleActivity with it, while onFailure or a JSON
 * error shows a toast. Both end paths cancel the dialog held in that field, so onStart must run
 * before them.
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

/**
 * Fetches the finance schedule and passes it to FinanceScheduleActivity.
 */
final class CompanyScheduleCallback extends RequestCallBack<String> {

	final CompanyActivity activity;

	CompanyScheduleCallback(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.showToast("获取失败");
		// Cancels whichever dialog the field holds at this moment, which is the one onStart made
		// unless another request has since replaced it.
		activity.progressDialog.cancel();
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.progressDialog = new ProgressDialog(activity.activityContext);
		activity.progressDialog.setTitle("提示");
		activity.progressDialog.setMessage("正在获取,请稍候......");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		char[] work = json.toCharArray();
		json = DeviceInfo.unescape(work, 0, work.length);
		try {
			JSONObject jsonObject = new JSONObject(json);
			// The "schedule_info" value is forwarded as its JSON text, so the receiver must parse
			// it again.
			String schedule = jsonObject.get("schedule_info").toString();
			AppLog.log("llll", "财税进度列表-----" + schedule);

			Intent intent = new Intent();
			intent.setClass(activity.activityContext, FinanceScheduleActivity.class);
			intent.putExtra("data", schedule);
			activity.startActivity(intent);

		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("获取失败");
		}
		AppLog.log("llll", "财税办理进度" + json);

		// Runs on both the success and the parse-failure path.
		activity.progressDialog.cancel();
	}

}
