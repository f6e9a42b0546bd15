/*
 * Gson type token that keeps List<FinanceProcess> at runtime, so FinanceScheduleCallback can parse
 * the process array into typed objects.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.FinanceProcess;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FinanceProcessListType extends
		TypeToken<List<FinanceProcess>> {

	final FinanceScheduleCallback owner;

	FinanceProcessListType(FinanceScheduleCallback callback) {
		owner = callback;
	}
}
