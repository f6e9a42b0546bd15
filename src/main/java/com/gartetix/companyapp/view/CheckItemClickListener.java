/*
 * Toggles one check row when it is clicked. It flips the row's CheckedTextView, stores the new
 * state for the row's position in the owning MultipleMore, and asks that MultipleMore's adapter to
 * redraw.
 */
package com.gartetix.companyapp.view;

import android.view.View;
import android.widget.CheckedTextView;

import com.gartetix.companyapp.R;

final class CheckItemClickListener implements View.OnClickListener {
    final MultipleMoreAdapter adapter;
    private final int position;

    CheckItemClickListener(MultipleMoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CheckedTextView checkedText = (CheckedTextView)v.findViewById(R.id.check_text_tv);
        checkedText.toggle();
        // The state is kept per position because recycled row views can't hold it; getView reads
        // it back.
        adapter.multipleMore.checkedStates.put(position, checkedText.isChecked());
        adapter.multipleMore.adapter.notifyDataSetInvalidated();
    }
}
