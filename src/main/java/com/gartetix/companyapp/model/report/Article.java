package com.gartetix.companyapp.model.report;

/**
 * Plain holder for one article. All fields are Strings set independently, and none are checked or
 * defaulted, so any getter may return null.
 */
public final class Article {

	public final String getSummary() {
		return summary;
	}

	public final void setTitle(final String value) {
		this.title = value;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setCategory(final String value) {
		category = value;
	}

	public final void setAuthor(final String value) {
		author = value;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(final String value) {
		date = value;
	}

	public final void setSummary(final String value) {
		summary = value;
	}

	private String title;
	private String summary;
	private String author;
	private String date;
	private String category;
	/** "1" once the record is sent from the cache. */
	private String cacheFlag;
	private String imei;

	public final void setCacheFlag(final String value) {
		cacheFlag = value;
	}

	public final void setImei(final String value) {
		imei = value;
	}
}
