/*
 * Follows the first-start path. While the intro is unseen, SplashActivity opens FirstActivity
 * after a delay. FirstActivity shows five intro pages with an indicator, and only a drag on the
 * last page records the "isdes" flag in the "config" preferences, starts MainActivity and
 * finishes. A later splash then goes straight to MainActivity after a shorter wait. The drag
 * helper makes one gesture from the right edge to the left.
 */
package com.gartetix.companyapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro on first start, pulled past its last page, then MainActivity directly. */
public class StartTest extends AppCase {

	@Test
	public void introOnceThenMain() {
		// With the intro not yet marked seen, a thousand milliseconds after setup the splash has
		// started FirstActivity.
		assertEquals(FirstActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class)
				.setup().get(), 1000).getComponent().getClassName());

		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		PullToRefreshViewPager pull = (PullToRefreshViewPager) first.findViewById(R.id.pager);
		ViewPager pager = pull.getRefreshableView();
		assertEquals(5, pager.getAdapter().getCount());
		assertTrue(first.findViewById(R.id.indicator).isShown());
		drag(pull); // pulling on the first page, towards the next page, is no pull
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertNull(shadowOf(first).getNextStartedActivity());

		// Jumps to the last page, index 4, without animation, so the next drag pulls past the end.
		pager.setCurrentItem(4, false);
		drag(pull);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config",
				Context.MODE_PRIVATE).getBoolean("isdes", false));
		assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity()
				.getComponent().getClassName());
		assertTrue(first.isFinishing());

		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Once the flag is saved, 500 milliseconds are enough for the splash to start
		// MainActivity.
		assertEquals(MainActivity.class.getName(), next(splash, 500).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/**
	 * Advances the main looper's clock by ms so the splash's delayed task runs, then takes the
	 * intent it started.
	 */
	private static Intent next(Activity splash, long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
		return shadowOf(splash).getNextStartedActivity();
	}

	/** A finger drawn from the right edge to the left one (towards the next page). */
	private static void drag(View view) {
		long t = SystemClock.uptimeMillis();
		// One pixel inside the right edge, so the down event lands within the view.
		float y = view.getHeight() / 2f, right = view.getWidth() - 1;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
		// Moves in 20-pixel steps down to the left edge; all events share the one timestamp t.
		for (float x = right; x > 0; x -= 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The finger lifts at x 0, the left edge.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
	}
}
