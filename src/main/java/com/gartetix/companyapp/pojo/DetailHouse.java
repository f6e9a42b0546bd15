/*
 * Extends the thirteen-field SimpleHouse with twelve more String fields, so one detailed listing
 * carries twenty-five values; like its parent it only stores and returns them, and HttpHouseBean
 * holds a list of these.
 */
package com.gartetix.companyapp.pojo;

public class DetailHouse extends SimpleHouse {
	private String agent;
	private String build;
	private String contact;
	/**
	 * create_time and update_time exist only here, not in SimpleHouse; they are plain Strings with
	 * no parsing.
	 */
	private String create_time;
	private String floor;
	private String floor2;
	private String image_out;
	/**
	 * phone and contact are separate fields; nothing here fills one from the other.
	 */
	private String phone;
	private String property;
	/**
	 * Even values that look numeric, such as floor or rank, are Strings, so callers must parse
	 * them and handle null or bad text themselves.
	 */
	private String rank;
	private String tag;
	private String update_time;

	public String getAgent() {
		return agent;
	}

	public String getBuild() {
		return build;
	}

	public String getContact() {
		return contact;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFloor() {
		return floor;
	}

	public String getFloor2() {
		return floor2;
	}

	public String getImage_out() {
		return image_out;
	}

	public String getPhone() {
		return phone;
	}

	public String getProperty() {
		return property;
	}

	public String getRank() {
		return rank;
	}

	public String getTag() {
		return tag;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setFloor2(String floor2) {
		this.floor2 = floor2;
	}

	public void setImage_out(String image_out) {
		this.image_out = image_out;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

}
