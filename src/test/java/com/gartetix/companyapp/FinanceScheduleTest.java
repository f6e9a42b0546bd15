/*
 * Covers the finance flow: a phone search that opens the schedule screen, the schedule's row
 * layouts for each status, its numeral conversion, and the barcode scanner passing a read address
 * to the web view. rows builds FinanceScheduleActivity from an intent and waits until its layout
 * holds three stage rows, which both schedule tests rely on. The intent comes either from the
 * search screen or from a data extra of hand-written JSON. A failed row loads its reasons on the
 * first tap, and later taps only toggle their visibility.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Finance progress, the barcode scanner, and the schedule's numerals and row states. */
public class FinanceScheduleTest extends AppCase {

	/**
	 * Every schedule the tests use has three stages, so a child count of three means the rows are
	 * built.
	 */
	static FinanceScheduleActivity rows(Intent intent) throws Exception {
		final FinanceScheduleActivity a = Robolectric.buildActivity(FinanceScheduleActivity.class, intent).setup().get();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.layout.getChildCount() == 3;
			}
		}));
		return a;
	}

	/**
	 * Reads a label inside one schedule row rather than in the whole activity.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void progressFromSearchDialsAndLoadsReasonsOnce() throws Exception {
		final FinanceActivity search = Robolectric.buildActivity(FinanceActivity.class).setup().get();
		((EditText) search.findViewById(R.id.financePhoneInput)).setText("13800000007");
		search.findViewById(R.id.search_btn).performClick();
		// The schedule intent is not yet queued when the click returns, so the test waits for it,
		// peeking so that getNextStartedActivity below still finds it.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(search).peekNextStartedActivity() != null;
			}
		}));
		FinanceScheduleActivity a = rows(shadowOf(search).getNextStartedActivity());
		View done = a.layout.getChildAt(0);
		assertEquals("工商注册", text(done, R.id.schedule_stage));
		// The period text joins the ordinal stage word and the day count with three spaces.
		assertEquals("第一环节   需5个工作日", text(done, R.id.schedule_period));
		assertEquals("经办人：李明", text(done, R.id.admin_name));
		// Tapping admin_phone on a done row starts an ACTION_CALL to the handler's number.
		done.findViewById(R.id.admin_phone).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:02258881001", dial.getDataString());

		View failed = a.layout.getChildAt(1);
		final LinearLayout reasons = (LinearLayout) failed.findViewById(R.id.reason_layout);
		// The first tap on the failed row fetches its reasons, and the wait covers that reply.
		failed.performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return reasons.getChildCount() == 2;
			}
		}));
		// task 7's failed mission 21; mission 22 failed only for task 8; 社保开户 is process 12's
		assertEquals("国税登记", text(reasons.getChildAt(0), R.id.reason_name));
		assertEquals("材料不全", text(reasons.getChildAt(0), R.id.reason));
		// The second reason is read from reason_ok_text, a different view id from the first
		// reason's reason_name.
		assertEquals("地税登记", text(reasons.getChildAt(1), R.id.reason_ok_text));
		// A second tap hides the reasons instead of loading them again.
		failed.performClick();
		assertEquals(View.GONE, reasons.getVisibility());
		failed.performClick();
		// After the third tap the reasons show again with still 2 children, so they were not
		// fetched and appended a second time.
		settle();
		assertEquals(View.VISIBLE, reasons.getVisibility());
		assertEquals(2, reasons.getChildCount());
	}

	@Test
	public void chineseNumeralsAndRowStates() throws Exception {
		assertEquals("一", FinanceScheduleActivity.toChineseNumber("1"));
		assertEquals("三", FinanceScheduleActivity.toChineseNumber("3"));
		assertEquals("八", FinanceScheduleActivity.toChineseNumber("8"));
		// Digits past 8 map to an empty string, so "9" gives "".
		assertEquals("", FinanceScheduleActivity.toChineseNumber("9"));

		// Rows follow the order of this array, not the task_process_id order: process 3 is child
		// 0.
		String data = "[{task_process_id:'3',status:'0',admin_name:'赵',admin_phone:'1'},"
				+ "{task_process_id:'1',status:'1',admin_name:'李',admin_phone:'2'},"
				+ "{task_process_id:'2',status:'2',admin_name:'刘',admin_phone:'3'}]";
		FinanceScheduleActivity a = rows(new Intent().putExtra("data", data));
		View todo = a.layout.getChildAt(0), done = a.layout.getChildAt(1), failed = a.layout.getChildAt(2);
		assertEquals("待办", text(todo, R.id.status_text));
		// Status 0 is a to-do row: the handler name becomes a placeholder, and the phone and call
		// icon are INVISIBLE, so they keep their space.
		assertEquals("待定", text(todo, R.id.admin_name));
		// With no day count the period is the ordinal stage word followed by a single space;
		// process 3 gives the third-stage word plus that space.
		assertEquals("第三环节 ", text(todo, R.id.schedule_period));
		assertEquals(View.INVISIBLE, todo.findViewById(R.id.admin_phone).getVisibility());
		assertEquals(View.INVISIBLE, todo.findViewById(R.id.call_img).getVisibility());
		assertEquals("已完成", text(done, R.id.status_text));
		assertEquals(View.VISIBLE, done.findViewById(R.id.admin_phone).getVisibility());
		assertEquals("未完成", text(failed, R.id.status_text));
		// Status 2 is the failed row, and it still shows the handler with the 经办人 prefix.
		assertEquals("经办人：刘", text(failed, R.id.admin_name));
		assertFalse(todo.hasOnClickListeners());
		assertFalse(done.hasOnClickListeners());
		// Of the three rows, only the failed one has a click listener; the to-do and done rows
		// ignore taps.
		assertTrue(failed.hasOnClickListeners());
	}

	@Test
	public void barcodeOpensTheReadAddress() throws Exception {
		FinanceActivity finance = Robolectric.buildActivity(FinanceActivity.class).setup().get();
		// The barcode button starts CaptureActivity, which is built below from that intent.
		finance.findViewById(R.id.barcode).performClick();
		Intent scan = shadowOf(finance).getNextStartedActivity();
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		((EditText) scanner.findViewById(android.R.id.edit)).setText("http://www.site.example/tax/7");
		scanner.findViewById(android.R.id.button1).performClick();
		Intent open = shadowOf(scanner).getNextStartedActivity();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
		assertEquals("http://www.site.example/tax/7",
				shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
