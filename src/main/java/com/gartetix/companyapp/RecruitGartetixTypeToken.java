/*
 * Keeps the generic type List<Recruit> at runtime so Gson can parse the positions_e array in
 * RecruitmentCallback.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.Recruit;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RecruitGartetixTypeToken extends TypeToken<List<Recruit>> {

	final RecruitmentCallback callback;

	RecruitGartetixTypeToken(RecruitmentCallback callback) {
		this.callback = callback;
	}
}
