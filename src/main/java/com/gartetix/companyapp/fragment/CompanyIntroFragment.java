/*
 * Shows the company introduction page. onCreateView keeps the WebView, then onActivityCreated
 * posts type "intro" and IntroLoadCallback turns the returned entries into HTML for that WebView.
 * onCreateView always runs first, so webView is set before the callback can use it.
 */
package com.gartetix.companyapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gartetix.companyapp.R;
import com.gartetix.companyapp.base.BaseFragment;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司介绍
 *
 */
public final class CompanyIntroFragment extends BaseFragment {

	/**
	 * Filled by IntroLoadCallback, which renders every entry here and not only those from the
	 * latest reply.
	 */
	List<IntroItem> items = new ArrayList<IntroItem>();
	WebView webView;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		HttpUtils http = new HttpUtils();
		// A cache expiry of 0 makes each opening fetch a new reply instead of a cached one.
		http.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", "intro");
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		http.send(HttpRequest.HttpMethod.POST, "http://www.company-app.example/api/return_company_info", params, new IntroLoadCallback(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.company_intro, null);
		webView = (WebView) view.findViewById(R.id.abouttv);
		return view;
	}
}
