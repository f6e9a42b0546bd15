/*
 * Screen with a fixed title that loads the url passed as an intent extra into its WebView. Its
 * back button finishes the activity.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class WebViewActivity extends BaseActivity {
	@ViewInject(R.id.webView)
	private WebView webView;
	@ViewInject(R.id.title_text)
	private TextView titleText;
	@OnClick(R.id.back)
	public void back(View view)
	{
		finish();
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_webview);
		ViewUtils.inject(this);
		titleText.setText("财税服务");

	}

	@Override
	protected final void initData() {

	}

	
	@Override
	protected final void initListeners() {
		Intent intent=getIntent();
		String url=intent.getStringExtra("url");
		// The url comes straight from the starting intent, and webView must already have been
		// injected by initViews.
		webView.loadUrl(url);
	}

}
