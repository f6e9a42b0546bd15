/*
 * Exercises phone search on four screens, each of which checks the input, queries the backend and
 * then opens a finance schedule, a company detail or DotFindPhone, or shows a toast instead. The
 * search helper types the number, starts the search with a button or the keyboard action, waits
 * for a started activity or a new toast, and asserts that no dialog is left showing. On the main
 * screen the searched phones and the saved location must also reach the backend as seek records,
 * read back through BackendServer.posted.
 */
package com.gartetix.companyapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.gartetix.companyapp.base.PrefStore;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search by phone; each screen's own reply handlers once. */
public class PhoneSearchTest extends AppCase {

	@Test
	public void mainSearch() throws Exception {
		// Clears the recorded posts so the count of two seek records below covers only this test's
		// searches.
		BackendServer.clearPosted();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The location saved under "thislocation" must come back as the loc field of the posted
		// seek record.
		new PrefStore("config", main).saveString("thislocation", "天津市河西区");
		// A phone containing a letter is refused before any request, so no screen starts and
		// search returns null.
		assertNull(search(main, R.id.company_search_text, 0, "1380000a007"));
		assertEquals("请输入合法的电话号码", ShadowToast.getTextOfLatestToast());

		// The schedule's stages arrive as a JSON array string in the "data" extra.
		Intent schedule = search(main, R.id.company_search_text, 0, "13800000007");
		assertScreen(FinanceScheduleActivity.class, schedule);
		JSONArray stages = new JSONArray(schedule.getStringExtra("data"));
		assertEquals(3, stages.length());
		assertEquals("7", stages.getJSONObject(0).getString("task_id"));
		Intent detail = search(main, R.id.company_search_text, 0, "02258880003");
		assertScreen(CompanyDetailActivity.class, detail);
		assertEquals("3", detail.getStringExtra("id"));
		assertEquals("http://www.sample-host.example/sub/3.png", detail.getStringExtra("img"));

		// Two valid searches were made, so two seek records are expected; the refused number adds
		// none.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return BackendServer.posted("add_tel_seek_info").size() == 2;
			}
		}));
		List<Map<String, String>> seeks = BackendServer.posted("add_tel_seek_info");
		assertEquals("13800000007", seeks.get(0).get("phone"));
		assertEquals("天津市河西区", seeks.get(0).get("loc"));
	}

	@Test
	public void companySearch() throws Exception {
		CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class).setup().get();
		Intent detail = search(company, R.id.phoneInput, R.id.searchBtn, "02258880001");
		assertScreen(CompanyDetailActivity.class, detail);
		assertEquals("1", detail.getStringExtra("id"));
		assertEquals("http://www.site.example/sub/1.png", detail.getStringExtra("img"));
		// This number leads to DotFindPhone and not to a company detail.
		assertScreen(DotFindPhone.class, search(company, R.id.phoneInput, R.id.searchBtn, "66660000"));
	}

	@Test
	public void financeSearch() throws Exception {
		FinanceActivity finance = Robolectric.buildActivity(FinanceActivity.class).setup().get();
		// An empty field gives a toast and starts no screen.
		assertNull(search(finance, R.id.financePhoneInput, R.id.search_btn, ""));
		assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
		// the phone goes over HTTPS: no plain HTTP is needed
		try (AutoCloseable plainDown = serverDown(true)) {
			assertNull(search(finance, R.id.financePhoneInput, R.id.search_btn, "02258880003"));
		}
		assertEquals("没查询到相关信息", ShadowToast.getTextOfLatestToast());
		Intent schedule = search(finance, R.id.financePhoneInput, R.id.search_btn, "13800000008");
		assertScreen(FinanceScheduleActivity.class, schedule);
		assertEquals("8", new JSONArray(schedule.getStringExtra("data")).getJSONObject(1).getString("task_id"));
	}

	@Test
	public void dotFindPhoneSearch() throws Exception {
		DotFindPhone dot = Robolectric.buildActivity(DotFindPhone.class).setup().get();
		assertScreen(DotFindPhone.class, search(dot, R.id.phoneInput, 0, "66660000"));
		assertScreen(FinanceScheduleActivity.class, search(dot, R.id.phoneInput, 0, "13800000007"));
		Intent detail = search(dot, R.id.phoneInput, 0, "02258880002");
		assertScreen(CompanyDetailActivity.class, detail);
		assertEquals("2", detail.getStringExtra("id"));
		assertEquals("http://www.service.example/sub/2.png", detail.getStringExtra("img"));
	}

	/**
	 * Types the phone, presses the button (the keyboard's search key for 0), waits for a screen or a
	 * toast; no progress dialog may be left showing.
	 */
	private static Intent search(final Activity a, int field, int button, String phone) throws Exception {
		EditText input = (EditText) a.findViewById(field);
		input.setText(phone);
		// The toast count is taken before the search so the wait can tell a new toast from one
		// shown earlier.
		final int toasts = ShadowToast.shownToastCount();
		if (button == 0) {
			// A button id of 0 means the keyboard's search action is used instead of a click.
			input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		} else {
			a.findViewById(button).performClick();
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Either outcome ends the wait. The started activity is only peeked, not taken, so
				// getNextStartedActivity can still return it below.
				return shadowOf(a).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts;
			}
		});
		// Every dialog shown so far must be dismissed, so a progress dialog still open after the
		// reply fails the test.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown.isShowing());
		}
		// Null when the search ended in a toast only.
		return shadowOf(a).getNextStartedActivity();
	}

	private static void assertScreen(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}
}
