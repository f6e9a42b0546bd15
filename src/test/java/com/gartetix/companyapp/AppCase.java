package com.gartetix.companyapp;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric with the stand-in server started, a wait that runs the
 * main looper until the server's replies have been handled, a view's text, a pull-up of a list
 * and a server that can't be reached, in whole or over plain HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

	@BeforeClass
	public static void startServer() {
		backend.BackendServer.ensureStarted();
	}

	/** Runs the main looper until the condition holds (at most 5 s); returns whether it did. */
	protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Lets pending replies arrive and be handled. */
	protected static void settle() throws Exception {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The text of the activity's TextView with that id. */
	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Scrolls to the end and drags the list up until it asks for the next page. */
	protected static void pullUp(PullToRefreshListView view) {
		ListView lv = view.getRefreshableView();
		lv.setSelection(lv.getCount() - 2);
		lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
		lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
		float x = view.getWidth() / 2, y = view.getHeight() - 10;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x, y - 400, 0));
	}

	/** Makes every connection fail (a proxy that nothing answers) until the result is closed. */
	protected static AutoCloseable serverDown() {
		return serverDown(false);
	}

	/** As serverDown(); with plainOnly, only plain HTTP (port 80) connections fail. */
	protected static AutoCloseable serverDown(final boolean plainOnly) {
		final ProxySelector old = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				if (plainOnly && !"http".equals(uri.getScheme()) && uri.getPort() != 80) {
					return Collections.singletonList(Proxy.NO_PROXY);
				}
				return Collections.singletonList(new Proxy(Proxy.Type.SOCKS,
						new InetSocketAddress("127.0.0.1", 9)));
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		return new AutoCloseable() {
			public void close() {
				ProxySelector.setDefault(old);
			}
		};
	}
}
