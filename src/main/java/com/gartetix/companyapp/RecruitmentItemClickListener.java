/*
 * Opens RecruitmentDetail for a tapped job and records an analytics event. The whole Recruitment
 * is handed over as the "json" extra, after Gson serializes it back to JSON and it is unescaped.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.Recruitment;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

final class RecruitmentItemClickListener implements OnItemClickListener {

	final RecruitmentListActivity activity;

	RecruitmentItemClickListener(RecruitmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The index is shifted down by one, so position 1 maps to recruitments.get(0).
		Recruitment recruitment = activity.recruitments.get(position - 1);
		Gson gson = new Gson();
		String json = gson.toJson(recruitment);
		char[] work = json.toCharArray();
		// The serialized JSON goes through the same unescape used on network replies before it is
		// passed on.
		json = DeviceInfo.unescape(work, 0, work.length);
		Intent intent = new Intent();
		intent.setClass(activity.activityContext, RecruitmentDetail.class);
		intent.putExtra("json", json);
		AppLog.log("llll", "json" + json);
		activity.startActivity(intent);

		MobclickAgent.onEvent(activity.activityContext,
				"RecruitmentList_todetail");
	}
}
