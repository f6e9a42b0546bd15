/*
 * Keeps ImageShowActivity's page counter in step with the pager. Only onPageSelected acts, and it
 * writes one-based "current/total" text, so selecting index 2 of 5 images shows "3/5".
 */
package com.gartetix.companyapp;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class ImagePageChangeListener implements OnPageChangeListener {
	final ImageShowActivity activity;

	ImagePageChangeListener(final ImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset,
			final int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(final int position) {
		this.activity.counterText.setText((position + 1) + "/"
				+ this.activity.imageCount);
	}
}
