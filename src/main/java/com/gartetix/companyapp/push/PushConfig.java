/*
 * Static helpers for push setup. getMetaData reads a string meta-data entry from the app's own
 * manifest and returns null on any missing piece. markBindFlag records in the default shared
 * preferences that binding has happened.
 */
package com.gartetix.companyapp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * 推送基础配置
 */
public final class PushConfig {
	public static String  fallback ="";
	
	/**
	 * The private constructor keeps this a static-only holder that cannot be instantiated.
	 */
	private PushConfig() {}
	
	/**
	 * 从AndroidManifest.xml中获取meta-data值
	 * @return meta-data值，获取不到时为null
	 */
	public static String getMetaData(Context context, String tag) {
		if (context == null || tag == null)
		{
			return null;
		}
		try {
			// GET_META_DATA is required here, because without that flag the returned
			// ApplicationInfo carries no metaData bundle.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
			context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
			Bundle mData = null;
			if (info != null) {
				mData = info.metaData;
			}
			if (null != mData) {
				// Bundle.getString returns null when the key is absent or when its value is not a
				// String, such as a numeric meta-data value.
				return mData.getString(tag);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// 找不到包信息时返回null
		}
		return null;
	}
	
	// 记录推送已绑定
	public static void markBindFlag(Context context)
	{
		SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edt.putString("bind_flag", "ok");
		// commit writes synchronously, so the flag is on disk before this method returns.
		edt.commit();
	}
}
