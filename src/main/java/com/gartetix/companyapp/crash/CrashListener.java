/*
 * Callback that CrashHandler invokes with the uncaught throwable before passing it on.
 */
package com.gartetix.companyapp.crash;

public interface CrashListener {
	void onCrash(Throwable throwable);
}
