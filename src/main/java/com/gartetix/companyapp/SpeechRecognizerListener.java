/*
 * Feeds speech recognition results into the main search box and shows recognition errors as
 * toasts.
 */
package com.gartetix.companyapp;

import com.gartetix.companyapp.parser.WordSegmentParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class SpeechRecognizerListener implements RecognizerDialogListener {

	final MainActivity activity;
	
	SpeechRecognizerListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 识别回调错误.
	 */
	@Override
	public final void onError(SpeechError error) {
		this.activity.showToast(error.getPlainDescription(true));
	}

	/**
	 * 识别结果回调.
	 */
	@Override
	public final void onResult(RecognizerResult results, boolean isLast) {
		String text = WordSegmentParser.parseWords(results.getResultString());
		// Text is appended rather than replaced, so each partial result, including the last, adds
		// to what is already in the box.
		this.activity.searchInput.append(text);
	}
}
