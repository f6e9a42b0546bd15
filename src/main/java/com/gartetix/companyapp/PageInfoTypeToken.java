package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.PageInfo;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the type argument PageInfo<SimpleHouse>. HouseListCallback hands getType() to Gson
 * as the parse type.
 */
final class PageInfoTypeToken extends TypeToken<PageInfo<SimpleHouse>> {
	final HouseListCallback adapter;

	PageInfoTypeToken(final HouseListCallback adapter) {
		this.adapter = adapter;
	}
}
