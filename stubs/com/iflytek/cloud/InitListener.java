// Stand-in for the iFlytek recognizer's start-up callback; 0 means ready.
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
