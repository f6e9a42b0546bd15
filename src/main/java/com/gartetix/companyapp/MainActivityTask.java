/*
 * Runnable that calls the static MainActivity.runScheduledTask; the stored activity is not passed
 * to it.
 */
package com.gartetix.companyapp;

final class MainActivityTask implements Runnable {

	final MainActivity activity;

	MainActivityTask(MainActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		MainActivity.runScheduledTask();
	}
}
