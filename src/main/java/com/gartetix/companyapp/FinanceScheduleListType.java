/*
 * Gson type token that keeps List<FinanceScheduleInfo> at runtime, so a schedule array can be
 * parsed into typed entries for FinanceScheduleActivity.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.FinanceScheduleInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FinanceScheduleListType extends TypeToken<List<FinanceScheduleInfo>> {

	final FinanceScheduleActivity activity;

	FinanceScheduleListType(FinanceScheduleActivity financescheduleactivity) {
		activity = financescheduleactivity;
	}
}
