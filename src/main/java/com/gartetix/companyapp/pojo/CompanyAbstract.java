package com.gartetix.companyapp.pojo;

/**
 * One company of a return_sub page: its id, name and image path.
 */
public class CompanyAbstract {
	private String id;
	private String name;
	private String img;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

}
