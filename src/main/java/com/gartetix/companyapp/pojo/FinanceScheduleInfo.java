/*
 * Holds one schedule row of ten String fields mixing admin, company, process and task values;
 * getters and setters pass values through unchanged, and every field stays null until set.
 */
package com.gartetix.companyapp.pojo;

public class FinanceScheduleInfo {
	private String admin_name;
	private String admin_phone;
	private String company_createtime;
	private String company_person;
	private String company_phone;
	/**
	 * done_time and company_createtime are Strings, so null or empty values are possible and
	 * nothing converts them to dates.
	 */
	private String done_time;
	private String process_name;
	/**
	 * status is free text: no set of allowed values is checked here, so any comparison against it
	 * belongs to the caller.
	 */
	private String status;
	/**
	 * task_id and task_process_id are separate values; this class does not keep them consistent
	 * with each other.
	 */
	private String task_id;
	private String task_process_id;

	public String getAdmin_name() {
		return admin_name;
	}

	public String getAdmin_phone() {
		return admin_phone;
	}

	public String getCompany_createtime() {
		return company_createtime;
	}

	public String getCompany_person() {
		return company_person;
	}

	public String getCompany_phone() {
		return company_phone;
	}

	public String getDone_time() {
		return done_time;
	}

	public String getProcess_name() {
		return process_name;
	}

	public String getStatus() {
		return status;
	}

	public String getTask_id() {
		return task_id;
	}

	public String getTask_process_id() {
		return task_process_id;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public void setAdmin_phone(String admin_phone) {
		this.admin_phone = admin_phone;
	}

	public void setCompany_createtime(String company_createtime) {
		this.company_createtime = company_createtime;
	}

	public void setCompany_person(String company_person) {
		this.company_person = company_person;
	}

	public void setCompany_phone(String company_phone) {
		this.company_phone = company_phone;
	}

	public void setDone_time(String done_time) {
		this.done_time = done_time;
	}

	public void setProcess_name(String process_name) {
		this.process_name = process_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public void setTask_process_id(String task_process_id) {
		this.task_process_id = task_process_id;
	}

}
