/*
 * Pulls text out of a JSON result and returns it as one string; the single static method keeps no
 * state.
 */
package com.gartetix.companyapp.parser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class WordSegmentParser {

	// 拼接 "ws" 数组中每一项 "cw" 的第一个候选词 "w"
	public static String parseWords(String resultJson) {
		StringBuffer words = new StringBuffer();
		try {
			JSONTokener jsonParser = new JSONTokener(resultJson);
			JSONObject json = new JSONObject(jsonParser);
			JSONArray ws = json.getJSONArray("ws");

			for (int i = 0; i < ws.length(); i++) {
				JSONObject segment = ws.getJSONObject(i);
				JSONArray cw = segment.getJSONArray("cw");
				JSONObject candidate = cw.getJSONObject(0);
				String w = candidate.getString("w");
				words.append(w);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return words.toString();
	}
}
