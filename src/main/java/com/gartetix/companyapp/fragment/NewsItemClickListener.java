/*
 * Opens IntroActivityDetail for the tapped news item, passing its id, absolute image address and
 * title, then records an analytics event for the tap.
 */
package com.gartetix.companyapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.companyapp.IntroActivityDetail;
import com.gartetix.companyapp.pojo.CompanyActivity;
import com.umeng.analytics.MobclickAgent;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;

	NewsItemClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list's first row is the pull-to-refresh header
		CompanyActivity item = fragment.items.get(position - 1);
		// Because of that offset, the first news row arrives as position 1 and reads items index
		// 0.
		String itemId = item.getId();
		Intent i = new Intent();
		i.setClass(fragment.getActivity(), IntroActivityDetail.class);
		i.putExtra("id", itemId);
		i.putExtra("imageurl", "http://www.company-app.example" + item.getImage());
		i.putExtra("title", item.getTitle());
		fragment.startActivity(i);
		MobclickAgent.onEvent(fragment.getActivity(), "IntroFragmentOne_showdetail");
	}
}
