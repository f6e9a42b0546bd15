/*
 * Receives the price name that ViewRightPositionListener picks for a row.
 */
package com.gartetix.companyapp.view;

public interface RightSelectListener {
    public void onRightSelected(String priceText);
}
