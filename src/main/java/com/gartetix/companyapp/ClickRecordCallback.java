/*
 * Handles the reply to the click-report POST that HouseItemClickListener sends for a tapped house.
 * A failed request, or a reply that after DeviceInfo.unescape is anything other than the exact
 * text "success", stores the house id and the current time as an Article through HouseDao. A
 * "success" reply stores nothing.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.cache.HouseDao;
import com.gartetix.companyapp.model.report.Article;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class ClickRecordCallback extends RequestCallBack<String> {
	final HouseItemClickListener callback;
	private final SimpleHouse house;

	ClickRecordCallback(final HouseItemClickListener callback,
			final SimpleHouse house) {
		this.callback = callback;
		this.house = house;
	}

	// keeps the click locally when the server did not record it
	private static void recordClick(final String id) {
		Article houseArticle = new Article();
		houseArticle.setDate(id);
		houseArticle.setSummary(DeviceInfo.getCurrentTime());
		HouseDao.insertHouse(houseArticle);
	}

	@Override
	public final void onFailure(final HttpException exception, final String msg) {
		recordClick(this.house.getId());
	}

	@Override
	public final void onSuccess(final ResponseInfo<String> response) {
		String result = response.result;
		result = DeviceInfo.unescape(result.toCharArray(), 0, result.length());
		// The match is exact and case-sensitive, so a reply such as "SUCCESS" or " success" is
		// also stored locally.
		if (result == null || !"success".equals(result)) {
			recordClick(this.house.getId());
		}
	}
}
