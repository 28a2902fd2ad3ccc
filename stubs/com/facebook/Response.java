// Stand-in for the Facebook SDK 3's com.facebook.Response (the SDK is not served here):
// either the new object's id or an error.
package com.facebook;

public class Response {
	private final String id;
	private final FacebookRequestError error;

	Response(String id, FacebookRequestError error) {
		this.id = id;
		this.error = error;
	}

	public String getId() {
		return id;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
