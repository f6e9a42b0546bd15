/*
 * Gson type token that keeps the generic List<FinanceError> type at runtime, so ReasonCallback can
 * parse the reply's list field into typed objects.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.FinanceError;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FinanceErrorListType extends TypeToken<List<FinanceError>> {

	final ReasonCallback owner;

	FinanceErrorListType(ReasonCallback reasoncallback) {
		owner = reasoncallback;
	}
}
