/*
 * Wraps a house response: a base URL String, a list of DetailHouse entries and two String lists
 * named new_files and old_files, all stored by reference through the setters.
 */
package com.gartetix.companyapp.pojo;

import java.util.List;

public class HttpHouseBean {
	private String baseurl;
	/**
	 * Stays null until setList runs, so callers must check it before looping.
	 */
	private List<DetailHouse> list;
	private List<String> new_files;
	private List<String> old_files;

	public String getBaseurl() {
		return baseurl;
	}

	public List<DetailHouse> getList() {
		return list;
	}

	public List<String> getNew_files() {
		return new_files;
	}

	public List<String> getOld_files() {
		return old_files;
	}

	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}

	public void setList(List<DetailHouse> list) {
		this.list = list;
	}

	public void setNew_files(List<String> new_files) {
		this.new_files = new_files;
	}

	public void setOld_files(List<String> old_files) {
		this.old_files = old_files;
	}

}
