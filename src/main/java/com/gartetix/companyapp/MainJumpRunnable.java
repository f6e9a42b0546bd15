/*
 * Sets the isdes flag in the config preferences, which SplashActivity reads to choose its delay.
 * It then opens MainActivity and finishes FirstActivity so Back does not return to it.
 */
package com.gartetix.companyapp;

import android.content.Intent;

import com.gartetix.companyapp.base.PrefStore;

final class MainJumpRunnable implements Runnable {
    final FirstActivity activity;
    MainJumpRunnable(FirstActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
        PrefStore prefstore = new PrefStore("config", activity);
        prefstore.setFlag("isdes");
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
