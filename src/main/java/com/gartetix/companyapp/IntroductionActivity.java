/*
 * Three-tab company introduction screen: a ViewPager holding news, culture and profile fragments
 * with a tab indicator above it. onCreate inflates the layout, injects the views, and builds the
 * fragments in the same order as titles. It then gives the pager an IntroPagerAdapter built with
 * this activity and attaches the indicator.
 */
package com.gartetix.companyapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseFragmentActivity;
import com.gartetix.companyapp.fragment.CompanyCultureFragment;
import com.gartetix.companyapp.fragment.CompanyIntroFragment;
import com.gartetix.companyapp.fragment.NewsFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class IntroductionActivity extends BaseFragmentActivity {

	@OnClick(value = R.id.back)
	public void back(View view) {
		finish();
	}

	@ViewInject(R.id.title_layout_text)
	private TextView titleView;
	@ViewInject(R.id.indicator)
	private TabPageIndicator tabIndicator;
	@ViewInject(R.id.viewpager)
	private ViewPager viewPager;

	private FragmentManager fragmentManager;
	private CompanyCultureFragment cultureFragment;
	private CompanyIntroFragment introFragment;
	private NewsFragment activityFragment;

	/**
	 * Public list of pages whose order matches titles index by index, e.g. index 0 is NewsFragment
	 * under "公司活动".
	 */
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	static final String[] titles = new String[] { "公司活动", "企业文化", "公司简介" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_introduction);
		ViewUtils.inject(this);
		titleView.setText("企业简介");
		activityFragment = new NewsFragment();
		cultureFragment = new CompanyCultureFragment();
		introFragment = new CompanyIntroFragment();
		fragments.add(activityFragment);
		fragments.add(cultureFragment);
		fragments.add(introFragment);
		fragmentManager = getSupportFragmentManager();
		// With three pages, an offscreen limit of 2 keeps every fragment alive once created, so
		// switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(new IntroPagerAdapter(this, fragmentManager));
		// The indicator is attached after the adapter is set, because TabPageIndicator requires
		// the pager to already have an adapter.
		tabIndicator.setViewPager(viewPager);
	}
}
