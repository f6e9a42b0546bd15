/*
 * Opens the detail screen for a tapped company, passing its image URL and id as extras, then
 * records an analytics event.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.umeng.analytics.MobclickAgent;

final class CompanyItemClickListener implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	CompanyItemClickListener(MainActivity activity) { this.activity = activity; }
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position indexes the activity's companies list directly, so it must match the
		// adapter's order.
		CompanyAbstract ca = this.activity.companies.get(position);
		final String companyId = ca.getId();
		Intent intent = new Intent();
		intent.setClass(this.activity.activityContext, CompanyDetailActivity.class);
		// The item's image path is prefixed with the site host to form an absolute URL.
		intent.putExtra("img", "http://www.sample-host.example" + ca.getImg());
		intent.putExtra("id", companyId);
		this.activity.startActivity(intent);
		MobclickAgent.onEvent(this.activity.activityContext, "CompanyActivity_todetail");
	}
}
