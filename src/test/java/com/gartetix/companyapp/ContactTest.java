/*
 * Checks the contact screen's two call buttons, its QR code notice and its parking map, and
 * DotFindPhone's service call button. dialled clicks a button, asserts that the next started
 * activity is an ACTION_CALL and returns its tel: data, so each call check becomes a single
 * comparison. The QR check runs twice, first with no file and then with the asset copied into
 * storage.
 */
package com.gartetix.companyapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gartetix.companyapp.base.App;
import com.gartetix.companyapp.base.DeviceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Contact screen (calls, QR notice, parking map) and DotFindPhone (call service). */
public class ContactTest extends AppCase {

	/**
	 * The started intent is consumed here, so a later getNextStartedActivity sees only intents
	 * started after this click.
	 */
	static String dialled(Activity a, int button) {
		a.findViewById(button).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call.getDataString();
	}

	@Test
	public void callsQrNoticeParkingMapAndServiceCall() throws Exception {
		ContactusActivity a = Robolectric.buildActivity(ContactusActivity.class).setup().get();
		assertEquals("tel:000-00000000", dialled(a, R.id.callUs));
		assertEquals("tel:10000000000", dialled(a, R.id.callToFan));

		// The path is the storage directory joined directly to the file name; deleting the file
		// first makes the first tap run with nothing stored.
		File qr = new File(App.getInstance().getStorageDir() + "erwei.png");
		qr.delete();
		a.findViewById(R.id.erwei).performClick();
		// With no file present the tap shows no toast; the notice appears only after the asset has
		// been copied to that path.
		assertEquals(0, ShadowToast.shownToastCount());
		qr.getParentFile().mkdirs();
		DeviceInfo.copyAssetToFile(a, qr.getPath());
		a.findViewById(R.id.erwei).performClick();
		assertEquals("二维码已存储在本地，请用微信扫描", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.stopCar).performClick();
		Intent map = shadowOf(a).getNextStartedActivity();
		// The parking map is opened from the exact intent the stopCar button started.
		StopCarActivity car = Robolectric.buildActivity(StopCarActivity.class, map).setup().get();
		assertEquals("停车示意图", ((TextView) car.findViewById(R.id.title_text)).getText());
		// The parking screen's gifImage shows the car drawable, checked by the resource it was
		// created from.
		assertEquals(R.drawable.car, shadowOf(car.gifImage.getDrawable()).getCreatedFromResId());

		// DotFindPhone's search again is PhoneSearchTest's dotFindPhoneSearch
		DotFindPhone dot = Robolectric.buildActivity(DotFindPhone.class).setup().get();
		assertEquals("tel:000-00000000", dialled(dot, R.id.callService));
	}
}
