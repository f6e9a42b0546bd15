package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.DetailHouse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the type argument List<DetailHouse>. SimilarHouseCallback hands getType() to Gson
 * as the parse type.
 */
final class DetailHouseListTypeToken extends TypeToken<List<DetailHouse>> {
	final SimilarHouseCallback callback;

	DetailHouseListTypeToken(final SimilarHouseCallback callback) {
		this.callback = callback;
	}
}
