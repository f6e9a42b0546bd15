package com.gartetix.companyapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.gartetix.companyapp.session.SessionTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * Has the same lifecycle logging, exit receiver, location setup and analytics as BaseActivity, but
 * defines no init hooks and no image options.
 */
public class BaseFragmentActivity extends FragmentActivity {

	protected LocationReceiver locationListener = new LocationReceiver();
	protected LocationClient locationClient = null;

	protected final String tag = getClass().getSimpleName();

	protected Context activityContext;



	private BroadcastReceiver exitReceiver = new FragmentFinishReceiver(this);

	public final void closeActivity() {
		finish();
	}

	protected long startTime = 0;
	protected long endTime = 0;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		AppLog.log(tag,
				getClass().getSimpleName() + " onCreate() invoked!!");
		super.onCreate(savedInstanceState);
		// Must precede setContentView, so subclasses should set their layout only after calling
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Any "android.action.exit" broadcast finishes this activity. The receiver is unregistered
		// in onDestroy.
		registerReceiver(exitReceiver, new IntentFilter("android.action.exit"));
		final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without a mobile or Wi-Fi radio has no info for it: its state stays null.
		final NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		final NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		final NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

		// the network state is queried but no branch acts on it
		if (mobile == NetworkInfo.State.CONNECTED
				|| mobile == NetworkInfo.State.CONNECTING) {

		} else if (wifi == NetworkInfo.State.CONNECTED) {
		} else if (wifi == NetworkInfo.State.CONNECTING) {

		}
		// activityContext stays null until this point, including during the network query above.
		activityContext = this;
		locationListener.setContext(this);
		final LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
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
		AppLog.log(tag,
				getClass().getSimpleName() + " onPause() invoked!!");
		super.onPause();
		// Here super.onPause runs before the analytics calls, which is the reverse of the order in
		// BaseActivity.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		SessionTracker.reportPageView(activityContext);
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
		// onResume comes before onPageStart, which is the reverse of the order in onPause.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getClass().getSimpleName());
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
