package com.gartetix.companyapp.view;

import android.view.View;

final class ViewMiddleCategoryListener implements PositionSelectListener {
    final ViewMiddle middle;

    ViewMiddleCategoryListener(ViewMiddle middle) {
        this.middle = middle;
    }

    @Override
    public final void onPositionSelected(int position) {
        // Positions beyond the end of itemsByParent are ignored.
        if (position < middle.itemsByParent.size()) {
            middle.position = position;
            // Position 0 is the no-limit entry: the area name becomes the marker text and goes to
            // the listener, and the secondary list is emptied and hidden.
            if (position == 0) {
                middle.areaName = "不限";
                MiddleCallback callback = middle.changeListener;
                String name = middle.areaName;
                if (callback != null) {
                    callback.onAreaSelected(name);
                }
                middle.secondaryItems.clear();
                middle.secondaryAdapter.notifyDataSetChanged();
                middle.secondaryList.setVisibility(View.INVISIBLE);
            } else {
                middle.secondaryList.setVisibility(View.VISIBLE);
                middle.secondaryItems.clear();
                // Replaces the secondary items with the children of the chosen category.
                middle.secondaryItems.addAll(middle.itemsByParent.get(position));
                middle.secondaryAdapter.notifyDataSetChanged();
            }
        }
    }
}
