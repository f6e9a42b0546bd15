/*
 * Collects GPS fixes for the main activity and counts each non-null update in the activity's
 * pollCount. The eighth fix is taken as the device position. That fix is stored on the activity
 * and saved as strings in the "config" preferences. The activity's gpsListener is then removed
 * from the location manager.
 */
package com.gartetix.companyapp;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.PrefStore;

final class GpsLocationListener implements LocationListener {

	final MainActivity activity;

	GpsLocationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		if(location != null) {
			this.activity.pollCount++;
			// Fixes one to seven are only counted; the eighth is saved and then updates are
			// removed, so a later fix never reaches this check.
			if(this.activity.pollCount == 8) {
				this.activity.latitude = location.getLatitude(); //纬度
				this.activity.longitude = location.getLongitude(); //经度
				AppLog.log("lllll", "gps定位 MyLocationListener"+this.activity.latitude+"   "+this.activity.longitude);
				PrefStore ps = new PrefStore("config", this.activity.activityContext);
				ps.saveString("deviceLatitude", String.valueOf(this.activity.latitude));
				ps.saveString("deviceLongitude", String.valueOf(this.activity.longitude));
				// 注销监听
				this.activity.locationManager.removeUpdates(this.activity.gpsListener);
			}
		}
	}
	@Override
	public final void onProviderDisabled(String provider) {}
	@Override
	public final void onProviderEnabled(String provider) {}
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
