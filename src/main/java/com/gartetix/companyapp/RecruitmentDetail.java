/*
 * Shows one job posting. initListeners decodes the "json" intent extra with Gson into a
 * Recruitment and fills the title, company, posting time and HTML body. apply passes the displayed
 * title, company and time text on to RecruitmentApplyActivity.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.pojo.Recruitment;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

/**
 * 招聘详情
 * */
public class RecruitmentDetail extends BaseActivity {

	@ViewInject(R.id.title)
	private TextView titleView;
	@ViewInject(R.id.apply_detail_position)
	private TextView positionView;
	@ViewInject(R.id.apply_detail_department)
	private TextView companyView;
	@ViewInject(R.id.apply_detail_time)
	private TextView timeView;
	@ViewInject(R.id.article_detail_content)
	private WebView contentView;
	
	private Recruitment recruitment;
	
	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_recruitment_detail);
		ViewUtils.inject(this);
		titleView.setText("招聘信息");
	}
	
	@OnClick(value = { R.id.apply_btn })
	public void apply(View view) {
		Intent intent = new Intent();
		intent.putExtra("title", positionView.getText().toString());
		intent.putExtra("name", companyView.getText().toString());
		// timeView holds the posting-time label plus the date, so the "time" extra carries that
		// label prefix as well.
		intent.putExtra("time", timeView.getText().toString());
		intent.setClass(activityContext, RecruitmentApplyActivity.class);
		startActivity(intent);
		MobclickAgent.onEvent(activityContext, "RecruitmentDetail_toapply");
	}
	
	
	@Override
	protected final void initData() {
	}
	
	@OnClick(value = { R.id.imageView_back})
	public void back(View view) {
		finish();
	}
	
	@Override
	protected final void initListeners() {
		Intent intent = getIntent();
		String jsonStr = intent.getStringExtra("json");
		recruitment = new Gson().fromJson(jsonStr, Recruitment.class);
		positionView.setText(recruitment.getTitle());
		companyView.setText(recruitment.getCompany());
		// A null or blank create_time shows only the label. Otherwise the first 10 characters are
		// kept, so the value must be at least 10 characters long or subSequence throws; a
		// 19-character timestamp keeps characters 0 to 9.
		if(recruitment.getCreate_time() == null || recruitment.getCreate_time().trim().equals("")) {
			timeView.setText("发布时间：");
		} else {
			timeView.setText("发布时间："+recruitment.getCreate_time().subSequence(0, 10));
		}
		// The body is loaded as UTF-8 HTML with an empty base URL and history URL.
		contentView.loadDataWithBaseURL("", recruitment.getContent(), "text/html", "UTF-8", "");
	}
}
