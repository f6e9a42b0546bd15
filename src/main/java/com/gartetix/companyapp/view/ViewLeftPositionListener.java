/*
 * Turns a picked row index into ViewLeft's typeNames entry, stores it as selectedText and forwards
 * it to the listener. With no listener set, nothing is stored.
 */
package com.gartetix.companyapp.view;

final class ViewLeftPositionListener implements PositionSelectListener {
    final ViewLeft left;

    ViewLeftPositionListener(ViewLeft left) {
        this.left = left;
    }

    @Override
    public final void onPositionSelected(int position) {
        if (left.listener != null) {
            left.selectedText = left.typeNames[position];
            left.listener.onLeftSelected(left.typeNames[position]);
        }
    }
}
