package com.gartetix.companyapp.view;

/**
 * Told which tab was tapped when its button becomes checked.
 */
public interface ExpandTabCallback {
    void onTabClicked(int position);
}
