/*
 * Handles a progress-schedule response for DotFindPhone. onStart shows the blocking progress
 * dialog, and onSuccess takes the schedule_info member from the unescaped JSON body and passes it
 * as a string extra named "data" to FinanceScheduleActivity. A network failure or an unparsable
 * body shows a failure toast instead. Every outcome cancels the shared dialog.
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

final class PhoneScheduleCallback extends RequestCallBack<String> {
    final DotFindPhone activity;

    PhoneScheduleCallback(DotFindPhone activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(HttpException exception, String msg) {
        this.activity.showToast("获取失败");
        this.activity.progressDialog.cancel();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Replaces whatever dialog the activity held before, because the other DotFindPhone
        // callbacks share this field.
        this.activity.progressDialog = new ProgressDialog(this.activity.activityContext);
        this.activity.progressDialog.setTitle("提示");
        this.activity.progressDialog.setMessage("正在获取,请稍候......");
        this.activity.progressDialog.setIndeterminate(true);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        String res = responseInfo.result;
        String result = DeviceInfo.unescape(res.toCharArray(), 0, res.length());
        try {
            // JSONObject.get throws JSONException when the key is absent, so a body without
            // schedule_info ends in the catch and no activity starts. toString keeps a nested
            // array or object as JSON text for the receiver to parse.
            String scheduleInfo = new JSONObject(result).get("schedule_info").toString();
            AppLog.log("llll", new StringBuilder("财税进度列表-----").append(scheduleInfo).toString());
            Intent intent = new Intent();
            intent.setClass(this.activity.activityContext, FinanceScheduleActivity.class);
            intent.putExtra("data", scheduleInfo);
            this.activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showToast("获取失败");
        }
        // Logs the full body on both the success and failure paths, after the intent has been sent
        // or the toast shown.
        AppLog.log("llll", new StringBuilder("财税办理进度").append(result).toString());
        this.activity.progressDialog.cancel();
    }
}
