/*
 * Reacts to a tap on a row of HouseActivity's house list by sending two independent POST requests
 * for that house. The first reports the click together with the device IMEI, and
 * ClickRecordCallback keeps it locally when the server does not confirm it. The second fetches the
 * house details, which HouseDetailCallback shows. The code does not order the two requests against
 * each other.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

final class HouseItemClickListener implements OnItemClickListener {
	final HouseActivity activity;

	HouseItemClickListener(final HouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		MobclickAgent.onEvent(this.activity, "HouseActivity_OnItemClickListener");
		// position 0 is taken by the list's header
		final SimpleHouse simpleHouse = this.activity.houses.get(position - 1);
		// For example, a tap on list position 3 reads houses index 2.
		AppLog.log("llll", "点击房源的id--------" + simpleHouse.getId());
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		final RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_TOKEN");
		params.addBodyParameter("houseid", simpleHouse.getId());
		params.addBodyParameter("imei",
				DeviceInfo.getImei(this.activity.activityContext));
		// The click report gets the house itself, so it can store the id if the report fails.
		httpUtils.send(HttpMethod.POST,
				"https://www.rental-listings.example/api/add_tel_building_click",
				params, new ClickRecordCallback(this, simpleHouse));
		// A separate HttpUtils sends the detail request. Its callback, not the click-report one,
		// owns the progress dialog and the screen change.
		HttpUtils httpUtils2 = new HttpUtils();
		httpUtils2.configCurrentHttpCacheExpiry(0L);
		final RequestParams params2 = new RequestParams();
		params2.addBodyParameter("entp", "YOUR_ENTP_TOKEN");
		params2.addBodyParameter("id", simpleHouse.getId());
		httpUtils2.send(HttpMethod.POST,
				"http://www.rental-listings.example/api/return_building_detail",
				params2, new HouseDetailCallback(this));
	}
}
