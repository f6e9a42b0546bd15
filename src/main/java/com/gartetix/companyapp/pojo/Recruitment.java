package com.gartetix.companyapp.pojo;

/**
 * A job of job_list: title, company, create_time ("yyyy-MM-dd..." or empty) and HTML content.
 */
public class Recruitment {
	private String title;
	private String company;
	private String create_time;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getCompany() {
		return company;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getContent() {
		return content;
	}

}
