/*
 * Holds one record of six String fields that tie an id to task, duty and mission values together
 * with a time and a reason text; it only stores and returns what the setters are given, and each
 * field starts null.
 */
package com.gartetix.companyapp.pojo;

public class FinanceError {
	private String belong_task_id;
	private String duty_id;
	private String id;
	private String mission_id;
	/**
	 * mission_time is kept as text and never parsed here.
	 */
	private String mission_time;
	private String reason;

	public String getBelong_task_id() {
		return belong_task_id;
	}

	public String getDuty_id() {
		return duty_id;
	}

	public String getId() {
		return id;
	}

	public String getMission_id() {
		return mission_id;
	}

	public String getMission_time() {
		return mission_time;
	}

	public String getReason() {
		return reason;
	}

	public void setBelong_task_id(String belong_task_id) {
		this.belong_task_id = belong_task_id;
	}

	public void setDuty_id(String duty_id) {
		this.duty_id = duty_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMission_id(String mission_id) {
		this.mission_id = mission_id;
	}

	public void setMission_time(String mission_time) {
		this.mission_time = mission_time;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
