/*
 * Holds three String fields, sort, sort_name and type, set and read through plain accessors with
 * no validation; each starts null.
 */
package com.gartetix.companyapp.pojo;

public class Recruit {
	private String sort;
	private String sort_name;
	private String type;

	public String getSort() {
		return sort;
	}

	public String getSort_name() {
		return sort_name;
	}

	public String getType() {
		return type;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setSort_name(String sort_name) {
		this.sort_name = sort_name;
	}

	public void setType(String type) {
		this.type = type;
	}

}
