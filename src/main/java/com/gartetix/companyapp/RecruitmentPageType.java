package com.gartetix.companyapp;

import com.gartetix.companyapp.pojo.PageInfo;
import com.gartetix.companyapp.pojo.Recruitment;
import com.google.gson.reflect.TypeToken;

/**
 * TypeToken subclass capturing PageInfo<Recruitment> so Gson keeps the element
 * type; the callback field is not read.
 */
final class RecruitmentPageType extends TypeToken<PageInfo<Recruitment>> {
	final RecruitmentPageCallback callback;

	RecruitmentPageType(RecruitmentPageCallback callback) {
		this.callback = callback;
	}
}
