/*
 * Checks how the app's location code writes positions into the config preferences. The location
 * client's fix is stored as latitude and lontitude, while the GPS listener's device position comes
 * from its eighth fix. With GPS off, a dialog leads to the location settings, and a null fix
 * writes zeros. fix simulates one GPS fix and advances the main looper, so listeners and client
 * callbacks run before each assertion. Closing a screen removes its GPS listener, and its location
 * client then writes no more fixes.
 */
package com.gartetix.companyapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.baidu.location.LocationClient;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.base.BaseFragmentActivity;
import com.gartetix.companyapp.base.LocationReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location client's fixes, the GPS listener's 8th fix, the GPS-off dialog; a closed
 * screen lets both go.
 */
public class LocationTest extends AppCase {

	/**
	 * The application context; the shadow location manager and the config preferences below are
	 * both taken from it.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
	private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);

	private void fix(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		gps.simulateLocation(fix);
		// idleFor advances the main looper clock three seconds, so any delivery scheduled after
		// the fix runs before the test goes on.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
	}

	@Test
	public void theClientsFixIsStoredAndTheEighthGpsFixIsTheDevicePosition() {
		// This fix is given before MainActivity exists, and it is the one the client then stores.
		fix(31.2, 121.5);
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("31.2", config.getString("latitude", null));
		assertEquals("121.5", config.getString("lontitude", null));
		// Fixes 1 to 7 leave deviceLatitude at 0, so the listener takes none of the first seven.
		for (int i = 1; i <= 7; i++) {
			fix(i, i);
		}
		assertEquals("0", config.getString("deviceLatitude", null));
		fix(30.5, 114.3);
		// The eighth fix, 30.5/114.3, becomes the device position, and the ninth, 9/9, does not
		// replace it.
		fix(9, 9);
		assertEquals("30.5", config.getString("deviceLatitude", null));
		assertEquals("114.3", config.getString("deviceLongitude", null));
	}

	@Test
	public void withGpsOffADialogOffersTheLocationSettings() {
		// With the GPS provider off, setup shows the dialog straight away.
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		Activity main = screen.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GPS没有开启", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
		// back from the settings with GPS on: the listener starts
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Returning from the settings with GPS on registers exactly one GPS listener, and
		// destroying the screen removes it again.
		shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
		assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		screen.pause().stop().destroy();
		assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
	}

	@Test
	public void aClosedScreensLocationClientDeliversNoMoreFixes() throws Exception {
		// locationClient is read by reflection with access checks turned off, once on each base
		// class.
		Field baseClient = BaseActivity.class.getDeclaredField("locationClient");
		Field fragmentClient = BaseFragmentActivity.class.getDeclaredField("locationClient");
		baseClient.setAccessible(true);
		fragmentClient.setAccessible(true);
		// One screen for each base class, so both fields are exercised.
		ActivityController<ContactusActivity> contact = Robolectric.buildActivity(ContactusActivity.class).setup();
		ActivityController<IntroductionActivity> intro = Robolectric.buildActivity(IntroductionActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		contact.pause().stop().destroy();
		intro.pause().stop().destroy();
		fix(31.2, 121.5);
		((LocationClient) baseClient.get(contact.get())).requestLocation();
		((LocationClient) fragmentClient.get(intro.get())).requestLocation();
		shadowOf(Looper.getMainLooper()).idle();
		// The default 0 passes only if no fix was stored after the screens closed.
		assertEquals("0", config.getString("latitude", "0"));
	}

	@Test
	public void aNullFixWritesZeros() {
		LocationReceiver receiver = new LocationReceiver();
		receiver.setContext(app);
		config.edit().putString("thislocation", "Main St").putString("latitude", "31.2").commit();
		// A null fix clears thislocation to an empty string and sets both coordinates to 0,
		// overwriting the values put in just before.
		receiver.onReceiveLocation(null);
		assertEquals("", config.getString("thislocation", null));
		assertEquals("0", config.getString("latitude", null));
		assertEquals("0", config.getString("lontitude", null));
	}
}
