/*
 * Base listing bean of thirteen String fields with plain getters and setters; DetailHouse extends
 * it, so any field added here also appears on every detailed listing.
 */
package com.gartetix.companyapp.pojo;

public class SimpleHouse {
	private String addr;
	private String area;
	/**
	 * id is a String, so ids compare by equals, not by number.
	 */
	private String id;
	private String image;
	/**
	 * The is-prefixed fields are Strings, not booleans, so callers compare text rather than test a
	 * flag, and null is possible.
	 */
	private String isac;
	private String isdecorate;
	private String isfurniture;
	private String issubway;
	private String region;
	/**
	 * rent, square and area are text too; any arithmetic or sorting on them needs parsing first.
	 */
	private String rent;
	private String sort;
	private String square;
	private String title;

	public String getAddr() {
		return addr;
	}

	public String getArea() {
		return area;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getIsac() {
		return isac;
	}

	public String getIsdecorate() {
		return isdecorate;
	}

	public String getIsfurniture() {
		return isfurniture;
	}

	public String getIssubway() {
		return issubway;
	}

	public String getRegion() {
		return region;
	}

	public String getRent() {
		return rent;
	}

	public String getSort() {
		return sort;
	}

	public String getSquare() {
		return square;
	}

	public String getTitle() {
		return title;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsac(String isac) {
		this.isac = isac;
	}

	public void setIsdecorate(String isdecorate) {
		this.isdecorate = isdecorate;
	}

	public void setIsfurniture(String isfurniture) {
		this.isfurniture = isfurniture;
	}

	public void setIssubway(String issubway) {
		this.issubway = issubway;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRent(String rent) {
		this.rent = rent;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setSquare(String square) {
		this.square = square;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
