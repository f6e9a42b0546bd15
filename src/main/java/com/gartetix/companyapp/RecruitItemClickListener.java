/*
 * Opens the recruitment list for a tapped category and logs an analytics event.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;

import com.gartetix.companyapp.pojo.Recruit;
import com.umeng.analytics.MobclickAgent;

final class RecruitItemClickListener implements View.OnClickListener {

	final RecruitmentActivity activity;

	RecruitItemClickListener(RecruitmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The view's tag must hold a Recruit, or the cast fails; its sort and type are passed on
		// as the sort and type extras.
		Recruit r = (Recruit) v.getTag();
		Intent intent = new Intent();
		intent.putExtra("sort", r.getSort());
		intent.putExtra("type", r.getType());
		intent.setClass(this.activity.activityContext, RecruitmentListActivity.class);
		this.activity.startActivity(intent);
		MobclickAgent.onEvent(this.activity.activityContext, "RecruitmentActivity_tolist");
	}
}
