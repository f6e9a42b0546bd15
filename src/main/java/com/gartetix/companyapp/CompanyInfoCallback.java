/*
 * Handles the HTTP response of a company lookup for the DotFindPhone activity. onStart builds a
 * modal, non-cancelable progress dialog and stores it in the activity's shared progressDialog
 * field, and onSuccess or onFailure later cancel that same dialog. On success the body is
 * unescaped, parsed with Gson into a CompanyItem, and the company id and full image address go as
 * extras to CompanyDetailActivity.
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

final class CompanyInfoCallback extends RequestCallBack<String> {
    final DotFindPhone activity;

    CompanyInfoCallback(DotFindPhone activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(HttpException exception, String msg) {
        this.activity.showToast("获取失败");
        // This relies on onStart having already created the dialog for this request.
        this.activity.progressDialog.cancel();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Overwrites the activity's single progressDialog field, which the other DotFindPhone
        // callbacks also write, so the dialog from the request started last is the one that gets
        // canceled.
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
        AppLog.log("llll", "通过手机号码 获得企业信息--" + result);
        try {
            CompanyItem info = new Gson().fromJson(result,
                    CompanyItem.class);
            String thisId = info.getId();
            String thisImg = info.getUrl();
            // A null url becomes an empty extra instead of the base address joined with "null". A
            // relative path such as "/a.png" gets the base address placed in front of it.
            if (thisImg == null) {
                thisImg = "";
            } else {
                thisImg = "http://www.service.example" + thisImg;
            }
            Intent intent = new Intent();
            intent.setClass(this.activity.activityContext,
                    CompanyDetailActivity.class);
            intent.putExtra("img", thisImg);
            intent.putExtra("id", thisId);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            this.activity.showToast("获取失败");
        }
        // Runs after both the success path and the catch path, so the dialog never stays open
        // after a response.
        this.activity.progressDialog.cancel();
    }
}
