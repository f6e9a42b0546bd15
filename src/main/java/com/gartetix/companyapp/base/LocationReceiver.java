/*
 * Receives location fixes from the Baidu location SDK and stores the latest one in the "config"
 * preferences file through PrefStore. Until setContext supplies a non-null context, every callback
 * is ignored. A null fix writes an empty address and "0" coordinates; a real fix is logged and its
 * address, latitude and longitude are saved as strings under the same three keys.
 */
package com.gartetix.companyapp.base;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationReceiver implements BDLocationListener {

	/**
	 * Needed by PrefStore to open the preferences file; it stays null until setContext is called.
	 */
	private Context context;

	public final void setContext(Context context) {
		this.context = context;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {

		if (this.context != null) {
			if (location == null) {

				AppLog.log("lllll", "MyLocationListener location null");

				PrefStore ps = new PrefStore("config",
						this.context);

				ps.saveString("thislocation", "");// 当前详细地址
				ps.saveString("latitude", "0");// 当前Latitude
				ps.saveString("lontitude", "0");// 当前Lontitude

			} else {
				AppLog.log("lllll", "MyLocationListener location 不null");
				StringBuffer sb = new StringBuffer(256);
				sb.append("time : ");
				sb.append(location.getTime());
				sb.append("\nerror code : ");
				sb.append(location.getLocType());
				sb.append("\nlatitude : ");
				sb.append(location.getLatitude());
				sb.append("\nlontitude : ");
				sb.append(location.getLongitude());
				sb.append("\nradius : ");
				sb.append(location.getRadius());

				// Speed and satellite count are appended only for GPS fixes, and the street
				// address only for network fixes; this text is used only for logging.
				if (location.getLocType() == BDLocation.TypeGpsLocation) {
					sb.append("\nspeed : ");
					sb.append(location.getSpeed());
					sb.append("\nsatellite : ");
					sb.append(location.getSatelliteNumber());
				} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
					sb.append("\naddr : ");
					sb.append(location.getAddrStr());
				}

				AppLog.log("llll", "定位信息" + sb.toString());
				AppLog.log("llll", "省" + location.getProvince());
				AppLog.log("llll", "市" + location.getCity());
				AppLog.log("llll", "县" + location.getDistrict());
				AppLog.log("llll", "街道" + location.getAddrStr());
				AppLog.log("llll", "海拔高度" + location.getAltitude());
				AppLog.log("llll", "latitude" + location.getLatitude());
				AppLog.log("llll", "lontitude" + location.getLongitude());
				PrefStore ps = new PrefStore("config",
						this.context);

				ps.saveString("thislocation", location.getAddrStr());// 当前详细地址
				ps.saveString("latitude", location.getLatitude()+"");// 当前Latitude
				// The double is turned into text by concatenation, so a longitude of 117.2 is
				// stored as "117.2"; the key is spelled "lontitude" in both branches.
				ps.saveString("lontitude", location.getLongitude()+"");// 当前Lontitude

			}

		}
	}

}
