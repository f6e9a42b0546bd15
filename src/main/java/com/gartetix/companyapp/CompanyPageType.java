/*
 * Gson TypeToken subclass whose generic superclass records PageInfo<CompanyAbstract>, so getType()
 * gives the full parameterized type used for parsing.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.gartetix.companyapp.pojo.PageInfo;
import com.google.gson.reflect.TypeToken;

final class CompanyPageType extends TypeToken<PageInfo<CompanyAbstract>> {
	final CompanyPageCallback callback;

	CompanyPageType(CompanyPageCallback callback) {
		this.callback = callback;
	}
}
