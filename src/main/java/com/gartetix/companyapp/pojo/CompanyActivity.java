package com.gartetix.companyapp.pojo;

/**
 * A news article of return_news: its id, title and image path.
 */
public class CompanyActivity {
	private String id;
	private String title;
	private String image;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

}
