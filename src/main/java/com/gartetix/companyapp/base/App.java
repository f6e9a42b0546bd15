package com.gartetix.companyapp.base;

import android.content.Context;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.baidu.frontia.FrontiaApplication;
import com.gartetix.companyapp.crash.CrashHandler;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class App extends FrontiaApplication {

	/**
	 * Until onCreate assigns instance, this builds a new App with new instead of returning the one
	 * Android created.
	 */
	public static App getInstance() {
		if (instance == null)
			instance = new App();
		return instance;
	}

	public final String getSignalStrength() {
		return this.signalStrength;
	}

	public final void setSignalStrength(final String signalStrength) {
		this.signalStrength = signalStrength;
	}

	public final String getStorageDir() {

		return storageDir;
	}

	TelephonyManager telephonyManager;
	private SignalListener phoneStateListener;

	@Override
	public void onCreate() {
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
		super.onCreate();
		// From here on, getInstance returns the system-created application object.
		instance = this;
		list = new ArrayList<String>();


		final DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO).build();
		ImageLoader.getInstance().init(config);


		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		phoneStateListener = new SignalListener();
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		// The crash handler is installed last, so an exception thrown earlier in onCreate is not
		// recorded through CrashReportCallback.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
				new CrashReportCallback(this)));

	}

	public ArrayList<String> list;
	/**
	 * Evaluated when the App object is constructed. The trailing slash lets callers append a file
	 * name directly.
	 */
	private final String storageDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/com.gartetix.companyapp/";

	private static App instance;
	private int screenWidth;
	@SuppressWarnings("unused")
	private int screenHeight;
	private String signalStrength = "";
	/**
	 * Package-private because CrashReportCallback writes it. Each crash overwrites the previous
	 * text.
	 */
	String lastException = "";

}
