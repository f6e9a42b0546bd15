/*
 * Holds one company record as a mutable bean of fifteen String fields and three nested objects,
 * exposed only through getters and setters that store and return values as given, with no checks
 * or logic. A new instance has every field null until a setter runs.
 */
package com.gartetix.companyapp.pojo;

public class CompanyItem {
	private String addr;
	private CompanyItemBanner banner;
	private String bus;
	private String car;
	/**
	 * Times are kept as raw Strings; nothing here parses or compares them, so any ordering or
	 * formatting is up to the caller.
	 */
	private String create_time;
	private String id;
	private String map;
	private String name;
	private String phone;
	/**
	 * The product and project holders each carry two lists; the setters store the reference, so
	 * later changes to those objects show through this item.
	 */
	private CompanyItemProduct product;
	private CompanyItemProject project;
	private String site;
	private String slogan;
	private String sub_url;
	private String subway;
	private String summary;
	private String update_time;
	private String url;

	public String getAddr() {
		return addr;
	}

	public CompanyItemBanner getBanner() {
		return banner;
	}

	public String getBus() {
		return bus;
	}

	public String getCar() {
		return car;
	}

	/**
	 * Accessor names keep the snake_case of the fields, such as getCreate_time and getSub_url, so
	 * the bean property names are create_time and sub_url; renaming one changes the name any
	 * reflection-based mapping sees.
	 */
	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getMap() {
		return map;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public CompanyItemProduct getProduct() {
		return product;
	}

	public CompanyItemProject getProject() {
		return project;
	}

	public String getSite() {
		return site;
	}

	public String getSlogan() {
		return slogan;
	}

	public String getSub_url() {
		return sub_url;
	}

	public String getSubway() {
		return subway;
	}

	public String getSummary() {
		return summary;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUrl() {
		return url;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setBanner(CompanyItemBanner banner) {
		this.banner = banner;
	}

	public void setBus(String bus) {
		this.bus = bus;
	}

	public void setCar(String car) {
		this.car = car;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProduct(CompanyItemProduct product) {
		this.product = product;
	}

	public void setProject(CompanyItemProject project) {
		this.project = project;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setSub_url(String sub_url) {
		this.sub_url = sub_url;
	}

	public void setSubway(String subway) {
		this.subway = subway;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
