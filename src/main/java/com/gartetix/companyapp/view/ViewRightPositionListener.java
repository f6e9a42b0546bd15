/*
 * Turns a picked row index into ViewRight's priceNames entry, stores it as priceLabel and forwards
 * it to the listener. Nothing is stored without a listener.
 */
package com.gartetix.companyapp.view;

final class ViewRightPositionListener implements PositionSelectListener {
    final ViewRight right;

    ViewRightPositionListener(ViewRight right) {
        this.right = right;
    }

    @Override
    public final void onPositionSelected(int position) {
        if (right.listener != null) {
            right.priceLabel = right.priceNames[position];
            right.listener.onRightSelected(right.priceNames[position]);
        }
    }
    }
