/*
 * Loads recruitment categories for the recruitment screen; onStart shows the loading state. On
 * success, the unescaped JSON holds two arrays, positions_e and positions. Each is parsed into
 * Recruit objects tagged with type "1" or "0" and appended to the activity's shared recruits list,
 * and then showRecruits runs. A request failure or a JSON error shows the load-failed state.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.Recruit;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecruitmentCallback extends RequestCallBack<String> {

	final RecruitmentActivity activity;

	RecruitmentCallback(RecruitmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		this.activity.showLoadFailed();
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.activity.statusView.showLoading();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String temp = responseInfo.result;
		temp = DeviceInfo.unescape(temp.toCharArray(), 0, temp.length());
		AppLog.log("llll", "招聘分类" + temp);
		try {
			JSONObject jo = new JSONObject(temp);
			JSONArray arr = (JSONArray) jo.get("positions_e");
			AppLog.log("llll", "招聘分类 gartetix" + arr.toString());
			Type type = new RecruitGartetixTypeToken(this).getType();
			Gson gson = new Gson();
			List<Recruit> list = gson.fromJson(arr.toString(), type);
			// Gson is given a JSONArray string, which is always bracketed, so this loop gets a
			// list, possibly empty, before the size check below.
			for (Recruit r : list) {
				r.setType("1");
			}
			if (list != null && list.size() > 0) {
				this.activity.recruits.addAll(list);
			}
			
			// Items from positions_e were added first, so they come before these entries in
			// recruits.
			arr = (JSONArray) jo.get("positions");
			AppLog.log("llll", "招聘分类 别的企业" + arr.toString());
			type = new RecruitTypeToken(this).getType();
			gson = new Gson();
			list = gson.fromJson(arr.toString(), type);
			for (Recruit r : list) {
				r.setType("0");
			}
			if (list != null && list.size() > 0) {
				this.activity.recruits.addAll(list);
			}
			
			this.activity.showRecruits();
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.showLoadFailed();
		}
	}
}
