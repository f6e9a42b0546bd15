/*
 * Looks up a company by phone number. onStart builds a modal, non-cancelable progress dialog and
 * stores it on the activity. Failure and success both cancel it. On success the unescaped JSON is
 * parsed into a CompanyItem, and CompanyDetailActivity is started with its id and image URL. Any
 * exception during parsing or launch shows a failure toast instead.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.CompanyItem;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class CompanyPhoneSearchCallback extends RequestCallBack<String> {

	final CompanyActivity activity;

	CompanyPhoneSearchCallback(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.showToast("获取失败");
		// Cancels the dialog created in onStart, so the failure path also releases the screen.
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
		AppLog.log("llll", "通过手机号码 获得企业信息--" + json);
		try {
			Gson gson = new Gson();
			CompanyItem item = gson.fromJson(json, CompanyItem.class);
			String companyid = item.getId();
			String imgUrl=item.getUrl();
			// A null url becomes an empty string rather than the bare host prefix. Otherwise the
			// relative path is prefixed with the host.
			if(imgUrl==null)
				imgUrl="";
			else
				imgUrl="http://www.site.example"+imgUrl;
			Intent intent = new Intent();
			intent.setClass(activity.activityContext, CompanyDetailActivity.class);
			intent.putExtra("img", imgUrl);
			intent.putExtra("id", companyid);
			activity.startActivity(intent);
		} catch (Exception e) {
			activity.showToast("获取失败");
		}

		// Placed after the try and catch, so the dialog closes whether the launch succeeded or
		// failed.
		activity.progressDialog.cancel();
	}

}
