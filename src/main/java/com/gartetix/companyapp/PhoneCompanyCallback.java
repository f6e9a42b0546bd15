/*
 * Looks up a company by phone number and opens its detail screen. onStart shows a progress dialog
 * that cannot be cancelled and stores it on the activity; the failure and success paths both
 * cancel it. The unescaped body is parsed with Gson into a CompanyItem, and its id and image URL
 * become intent extras.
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

final class PhoneCompanyCallback extends RequestCallBack<String> {

	final MainActivity activity;

	PhoneCompanyCallback(MainActivity activity) {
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
		AppLog.log("llll", "通过手机号码 获得企业信息--" + str);
		try {
			Gson gson = new Gson();
			String img;
			CompanyItem ci = gson.fromJson(str, CompanyItem.class);
			final String id = ci.getId();// 公司的id
			// A null url gives an empty image extra rather than the bare host; for example, a url
			// of "/a.png" becomes the host followed by "/a.png".
			if(ci.getUrl() == null) {
				img = "";
			} else {
				img = "http://www.sample-host.example"+ci.getUrl();
			}
			Intent intent = new Intent();
			intent.setClass(this.activity.activityContext, CompanyDetailActivity.class);
			intent.putExtra("img", img);
			intent.putExtra("id", id);
			this.activity.startActivity(intent);
		} catch(Exception e) {
			this.activity.showToast("获取失败");
		}
		this.activity.progressDialog.cancel();
	}
}
