/*
 * On confirm, joins the indices of the checked options with commas and hands them to the listener.
 * For example, options 0 and 2 checked give "0,2". The fixed label "更多" is sent along and stored
 * as MultipleMore.label.
 */
package com.gartetix.companyapp.view;

import android.view.View;

final class MultipleMoreConfirmListener implements View.OnClickListener {
    final MultipleMore multipleMore;

    MultipleMoreConfirmListener(MultipleMore multipleMore) {
        this.multipleMore = multipleMore;
    }

    @Override
    public final void onClick(View v) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i < multipleMore.options.length; i++) {
            if (multipleMore.checkedStates.get(i)) {
                // The first index goes in bare and later ones get a leading comma, so there is no
                // stray separator.
                if (sb.length() == 0) {
                    sb.append(String.valueOf(i));
                } else {
                    sb.append("," + String.valueOf(i));
                }
            }
        }
        if (multipleMore.listener != null) {
            multipleMore.label = "更多";
            multipleMore.listener.onTextsSelected(sb.toString(), "更多");
        }
    }
}
