package com.gartetix.companyapp.model.report;

/**
 * Plain holder for one crash record. Every field is a String with no checks or defaults, so any
 * getter may return null.
 */
public final class CrashReport {

	public final String getMessage() {
		return message;
	}

	public final void setMessage(final String value) {
		message = value;
	}

	public final String getTimestamp() {
		return timestamp;
	}

	public final void setAppVersion(final String value) {
		appVersion = value;
	}

	public final String getStack() {
		return stack;
	}

	public final void setDeviceInfo(final String value) {
		deviceInfo = value;
	}

	public final void setTimestamp(final String value) {
		timestamp = value;
	}

	public final void setStack(final String value) {
		stack = value;
	}

	private String message;
	private String timestamp;
	private String appVersion;
	private String stack;
	private String deviceInfo;
	private String imei;

	public final void setImei(final String value) {
		imei = value;
	}

}
