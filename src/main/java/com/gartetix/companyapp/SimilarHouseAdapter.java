/*
 * Binds the similar-houses list on HouseDetailActivity from the DetailHouse list passed in, not
 * from a field of the activity. Rows are built the way HouseListAdapter builds them: a fresh
 * house_list_item per call with the title, the null-safe address, the area, the rent, an
 * ImageLoader picture using the activity's imageOptions, and tag icons for fields that contain
 * "1". Each DetailHouse is read through SimpleHouse getters.
 */
package com.gartetix.companyapp;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.companyapp.pojo.DetailHouse;
import com.gartetix.companyapp.pojo.SimpleHouse;

import java.util.List;

final class SimilarHouseAdapter extends BaseAdapter {
	/**
	 * SimilarHouseCallback passes the activity's houseList itself, and SimilarHouseClickListener
	 * indexes that list by row position, so it must stay the same list in the same order.
	 */
	private List<DetailHouse> houses;
    final HouseDetailActivity activity;

	public SimilarHouseAdapter(final HouseDetailActivity activity, final List<DetailHouse> houses) {
		super();
        this.activity = activity;
		this.houses = houses;
	}

	@Override
	public final int getCount() {
		return this.houses.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.houses.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The id is just the row position, so it carries no house identity.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// Assigning a DetailHouse to SimpleHouse compiles only because DetailHouse is a
		// SimpleHouse.
		final SimpleHouse house = this.houses.get(position);
		// Inflates a new row every call instead of reusing convertView, so the tag icons below go
		// into an empty layout each time.
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.house_list_item, null);
		((TextView) view.findViewById(R.id.houselist_lable_name))
				.setText(house.getTitle());
		((TextView) view.findViewById(R.id.houselist_lable_address))
				.setText((house.getRegion() != null ? house.getRegion() : "")
						+ " "
						+ (house.getArea() != null ? house.getArea() : "")
						+ " "
						+ (house.getAddr() != null ? house.getAddr() : ""));
		((TextView) view.findViewById(R.id.houselist_lable_sqare)).setText(house.getSquare() == null ? "" : house.getSquare() +
				"平米");
		((TextView) view.findViewById(R.id.houselist_lable_price)).setText(
				Html.fromHtml("日租金：<font  color=\"red\">" + house.getRent() + "元/月</font>"));
        final ImageView imageView = (ImageView) view.findViewById(R.id.houselist_imageView1);
		String imageUrl = "http://www.rental-listings.example" + house.getImage();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, this.activity.imageOptions);
		LinearLayout tagLayout = (LinearLayout) view
				.findViewById(R.id.houselist_tag);
		ImageView tagView;
		// The match uses contains, so "1" and "11" both show the icon, while null or a value
		// without 1 shows none.
		if (house.getIsdecorate() != null
				&& house.getIsdecorate().contains("1")) {
			tagView = new ImageView(this.activity);
			tagView.setPadding(10, 10, 10, 0);
			tagView.setBackgroundResource(R.drawable.decorate_ic);
			tagLayout.addView(tagView);
		}
		if (house.getIsfurniture() != null
				&& house.getIsfurniture().contains("1")) {
			tagView = new ImageView(this.activity);
			tagView.setPadding(10, 10, 10, 0);
			tagView.setBackgroundResource(R.drawable.furniture_ic);
			tagLayout.addView(tagView);
		}
		if (house.getIsac() != null && house.getIsac().contains("1")) {
			tagView = new ImageView(this.activity);
			tagView.setPadding(10, 10, 10, 0);
			tagView.setBackgroundResource(R.drawable.ac_ic);
			tagLayout.addView(tagView);
		}
		if (house.getIssubway() != null && house.getIssubway().contains("1")) {
			tagView = new ImageView(this.activity);
			tagView.setPadding(10, 10, 10, 0);
			tagView.setBackgroundResource(R.drawable.subway_ic);
			tagLayout.addView(tagView);
		}
		return view;
	}
}
