/*
 * Full-screen image viewer. It reads a URL list ("showdata") and a start index ("current") from
 * the intent, builds one fitted ImageView per URL, and hands the pager to ImagePagerAdapter and
 * ImagePageChangeListener, both built with this activity. All setup happens in initViews; initData
 * and initListeners are empty.
 */
package com.gartetix.companyapp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ImageShowActivity extends BaseActivity {
	ArrayList<View> imageViews;
	ArrayList<String> imageUrls;
	int imageCount;
	/**
	 * Options that show a large "no picture" placeholder while each image loads.
	 */
	DisplayImageOptions imageOptions2;
	TextView counterText;
    private ViewPager viewPager;
    private int currentIndex;
    private Context context = this;
	@Override
	protected final void initViews() {

		setContentView(R.layout.act_show_house_images);
		imageOptions2 =
	            new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_nopicbig)
	            .resetViewBeforeLoading(true).considerExifParams(true).build();
		counterText = (TextView) findViewById(R.id.counter);
		viewPager = (ViewPager) findViewById(R.id.image_viewpager);
		Intent intent = getIntent();
		imageUrls = intent.getStringArrayListExtra("showdata");
		currentIndex = intent.getIntExtra("current", 0);
		if (imageUrls != null) {
			imageCount = imageUrls.size();
			// The counter always starts as "1/N", even when the start index is not 0; for example,
			// with five URLs it shows "1/5".
			counterText.setText("1" + "/" + imageCount);
			if (imageCount > 0) {
				for (int i = 0; i < imageCount; i++) {
					ImageView imageView = new ImageView(context);
					ViewGroup.LayoutParams params;
					params = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					imageView.setLayoutParams(params);
					imageView.setAdjustViewBounds(true);
					// Capping the width at the screen width with adjustViewBounds keeps each
					// image's aspect ratio.
					imageView.setMaxWidth(getWindowManager()
							.getDefaultDisplay().getWidth());
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					// imageViews stays null when the extra is missing or the list is empty.
					if (imageViews == null) {
						imageViews = new ArrayList<View>();
					}
					imageViews.add(imageView);
				}
			}
		}

		viewPager.setAdapter(new ImagePagerAdapter(this));
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		// The start index defaults to 0 when the "current" extra is missing.
		viewPager.setCurrentItem(currentIndex);
	}

	@Override
	protected final void initData() {
	}

	@Override
	protected final void initListeners() {

	}
}
