/*
 * Shows one intro page. It inflates the shared intro_page_one layout and sets summary_5 as the
 * background of its introimg view.
 */
package com.gartetix.companyapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartetix.companyapp.R;
import com.gartetix.companyapp.base.BaseFragment;

public final class IntroPageFiveFragment extends BaseFragment {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.intro_page_one, null);
		ImageView iv = (ImageView) view.findViewById(R.id.introimg);
		// As a background, the drawable is stretched to the view's bounds.
		iv.setBackgroundResource(R.drawable.summary_5);
		return view;
	}
}
