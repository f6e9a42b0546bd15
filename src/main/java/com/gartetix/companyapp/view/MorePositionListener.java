/*
 * Stores the option text at the picked position in More.selectedText, only while More has a
 * listener set; nothing is forwarded to it.
 */
package com.gartetix.companyapp.view;

final class MorePositionListener implements PositionSelectListener {
    final More more;

    MorePositionListener(More more) {
        this.more = more;
    }

    @Override
    public final void onPositionSelected(int position) {
        if (more.listener != null) {
            more.selectedText = more.options[position];
        }
    }
}
