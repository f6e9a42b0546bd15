/*
 * Splash screen that waits briefly and then hands control to SplashHandler through a message code.
 * initViews sends 9998 after 500 ms when the isdes flag is set in the config preferences, and 9999
 * after 1000 ms otherwise. The handler decides what each code does.
 */
package com.gartetix.companyapp;

import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.base.PrefStore;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

	private Handler handler = new SplashHandler(this);
	private FrameLayout splashLayout;

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_splash);
		splashLayout=(FrameLayout) findViewById(R.id.splashLayout);
		// The animation only changes opacity from 0.99 to 1 over 100 ms.
		AlphaAnimation aa = new AlphaAnimation(0.99F, 1.0F);
		aa.setDuration(100L);
		splashLayout.startAnimation(aa);
	    MobclickAgent.openActivityDurationTrack(false);
		PrefStore ps=new PrefStore("config", activityContext);
		// set once the intro has been seen; decides which screen follows
		boolean isdes=ps.getFlag("isdes");
		AppLog.log("llll","是否查看了 splash--"+isdes);
		if (isdes) {
			handler.sendEmptyMessageDelayed(9998, 500);
		}
		else{
			handler.sendEmptyMessageDelayed(9999, 1000);
		}		

	}

	@Override
	protected final void initData() {

	}

	@Override
	protected final void initListeners() {

	}

}
