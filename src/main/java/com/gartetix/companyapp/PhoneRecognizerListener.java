/*
 * Receives results from the speech recognition dialog and parses each result string into plain
 * text with WordSegmentParser. The text is appended to the activity's phoneInput, so successive
 * results add up rather than replace each other. Errors show their plain description as a toast.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.parser.WordSegmentParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class PhoneRecognizerListener implements RecognizerDialogListener {
	final DotFindPhone activity;

	PhoneRecognizerListener(DotFindPhone activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		String text = WordSegmentParser.parseWords(results.getResultString());
		activity.phoneInput.append(text);
	}

	@Override
	public void onError(SpeechError error) {
		activity.showToast(error.getPlainDescription(true));
	}

}
