/*
 * Click handler that only closes the ExpandTabView's popup, whichever view was clicked.
 */
package com.gartetix.companyapp.view;

import android.view.View;

final class ExpandTabClickListener implements View.OnClickListener {
	final ExpandTabView tabView;

	ExpandTabClickListener(ExpandTabView tabView) {
		this.tabView = tabView;
	}

	@Override
    public final void onClick(View v) {
        tabView.hidePopup();
    }
}
