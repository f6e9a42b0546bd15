/*
 * Binds NewsFragment's items list to the news list. Each row is inflated from company_news_item
 * and shows the item's image through Universal Image Loader with the fragment's shared options,
 * plus its title with markup removed.
 */
package com.gartetix.companyapp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.companyapp.R;
import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.pojo.CompanyActivity;

import java.util.regex.Pattern;

final class NewsAdapter extends BaseAdapter {

	final NewsFragment fragment;

	NewsAdapter(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getCount() {
		return fragment.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so they change whenever items shift.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CompanyActivity item = fragment.items.get(position);
		// The item's image path gets the site base address prepended before loading.
		String imgUrl = "http://www.company-app.example" + item.getImage();
		AppLog.log("llll", "url--" + imgUrl);
		View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.company_news_item, null);
		ImageView imgView = (ImageView) v.findViewById(R.id.newsimg);
		ImageLoader.getInstance().displayImage(imgUrl, imgView, fragment.displayOptions);
		TextView contentView = (TextView) v.findViewById(R.id.introtv);
		String title = item.getTitle();
		// Removes anything between angle brackets, then trims, so "<b>Open day</b> " becomes "Open
		// day".
		contentView.setText(Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE).matcher(title).replaceAll("").trim());
		return v;
	}
}
