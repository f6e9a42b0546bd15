/*
 * Feeds a MultipleMore's options into a list of checkable rows. Each row's checked look comes from
 * the shared checkedStates map, keyed by position. Each bind gives the row a new
 * CheckItemClickListener, which toggles the row and writes the result back to that map, so the map
 * rather than the recycled views holds the true state.
 */
package com.gartetix.companyapp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.gartetix.companyapp.R;

final class MultipleMoreAdapter extends BaseAdapter {
    final MultipleMore multipleMore;

    MultipleMoreAdapter(MultipleMore multipleMore) {
        this.multipleMore = multipleMore;
    }

    @Override
    public final int getCount() {
        return multipleMore.options.length;
    }

    @Override
    public final Object getItem(int position) {
        return multipleMore.options[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CheckItemViewHolder checkItemViewHolder;
        // A new row gets its holder stored as a tag; a reused row reads the same holder back
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(multipleMore.context).inflate(R.layout.check_item, null);
            checkItemViewHolder = new CheckItemViewHolder(this);
            checkItemViewHolder.checkedText = (CheckedTextView)convertView.findViewById(R.id.check_text_tv);
            convertView.setTag(checkItemViewHolder);
        } else {
            checkItemViewHolder = (CheckItemViewHolder) convertView.getTag();
        }
        checkItemViewHolder.checkedText.setText(multipleMore.options[position]);
        // A position with no entry counts as unchecked; the null test keeps a missing Boolean from
        // being unboxed.
        if (multipleMore.checkedStates.get(position) != null && multipleMore.checkedStates.get(position)) {
            checkItemViewHolder.checkedText.setChecked(true);
        } else {
            checkItemViewHolder.checkedText.setChecked(false);
        }

        // A new listener on each bind, so a recycled row reports its current position and not the
        // one it was built for.
        checkItemViewHolder.checkedText.setOnClickListener(new CheckItemClickListener(this, position));
        return convertView;
    }
}
