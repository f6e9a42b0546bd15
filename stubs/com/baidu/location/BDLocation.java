// Stand-in for a Baidu location fix, made from an android.location.Location. The system fix
// has no address, so the address getters return null.
package com.baidu.location;

import android.location.Location;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private final Location location;
	private final int locType;

	public BDLocation(Location location, int locType) {
		this.location = location;
		this.locType = locType;
	}

	public String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime()));
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public double getAltitude() {
		return location.getAltitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getSpeed() {
		return location.getSpeed();
	}

	/** The count a GPS provider puts in the fix's extras as "satellites", else 0. */
	public int getSatelliteNumber() {
		Bundle extras = location.getExtras();
		return extras == null ? 0 : extras.getInt("satellites");
	}

	public String getAddrStr() {
		return null;
	}

	public String getProvince() {
		return null;
	}

	public String getCity() {
		return null;
	}

	public String getDistrict() {
		return null;
	}
}
