/*
 * Home screen activity. On creation it registers a connectivity receiver, starts background
 * services, asks for GPS updates, uploads cached records when on 3G, 4G or Wi-Fi, saves a QR image
 * once, sets up push notifications and schedules a repeating alarm. initListeners then loads the
 * first page of companies into the list, and each section click handler opens an activity and logs
 * an analytics event. Phone searches are checked as numbers and posted to the server, and callback
 * classes that receive this activity handle the replies. A static flag makes the back key need two
 * presses within two seconds to exit.
 */
package com.gartetix.companyapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.gartetix.companyapp.base.AlermReceiver;
import com.gartetix.companyapp.base.App;
import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.base.NetworkType;
import com.gartetix.companyapp.base.PrefStore;
import com.gartetix.companyapp.cache.CacheDao;
import com.gartetix.companyapp.cache.ExceptionDao;
import com.gartetix.companyapp.cache.HouseDao;
import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.gartetix.companyapp.push.PushConfig;
import com.gartetix.companyapp.service.SDCardListenSer;
import com.gartetix.companyapp.service.UploadStatisticalCacheService;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	@ViewInject(R.id.listView_all)
	private ListView listView;
	@ViewInject(R.id.company_search_text)
	EditText searchInput;
	List<CompanyAbstract> companies = new ArrayList<CompanyAbstract>();
	BaseAdapter adapter;
	ProgressDialog progressDialog;

	private Handler handler = new Handler();
	int pollCount = 0;
	int companyCount;
	double latitude = 0.0;
	double longitude = 0.0;
	int position;

	private Bitmap qrBitmap;

	/**
	 * Registered for connectivity changes in initViews and unregistered in onDestroy; the two
	 * calls must stay paired, since unregistering a receiver that was never registered throws.
	 */
	private BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(
			this);

	private com.iflytek.cloud.ui.RecognizerDialog recognizerDialog;
	
	/**
	 * Static, so every MainActivity instance shares it; the first back press sets it and
	 * runScheduledTask clears it.
	 */
	static boolean exitPending = false;

	/** Two seconds after the first back press, the next one counts as a first press again. */
	static void runScheduledTask() {
		exitPending = false;
	}
	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this); // 注入view和事件
		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		// The iFlytek utility has to exist before search() creates a recognizer or a recognizer
		// dialog.
		SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");

		startService(new Intent(this, SDCardListenSer.class));

		// The URL carries the device IMEI and app version name as query parameters; here it is
		// only handed to the native init method and logged.
		String downUrl = "https://www.companyapp.example/api/app_unload_feedback?imei="
				+ DeviceInfo.getImei(activityContext) + "&appversion="
				+ DeviceInfo.getAppVersionName(activityContext);
		// init is native and lives in the hello-jni library, which the static initializer loads
		// when the class is first used, so the library is already present by this call.
		init(downUrl);
		AppLog.debug("lllll", "sss " + downUrl);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// getLocation relies on locationManager, so the assignment on the line above must come
		// first.
		getLocation();
		PrefStore prefs = new PrefStore("config", activityContext);
		// 打开app时，将设备坐标设置为0
		prefs.saveString("deviceLatitude", String.valueOf(0));
		prefs.saveString("deviceLongitude", String.valueOf(0));
		boolean connected = false;
		ConnectivityManager connMgr = (ConnectivityManager) activityContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// Any active network counts as connected here; the type check below narrows this to 3G, 4G
		// or Wi-Fi, so other network types skip every upload.
		if (networkInfo != null) {
			connected = true;
		} else {
			connected = false;
		}

		if ((connected && (NetworkType.net3g == DeviceInfo
				.getNetworkType(activityContext)
				|| NetworkType.net4g == DeviceInfo
						.getNetworkType(activityContext) || NetworkType.netWifi == DeviceInfo
					.getNetworkType(activityContext)))) {
			AppLog.debug("lllll", "StatisticalCacheDBTask 缓存记录数"
					+ String.valueOf(CacheDao.getCacheCount()));
			// Each cache table gets its own start of UploadStatisticalCacheService: no extra for
			// statistics, "exception" = "e" for exceptions, "exception" = "h" for house records.
			// With 2 statistics rows, 0 exceptions and 1 house row, the service is started twice.
			if (CacheDao.getCacheCount() > 0) {
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(activityContext,
						UploadStatisticalCacheService.class);
				startService(serviceIntent);
			}
			AppLog.debug("lllll", "ExceptionCacheDBTask 缓存记录数"
					+ String.valueOf(ExceptionDao.getExceptionCount()));
			if (ExceptionDao.getExceptionCount() > 0) {
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(activityContext,
						UploadStatisticalCacheService.class);
				serviceIntent.putExtra("exception", "e");
				startService(serviceIntent);
			}
			AppLog.debug("lllll", "HouseCacheDBTask 缓存记录数"
					+ String.valueOf(HouseDao.getHouseCount()));
			if (HouseDao.getHouseCount() > 0) {
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(activityContext,
						UploadStatisticalCacheService.class);
				serviceIntent.putExtra("exception", "h");
				startService(serviceIntent);
			}
		}

		DeviceInfo.getCpuCount();
		DeviceInfo.getTotalMemory(activityContext);
		UmengUpdateAgent.update(this);
		// Returning false leaves the editor action unconsumed, so the keyboard's default handling
		// still runs after doSearch.
		searchInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					doSearch();
				}
				return false;
			}
		});
		// 保存二维码图片
		File dirFile = new File(App.getInstance().getStorageDir());
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		// The path is built by plain concatenation, so the file lands inside the storage directory
		// only if getStorageDir ends with a separator.
		File pictureFile = new File(App.getInstance().getStorageDir()
				+ "erwei.png");
		// Only when the file is absent is the asset copied, decoded and inserted into the system
		// image gallery, so later launches skip both the copy and the insert. An IOException from
		// the copy is logged and leaves qrBitmap null.
		if (!pictureFile.exists()) {
			try {
				DeviceInfo.copyAssetToFile(activityContext,
						pictureFile.getAbsolutePath());
				qrBitmap = BitmapFactory.decodeFile(pictureFile
						.getAbsolutePath());
				MediaStore.Images.Media.insertImage(getContentResolver(),
						qrBitmap, "", "");
			} catch (IOException e1) {
				e1.printStackTrace();
				AppLog.debug("llll", "写入二维码失败");
			}
		}
		Resources resource = getResources();
		String pkgName = this.getPackageName();
		// Push: 初始化Push服务
		PushManager.startWork(getApplicationContext(),
				0,
				PushConfig.getMetaData(this, "api_key"));

		// getIdentifier finds resources by name at runtime and returns 0 for an unknown name, so
		// renaming the notification layout or its views breaks this builder without a compile
		// error.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				getApplicationContext(),
				resource.getIdentifier("notification_custom_builder", "layout",
						pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);// 设置通知栏的标志
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
		
		 cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		 cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon","drawable", pkgName));
		 
		 // 自定义Notification Buidler
		 PushManager.setNotificationBuilder(this, 1, cBuilder);
		// 开启定时闹钟
		Intent intent = new Intent(this, AlermReceiver.class);
		// Request code 0 and flags 0 identify this PendingIntent, so later launches match the same
		// one and setRepeating replaces the earlier alarm instead of adding a second one.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
		long firstime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		long systemTime = System.currentTimeMillis();
		// Wall-clock alarm that starts now and repeats every 5 * 1000 = 5000 ms, waking the device
		// to broadcast to AlermReceiver.
		am.setRepeating(AlarmManager.RTC_WAKEUP, systemTime, 5 * 1000, pi);

	}

	protected final void querySubShowByPhone(String phone) {
		HttpUtils http = new HttpUtils();
		// A cache expiry of 0 stops xUtils from answering out of its HTTP cache, so each lookup
		// reaches the server; PhoneCompanyCallback receives the reply.
		http.configCurrentHttpCacheExpiry(0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("phone", phone);
		AppLog.debug("llll", "phone" + phone);
		http.send(HttpMethod.POST, "https://www.companyapp.example/api/sub_show_by_phone", params,
				new PhoneCompanyCallback(this));
	}

	/**
	 * 查询日程信息
	 */
	void loadScheduleInfo(String id) {
		HttpUtils http = new HttpUtils();
		// Same request pattern as querySubShowByPhone, keyed by schedule id, with
		// MainScheduleCallback handling the reply.
		http.configCurrentHttpCacheExpiry(0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("id", id);
		http.send(HttpMethod.POST, "http://www.companyapp.example/api/return_schedule_info", params,
				new MainScheduleCallback(this));
	}

	/**
	 * 按电话号码查询
	 */
	void doSearch() {
		MobclickAgent.onEvent(this, "MainActivity_search");
		try {
			// Long.parseLong serves only as a check: empty text, letters or a value outside the
			// long range all fail and end the search with a toast. For example "12345" passes and
			// "12a45" does not.
			Long.parseLong(searchInput.getText().toString());
		} catch (Exception e) {
			showToast("请输入合法的电话号码");
			return;
		}
		// initListeners resets thislocation to an empty string, so the upload gets a blank
		// location unless a value is stored after that.
		String location = new PrefStore("config", activityContext).getString("thislocation", "");
		DeviceInfo.uploadSeekData(searchInput.getText().toString(), activityContext, location);
		AppLog.debug("llll", "FinanceActivity doSearch");
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("phone", searchInput.getText().toString());
		http.send(HttpMethod.POST, "https://www.companyapp.example/api/check_fiscal", params,
				new TaxSearchCallback(this));
	}

	@Override
	protected final void initData() {
	}

	@Override
	protected final void initListeners() {
		PrefStore thisLocation = new PrefStore("config", activityContext);
		// Clears the location that doSearch later reads and sends along with each search term.
		thisLocation.saveString("thislocation", "");
		adapter = new CompanyListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CompanyItemClickListener(this));// 列表绑定监听事件
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(0);
		RequestParams params = new RequestParams();
		// Asks for page 1 with three entries per page; getMore opens CompanyActivity for the wider
		// list.
		params.addBodyParameter("index", 1 + "");
		params.addBodyParameter("PageSize", 3 + "");
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		http.send(HttpMethod.POST, "http://www.companyapp.example/api/return_sub", params,
				new AllCompaniesCallback(this));
	}

	@OnClick(value = { R.id.company_getmore })
	public void getMore(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, CompanyActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_getmore");
	}

	/**
	 * 语音搜索
	 */
	@OnClick(R.id.company_search_image)
	public void search(View view) {
		// Clears the search box before the voice dialog opens, so no earlier query is left in it.
		searchInput.setText("");
		SpeechRecognizer mIat = SpeechRecognizer.createRecognizer(
				activityContext, speechInitListener);
		recognizerDialog = new RecognizerDialog(activityContext,
				speechInitListener);
		mIat.setParameter(SpeechConstant.DOMAIN, "iat");
		mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		mIat.setParameter(SpeechConstant.ACCENT, "mandarin ");
		mIat.setParameter(SpeechConstant.ASR_PTT, "0");

		recognizerDialog.setListener(recognizerListener);
		recognizerDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with request code 1010 re-checks GPS; if it is now on, the same 3000 ms GPS
		// listener as in getLocation is registered, and if it is still off nothing happens.
		if(requestCode == 1010 && locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)){
			// 获取GPS定位
			gpsListener = new GpsLocationListener(this);     
			locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 3000, 0, gpsListener);
		} else if(requestCode == 1010 && !locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)){
			
		}
	}

	/**
	 * 点击了房屋信息
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.h_ll })
	public void tobangong(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, HouseActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_house");
	}

	/**
	 * 点击了招聘信息
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.z_ll })
	public void tozhaopin(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, RecruitmentActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_recruitment");
	}

	/**
	 * 点击了财税信息
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.c_ll })
	public void tocaishui(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, FinanceActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_finance");
	}

	/**
	 * 点击了公司简介
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.j_ll })
	public void tojianjie(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, IntroductionActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_introduction");
	}

	/**
	 * 点击了联系我们
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.l_ll })
	public void tolianxi(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, ContactusActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_contact");
	}

	/***
	 * 点击了企业信息
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.entp_ll })
	public void tozaifu(View view) {
		Intent intentAll = new Intent();
		intentAll.setClass(activityContext, CompanyActivity.class);
		startActivity(intentAll);
		MobclickAgent.onEvent(this, "MainActivity_company");
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration from initViews. GPS updates are removed only when a listener was
		// created, because gpsListener stays null while GPS was off.
		unregisterReceiver(connectivityReceiver);
		if (gpsListener != null) {
			locationManager.removeUpdates(gpsListener);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// First press: set the flag, warn, and post a task that runs 2000 ms later. A second
			// press while the flag is still set exits.
			if (!exitPending) {
				exitPending = true;
				showToast("再按一次退出程序！");
				handler.postDelayed(
						new MainActivityTask(this), 2000);
			} else {
				Intent intent = new Intent();
				intent.setAction("android.action.exit");
				// The exit broadcast goes out before finish, so any receiver registered for
				// "android.action.exit" can close as well.
				sendBroadcast(intent);
				finish();
			}
			// Returning true consumes every back press, so the default back handling never runs
			// for this key.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// locationClient may be null, so it is stopped only when set.
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	/**
	 * 获取GPS定位，未开启时提示开启
	 */
	
	private void getLocation() {
		// With GPS off, a dialog offers to turn it on and no listener is registered. With GPS on,
		// updates start right away.
		if(!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			new AlertDialog.Builder(activityContext)
			.setTitle("GPS没有开启")
			.setMessage("确定开启GPS功能？")
			.setPositiveButton("确定", new LocationSettingsClickListener(this))
			.setNegativeButton("取消", new DialogDismissListener(this)).create().show();
		} else {
			// 获取GPS定位
			gpsListener = new GpsLocationListener(this);     
			// Minimum interval 3000 ms and minimum distance 0 m, so updates may arrive every three
			// seconds even while the device stays still.
			locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 3000, 0, gpsListener);
		}
	}

	// 讯飞语音识别
	public com.iflytek.cloud.ui.RecognizerDialogListener recognizerListener = new SpeechRecognizerListener(this);
	/**
	 * Both speech listeners are built at field initialisation, before initViews runs; search
	 * passes speechInitListener to the recognizer and to the dialog.
	 */
	private com.iflytek.cloud.InitListener speechInitListener = new SpeechInitListener(this);

	private native String init(String string);
	
	static {
		Log.d("onEvent", "load jni lib");
		// Loads hello-jni when the class is initialised, before any instance exists, so the native
		// init method can be bound when initViews calls it.
		System.loadLibrary("hello-jni");
	}
	
	LocationManager locationManager;
	LocationListener gpsListener;
	
}
