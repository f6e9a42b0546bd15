/*
 * Handles a row click in OptionAdapter. It reads the row position from the view tag, selects and
 * redraws that row, then tells the selection listener.
 */
package com.gartetix.companyapp.view;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	final OptionAdapter owner;

	OptionClickListener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.selectedPosition = (Integer) view.getTag();
		owner.setSelectedPosition(owner.selectedPosition);
		if (owner.selectionListener != null) {
			owner.selectionListener.onPositionSelected(owner.selectedPosition);
		}
	}
}
