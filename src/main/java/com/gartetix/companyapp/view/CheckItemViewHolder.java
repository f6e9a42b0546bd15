/*
 * Caches a check row's CheckedTextView as the row's view tag, so a reused row skips findViewById.
 */
package com.gartetix.companyapp.view;

import android.widget.CheckedTextView;

final class CheckItemViewHolder {
    final MultipleMoreAdapter adapter;
    CheckedTextView checkedText;

    CheckItemViewHolder(MultipleMoreAdapter adapter) {
        this.adapter = adapter;
    }
}
