/*
 * Pairs two String lists, content and url; the setters keep the given list references, and nothing
 * ties the two lengths together.
 */
package com.gartetix.companyapp.pojo;

import java.util.List;

public class CompanyItemProduct {
	private List<String> content;
	private List<String> url;

	public List<String> getContent() {
		return content;
	}

	public List<String> getUrl() {
		return url;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}

	public void setUrl(List<String> url) {
		this.url = url;
	}

}
