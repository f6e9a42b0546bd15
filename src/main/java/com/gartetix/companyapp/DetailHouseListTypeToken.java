package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.DetailHouse;
import com.google.gson.b.a;

import java.util.List;

/**
 * Carries the type argument List<DetailHouse>. SimilarHouseCallback hands its b() result to Gson
 * as the parse type.
 */
final class DetailHouseListTypeToken extends a<List<DetailHouse>> {
	final SimilarHouseCallback callback;

	DetailHouseListTypeToken(final SimilarHouseCallback callback) {
		this.callback = callback;
	}
}
