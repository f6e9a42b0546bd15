package com.gartetix.companyapp;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric with the stand-in server started, and a wait that runs the
 * main looper until the server's replies have been handled.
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
}
