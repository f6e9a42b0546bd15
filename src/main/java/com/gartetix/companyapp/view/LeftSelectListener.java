/*
 * Receives the type name that ViewLeftPositionListener picks from a row index.
 */
package com.gartetix.companyapp.view;

public interface LeftSelectListener {
    public void onLeftSelected(String typeText);
}
