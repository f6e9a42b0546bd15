/*
 * Serves ViewPager pages straight from FirstActivity's fragments list: the page count is that
 * list's size and page n is the fragment at index n.
 */
package com.gartetix.companyapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class FirstPagerAdapter extends FragmentPagerAdapter {
	final FirstActivity activity;

	public FirstPagerAdapter(FirstActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.fragments.size();
	}

	@Override
	public final Fragment getItem(final int position) {
		return activity.fragments.get(position);
	}

}
