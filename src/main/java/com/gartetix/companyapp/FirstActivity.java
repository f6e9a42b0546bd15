/*
 * Intro pager of five fragment pages with a dot indicator, where pulling up past the last page
 * runs MainJumpRunnable. onCreate fills fragments, builds FirstPagerAdapter, and binds the
 * indicator to the ViewPager inside the pull-to-refresh wrapper. The pull fires onRefresh, which
 * posts the runnable after 200 ms.
 */
package com.gartetix.companyapp;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseFragmentActivity;
import com.gartetix.companyapp.fragment.IntroPageFiveFragment;
import com.gartetix.companyapp.fragment.IntroPageFourFragment;
import com.gartetix.companyapp.fragment.IntroPageOneFragment;
import com.gartetix.companyapp.fragment.IntroPageThreeFragment;
import com.gartetix.companyapp.fragment.IntroPageTwoFragment;
import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public class FirstActivity extends BaseFragmentActivity implements
		PullToRefreshBase.OnRefreshListener<ViewPager> {

	private PullToRefreshViewPager pullView;
	private FragmentPagerAdapter pagerAdapter;
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Created during field initialization on the main thread, so posted runnables run on the main
	 * thread.
	 */
	private Handler handler = new Handler();
	PageIndicator indicator;

	@Override
	public final void onRefresh(PullToRefreshBase<ViewPager> refreshView) {
		AppLog.log("llll", "PullToRefreshBase     拉");
		// The delay is 200 ms, and every onRefresh call posts another runnable.
		handler.postDelayed(new MainJumpRunnable(this), 200);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		ViewUtils.inject(this);

		// The order of these calls is the page order, and the list is complete before the adapter
		// is created.
		fragments.add(new IntroPageOneFragment());
		fragments.add(new IntroPageTwoFragment());
		fragments.add(new IntroPageThreeFragment());
		fragments.add(new IntroPageFourFragment());
		fragments.add(new IntroPageFiveFragment());

		pagerAdapter = new FirstPagerAdapter(this,
				getSupportFragmentManager());
		this.pullView = (PullToRefreshViewPager) this.findViewById(R.id.pager);
		pullView.setOnRefreshListener(this);
		// With PULL_FROM_END, only dragging beyond the last page triggers onRefresh.
		pullView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ViewPager viewPager = pullView.getRefreshableView();
		// A limit of 5 pages on either side covers all five pages, so none is destroyed while
		// swiping.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setAdapter(pagerAdapter);

		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		// The indicator follows the inner ViewPager, not the pull-to-refresh wrapper.
		indicator.setViewPager(viewPager);
	}

}
