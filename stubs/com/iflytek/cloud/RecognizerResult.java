// Stand-in for an iFlytek recognition result: the JSON text ({"ws":[{"cw":[{"w":...}]}]}).
package com.iflytek.cloud;

public class RecognizerResult {

	private final String json;

	public RecognizerResult(String json) {
		this.json = json;
	}

	public String getResultString() {
		return json;
	}
}
