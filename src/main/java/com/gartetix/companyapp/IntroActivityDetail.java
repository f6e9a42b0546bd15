/*
 * Shows one company-activity article in a WebView. initViews puts a loading state over the
 * container. initListeners reads the article id, title and image URL from the intent and POSTs the
 * id to the news-detail endpoint, leaving the response to IntroActivityDetailCallback. The share
 * button reuses the same three values.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.Share;

import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.view.StateViewHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class IntroActivityDetail extends BaseActivity {
	@ViewInject(R.id.title_layout_text)
	private TextView titleView;
	StateViewHelper loadingView;
	@ViewInject(R.id.intro_layout_container)
	private RelativeLayout container;
	@ViewInject(R.id.content)
	WebView webView;
	private String newsId;
	private String newsTitle;
	private String imageUrl;

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_intro_detail);
		ViewUtils.inject(this);
		titleView.setText("公司活动");
		loadingView = new StateViewHelper(activityContext, container);
		// This class never hides the loading state itself.
		loadingView.showLoading();
	}

	@Override
	protected final void initData() {
	}

	@OnClick(value = R.id.back)
	public void back(View view) {
		finish();
	}

	/**
	 * 调用第三方应用分享
	 */
	@OnClick(value = R.id.share)
	public void share(View v) {
		// The share link is built from the article id; the title and image may be null if those
		// extras were not passed.
		Share.showShare(activityContext, newsTitle,
				"http://www.estate.example/home/news/" + newsId,imageUrl);
	}

	@Override
	protected final void initListeners() {
		Intent intent = getIntent();
		// The extras are read here, so share works only after initListeners has run.
		newsId = intent.getStringExtra("id");
		newsTitle = intent.getStringExtra("title");
		imageUrl = intent.getStringExtra("imageurl");
		
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", newsId);
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		// The cache expiry is set before send, so the article is always fetched from the server.
		httpUtils.configCurrentHttpCacheExpiry(0);// no http cache
		httpUtils.send(HttpMethod.POST, "http://www.estate.example/api/return_news_detail", params,
				new IntroActivityDetailCallback(this));
	}

}
