/*
 * Re-uploads locally cached statistics on the IntentService worker thread. The "exception" extra
 * picks the batch: "h" sends every row from HouseDao, "e" sends every row from ExceptionDao, and a
 * missing extra sends every row from CacheDao. Any other value sends nothing. Each branch
 * serializes its list to JSON with Gson and posts it as a form field next to the entp value. It
 * deletes those rows only when the server answers HTTP 200 with the exact body "success", so a
 * failed upload leaves the cache for a later run.
 */
package com.gartetix.companyapp.service;

import android.app.IntentService;
import android.content.Intent;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.cache.CacheDao;
import com.gartetix.companyapp.cache.ExceptionDao;
import com.gartetix.companyapp.cache.HouseDao;
import com.gartetix.companyapp.model.report.Article;
import com.gartetix.companyapp.model.report.CrashReport;
import com.gartetix.companyapp.model.report.UserProfile;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 报表缓存上传Service
 * 
 * 
 */
public class UploadStatisticalCacheService extends IntentService {

	public UploadStatisticalCacheService() {
		// IntentService handles queued intents one at a time on a single worker thread, so two
		// uploads from this service never overlap.
		super("");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// This is null when the extra is absent, and that case selects the detail-cache upload in
		// the last branch.
		String isException = intent.getStringExtra("exception");
		if (null != isException && isException.equals("h")) {
			ArrayList<Article> houseCache = HouseDao.getAllHouses();
			for (Article report : houseCache) {
				// The cache flag "1" and the device IMEI are stamped on each record before
				// serialization, so the JSON sent carries both.
				report.setCacheFlag("1");
				report.setImei(DeviceInfo.getImei(UploadStatisticalCacheService.this));
			}
			Gson gson = new Gson();
			String houses = gson.toJson(houseCache);
			AppLog.log("lllll", "HouseCacheDBTask json" + houses);
			HttpPost request = new HttpPost(
					"https://www.estate-stats.example/api/add_tel_building_click_cache");
			ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("entp", "YOUR_ENTP_KEY"));
			pairs.add(new BasicNameValuePair("cache", houses));
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {
				request.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

				HttpResponse response = defaultHttpClient.execute(request);
				if (response.getStatusLine().getStatusCode() == 200) {
					String strReturn = EntityUtils
							.toString(response.getEntity());
					AppLog.log("lllll", "上传HouseCacheDBTask！！！" + strReturn);
					if ("success".equals(strReturn)) {
						// This deletes the list that was read at the start of the branch and
						// uploaded, rather than re-querying the table.
						HouseDao.deleteHouses(houseCache);
						AppLog.log(
								"lllll",
								"HouseCacheDBTask 删除后  数据条数"
										+ String.valueOf(HouseDao
												.getAllHouses().size()));
					}
				}
			} catch (Exception e) {
				// Encoding, network and response-reading failures are only printed, and the rows
				// stay cached for the next run.
				e.printStackTrace();
			} finally {
				// Each branch builds its own client, and shutting down its connection manager
				// releases the connections whether the request succeeded or threw.
				defaultHttpClient.getConnectionManager().shutdown();
			}
		}
		if (null != isException && isException.equals("e")) {
			ArrayList<CrashReport> exceptions = ExceptionDao.getAllExceptions();
			// For a null or empty list the stamping loop is skipped, but the request is still
			// sent, and Gson renders a null list as the text "null".
			if (null != exceptions && exceptions.size() > 0) {
				for (CrashReport report : exceptions) {
					report.setImei(DeviceInfo
							.getImei(UploadStatisticalCacheService.this));
					report.setAppVersion(DeviceInfo
							.getAppVersionName(UploadStatisticalCacheService.this));
				}
			}
			Gson gson = new Gson();
			AppLog.log("lllll", "ExceptionCacheDBTask 缓存数据"
					+ gson.toJson(exceptions));
			HttpPost request = new HttpPost(
					"https://www.estate-stats.example/api/add_tel_app_error_info");
			ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("entp", "YOUR_ENTP_KEY"));
			// The list is serialized a second time here, after the logging call, and the result is
			// posted as error_list.
			pairs.add(new BasicNameValuePair("error_list", gson
					.toJson(exceptions)));
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {
				request.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

				HttpResponse response = defaultHttpClient.execute(request);
				if (response.getStatusLine().getStatusCode() == 200) {
					String strReturn = EntityUtils
							.toString(response.getEntity());
					AppLog.log("lllll", "上传异常！！！" + strReturn);
					if ("success".equals(strReturn)) {
						ExceptionDao.deleteExceptions(exceptions);
						AppLog.log(
								"lllll",
								"ExceptionCacheDBTask 删除后  数据条数"
										+ String.valueOf(ExceptionDao
												.getAllExceptions().size()));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				defaultHttpClient.getConnectionManager().shutdown();
			}
		}
		if (null == isException) {
			// caches.size() is called directly, so this branch relies on getAllCaches returning a
			// non-null list.
			ArrayList<UserProfile> caches = CacheDao.getAllCaches();
			AppLog.log("lllll", "UploadStatisticalCacheService 服务开启");
			AppLog.log("lllll", "UploadStatisticalCacheService 缓存数量"
					+ String.valueOf(caches.size()));
			Gson gson = new Gson();
			AppLog.log("lllll", "UploadStatisticalCacheService 缓存数据"
					+ gson.toJson(caches));
			HttpPost request = new HttpPost(
					"https://www.estate-stats.example/api/add_tel_detail_info_cache");
			ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("entp", "YOUR_ENTP_KEY"));
			pairs.add(new BasicNameValuePair("detail_cache", gson.toJson(caches)));
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {
				request.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

				HttpResponse response = defaultHttpClient.execute(request);
				if (response.getStatusLine().getStatusCode() == 200) {
					String strReturn = EntityUtils
							.toString(response.getEntity());
					// Only the exact body "success" counts as accepted; surrounding whitespace or
					// any other reply leaves the rows in the cache.
					if ("success".equals(strReturn)) {
						CacheDao.deleteCaches(caches);
						AppLog.log(
								"lllll",
								"StatisticalCacheDBTask 删除后  数据条数"
										+ String.valueOf(CacheDao
												.getAllCaches().size()));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				defaultHttpClient.getConnectionManager().shutdown();
			}
		}

	}

}
