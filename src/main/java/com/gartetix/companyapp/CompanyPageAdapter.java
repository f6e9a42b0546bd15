/*
 * Adapts the activity's companies list to rows. R.layout.company is inflated only when no recycled
 * view is given, and its title and image views are cached in a CompanyViewHolder kept as the
 * view's tag. Each row shows the company name. It also loads the company image through the shared
 * ImageLoader with the activity's image options, from a fixed host prefix joined to the item's
 * relative img path.
 */
package com.gartetix.companyapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.companyapp.pojo.CompanyAbstract;

final class CompanyPageAdapter extends BaseAdapter {

	final CompanyActivity activity;

	CompanyPageAdapter(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.companies.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CompanyAbstract company = activity.companies.get(position);

		CompanyViewHolder holder;

		// A null convertView means no recycled row, so the layout is inflated and the holder
		// attached. Otherwise the holder is read back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activityContext).inflate(
					R.layout.company, null);
			holder = new CompanyViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.company_title);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.company_pic);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}

		// The img value is treated as a path and prefixed with the host to form the full image
		// URL.
		String picUrl = "http://www.site.example"+company.getImg();
		holder.titleView.setText(company.getName());
		ImageLoader.getInstance().displayImage(picUrl, holder.imageView,
				activity.imageOptions);

		return convertView;
	}
}
