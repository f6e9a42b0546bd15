/*
 * Receives a value and its label; MultipleMoreConfirmListener sends comma-joined indices with
 * "更多".
 */
package com.gartetix.companyapp.view;

public interface SelectionListener {
    public void onTextsSelected(String sortedValue, String sortedText);
}
