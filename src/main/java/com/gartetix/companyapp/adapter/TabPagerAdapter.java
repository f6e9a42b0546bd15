/*
 * Feeds a ViewPager one ImageSliderFragment per title, and the page count is the size of the title
 * list copied in the constructor.
 */
package com.gartetix.companyapp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gartetix.companyapp.fragment.ImageSliderFragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private Context context;
	
    public TabPagerAdapter(FragmentManager fm, Context context,List<String> titles) {	
	super(fm);
    // The titles are copied, so later edits to the caller's list cannot change getCount under the
    // pager.
    this.titles = new ArrayList<>();
	this.context = context;
	this.titles.addAll(titles);
    }

    @Override
    public final int getCount() {
        return this.titles.size();
    }

    @Override
    public final Fragment getItem(final int position) {
        // Each fragment gets its own title and position plus the whole title list and the context.
        return ImageSliderFragment.newInstance(this.titles.get(position),this.context,position,this.titles);
    }
}
