/*
 * Fetches the finance processing schedule for the main activity. onStart shows a progress dialog
 * that cannot be cancelled and stores it on the activity; every outcome cancels it. On success,
 * the schedule_info value from the unescaped JSON is passed as a string extra to the schedule
 * screen. A missing key or bad JSON shows a failure toast instead.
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

final class MainScheduleCallback extends RequestCallBack<String> {

	final MainActivity activity;
	
	MainScheduleCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		this.activity.showToast("获取失败");
		this.activity.progressDialog.cancel();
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
		try {
			JSONObject jo = new JSONObject(str);
			// JSONObject.get throws JSONException when the key is absent, so a reply without
			// schedule_info lands in the catch block.
			String infoList = jo.get("schedule_info").toString();
			AppLog.log("llll", "财税进度列表-----" + infoList);
			Intent intent = new Intent();
			intent.setClass(this.activity.activityContext, FinanceScheduleActivity.class);
			intent.putExtra("data", infoList);
			this.activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.showToast("获取失败");
		}
		AppLog.log("llll", "财税办理进度" + str);
		// The cancel sits after the try block, so the dialog closes whether parsing succeeded or
		// not.
		this.activity.progressDialog.cancel();
	}
}
