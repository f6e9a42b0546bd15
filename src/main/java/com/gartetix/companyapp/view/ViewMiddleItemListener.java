/*
 * Handles a pick in ViewMiddle's secondary list and reports the chosen area name. Row 0 stands for
 * the whole primary item picked last, while other rows give their own name.
 */
package com.gartetix.companyapp.view;

final class ViewMiddleItemListener implements PositionSelectListener {
    final ViewMiddle middle;

    ViewMiddleItemListener(ViewMiddle middle) {
        this.middle = middle;
    }

    @Override
    public final void onPositionSelected(int position) {
        // For example, if the category at middle.position is "A", a click on row 0 reports "A"
        // itself.
        if (position == 0) {
            middle.areaName = middle.primaryItems.get(middle.position);
            if (middle.changeListener != null) {
                middle.changeListener.onAreaSelected(middle.areaName);
            }
        } else {
            middle.areaName = middle.secondaryItems.get(position);
            if (middle.changeListener != null) {
                middle.changeListener.onAreaSelected(middle.areaName);
            }
        }
    }
}
