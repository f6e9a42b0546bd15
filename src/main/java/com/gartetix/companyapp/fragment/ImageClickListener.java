/*
 * Opens ImageShowActivity when a slider image is tapped. It passes the fragment's position as
 * "current" and its full address list as "showdata", so the viewer can start on the tapped image.
 */
package com.gartetix.companyapp.fragment;

import android.content.Intent;
import android.view.View;

import com.gartetix.companyapp.ImageShowActivity;
import com.gartetix.companyapp.base.AppLog;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
	
	final ImageSliderFragment fragment;

	ImageClickListener(ImageSliderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent();
		i.putExtra("current", fragment.position);
		// The cast holds because onCreate fills imageUrls from getStringArrayList.
		i.putStringArrayListExtra("showdata", (ArrayList<String>) fragment.imageUrls);
		i.setClass(fragment.getActivity(), ImageShowActivity.class);
		fragment.startActivity(i);
		AppLog.log("llll", "contentList--" + fragment.imageUrls.toString() + "current--" + fragment.position);
	}
}
