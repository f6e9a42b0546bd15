/*
 * Receives the region name that SimpleRegionPositionListener picks for a row.
 */
package com.gartetix.companyapp.view;

public interface RegionSelectListener {
    public void onRegionSelected(String regionText);
}
