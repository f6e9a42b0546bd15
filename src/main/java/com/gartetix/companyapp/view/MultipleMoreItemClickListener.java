/*
 * Item click handler for the MultipleMore list whose onItemClick does nothing; row toggling
 * happens in CheckItemClickListener instead.
 */
package com.gartetix.companyapp.view;

import android.view.View;
import android.widget.AdapterView;

final class MultipleMoreItemClickListener implements AdapterView.OnItemClickListener {
	final MultipleMore multipleMore;

	MultipleMoreItemClickListener(MultipleMore multipleMore) {
        this.multipleMore = multipleMore;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, final View item, int position,
			long id) {

	}
}
