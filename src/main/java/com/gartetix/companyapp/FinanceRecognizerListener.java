/*
 * Receives speech-recognition callbacks for FinanceActivity. An error shows its plain description
 * as a toast, and each result's JSON string is reduced to text by WordSegmentParser and added to
 * phoneInput.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.parser.WordSegmentParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class FinanceRecognizerListener implements RecognizerDialogListener {
    final FinanceActivity activity;

    FinanceRecognizerListener(FinanceActivity financeActivity) {
        this.activity = financeActivity;
    }

    @Override
    public final void onError(SpeechError error) {
        this.activity.showToast(error.getPlainDescription(true));
    }

    @Override
    public final void onResult(RecognizerResult recognizerResult, boolean isLast) {
        String text = WordSegmentParser.parseWords(recognizerResult
                .getResultString());
        // Appends rather than replaces, so partial results delivered before isLast build up in
        // arrival order.
        this.activity.phoneInput.append(text);
    }
}
