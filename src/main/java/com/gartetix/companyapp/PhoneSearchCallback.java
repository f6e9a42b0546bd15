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
    final DotFindPhone phone;

    PhoneSearchCallback(DotFindPhone dotFindPhone) {
        this.phone = dotFindPhone;
    }

    @Override
    public final void onFailure(HttpException exception, String responseInfo) {
        this.phone.showToast("搜索失败");
        this.phone.progressDialog.cancel();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The dialog is stored on the activity so both result handlers can cancel it; it is not
        // cancelable, so it stays up until one of them runs.
        this.phone.progressDialog = new ProgressDialog(this.phone.activityContext);
        this.phone.progressDialog.setTitle("提示");
        this.phone.progressDialog.setMessage("正在获取,请稍候......");
        this.phone.progressDialog.setIndeterminate(true);
        this.phone.progressDialog.setCancelable(false);
        this.phone.progressDialog.show();
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        String res = responseInfo.result;
        String result = DeviceInfo.unescape(res.toCharArray(), 0, res.length());
        AppLog.log("llll", new StringBuilder("获取财税信息").append(result).toString());
        try {
            // A missing check_value key throws JSONException and ends in the failure toast.
            String s = new JSONObject(result).get("check_value").toString();
            AppLog.log("llll", "得到的结果--" + s);
            // the id follows the three-letter prefix
            if (s.contains("cms")) {
                // The id is taken from the fourth character on, so cms123 gives 123.
                String id = s.substring(3);
                AppLog.log("llll", new StringBuilder("正在办理---id   ").append(id).toString());
                DotFindPhone.requestScheduleInfo(this.phone, id);
            } else if (s.contains("sub")) {
                AppLog.log("llll", new StringBuilder("在孵企业---id   ").append(s.substring(3)).toString());
                this.phone.showByPhone(this.phone.phoneInput.getText().toString());
            } else if ("-1".equals(s)) {
                Intent intent = new Intent();
                intent.setClass(this.phone.activityContext, DotFindPhone.class);
                this.phone.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.phone.showToast("搜索失败");
        }
        // Reached after every branch and after a JSON error, so the dialog closes on both paths.
        this.phone.progressDialog.cancel();
    }
}
