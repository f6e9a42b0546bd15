/*
 * Shows one page of an image slider. newInstance puts the image address, its position and the
 * whole address list into the arguments, and onCreate reads them back. onCreateView returns a
 * full-size ImageView that Universal Image Loader fills. Tapping that view opens the full viewer
 * through ImageClickListener, which reads the position and list fields.
 */
package com.gartetix.companyapp.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.companyapp.R;
import com.gartetix.companyapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class ImageSliderFragment extends BaseFragment {

	private String imageUrl;
	private Context context;
	private DisplayImageOptions displayOptions;
	List<String> imageUrls;
	//当前视图的位置
	int position;

	/**
	 * The address stays an empty string until onCreate reads it from the arguments.
	 */
	public ImageSliderFragment() {
		this.imageUrl = "";
	}

	public static ImageSliderFragment newInstance(String imgUrl, Context context, int position, List<String> imgUrls) {
		ImageSliderFragment fragment = new ImageSliderFragment();
		fragment.imageUrl = imgUrl;
		fragment.context = context;
		fragment.position = position;
		fragment.imageUrls = imgUrls;
		// The arguments outlive the fragment, so one that the system recreates through the empty
		// constructor gets the same values back in onCreate.
		Bundle args = new Bundle();
		args.putString("imageUrl", imgUrl);
		args.putInt("position", position);
		// The list is copied because putStringArrayList takes an ArrayList, while the parameter
		// may be any List.
		args.putStringArrayList("imageUrls", new ArrayList<String>(imgUrls));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hosting activity replaces any context passed to newInstance, because a recreated
		// fragment never went through newInstance.
		this.context = getActivity();
		this.imageUrl = getArguments().getString("imageUrl");
		this.position = getArguments().getInt("position");
		this.imageUrls = getArguments().getStringArrayList("imageUrls");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView img = new ImageView(this.context);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		img.setAdjustViewBounds(true);
		// FIT_XY stretches the image to fill both dimensions, ignoring its aspect ratio.
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		// Images are cached in memory and on disk, show the load_fail drawable while loading, and
		// are decoded as RGB_565.
		this.displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.load_fail)
		.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).considerExifParams(true).build();
		ImageLoader.getInstance().displayImage(this.imageUrl, img, this.displayOptions);
		img.setOnClickListener(new ImageClickListener(this));
		return img;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Adds a fixed entry before the superclass saves its state, so the saved bundle is never
		// empty.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}
}
