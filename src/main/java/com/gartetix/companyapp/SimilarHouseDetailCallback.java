/*
 * Does for taps in the similar-houses list what HouseDetailCallback does for the house list,
 * working on the HouseDetailActivity that callback.callback leads to. onStart stores a new dialog
 * in that activity's progressDialog field, and onFailure and onSuccess cancel whatever the field
 * holds, so they rely on onStart having run. A successful reply starts HouseDetailActivity again
 * with the unescaped text as the "data" extra.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class SimilarHouseDetailCallback extends RequestCallBack<String> {
	final SimilarHouseClickListener callback;

	SimilarHouseDetailCallback(final SimilarHouseClickListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(final HttpException error, final String msg) {
		callback.callback.activity.progressDialog.cancel();
		// Failure only closes the dialog and shows a long toast, and the current detail screen
		// stays as it is.
		Toast.makeText(callback.callback.activity, "获取失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Replaces any earlier dialog in the shared field, so the result callbacks cancel only
		// this newest one.
		this.callback.callback.activity.progressDialog = new ProgressDialog(
				this.callback.callback.activity);
		this.callback.callback.activity.progressDialog.setTitle("提示");
		this.callback.callback.activity.progressDialog
				.setMessage("正在获取,请稍候......");
		this.callback.callback.activity.progressDialog.setIndeterminate(true);
		this.callback.callback.activity.progressDialog.setCancelable(false);
		this.callback.callback.activity.progressDialog.show();
	}

	@Override
	public final void onSuccess(final ResponseInfo<String> response) {
		String result = response.result;
		// The reply is unescaped before the "no" comparison below, so the comparison sees the
		// decoded text.
		result = DeviceInfo.unescape(result.toCharArray(), 0, result.length());
		AppLog.log("llll", "获取房源信息" + result);
		this.callback.callback.activity.progressDialog.cancel();
		// The reply "no" means not found. Otherwise the full text goes as the "data" extra.
		if (result.equals("no")) {
			Toast.makeText(this.callback.callback.activity, "未查询到相关数据",
					Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("data", result);
			intent.setClass(this.callback.callback.activity,
					HouseDetailActivity.class);
			this.callback.callback.activity.startActivity(intent);
		}
	}
}
