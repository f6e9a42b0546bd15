package com.gartetix.companyapp.pojo;

/**
 * A process of return_process_mission; period is null where the process gives none.
 */
public class FinanceProcess {
	private String id;
	private String name;
	private String period;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPeriod() {
		return period;
	}

}
