/*
 * Passes each uncaught exception first to an optional CrashListener and then to the default
 * handler that was installed when this object was constructed, so create it before making it the
 * default.
 */
package com.gartetix.companyapp.crash;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	private CrashListener listener;

	public CrashHandler(CrashListener listener) {
		this.listener = listener;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		if (this.listener != null)
			this.listener.onCrash(ex);
		defaultHandler.uncaughtException(thread, ex);
	}

}
