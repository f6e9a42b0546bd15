/*
 * Runs a lookup whose JSON reply carries a check_value string that picks the next step. A value
 * containing "cms" requests schedule info with the rest of the value as id. One containing "sub"
 * repeats the lookup by the number typed in phoneInput. Exactly "-1" opens DotFindPhone. The
 * dialog from onStart is cancelled on failure and after every success outcome, including a JSON
 * error, which shows a toast.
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

final class CompanyTaxSearchCallback extends RequestCallBack<String> {

	final CompanyActivity activity;

	CompanyTaxSearchCallback(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.showToast("搜索失败");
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
		AppLog.log("llll", "获取财税信息" + json);
		try {
			JSONObject jsonObject = new JSONObject(json);
			String companyid = jsonObject.get("check_value").toString();
			AppLog.log("llll", "得到的结果--" + companyid);
			// The "cms" check runs first, so a value containing both markers takes this branch.
			if (companyid.contains("cms")) {
				// 正在办理
				companyid = companyid.substring(3);
				AppLog.log("llll", "正在办理---id   " + companyid);
				CompanyActivity.requestScheduleInfo(activity, companyid);
			} else if (companyid.contains("sub")) {
				// 在孵企业
				companyid = companyid.substring(3);
				AppLog.log("llll", "在孵企业---id   " + companyid);
				// The stripped id is only logged, and the phone lookup uses the input text
				// instead.
				activity.showByPhone(activity.phoneInput.getText().toString());
			} else {
				// 未找到
				if ("-1".equals(companyid)) {
					Intent intent = new Intent();
					intent.setClass(activity.activityContext, DotFindPhone.class);
					activity.startActivity(intent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("搜索失败");
		}

		activity.progressDialog.cancel();
	}

}
