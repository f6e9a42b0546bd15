package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.PageInfo;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.google.gson.b.a;

/**
 * Carries the type argument PageInfo<SimpleHouse>. HouseListCallback hands its b() result to Gson
 * as the parse type.
 */
final class PageInfoTypeToken extends a<PageInfo<SimpleHouse>> {
	final HouseListCallback adapter;

	PageInfoTypeToken(final HouseListCallback adapter) {
		this.adapter = adapter;
	}
}
