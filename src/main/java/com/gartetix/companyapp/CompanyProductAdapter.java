/*
 * Adapts the detail activity's imageUrls, which hold relative photo paths, to grid cells. Each
 * cell is a plain ImageView loaded through the shared ImageLoader from the host prefix plus its
 * path.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.companyapp.base.AppLog;

final class CompanyProductAdapter extends BaseAdapter {
	final CompanyDetailActivity activity;

	CompanyProductAdapter(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String uri = "http://www.site.example"+activity.imageUrls.get(position);
		AppLog.log("llll", "公司产品照片--" + uri);

		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(activity.activityContext);
			// The cell height is 114 dp converted to pixels and rounded. At density 2.0 it gives
			// 114*2+0.5 = 228.5, cast to 228 px; at 1.5 it gives 171.5, cast to 171.
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(
							AbsListView.LayoutParams.FILL_PARENT,
							(int) (114 * activity.metrics.density + 0.5f)));
			// This padding is in raw pixels, not scaled by density.
			imageView.setPadding(5, 5, 5, 5);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		} else {
			// Recycled cells keep their layout settings, and only the image is reloaded below.
			imageView = (ImageView) convertView;
		}

		ImageLoader.getInstance().displayImage(uri, imageView, activity.imageOptions);
		return imageView;
	}
}
