package com.gartetix.companyapp.base;

import com.gartetix.companyapp.crash.CrashListener;
import com.gartetix.companyapp.cache.ExceptionDao;
import com.gartetix.companyapp.model.report.CrashReport;

/**
 * Turns an uncaught Throwable into <br/>-separated text, keeps it in app.lastException and stores
 * it through ExceptionDao.
 */
final class CrashReportCallback implements CrashListener {
	CrashReportCallback(final App application) {
		this.app = application;
	}

	@Override
	public final void onCrash(final Throwable ex) {

		// A throwable with no message and no cause gives "null     null".
		final String cause = ex.getMessage() + "     " + ex.getCause();
		final StringBuilder sb = new StringBuilder();
		sb.append(ex.toString() + " <br/>");
		for (final StackTraceElement stack : ex.getStackTrace()) {
			sb.append(stack + " <br/>");
		}

		sb.append("<br/>");

		sb.append("<br/>");
		sb.append("<br/>");
		// Only the first cause's frames are added, without its message. Deeper causes are not
		// walked.
		if (ex.getCause() != null) {
			for (final StackTraceElement stack : ex.getCause().getStackTrace()) {
				sb.append(stack + " <br/>");
			}
		}
		// Only the most recent crash is kept here. The stored report also carries it.
		app.lastException = sb.toString();
		AppLog.debug("lllll", "App whenExceptionCallBack" + app.lastException);
		final CrashReport report = new CrashReport();
		report.setStack(app.lastException);
		report.setMessage(cause);
		ExceptionDao.insertException(report);

	}

	final App app;

}
