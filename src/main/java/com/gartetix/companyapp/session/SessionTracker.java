/*
 * Tracks page sessions in static state. startSession records a page's start time and app traffic
 * and reuses or renews a shared UUID session id. reportPageView measures the duration and traffic
 * since that start, maps the calling class name to a label and sends everything to
 * UploadStatisticalService. The id stays in use while page events are less than sessionTimeoutMs
 * apart, judged against a timestamp saved in SharedPreferences, and each page must call
 * startSession before reportPageView, since the report reads the start values left by the last
 * startSession.
 */
package com.gartetix.companyapp.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.base.PrefStore;
import com.gartetix.companyapp.service.UploadStatisticalService;

import java.util.UUID;

public final class SessionTracker {

	//开始、结束时间
	private static String startTime = null;
	/**
	 * Set from System.currentTimeMillis; if reportPageView runs before any startSession this is
	 * still 0, and the reported duration becomes the whole epoch time.
	 */
	private static long startMillis = 0;
	private static String endTime = null;
	private static long endMillis = 0;
	private static String duration = null;

	/**
	 * Public and static, so every page shares it for the life of the process; it is null until
	 * createSessionId first runs.
	 */
	public static String sessionId = null;
	//对有效session和无效session的区分，60秒之内算作同一个session，超过则重建新session
	public static long sessionTimeoutMs = 1 * 60 * 1000;

	//记录流量
	private static long startTrafficKb = 0;
	private static long endTrafficKb = 0;
	public static String currentPageName = "";
	private static Context appContext;

	/**
	 * 用于新页面session开始事件的记录
	 */
	public static void startSession(Context c){
		appContext = c.getApplicationContext();
		startTrafficKb = currentTrafficKb();

		startTime = DeviceInfo.getCurrentTime();
		startMillis = System.currentTimeMillis();

		//如果超出获取则需要重新获取sessionID
		long currentMillis = System.currentTimeMillis();
		// A missing timestamp defaults to now, so the difference is 0 and nothing is renewed; the
		// null check below still creates the first id. Example: saved at 1000000 ms and opened at
		// 1090000 ms gives 90000 > 60000, so a new id is made.
		long sessionSaveTime = c.getSharedPreferences("gartetix_session_ID_savetime", Context.MODE_PRIVATE).getLong("session_save_time", currentMillis);
		if(currentMillis - sessionSaveTime > sessionTimeoutMs ){
			createSessionId(c);
		}
		
		try {
			// Covers a new process whose saved timestamp is recent while the static id is still
			// empty.
			if(sessionId == null ){
				createSessionId(c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	/**
	 * 用于页面跳出结束session事件记录
	 */
	public static void reportPageView(Context c) {
		endTime = DeviceInfo.getCurrentTime();
		endMillis = System.currentTimeMillis();
		duration = String.valueOf(endMillis - startMillis);
		// Refreshing the timestamp on each page exit makes the timeout count from the last exit,
		// not from when the id was created.
		saveSessionTime(c);

		// Set again before currentTrafficKb, because that method reads appContext.
		appContext = c.getApplicationContext();
		endTrafficKb = currentTrafficKb();

		//记录各个page的流量
		long pageNet = (endTrafficKb - startTrafficKb);
		AppLog.log("llll","流量差"+String.valueOf(pageNet));

		//获取page的位置等信息数据
		//获取定位信息
		PrefStore config = new PrefStore("config", c);
		String location = config.getString("thislocation","");
		String latitude = config.getString("latitude","");
		String longitude = config.getString("lontitude","");
		String deviceLatitude = config.getString("deviceLatitude","0");
		String deviceLontitude = config.getString("deviceLongitude","0");

		// Labels come from the simple class name of the caller; an unlisted class gets an empty
		// label, so the name sent is just the suffix added below.
		String originPageName =  c.getClass().getSimpleName();
		String page = "";

		if (originPageName.equals("MainActivity")) {
			page = "首";
		} else if (originPageName.equals("CompanyActivity")) {
			page = "在孵企业";
		} else if (originPageName.equals("CompanyDetailActivity")) {
			page = "查看公司详情";
		} else if (originPageName.equals("ContactusActivity")) {
			page = "联系我们";
		} else if (originPageName.equals("DotFindPhone")) {
			page = "财税查询无结果";
		} else if (originPageName.equals("FinanceActivity")) {
			page = "财税服务";
		} else if (originPageName.equals("FinanceScheduleActivity")) {
			page = "财税进度";
		} else if (originPageName.equals("FirstActivity")) {
			page = "介绍app";
		} else if (originPageName.equals("HouseActivity")) {
			page = "房源";
		} else if (originPageName.equals("HouseDetailActivity")) {
			page = "房源详细";
		} else if (originPageName.equals("ImageShowActivity")) {
			page = "查看图片";
		} else if (originPageName.equals("IntroductionActivity")) {
			page = "企业简介";
		} else if (originPageName.equals("IntroActivityDetail")) {
			page = "公司活动查看详细";
		} else if (originPageName.equals("RecruitmentActivity")) {
			page = "招聘";
		} else if (originPageName.equals("RecruitmentApplyActivity")) {
			page = "申请职位";
		} else if (originPageName.equals("RecruitmentDetail")) {
			page = "查看职位介绍";
		} else if (originPageName.equals("RecruitmentListActivity")) {
			page = "招聘信息列表";
		} else if (originPageName.equals("SplashActivity")) {
			page = "启动";
		} else if (originPageName.equals("WebViewActivity")) {
			page = "扫描二维码查看进度";
		} else {
			page = "";
		}

		page = page + "页面";

		String pageName = c.getClass().getSimpleName();

		Intent intent = new Intent();
		intent.setClass(c, UploadStatisticalService.class);
		intent.putExtra("pagenet", String.valueOf(pageNet)+" KB");
		intent.putExtra("pagename",page);
		intent.putExtra("loc", String.valueOf(location));
		intent.putExtra("pagenameori", pageName);

		intent.putExtra("sessionid", sessionId);
		intent.putExtra("starttime", startTime);
		intent.putExtra("endtime", endTime);
		intent.putExtra("duration", duration);

		intent.putExtra("latitude", latitude);
		intent.putExtra("lontitude", longitude);

		intent.putExtra("deviceLatitude", deviceLatitude);
		intent.putExtra("deviceLongitude", deviceLontitude);
		appContext.startService(intent);
	}

	/**
	 * Makes a random UUID, commits it to its own preferences file and resets the save time, so the
	 * new id gets a full timeout window.
	 */
	private static String createSessionId(Context c) {
		String sessid = UUID.randomUUID().toString();
		SharedPreferences sp =  c.getSharedPreferences("gartetix_sessionID", Context.MODE_PRIVATE);

		SharedPreferences.Editor ed = sp.edit();
		ed.putString("session_id", sessid);
		ed.commit();

		SessionTracker.saveSessionTime(c);
		SessionTracker.sessionId = sessid;

		return sessid;
	}

	private static void saveSessionTime(Context c){
		SharedPreferences sp = c.getSharedPreferences("gartetix_session_ID_savetime", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putLong("session_save_time",  System.currentTimeMillis());
		ed.commit();
	}


	/**
	 * Each direction is divided by 1024 before adding, so each rounds down on its own: 1000 bytes
	 * received plus 1000 sent give 0, not 1. It reads appContext, so startSession or
	 * reportPageView must have set it first.
	 */
	private static long currentTrafficKb(){
		return ( TrafficStats.getUidRxBytes(Integer.parseInt(DeviceInfo.getAppUid(appContext))) /1024 + 
				TrafficStats.getUidTxBytes(Integer.parseInt(DeviceInfo.getAppUid(appContext))) /1024);
	}

}
