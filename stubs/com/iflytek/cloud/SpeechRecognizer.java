// Stand-in for the iFlytek cloud recognizer: with no microphone or cloud, the text is typed into
// ui.RecognizerDialog instead, so the engine is ready at once and takes no settings.
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechRecognizer {

	private SpeechRecognizer() {
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		listener.onInit(0);
		return new SpeechRecognizer();
	}

	public void setParameter(String key, String value) {
	}
}
