/*
 * Covers the statistics pipeline. Pausing MainActivity starts an UploadStatisticalService for the
 * page, which keeps the record in CacheDao when the server cannot be reached. Uncaught crashes go
 * to ExceptionDao through CrashReportCallback, and house clicks wait in HouseDao. A MainActivity
 * start on Wi-Fi starts three UploadStatisticalCacheService intents whose handling posts the
 * stored records and empties the stores, while a start without a network starts none.
 * SessionTracker keeps its session id until sixty seconds pass from the saved time, which
 * reportPageView renews.
 */
package com.gartetix.companyapp.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;

import com.gartetix.companyapp.AppCase;
import com.gartetix.companyapp.MainActivity;
import com.gartetix.companyapp.cache.CacheDao;
import com.gartetix.companyapp.cache.ExceptionDao;
import com.gartetix.companyapp.cache.HouseDao;
import com.gartetix.companyapp.model.report.Article;
import com.gartetix.companyapp.model.report.CrashReport;
import com.gartetix.companyapp.service.UploadStatisticalCacheService;
import com.gartetix.companyapp.service.UploadStatisticalService;
import com.gartetix.companyapp.session.SessionTracker;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Page records, kept records, crash reports and their upload at start; the session window. */
@Config(shadows = StatisticsTest.ProcessMemory.class)
public class StatisticsTest extends AppCase {

	/** Robolectric's ActivityManager has no process memory figures; a device gives one per pid. */
	@Implements(ActivityManager.class)
	public static class ProcessMemory extends ShadowActivityManager {
		/**
		 * Returns one empty MemoryInfo whatever pids are asked for, so code reading the first
		 * entry gets a value.
		 */
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			return new Debug.MemoryInfo[] { new Debug.MemoryInfo() };
		}
	}

	/**
	 * The Robolectric application whose shadow records started services and whose connectivity
	 * service is changed below.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The services started since the last call that are of that class. */
	private List<Intent> started(Class<?> type) {
		List<Intent> list = new ArrayList<Intent>();
		// Takes every started service, including those of other classes, so the next call sees
		// only later starts.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (i.getComponent().getClassName().equals(type.getName())) {
				list.add(i);
			}
		}
		return list;
	}

	private void setNetwork(int type) {
		// A negative type means no active network; any other value is a connected network of that
		// type.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
						NetworkInfo.State.CONNECTED));
	}

	@Test
	public void pageRecordsAreKeptWhenNotPostedAndUploadedAtStart() throws Exception {
		BackendServer.clearPosted();
		// All three stores are emptied first so the counts and first entries below belong to this
		// test.
		CacheDao.deleteCaches(CacheDao.getAllCaches());
		ExceptionDao.deleteExceptions(ExceptionDao.getAllExceptions());
		HouseDao.deleteHouses(HouseDao.getAllHouses());
		// Pausing the page is what starts the upload service whose intent is replayed below.
		Robolectric.buildActivity(MainActivity.class).setup().pause();
		Intent record = started(UploadStatisticalService.class).get(0);
		// the statistics server cannot be reached: the record is kept
		try (AutoCloseable down = serverDown()) {
			Robolectric.buildIntentService(UploadStatisticalService.class, record).create().handleIntent();
		}
		// The kept record names the page by the activity's simple name.
		assertEquals("MainActivity", CacheDao.getAllCaches().get(0).getUpdater());
		// "success": posted over HTTPS, not kept
		try (AutoCloseable plainDown = serverDown(true)) {
			Robolectric.buildIntentService(UploadStatisticalService.class, record).create().handleIntent();
		}
		assertEquals("首页面", BackendServer.posted("add_tel_detail_info").get(0).get("pagename"));
		// The count stays at one: the record kept by the failed attempt remains, and the
		// successful post adds none.
		assertEquals(1, CacheDao.getCacheCount());

		// an uncaught crash is stored as a report; a house click waits in house_table
		Thread crash = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("boom");
			}
		});
		crash.start();
		crash.join();
		// The message joins the exception's message and its cause with five spaces; with no cause
		// the second part is "null".
		assertEquals("boom     null", ExceptionDao.getAllExceptions().get(0).getMessage());
		Article click = new Article();
		click.setDate("3");
		HouseDao.insertHouse(click);

		// started without a fast connection: nothing is uploaded
		setNetwork(-1);
		// No network at start, so no cache upload service is started.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(0, started(UploadStatisticalCacheService.class).size());

		setNetwork(ConnectivityManager.TYPE_WIFI);
		Robolectric.buildActivity(MainActivity.class).setup();
		List<Intent> uploads = started(UploadStatisticalCacheService.class);
		// Three uploads follow, one for each store: page records, crash reports and house clicks.
		assertEquals(3, uploads.size());
		try (AutoCloseable plainDown = serverDown(true)) {
			for (Intent upload : uploads) {
				Robolectric.buildIntentService(UploadStatisticalCacheService.class, upload).create().handleIntent();
			}
		}
		assertTrue(BackendServer.posted("add_tel_detail_info_cache").get(0).get("detail_cache").contains("首页面"));
		assertTrue(BackendServer.posted("add_tel_app_error_info").get(0).get("error_list").contains("boom"));
		assertTrue(BackendServer.posted("add_tel_building_click_cache").get(0).get("cache").contains("\"date\":\"3\""));
		// After the uploads all three stores are empty.
		assertEquals(0, CacheDao.getCacheCount() + ExceptionDao.getExceptionCount() + HouseDao.getHouseCount());
	}

	@Test
	public void crashReportHoldsTheTraceAndTheFirstCausesFrames() {
		App application = (App) app;
		ExceptionDao.deleteExceptions(ExceptionDao.getAllExceptions());
		IOException cause = new IOException("disk");
		// The report's message joins the outer message with the cause's toString, as the assertion
		// below shows.
		new CrashReportCallback(application).onCrash(new IllegalStateException("outer", cause));
		new CrashReportCallback(application).onCrash(new RuntimeException());
		List<CrashReport> reports = ExceptionDao.getAllExceptions();
		assertEquals("outer     java.io.IOException: disk", reports.get(0).getMessage());
		String stack = reports.get(0).getStack();
		assertTrue(stack.startsWith("java.lang.IllegalStateException: outer <br/>"));
		// Four breaks separate the outer trace from the cause's frames, and each frame line ends
		// in " <br/>".
		assertTrue(stack.contains(" <br/><br/><br/><br/>" + cause.getStackTrace()[0] + " <br/>"));
		assertEquals("null     null", reports.get(1).getMessage());
		// App keeps the stack of the last report in lastException.
		assertEquals(reports.get(1).getStack(), application.lastException);
	}

	@Test
	public void aSessionLastsSixtySecondsFromTheLastPageLeft() {
		SharedPreferences saved = app.getSharedPreferences("gartetix_session_ID_savetime", Context.MODE_PRIVATE);
		// Clearing the static id makes startSession create a new one.
		SessionTracker.sessionId = null;
		SessionTracker.startSession(app);
		String first = SessionTracker.sessionId;
		assertNotNull(first);
		// Fifty seconds old is inside the sixty-second window, so the id is kept.
		saved.edit().putLong("session_save_time", System.currentTimeMillis() - 50000).commit();
		SessionTracker.startSession(app);
		assertEquals(first, SessionTracker.sessionId);
		// Sixty-one seconds would end the session, but reportPageView renews the saved time first.
		saved.edit().putLong("session_save_time", System.currentTimeMillis() - 61000).commit();
		SessionTracker.reportPageView(app); // leaving a page restarts the window
		SessionTracker.startSession(app);
		assertEquals(first, SessionTracker.sessionId);
		saved.edit().putLong("session_save_time", System.currentTimeMillis() - 61000).commit();
		SessionTracker.startSession(app);
		// Sixty-one seconds old with no page left since, so a new id is made and saved under
		// "session_id".
		assertNotEquals(first, SessionTracker.sessionId);
		assertEquals(SessionTracker.sessionId,
				app.getSharedPreferences("gartetix_sessionID", Context.MODE_PRIVATE).getString("session_id", null));
	}
}
