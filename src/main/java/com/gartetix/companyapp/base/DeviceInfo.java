package com.gartetix.companyapp.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Facts about the device and the app for the statistics uploads, plus the helpers the screens
 * share (unescaping server replies, the bundled QR image, the search record).
 */
public final class DeviceInfo {

	/** The bundled QR image. */
	static final String QR_ASSET = "erwei.png";

	public static String getImei(Context ctx) {
		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Without the phone-state permission getDeviceId throws SecurityException; that case
			// and a null id both give empty text.
			String id = tm.getDeviceId();
			return id == null ? "" : id;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getAppVersionName(Context ctx) {
		try {
			// Flag 0 requests only the basic PackageInfo, which already carries versionName.
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** The app's uid as text. */
	public static String getAppUid(Context ctx) {
		return String.valueOf(ctx.getApplicationInfo().uid);
	}

	public static String getCurrentTime() {
		// A fresh formatter on each call means no SimpleDateFormat instance, which is not
		// thread-safe, is shared; the time is in the default zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String getTotalMemory(Context ctx) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// totalMem is a byte count, which formatFileSize renders as short text with a unit.
		return Formatter.formatFileSize(ctx, mi.totalMem);
	}

	public static String getTotalStorage(Context ctx) {
		StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Total bytes are the block count times the block size, both long, so large volumes do not
		// overflow; e.g. 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
		return Formatter.formatFileSize(ctx, fs.getBlockCountLong() * fs.getBlockSizeLong());
	}

	public static String getAvailableStorage(Context ctx) {
		StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Same product, but counting only the free blocks available to applications.
		return Formatter.formatFileSize(ctx, fs.getAvailableBlocksLong() * fs.getBlockSizeLong());
	}

	/**
	 * Frequency files of cpu0 only; each holds a single kHz value as text.
	 */
	private static final String CPUFREQ = "/sys/devices/system/cpu/cpu0/cpufreq/";

	public static String getCpuMaxFreq() {
		return readLine(CPUFREQ + "cpuinfo_max_freq");
	}

	public static String getCpuMinFreq() {
		return readLine(CPUFREQ + "cpuinfo_min_freq");
	}

	public static String getCpuCurFreq() {
		return readLine(CPUFREQ + "scaling_cur_freq");
	}

	/** The first "model name", "Hardware" or "Processor" line of /proc/cpuinfo. */
	public static String getCpuModel() {
		try {
			BufferedReader in = new BufferedReader(new FileReader("/proc/cpuinfo"));
			try {
				// Stops at the first matching line, so the earliest of the three keys wins; e.g.
				// "model name : X" gives "X", the text after the first colon, trimmed.
				for (String line; (line = in.readLine()) != null;) {
					if (line.startsWith("model name") || line.startsWith("Hardware")
							|| line.startsWith("Processor")) {
						return line.substring(line.indexOf(':') + 1).trim();
					}
				}
			} finally {
				// Closes the reader on the return path and when readLine throws.
				in.close();
			}
		} catch (IOException e) {
			AppLog.debug("DeviceInfo", e.toString());
		}
		// Reached when no line matches or the file cannot be opened or read.
		return "";
	}

	/** The number of cpuN folders under /sys/devices/system/cpu. */
	public static String getCpuCount() {
		File[] cpus = new File("/sys/devices/system/cpu").listFiles();
		// listFiles gives null when the folder is missing or cannot be listed.
		if (cpus == null) {
			return "";
		}
		int count = 0;
		for (File cpu : cpus) {
			// Only names like cpu0 or cpu12 count; entries such as cpufreq or cpuidle do not match
			// cpu[0-9]+.
			if (cpu.getName().matches("cpu[0-9]+")) {
				count++;
			}
		}
		return String.valueOf(count);
	}

	/** The first line of a file, or empty text when it can't be read. */
	private static String readLine(String path) {
		try {
			BufferedReader in = new BufferedReader(new FileReader(path));
			try {
				String line = in.readLine();
				// An empty file gives empty text; surrounding spaces on the first line are
				// trimmed.
				return line == null ? "" : line.trim();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return "";
		}
	}

	/** One of the NetworkType constants; NetworkType.netUnknown without a connection. */
	public static String getNetworkType(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that is known but not connected counts the same as none.
		if (info == null || !info.isConnected()) {
			return NetworkType.netUnknown;
		}
		// Wi-Fi returns before the subtype check; every other type goes through the subtype
		// switch.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.netWifi;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NetworkType.net2g;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return NetworkType.net4g;
		default:
			// Every subtype not listed above, including unknown ones, is reported as 3G.
			return NetworkType.net3g;
		}
	}

	/** The active network's name, or empty text without one. */
	public static String getNetworkTypeName(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Unlike getNetworkType, the connection state is not checked here.
		return info == null ? "" : info.getTypeName();
	}

	/** The signal strength that SignalListener keeps through App.setSignalStrength. */
	public static String getSignalStrength(Context ctx) {
		return App.getInstance().getSignalStrength();
	}

	public static String getPhoneModel(Context ctx) {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getInstallLocation(Context ctx) {
		// Tests just the FLAG_EXTERNAL_STORAGE bit of the flags mask.
		return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0
				? "外部存储" : "内部存储";
	}

	/** Turns each \\uXXXX escape of a server reply into its character; the rest stays as it is. */
	public static String unescape(char[] in, int offset, int length) {
		// The output is never longer than length, since each six-char escape becomes one char.
		StringBuilder out = new StringBuilder(length);
		int end = offset + length;
		for (int i = offset; i < end; i++) {
			char c = in[i];
			if (c == '\\' && i + 5 < end && in[i + 1] == 'u' && isHex(in, i + 2)) {
				// The cast keeps one 16-bit unit, so a surrogate pair written as two escapes
				// becomes two chars.
				out.append((char) Integer.parseInt(new String(in, i + 2, 4), 16));
				// With the loop's i++ this moves six chars on, past the whole escape.
				i += 5;
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	private static boolean isHex(char[] in, int from) {
		for (int i = from; i < from + 4; i++) {
			// Character.digit returns -1 for a char that is not a hex digit.
			if (Character.digit(in[i], 16) < 0) {
				return false;
			}
		}
		return true;
	}

	/** Copies the bundled QR image to path. */
	public static void copyAssetToFile(Context ctx, String path) throws IOException {
		// The asset is opened first, so a missing asset throws before path is created or
		// truncated.
		InputStream in = ctx.getAssets().open(QR_ASSET);
		OutputStream out = new FileOutputStream(path);
		try {
			byte[] buf = new byte[4096];
			// read returns -1 at the end of the asset; each chunk of up to 4096 bytes is written
			// as read.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	/** Posts a searched phone number with the stored location to the statistics server. */
	public static void uploadSeekData(String phone, Context ctx, String location) {
		HttpUtils http = new HttpUtils();
		// An expiry of 0 stops this HttpUtils from answering from its cache.
		http.configCurrentHttpCacheExpiry(0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("imei", getImei(ctx));
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("loc", location);
		// send works asynchronously and returns at once; the callback only logs the reply or the
		// failure message, so the caller never learns the outcome.
		http.send(HttpMethod.POST, "https://www.estate-stats.example/api/add_tel_seek_info", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> info) {
						AppLog.log("llll", "add_tel_seek_info " + info.result);
					}

					@Override
					public void onFailure(HttpException e, String msg) {
						AppLog.log("llll", "add_tel_seek_info " + msg);
					}
				});
	}
}
