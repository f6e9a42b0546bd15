/*
 * Loads the detail page of a company event. On success it hides the loading view, takes the
 * "content" HTML from the JSON body and renders it in the activity's WebView. A request failure or
 * a malformed body shows the loading view's error state.
 */
package com.gartetix.companyapp;

import android.view.View;

import com.gartetix.companyapp.base.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class IntroActivityDetailCallback extends RequestCallBack<String> {
	final IntroActivityDetail activity;

	IntroActivityDetailCallback(IntroActivityDetail activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		this.activity.loadingView.showError();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		// The indicator is hidden before parsing, so on a JSON error showError runs while it is
		// already hidden.
		this.activity.loadingView.getLoadingView().setVisibility(View.INVISIBLE);
		AppLog.log("llll", "公司活动查看详细" + result);
		try {
			JSONObject jo = new JSONObject(result);
			// Make relative upload paths absolute so the WebView can load them
			String html = jo.get("content").toString().replaceAll("/uploads/", "http://www.sample-host.example/uploads/");
			AppLog.log("llll", "查看imageurl" + html);
			// The HTML is loaded with an empty base URL, UTF-8 encoding and an empty history URL.
			this.activity.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.loadingView.showError();
		}
	}
}
