/*
 * Callback given the row index that OptionClickListener reads from a clicked row.
 */
package com.gartetix.companyapp.view;

public interface PositionSelectListener {
    public void onPositionSelected(int position);
}
