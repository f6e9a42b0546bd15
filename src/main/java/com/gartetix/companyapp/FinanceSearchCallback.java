/*
 * Handles the reply to a finance search sent from FinanceActivity. Like the query callback, it
 * shows a blocking progress dialog in onStart and closes it on either outcome. On success the
 * check_value string decides the next step. A cms value starts a schedule request for the id after
 * the prefix, a sub value only shows a not-found toast, and -1 opens DotFindPhone. A parse error
 * shows the search failure toast.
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

final class FinanceSearchCallback extends RequestCallBack<String> {

	final FinanceActivity activity;

	FinanceSearchCallback(FinanceActivity financeactivity) {
		this.activity = financeactivity;
	}

	@Override
	public final void onFailure(HttpException error,
			String msg) {
		activity.showToast("搜索失败");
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
		AppLog.log("llll", "获取财税信息" + unescapeJson);
		try {
			JSONObject jsonObject = new JSONObject(unescapeJson);
			String result = jsonObject.get("check_value").toString();
			AppLog.log("llll", "得到的结果--" + result);
			// For check_value cms42, substring(3) yields the id 42, which is handed to
			// requestScheduleInfo together with the activity.
			if (result.contains("cms")) {
				String id = result.substring(3);
				AppLog.log("llll", "正在办理---id   " + id);
				FinanceActivity.requestScheduleInfo(activity, id);
			} else if (result.contains("sub")) {
				String id = result.substring(3);
				AppLog.log("llll", "在孵企业---id   " + id);
				activity.showToast("没查询到相关信息");
			} else if ("-1".equals(result)) {
				Intent intent = new Intent();
				intent.setClass(activity.activityContext,
						DotFindPhone.class);
				activity.startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("搜索失败");

		}
		// The dialog is closed on every path through onSuccess, including after the catch.
		activity.progressDialog.cancel();
	}
	
}
