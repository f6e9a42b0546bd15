/*
 * Drives MainActivity under Robolectric through its company list, its navigation tiles and the
 * back-key exit. The list fills asynchronously, so the test waits for three rows before it reads
 * the third row's title and clicks the second row, whose started intent must carry that company's
 * id and image extras. Each tile click is paired by index with the screen it must start. The exit
 * check needs a toast after the first back press, a window that lapses after two seconds of looper
 * time, and a second press inside the window that finishes both MainActivity and another open
 * activity.
 */
package com.gartetix.companyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's company list, its tiles and the two-press exit. */
public class MainScreenTest extends AppCase {

	@Test
	public void listTilesAndExit() throws Exception {
		// setup() runs the whole create, start and resume lifecycle, so the list's loading is
		// already under way when the wait below begins.
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.listView_all);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 3;
			}
		}));
		TextView title = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.company_list_title);
		assertEquals("启航文化", title.getText().toString());
		// Position 1 with id 1 is the second company, which is why the extras below expect id "2".
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("id"));
		assertEquals("http://www.sample-host.example/sub/2.png", detail.getStringExtra("img"));

		// tiles and screens are parallel arrays, so they must keep the same length and order; both
		// entp_ll and company_getmore lead to CompanyActivity.
		int[] tiles = { R.id.entp_ll, R.id.h_ll, R.id.z_ll, R.id.c_ll, R.id.j_ll, R.id.l_ll, R.id.company_getmore };
		Class<?>[] screens = { CompanyActivity.class, HouseActivity.class, RecruitmentActivity.class,
				FinanceActivity.class, IntroductionActivity.class, ContactusActivity.class, CompanyActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		// Built before the exit so the test can show that exiting finishes other open activities
		// as well as the main one.
		Activity other = Robolectric.buildActivity(ContactusActivity.class).setup().get();
		back(main);
		assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
		// Two seconds of looper time let the double-press window lapse, so the next press counts
		// as a first press again.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		// Clearing the recorded toasts makes the next assertion see only a toast shown by the
		// following press.
		ShadowToast.reset();
		back(main); // the window has passed: a first press again
		assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back(main);
		// Idling runs whatever the second press posted to the main looper before the finishing
		// state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertTrue(other.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
	}

	/**
	 * Only a key-down event is sent, straight to onKeyDown, with no key-up.
	 */
	private static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
