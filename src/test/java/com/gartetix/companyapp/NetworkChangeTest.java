/*
 * Checks that MainActivity answers a connectivity-change broadcast with a custom toast naming the
 * current network. The test sets the active network through the shadow connectivity manager, fires
 * the broadcast and reads the toast's text view, first with no network and then with Wi-Fi.
 */
package com.gartetix.companyapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity tells a change of connection in a toast. */
public class NetworkChangeTest extends AppCase {

	/**
	 * The broadcast is handled on the main looper, so the toast exists only after idling. The
	 * toast has its own view, so its text comes from TextViewInfo and not from the toast text.
	 */
	private static String toastAfterChange(MainActivity main) {
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.TextViewInfo)).getText().toString();
	}

	@Test
	public void aToastTellsTheNewConnection() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) main
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// A null active network is the no-connection case.
		connectivity.setActiveNetworkInfo(null);
		assertEquals("当前网络状态：无连接 ", toastAfterChange(main));
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("当前网络已连接至 : WIFI", toastAfterChange(main));
	}
}
