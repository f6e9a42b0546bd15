/*
 * Opens the details of a tapped similar house. The row position indexes the activity's houseList
 * directly, with no header offset. A POST carrying that house's id goes to the detail endpoint,
 * and SimilarHouseDetailCallback turns the reply into a new HouseDetailActivity. No click report
 * is sent from here.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

final class SimilarHouseClickListener implements OnItemClickListener {
	final SimilarHouseCallback callback;

	SimilarHouseClickListener(final SimilarHouseCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapter,
			final View view, final int position, final long id) {
        // Direct indexing works because the adapter was built on this same list after the current
        // house was removed, so row n is list item n.
        SimpleHouse house = this.callback.activity.houseList.get(position);
		AppLog.log("llll", "点击房源的id--------" + house.getId());
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		final RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_TOKEN");
		// The request carries only the id, with no IMEI.
		params.addBodyParameter("id", house.getId());
		httpUtils.send(HttpMethod.POST,
				"http://www.rental-listings.example/api/return_building_detail",
				params, new SimilarHouseDetailCallback(this));
	}
}
