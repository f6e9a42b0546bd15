/*
 * Click handler for a failed schedule row. While the row's entry in the activity's flags list is
 * false, it records an analytics event and posts the reasons request with caching disabled. It
 * hands ReasonCallback the row's index, reason layout and schedule entry. Once that callback sets
 * the flag, clicks only show or hide the reason layout.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.widget.LinearLayout;

import com.gartetix.companyapp.pojo.FinanceScheduleInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

final class ReasonClickListener implements View.OnClickListener {

	final FinanceScheduleCallback owner;
	private final int position;
	private final LinearLayout layout;
	private final FinanceScheduleInfo info;

	ReasonClickListener(
			FinanceScheduleCallback owner,
			int position, LinearLayout layout,
			FinanceScheduleInfo info) {
		this.owner = owner;
		this.position = position;
		this.layout = layout;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// first click loads the reasons, later clicks only toggle them
		if (!owner.activity.flags.get(position)
				.booleanValue()) {
			MobclickAgent.onEvent(owner.activity,
					"FinanceScheduleActivity_ShowReason");
			HttpUtils httputils = new HttpUtils();
			// A zero cache expiry keeps an earlier reply from being served again for this request.
			httputils.configCurrentHttpCacheExpiry(0L);
			RequestParams requestparams = new RequestParams();
			requestparams.addBodyParameter("entp", "ENTP_KEY_PLACEHOLDER");
			httputils.send(HttpMethod.POST,
					"http://www.portal.example/api/return_failed_mission",
					requestparams, new ReasonCallback(this, info,
							layout, position));
		} else {
			// A layout in any other state is left unchanged.
			if (layout.getVisibility() == View.GONE) {
				layout.setVisibility(View.VISIBLE);
				return;
			}
			if (layout.getVisibility() == View.VISIBLE)
				layout.setVisibility(View.GONE);
		}
	}
}
