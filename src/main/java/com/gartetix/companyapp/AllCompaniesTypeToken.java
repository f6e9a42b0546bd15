/*
 * Subclassing TypeToken keeps the generic type PageInfo<CompanyAbstract> at runtime, so Gson can
 * build the paged company list from JSON.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.gartetix.companyapp.pojo.PageInfo;
import com.google.gson.reflect.TypeToken;

final class AllCompaniesTypeToken extends TypeToken<PageInfo<CompanyAbstract>> {

	final AllCompaniesCallback callback;
	
	AllCompaniesTypeToken(AllCompaniesCallback callback) {
		this.callback = callback;
	}
}
