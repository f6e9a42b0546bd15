/*
 * Closes the image viewer: a click on any page's image finishes the activity behind the
 * ImagePagerAdapter, whichever page it is on.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.view.View.OnClickListener;

final class ImageClickListener implements OnClickListener {

	final ImagePagerAdapter adapter;

	int position;

	public ImageClickListener(final ImagePagerAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View view) {
		this.adapter.activity.finish();
	}
}
