/*
 * Fills HouseDetailActivity's similar-houses section from the server reply. The unescaped reply is
 * read as a JSON object. Its "list" array is serialized again and parsed by Gson into the
 * activity's houseList. The house whose id equals the activity's houseId is removed, and the rest
 * are shown through SimilarHouseAdapter and SimilarHouseClickListener, or the section title is
 * hidden when none remain. A failed request changes nothing, and a JSONException only prints its
 * stack trace.
 */
package com.gartetix.companyapp;

import android.view.View;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SimilarHouseCallback extends RequestCallBack<String> {
	final HouseDetailActivity activity;

	SimilarHouseCallback(final HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(final HttpException error, final String msg) {
	}

	@Override
	public final void onSuccess(final ResponseInfo<String> response) {
		int i;
		String result = response.result;
		result = DeviceInfo.unescape(result.toCharArray(), 0, result.length());

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(result);
			// get throws JSONException when "list" is absent, and the catch below handles it.
			JSONArray houseListJson = (JSONArray) jsonObject.get("list");
			// Turning the array back into text lets Gson parse just the list, with the type that
			// DetailHouseListTypeToken carries.
			result = houseListJson.toString();
			AppLog.log("llll", "相似房源" + result);
			Type listType = new DetailHouseListTypeToken(this).getType();
			Gson gson = new Gson();
			this.activity.houseList = gson.fromJson(result, listType);
			if (this.activity.houseList != null) {
				// drop the house that is being shown from its similar houses
				for (i = 0; ; ++i) {
					// The loop ends with i at the first match, or -1 if no row matches. For
					// example, houseId "7" in ids ["3","7","9"] gives i = 1 and leaves ["3","9"].
					if (i >= this.activity.houseList.size()) {
						i = -1;
						break;
					}
					if (this.activity.houseList.get(i).getId()
							.equals(this.activity.houseId)) {
						break;
					}
				}
				if (i != -1) {
					this.activity.houseList.remove(i);
				}
				if (this.activity.houseList != null
						&& this.activity.houseList.size() > 0) {
					this.activity.similarListView
							.setAdapter(new SimilarHouseAdapter(this.activity,
									this.activity.houseList));
					this.activity.similarListView
							.setOnItemClickListener(new SimilarHouseClickListener(
									this));
				} else {
					// Hidden when the reply held no houses or only the current one.
					this.activity.similarTitleView.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
