/*
 * Drives the progress dialog and the toast feedback for a job application request. onStart creates
 * a dialog that cannot be cancelled, shows it and stores it on the activity, and both outcomes
 * cancel it, so onStart must run first. On success the unescaped body is checked for status
 * digits. A confirmed application asks the activity's handler to close the screen two seconds
 * later.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class ApplyCallback extends RequestCallBack<String> {
	final RecruitmentApplyActivity activity;
	
	ApplyCallback(RecruitmentApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		this.activity.progressDialog.cancel();
		this.activity.showToast("申请失败");
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.activity.progressDialog = new ProgressDialog(this.activity.activityContext);
        this.activity.progressDialog.setTitle("提示");
        this.activity.progressDialog.setMessage("正在保存,请稍候......");
        this.activity.progressDialog.setIndeterminate(true);// 设置进度条是否为不明确
        this.activity.progressDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
        this.activity.progressDialog.show();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> info) {
		String str = info.result;
		str = DeviceInfo.unescape(str.toCharArray(), 0, str.length());
		AppLog.log("llll", "申请职位" + str);
		this.activity.progressDialog.cancel();
		// The "0" check comes first, so a body containing both digits counts as a failure, and a
		// body with neither digit shows no toast at all.
		if(str.contains("0")) {//失败
			this.activity.showToast("申请失败");
		} else if(str.contains("1")) {//成功
			this.activity.showToast("申请成功");
			this.activity.resultHandler.sendEmptyMessageDelayed(99, 2000L);
		}
	}
}
