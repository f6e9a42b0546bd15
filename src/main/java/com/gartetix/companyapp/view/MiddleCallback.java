package com.gartetix.companyapp.view;

/**
 * Told the area name that ViewMiddle's lists chose.
 */
public interface MiddleCallback {
    void onAreaSelected(String areaName);
}
