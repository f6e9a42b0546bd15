package com.gartetix.companyapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.gartetix.companyapp.R;
import com.gartetix.companyapp.session.SessionTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * Subclasses supply three hooks, which onCreate calls in the order initViews, initData,
 * initListeners. initViews runs before imageOptions is built, so it must not use imageOptions.
 */
public abstract class BaseActivity extends Activity {


	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void initListeners();

	private BroadcastReceiver exitReceiver = new ActivityFinishReceiver(this);

	public final void closeActivity() {
		finish();
	}

	/**
	 * getClass() resolves to the concrete subclass, so logs and analytics page names use the
	 * subclass name.
	 */
	protected final String tag = getClass().getSimpleName();

	protected long startTime = 0;
	protected long endTime = 0;

	protected LocationReceiver locationListener = new LocationReceiver();
	protected LocationClient locationClient = null;

	public DisplayImageOptions imageOptions;

	public Context activityContext;

	public final void showToast(final String msg) {
		Toast.makeText(activityContext, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		AppLog.log(tag,
				getClass().getSimpleName() + " onCreate() invoked!!");
		super.onCreate(savedInstanceState);
		// This must run before any setContentView call, so subclasses should set their layout in
		// initViews, which runs afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Every live BaseActivity receives "android.action.exit" and finishes itself. The receiver
		// is unregistered in onDestroy.
		registerReceiver(exitReceiver, new IntentFilter("android.action.exit"));

		// Assigned before the location listener and subclass hooks use it. Until then it is null.
		activityContext = this;
		locationListener.setContext(activityContext);
		final LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		// Baidu coordinates are requested, not raw GPS WGS84 values.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		locationClient.setLocOption(option);
		// The listener and options are set before start(), so the first fix uses them.
		locationClient.start();
		locationClient.requestLocation();
		initViews();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.profile_default_avatar)
				.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).considerExifParams(true).build();
		initData();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		AppLog.log(tag,
				getClass().getSimpleName() + " onDestroy() invoked!!");
		unregisterReceiver(exitReceiver);
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		AppLog.debug("lllll", "onPause");
		// onPageEnd is called before onPause, mirroring onResume, where onPageStart follows
		// onResume.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
		AppLog.log(tag,
				getClass().getSimpleName() + " onPause() invoked!!");
		SessionTracker.reportPageView(activityContext);
		super.onPause();

	}

	@Override
	protected void onRestart() {
		AppLog.log(tag,
				getClass().getSimpleName() + " onRestart() invoked!!");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		AppLog.log(tag,
				getClass().getSimpleName() + " onResume() invoked!!");
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		SessionTracker.startSession(activityContext);
	}

	@Override
	protected void onStart() {
		AppLog.log(tag,
				getClass().getSimpleName() + " onStart() invoked!!");
		super.onStart();
	}

	@Override
	protected void onStop() {
		AppLog.log(tag,
				getClass().getSimpleName() + " onStop() invoked!!");
		super.onStop();
	}


}
