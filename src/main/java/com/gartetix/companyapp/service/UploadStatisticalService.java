/*
 * Uploads one page-visit record per intent. The page, session, timing and location extras are
 * combined with device figures (app memory, internal and SD storage, CPU, network, versions) read
 * through DeviceInfo and system services, then posted as form fields with cacheflag "0". If the
 * server does not answer HTTP 200 with the body "success", or if the request throws, the same
 * values are stored as a UserProfile row through CacheDao. UploadStatisticalCacheService later
 * sends those rows in its detail_cache branch. The three fallback blocks share one setter-to-value
 * mapping, so a change to that mapping has to be made in all three.
 */
package com.gartetix.companyapp.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.cache.CacheDao;
import com.gartetix.companyapp.model.report.UserProfile;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 报表上传Service
 *
 */
public class UploadStatisticalService extends IntentService {

	public UploadStatisticalService() {
		super("");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// With no intent delivered, the method returns without posting or caching anything.
		if (null == intent)
			return;
		// Any missing extra stays null and is passed on as-is, both as a form field value and into
		// the fallback cache row.
		String pageName = intent.getStringExtra("pagename");// 访问的网页名称
		String loc = intent.getStringExtra("loc");
		String pageNet = intent.getStringExtra("pagenet");
		String pageNameOri = intent.getStringExtra("pagenameori");
		String sessionid = intent.getStringExtra("sessionid");
		String starttime = intent.getStringExtra("starttime");
		String endtime = intent.getStringExtra("endtime");
		String duration = intent.getStringExtra("duration");
		String latitude = intent.getStringExtra("latitude");
		String lontitude = intent.getStringExtra("lontitude");
		String deviceLatitude = intent.getStringExtra("deviceLatitude");
		// The extra key "deviceLongitude" is spelled differently from "lontitude" above, and the
		// posted field names repeat both spellings exactly.
		String deviceLontitude = intent.getStringExtra("deviceLongitude");

		AppLog.log("llll", "UploadStatisticalService " + "  pagename "
				+ pageName);
		AppLog.log("llll", "UploadStatisticalService " + "  pagenet "
				+ pageNet);
		AppLog.log("llll", "UploadStatisticalService " + "  pagenet "
				+ loc);
		AppLog.log("llll", "UploadStatisticalService " + "  pagenameori "
				+ pageNameOri);
		AppLog.log("llll", "UploadStatisticalService " + "  sessionid "
				+ sessionid);
		AppLog.log("llll", "UploadStatisticalService " + "  starttime "
				+ starttime);
		AppLog.log("llll", "UploadStatisticalService " + "  endtime "
				+ endtime);
		AppLog.log("llll", "UploadStatisticalService " + "  duration "
				+ duration);
		AppLog.log("llll", "UploadStatisticalService " + "  latitude "
				+ latitude);
		AppLog.log("llll", "UploadStatisticalService " + "  lontitude "
				+ lontitude);
		AppLog.log("llll", "UploadStatisticalService " + "  deviceLatitude "
				+ deviceLatitude);
		AppLog.log("llll", "UploadStatisticalService " + "  deviceLongitude "
				+ deviceLontitude);

		String imei = DeviceInfo.getImei(getApplicationContext()); //IMEI 序列号
		// 内存
		ActivityManager activityManager = (ActivityManager) this.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
		int pid = android.os.Process.myPid();
		// Only the current process id is queried, so the returned array has a single entry, read
		// at index 0.
		android.os.Debug.MemoryInfo[] memoryInfo = activityManager
				.getProcessMemoryInfo(new int[]{pid});
		// dalvikPrivateDirty is reported in kilobytes, so dividing by 1024 gives megabytes; for
		// example, 20480 kB becomes 20.0, which the "0.000" pattern prints as "20.000".
		double m = (double) memoryInfo[0].dalvikPrivateDirty / 1024.0;
		DecimalFormat dcmFmt = new DecimalFormat("0.000");
		String memSize = dcmFmt.format(m);
		Log.d("llll", "本应用当前使用了" + memSize + "mb的内存");

		DeviceInfo
				.getTotalMemory(getApplicationContext());// 系统总内存大小
		String ram = memSize + " MB";// 本应用当前使用的内存
		String phoneRomPath = Environment.getDataDirectory().getAbsolutePath(); // 获取手机内置储存空间路径
		StatFs dataFs = new StatFs(Environment.getDataDirectory().getPath());
		AppLog.log("llll", "Rom路径" + phoneRomPath);
		// Casting the block count to long before multiplying keeps the product in long arithmetic;
		// for example, 2,000,000 blocks of 4096 bytes is about 8.2e9, well above
		// Integer.MAX_VALUE.
		long dataTotal = (long) dataFs.getBlockCount() * dataFs.getBlockSize();// 获取手机数据区总空间
		// formatFileSize turns the byte count into a localized, human-readable size string, so the
		// server receives text rather than a number.
		String totalrom = Formatter.formatFileSize(getApplicationContext(), dataTotal);//rom总空间
		long dataAvaliable = (long) dataFs.getAvailableBlocks() * dataFs.getBlockSize();// 获取手机数据区可用空间
		String avalirom = Formatter.formatFileSize(getApplicationContext(), dataAvaliable);// 可用rom空间
		String totalsd = DeviceInfo.getTotalStorage(getApplicationContext());//SD总空间大小
		String avalisd = DeviceInfo.getAvailableStorage(getApplicationContext()); // SD可用空间大小
		String maxcpu = DeviceInfo.getCpuMaxFreq(); // 最大频率
		String mincpu = DeviceInfo.getCpuMinFreq(); // 最小频率
		String namecpu = DeviceInfo.getCpuModel(); // 型号
		String corecpu = DeviceInfo.getCpuCount(); // 核心数
		String curcpu = DeviceInfo.getCpuCurFreq(); // 主频
		String nettype = DeviceInfo.getNetworkType(getApplicationContext()); // 网络类型（2g/3g/wifi）
		String signal = DeviceInfo.getSignalStrength(getApplicationContext()); // 信号强度
		String telbase = DeviceInfo.getPhoneModel(getApplicationContext());  // 手机品牌
		String totalram = DeviceInfo.getTotalMemory(getApplicationContext());// 系统总内存大小
		getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		String androidversion = android.os.Build.VERSION.RELEASE;// 安卓系统版本号
		// 获取应用可用最大内存
		ActivityManager manager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass gives the per-app heap limit in megabytes, which is why " MB" is
		// appended.
		String maxram = manager.getMemoryClass() + " MB";
		String phonenet = DeviceInfo
				.getNetworkTypeName(getApplicationContext());// 手机连接的网络名
		String appversion = DeviceInfo
				.getAppVersionName(getApplicationContext()); // 应用版本
		// 应用安装位置
		String appstore = DeviceInfo.getInstallLocation(getApplicationContext());
		// The response is declared outside the try block; it is only read inside it.
		HttpResponse response;
		HttpPost request = new HttpPost(
				"https://www.estate-stats.example/api/add_tel_detail_info");
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("entp", "YOUR_ENTP_KEY"));
		pairs.add(new BasicNameValuePair("imei", imei));
		pairs.add(new BasicNameValuePair("ram", ram));
		pairs.add(new BasicNameValuePair("totalrom", totalrom));
		pairs.add(new BasicNameValuePair("avalirom", avalirom));
		pairs.add(new BasicNameValuePair("totalsd", totalsd));
		pairs.add(new BasicNameValuePair("avalisd", avalisd));
		pairs.add(new BasicNameValuePair("maxcpu", maxcpu));
		pairs.add(new BasicNameValuePair("mincpu", mincpu));
		pairs.add(new BasicNameValuePair("namecpu", namecpu));
		pairs.add(new BasicNameValuePair("corecpu", corecpu));
		pairs.add(new BasicNameValuePair("curcpu", curcpu));
		pairs.add(new BasicNameValuePair("nettype", nettype));
		pairs.add(new BasicNameValuePair("signal", signal));
		pairs.add(new BasicNameValuePair("telbase", telbase));
		pairs.add(new BasicNameValuePair("pagename", pageName));
		pairs.add(new BasicNameValuePair("totalram", totalram));
		pairs.add(new BasicNameValuePair("androidversion", androidversion));
		pairs.add(new BasicNameValuePair("maxram", maxram));
		pairs.add(new BasicNameValuePair("pagenet", pageNet));
		pairs.add(new BasicNameValuePair("loc", loc));
		pairs.add(new BasicNameValuePair("pagenameori", pageNameOri));
		pairs.add(new BasicNameValuePair("sessionid", sessionid));
		pairs.add(new BasicNameValuePair("starttime", starttime));
		pairs.add(new BasicNameValuePair("endtime", endtime));
		pairs.add(new BasicNameValuePair("duration", duration));
		// This direct upload always posts cacheflag "0", while the cache service stamps "1" on the
		// house records it replays.
		pairs.add(new BasicNameValuePair("cacheflag", "0"));
		pairs.add(new BasicNameValuePair("phonenet", phonenet));
		pairs.add(new BasicNameValuePair("appversion", appversion));
		pairs.add(new BasicNameValuePair("appstore", appstore));
		pairs.add(new BasicNameValuePair("latitude", latitude ));
		pairs.add(new BasicNameValuePair("lontitude", lontitude ));
		pairs.add(new BasicNameValuePair("deviceLatitude", deviceLatitude ));
		pairs.add(new BasicNameValuePair("deviceLongitude", deviceLontitude ));

		DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
		try {
			request.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

			response = defaultHttpClient.execute(request);
			// Any status other than 200 goes to the else branch below and caches the record.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strReturn = EntityUtils.toString(response.getEntity());
				AppLog.log("llll", "UploadStatisticalService" + strReturn);
				// A 200 reply whose body is anything but exactly "success" is treated as a
				// failure, and the record is kept for the cache upload.
				if (!"success".equals(strReturn)) {
					UserProfile cache = new UserProfile();
					cache.setStatus(androidversion);
					cache.setSignature(avalirom);
					cache.setEducation(avalisd);
					cache.setMobile("1");
					// The UserProfile setters are reused as storage slots for device values; the
					// inline comments name the value each slot holds, and the cache upload sends
					// this object as serialized by Gson.
					cache.setBankCard(corecpu); // 核心数
					cache.setBankName(curcpu);// 主频
					cache.setPhoneNumber(duration);// duration
					cache.setUserId(endtime);// endtime
					cache.setBirthday(imei);// imei
					cache.setCreator(loc);// loc
					cache.setSchool(maxcpu);// maxcpu
					cache.setCreateTime(maxram);// maxram
					cache.setMajor(mincpu);// mincpu
					cache.setIdCard(namecpu);// namecpu
					cache.setRegion(nettype);// nettype
					cache.setWebsite(pageName);// pagename
					cache.setUpdater(pageNameOri);// pagenameori
					cache.setUpdateTime(pageNet);// pagenet
					cache.setNickname(ram);// ram
					cache.setVersion(sessionid);// sessionid
					cache.setPostcode(signal);// signal
					cache.setUserName(starttime);// starttime
					cache.setFax(telbase);// telbase
					cache.setRemark(totalram);// totalram
					cache.setAvatar(totalrom);// totalrom
					cache.setHometown(totalsd);// totalsd
					cache.setEmail(phonenet);// phonenet
					cache.setAddress(appversion);// appversion
					cache.setCity(appstore);// appstore
					// The four location values go into province, company, department and position,
					// in the order latitude, lontitude, deviceLatitude, deviceLongitude.
					cache.setProvince(latitude);
					cache.setCompany(lontitude);
					cache.setDepartment(deviceLatitude);
					cache.setPosition(deviceLontitude);

					// Only a return value of 1 is logged as success; no other outcome is retried,
					// so a failed insert loses the record.
					AppLog.log("llll",
							CacheDao.insertCache(cache) == 1 ? "插入成功" : "插入失败");
				}
			} else {
				// This block uses the same mapping as the one above and runs when the HTTP status
				// is not 200.
				UserProfile cache = new UserProfile();
				cache.setStatus(androidversion);
				cache.setSignature(avalirom);
				cache.setEducation(avalisd);
				cache.setMobile("1");
				cache.setBankCard(corecpu); // 核心数
				cache.setBankName(curcpu);// 主频
				cache.setPhoneNumber(duration);// duration
				cache.setUserId(endtime);// endtime
				cache.setBirthday(imei);// imei
				cache.setCreator(loc); // loc
				cache.setSchool(maxcpu);// maxcpu
				cache.setCreateTime(maxram);// maxram
				cache.setMajor(mincpu);// mincpu
				cache.setIdCard(namecpu);// namecpu
				cache.setRegion(nettype);// nettype
				cache.setWebsite(pageName);// pagename
				cache.setUpdater(pageNameOri);// pagenameori
				cache.setUpdateTime(pageNet);// pagenet
				cache.setNickname(ram);// ram
				cache.setVersion(sessionid);// sessionid
				cache.setPostcode(signal);// signal
				cache.setUserName(starttime);// starttime
				cache.setFax(telbase);// telbase
				cache.setRemark(totalram);// totalram
				cache.setAvatar(totalrom);// totalrom
				cache.setHometown(totalsd);// totalsd
				cache.setEmail(phonenet);// phonenet
				cache.setAddress(appversion);// appversion
				cache.setCity(appstore);// appstore
				cache.setProvince(latitude);
				cache.setCompany(lontitude);
				cache.setDepartment(deviceLatitude);
				cache.setPosition(deviceLontitude);

				AppLog.log("llll", CacheDao.insertCache(cache) == 1 ? "插入成功"
						: "插入失败");
			}
		} catch (Exception e) {
			// Network, encoding and response-reading failures land here, and the record is cached
			// the same way, so an offline device keeps it for a later cache upload.
			e.printStackTrace();
			UserProfile cache = new UserProfile();
			cache.setStatus(androidversion);
			cache.setSignature(avalirom);
			cache.setEducation(avalisd);
			cache.setMobile("1");
			cache.setBankCard(corecpu); // 核心数
			cache.setBankName(curcpu);// 主频
			cache.setPhoneNumber(duration);// duration
			cache.setUserId(endtime);// endtime
			cache.setBirthday(imei);// imei
			cache.setCreator(loc); // loc
			cache.setSchool(maxcpu);// maxcpu
			cache.setCreateTime(maxram);// maxram
			cache.setMajor(mincpu);// mincpu
			cache.setIdCard(namecpu);// namecpu
			cache.setRegion(nettype);// nettype
			cache.setWebsite(pageName);// pagename
			cache.setUpdater(pageNameOri);// pagenameori
			cache.setUpdateTime(pageNet);// pagenet
			cache.setNickname(ram);// ram
			cache.setVersion(sessionid);// sessionid
			cache.setPostcode(signal);// signal
			cache.setUserName(starttime);// starttime
			cache.setFax(telbase);// telbase
			cache.setRemark(totalram);// totalram
			cache.setAvatar(totalrom);// totalrom
			cache.setHometown(totalsd);// totalsd
			cache.setEmail(phonenet);// phonenet
			cache.setAddress(appversion);// appversion
			cache.setCity(appstore);// appstore
			cache.setProvince(latitude);
			cache.setCompany(lontitude);
			cache.setDepartment(deviceLatitude);
			cache.setPosition(deviceLontitude);

			AppLog.log("llll", CacheDao.insertCache(cache) == 1 ? "插入成功"
					: "插入失败");
		} finally {
			// This runs after the success path or the fallback cache insert, and releases the
			// client's connections in every case.
			defaultHttpClient.getConnectionManager().shutdown();
		}
	}
}
