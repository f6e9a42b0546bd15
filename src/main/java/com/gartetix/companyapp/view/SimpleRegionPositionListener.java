/*
 * Turns a picked row index into SimpleRegion's regionNames entry, stores it as selectedText and
 * forwards it to the listener. With no listener set, nothing is stored.
 */
package com.gartetix.companyapp.view;

final class SimpleRegionPositionListener implements PositionSelectListener {
    final SimpleRegion region;

    SimpleRegionPositionListener(SimpleRegion region) {
        this.region = region;
    }

    @Override
    public final void onPositionSelected(int position) {
        if (region.listener != null) {
            region.selectedText = region.regionNames[position];
            region.listener.onRegionSelected(region.regionNames[position]);
        }
    }
}
