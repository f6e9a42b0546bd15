/*
 * Gson type token that keeps the generic List<FinanceMission> type at runtime, so
 * FinanceScheduleCallback can parse the mission array into typed objects.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.FinanceMission;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FinanceMissionListType extends
		TypeToken<List<FinanceMission>> {

	final FinanceScheduleCallback owner;

	FinanceMissionListType(
			FinanceScheduleCallback financescheduleCallback) {
		owner = financescheduleCallback;
	}
}
