// Stand-in for xUtils' HTTP request type; only its method names are used.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	public enum HttpMethod {
		POST
	}

	private HttpRequest() {
	}
}
