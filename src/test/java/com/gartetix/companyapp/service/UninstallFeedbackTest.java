package com.gartetix.companyapp.service;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;

import com.gartetix.companyapp.AppCase;
import com.gartetix.companyapp.MainActivity;
import com.gartetix.companyapp.base.AlermReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Method;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The native watcher and SDCardListenSer, kept alive by AlermReceiver's alarm. */
public class UninstallFeedbackTest extends AppCase {

	@Test
	public void theWatcherOpensTheFeedbackPageWhenTheDataDirectoryGoes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Method init = MainActivity.class.getDeclaredMethod("init", String.class);
		init.setAccessible(true);
		assertEquals("watching", init.invoke(main, "https://www.companyapp.example/api/app_unload_feedback"));

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(5000, alarm.interval);
		while (shadowOf(app).getNextStartedService() != null) {
		}
		new AlermReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(SDCardListenSer.class.getName(), start.getComponent().getClassName());

		SDCardListenSer service = Robolectric.buildService(SDCardListenSer.class, start).create().startCommand(0, 1)
				.get();
		// Robolectric's FileObserver reports no DELETE_SELF: the event is handed in as the system would
		service.observer.onEvent(FileObserver.DELETE_SELF, null);
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://www.companyapp.example/api/app_unload_feedback?imei="));
	}
}
