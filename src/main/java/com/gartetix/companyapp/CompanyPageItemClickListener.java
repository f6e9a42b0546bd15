/*
 * Opens CompanyDetailActivity for a tapped company and passes its id and a full image URL built
 * from the host prefix and its img path. It then records an analytics event for the tap.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.umeng.analytics.MobclickAgent;

final class CompanyPageItemClickListener implements OnItemClickListener {

	final CompanyActivity activity;

	CompanyPageItemClickListener(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The index is shifted down by one, so position 1 maps to companies.get(0).
		CompanyAbstract companyAbstract = activity.companies.get(position - 1);
		String companyid = companyAbstract.getId();
		Intent intent = new Intent();
		intent.setClass(activity.activityContext, CompanyDetailActivity.class);
		intent.putExtra("img", "http://www.site.example"+companyAbstract.getImg());
		intent.putExtra("id", companyid);
		activity.startActivity(intent);

		MobclickAgent.onEvent(activity.activityContext,
				"CompanyActivity_todetail");
	}

}
