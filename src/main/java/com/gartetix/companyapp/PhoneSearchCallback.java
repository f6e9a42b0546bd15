/*
 * Handles the phone-number search response for DotFindPhone by reading check_value from the
 * unescaped JSON body and choosing the next step. A value containing "cms" starts a schedule
 * request with the id that follows, "sub" shows results for the number typed in phoneInput, and
 * "-1" launches DotFindPhone again. Any other value only closes the progress dialog.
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

final class PhoneSearchCallback extends RequestCallBack<String> {
    final DotFindPhone activity;

    PhoneSearchCallback(DotFindPhone activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(HttpException exception, String msg) {
        this.activity.showToast("搜索失败");
        this.activity.progressDialog.cancel();
    }

    @Override
    public final void onStart() {
        super.onStart();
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
        AppLog.log("llll", "获取财税信息" + result);
        try {
            // A body without check_value throws JSONException here and ends in the failure toast.
            String checkValue = new JSONObject(result).get("check_value").toString();
            AppLog.log("llll", "得到的结果--" + checkValue);
            // the id follows the three-letter prefix
            if (checkValue.contains("cms")) {
                // For example, "cms42" gives the id "42". Because "cms" is tested first, a value
                // containing both "cms" and "sub" takes this branch.
                String id = checkValue.substring(3);
                AppLog.log("llll", "正在办理---id   " + id);
                DotFindPhone.requestScheduleInfo(this.activity, id);
            } else if (checkValue.contains("sub")) {
                // The id is only logged; showByPhone receives the raw phoneInput text instead.
                AppLog.log("llll", "在孵企业---id   " + checkValue.substring(3));
                this.activity.showByPhone(this.activity.phoneInput.getText().toString());
            } else if ("-1".equals(checkValue)) {
                Intent intent = new Intent();
                intent.setClass(this.activity.activityContext, DotFindPhone.class);
                this.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showToast("搜索失败");
        }
        // Cancels the dialog after every branch, including the catch.
        this.activity.progressDialog.cancel();
    }
}
