// Stand-in for the Facebook SDK 3's com.facebook.SessionState (the SDK is not served here).
package com.facebook;

/**
 * Lacks the SDK's CLOSED and token-loaded or token-updated states.
 */
public enum SessionState {
	CREATED, OPENING, OPENED, CLOSED_LOGIN_FAILED;

	public boolean isOpened() {
		return this == OPENED;
	}

	public boolean isClosed() {
		return this == CLOSED_LOGIN_FAILED;
	}
}
