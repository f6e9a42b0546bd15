package com.gartetix.companyapp;

import android.view.View;

import com.gartetix.companyapp.base.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request callback for the activity detail screen; shows the "content" HTML from the response in
 * the activity's WebView.
 */
final class IntroActivityDetailCallback extends RequestCallBack<String> {
	final IntroActivityDetail activity;

	IntroActivityDetailCallback(IntroActivityDetail ad) {
		this.activity = ad;
	}

	@Override
	public final void onFailure(HttpException arg0, String arg1) {
		this.activity.loadingView.showError();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String temp = responseInfo.result;
		// The loading layout is hidden before parsing, so on a JSON error showError takes over the
		// same loading view.
		this.activity.loadingView.getLoadingView().setVisibility(View.INVISIBLE);
		AppLog.log("llll", "公司活动查看详细" + temp);
		try {
			JSONObject jo = new JSONObject(temp);
			// Make relative upload paths absolute so the WebView can load them
			String imageUrl = jo.get("content").toString().replaceAll("/uploads/", "http://www.sample-host.example/uploads/");
			AppLog.log("llll", "查看imageurl" + imageUrl);
			// The base URL is empty, so only links made absolute above can resolve.
			this.activity.webView.loadDataWithBaseURL("", imageUrl, "text/html", "UTF-8", "");
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.loadingView.showError();
		}
	}
}
