// Stand-in for the iFlytek speech SDK's set-up call: the stand-in recognizer needs no account.
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechUtility {

	private SpeechUtility() {
	}

	public static void createUtility(Context context, String params) {
	}
}
