/*
 * Binds the activity's shared companies list to a list view. The count and the items are read
 * straight from that list. Each row shows the company name beside a fixed placeholder image.
 */
package com.gartetix.companyapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.pojo.CompanyAbstract;

final class CompanyListAdapter extends BaseAdapter{
	final MainActivity activity;
	final static int RESOURCE = R.layout.activity_main_companyitem;
	CompanyListAdapter(MainActivity activity) { this.activity = activity; }
	@Override
	public final int getCount() {
		return this.activity.companies.size();
	}
	@Override
	public final Object getItem(int pos) {
		return this.activity.companies.get(pos);
	}
	@Override
	public final long getItemId(int pos) {
		// Item ids are simply positions, so they change whenever the list order changes.
		return pos;
	}
	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		final CompanyAbstract ca = this.activity.companies.get(pos);
		// A fresh row is inflated on every call, and the recycled view argument is ignored, so a
		// long list inflates one layout per visible row each time it scrolls.
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this.activity.activityContext).inflate(RESOURCE, null);
		String imgUrl = "http://www.sample-host.example" + ca.getImg();
		((TextView) rl.findViewById(R.id.company_list_title)).setText(ca.getName());
		ImageView iv = (ImageView) rl.findViewById(R.id.company_list_img);
		iv.setScaleType(ImageView.ScaleType.CENTER);
		iv.setPadding(5, 0, 0, 0);
		// The placeholder is set after the image is centred and padded five pixels on the left.
		iv.setImageResource(R.drawable.cloud2);
		return rl;
	}
}
