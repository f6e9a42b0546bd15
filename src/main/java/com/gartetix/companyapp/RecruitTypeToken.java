/*
 * Keeps the generic type List<Recruit> at runtime so Gson can parse the positions array.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.Recruit;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RecruitTypeToken extends TypeToken<List<Recruit>> {

	final RecruitmentCallback callback;

	RecruitTypeToken(RecruitmentCallback callback) {
		this.callback = callback;
	}
}
