/*
 * Pages through ImageShowActivity's images using the activity's prebuilt imageViews list, one view
 * per index. The page count comes from imageUrls, so the two lists must be the same length.
 * instantiateItem adds a page's view, makes a click on it close the viewer, and loads its image.
 * destroyItem removes that same view, and isViewFromObject works because the page object is the
 * view itself.
 */
package com.gartetix.companyapp;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ImagePagerAdapter extends PagerAdapter {
	final ImageShowActivity activity;

	ImagePagerAdapter(final ImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		container.removeView(this.activity.imageViews.get(position));
	}

	@Override
	public final int getCount() {
		return this.activity.imageUrls.size();
	}

	@Override
	public final Object instantiateItem(final ViewGroup container,
			final int position) {
		container.addView(this.activity.imageViews.get(position));
		this.activity.imageViews.get(position)
				.setOnClickListener(new ImageClickListener(this, position));
		String url;
		if (this.activity.imageUrls.get(position).contains("http://")) {
			url = this.activity.imageUrls.get(position);
		} else {
			url = "file://" + this.activity.imageUrls.get(position);
		}
		ImageLoader.getInstance().displayImage(url,
				(ImageView) this.activity.imageViews.get(position),
				this.activity.imageOptions2);
		return this.activity.imageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}
}
