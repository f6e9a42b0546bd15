/*
 * Handles the reply to CompanyIntroFragment's request. It makes an IntroItem for each entry under
 * "company_info" and appends them to the fragment's items. It then loads HTML built from every
 * item into the WebView. A failed request is ignored.
 */
package com.gartetix.companyapp.fragment;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class IntroLoadCallback extends RequestCallBack<String> {
	
	final CompanyIntroFragment fragment;

	IntroLoadCallback(CompanyIntroFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(HttpException error, String message) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String unicode = responseInfo.result;
		// The body passes through DeviceInfo.unescape over its full length before JSON parsing.
		String jsonStr = DeviceInfo.unescape(unicode.toCharArray(), 0, unicode.length());
		AppLog.log("llll", "企业简介" + jsonStr);
		try {
			// Malformed JSON or a missing key throws JSONException. Entries added before that stay
			// in items, and nothing is loaded into the WebView.
			JSONArray array = (JSONArray) new JSONObject(jsonStr).get("company_info");
			AppLog.log("llll", "长度" + array.length());
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				String title = obj.get("infotitle").toString();
				String content = obj.getString("infocontent").toString();
				String image = obj.getString("infoimg").toString();
				IntroItem item = new IntroItem(fragment);
				item.setContent(content);
				item.setTitle(title);
				// The infoimg path gets the site base address prepended so the img tag has an
				// absolute source.
				item.setImage("http://www.company-app.example" + image);
				fragment.items.add(item);
			}
			if (fragment.items != null && fragment.items.size() > 0) {
				StringBuilder sb = new StringBuilder();
				// Iterates in reverse, so entries A, B, C are rendered C, B, A.
				for (int i = fragment.items.size() - 1; i >= 0; i--) {
					sb.append("<h3 align=\"center\">" + fragment.items.get(i).getTitle() + "</h3>");
					sb.append("<p align=\"center\"><img src=" + fragment.items.get(i).getImage() + " width=90%/></p>");
					sb.append(fragment.items.get(i).getContent());
				}
				fragment.webView.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8", "");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
