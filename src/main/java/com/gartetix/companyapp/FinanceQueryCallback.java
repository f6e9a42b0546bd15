/*
 * Handles the reply to a finance progress query sent from FinanceActivity. onStart builds a modal,
 * non-cancelable progress dialog and stores it on the activity. onFailure and onSuccess both close
 * that dialog, so onStart must set the field before either outcome runs. On success the reply is
 * unescaped and its schedule_info value is passed to FinanceScheduleActivity as a string extra
 * named data. A parse error shows a toast instead.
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

final class FinanceQueryCallback extends RequestCallBack<String> {

	final FinanceActivity activity;

	FinanceQueryCallback(FinanceActivity financeactivity) {
		this.activity = financeactivity;
	}

	@Override
	public final void onFailure(HttpException error,
			String msg) {
		activity.showToast("获取失败");
		activity.progressDialog.cancel();
	}

	@Override
	public final void onStart() {
		super.onStart();
		activity.progressDialog = new ProgressDialog(
				activity.activityContext);
		activity.progressDialog.setTitle("提示");
		activity.progressDialog.setMessage("正在获取,请稍候......");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		String unescapeJson = DeviceInfo.unescape(json.toCharArray(),
				0, json.length());
		try {
			JSONObject jsonObject = new JSONObject(unescapeJson);
			// get throws JSONException when the key is absent. The catch then shows the failure
			// toast and the next screen is not opened.
			String result = jsonObject.get("schedule_info").toString();
			AppLog.log("llll", "财税进度列表-----" + result);
			Intent intent = new Intent();
			intent.setClass(activity.activityContext,
					FinanceScheduleActivity.class);
			intent.putExtra("data", result);
			activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("获取失败");
		}
		AppLog.log("llll", "财税办理进度" + unescapeJson);
		activity.progressDialog.cancel();
	}

}
