package com.gartetix.companyapp;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class ImagePageChangeListener implements OnPageChangeListener {
	final ImageShowActivity activity;

	ImagePageChangeListener(final ImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int paramInt) {
	}

	@Override
	public final void onPageScrolled(final int paramInt1, final float paramFloat,
			final int paramInt2) {
	}

	@Override
	public final void onPageSelected(final int position) {
		// The counter is 1-based: page 0 of 5 shows "1/5". The total comes from imageCount, not
		// from imageUrls.
		this.activity.counterText.setText((position + 1) + "/"
				+ this.activity.imageCount);
	}
}
