package com.gartetix.companyapp.pojo;

/**
 * A mission of return_process_mission; process_id names the process it belongs to.
 */
public class FinanceMission {
	private String id;
	private String name;
	private String process_id;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProcess_id() {
		return process_id;
	}

}
