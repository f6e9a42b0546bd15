/*
 * Pairs two String lists, content and title; the setters store the passed list itself, not a copy,
 * and nothing checks that both lists match in length.
 */
package com.gartetix.companyapp.pojo;

import java.util.List;

public class CompanyItemProject {
	private List<String> content;
	private List<String> title;

	public List<String> getContent() {
		return content;
	}

	public List<String> getTitle() {
		return title;
	}

	public void setContent(List<String> list) {
		this.content = list;
	}

	public void setTitle(List<String> list) {
		this.title = list;
	}

}
