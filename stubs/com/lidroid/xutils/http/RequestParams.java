// Stand-in for xUtils' request parameters: the body pairs of a form post.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	private final List<String[]> bodyParams = new ArrayList<String[]>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	/** The pairs as an application/x-www-form-urlencoded body in UTF-8; a null value is sent empty. */
	public String encodeBody() {
		StringBuilder sb = new StringBuilder();
		try {
			for (String[] pair : bodyParams) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(pair[0], "UTF-8")).append('=');
				if (pair[1] != null) {
					sb.append(URLEncoder.encode(pair[1], "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String[] pair : bodyParams) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(pair[0]).append('=').append(pair[1]);
		}
		return sb.toString();
	}
}
