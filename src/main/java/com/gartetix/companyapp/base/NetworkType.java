package com.gartetix.companyapp.base;

/**
 * The connection types that DeviceInfo.getNetworkType returns; callers compare them with ==.
 */
public final class NetworkType {
	public static final String net2g = "2G";
	public static final String net3g = "3G";
	public static final String net4g = "4G";
	public static final String netWifi = "WIFI";
	/** No connection. */
	public static final String netUnknown = "UNKNOW";
}
