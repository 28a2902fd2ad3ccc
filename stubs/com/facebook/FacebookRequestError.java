// Stand-in for the Facebook SDK 3's com.facebook.FacebookRequestError (the SDK is not served here).
package com.facebook;

public class FacebookRequestError {
	private final String errorMessage;

	public FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
