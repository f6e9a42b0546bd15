/*
 * Feeds the introduction pager from the activity's fragments list, using the static titles array
 * for page titles and for the page count.
 */
package com.gartetix.companyapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class IntroPagerAdapter extends FragmentPagerAdapter {
	final IntroductionActivity activity;

    public IntroPagerAdapter(IntroductionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return IntroductionActivity.titles[position];
    }
    @Override
    public int getCount() {
        // The count comes from titles, so fragments must hold at least that many entries or
        // getItem throws an index error.
        return IntroductionActivity.titles.length;
    }    
}
