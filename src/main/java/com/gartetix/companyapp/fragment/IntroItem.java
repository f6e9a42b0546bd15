/*
 * Holds one introduction entry from IntroLoadCallback: its title, absolute image address and HTML
 * content, set from the JSON and read back when the page HTML is assembled.
 */
package com.gartetix.companyapp.fragment;

final class IntroItem {

	private String title;
	private String image;
	private String content;
	final CompanyIntroFragment fragment;

	IntroItem(CompanyIntroFragment fragment) {
		this.fragment = fragment;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getImage() {
		return this.image;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setContent(String content) {
		this.content = content;
	}
}
