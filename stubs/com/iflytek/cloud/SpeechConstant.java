// Stand-in for the iFlytek recognizer's parameter names, as the app also writes them out.
package com.iflytek.cloud;

public final class SpeechConstant {

	public static final String DOMAIN = "domain";
	public static final String LANGUAGE = "language";
	public static final String ACCENT = "accent";
	public static final String ASR_PTT = "asr_ptt";

	private SpeechConstant() {
	}
}
