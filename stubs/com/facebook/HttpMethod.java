// Stand-in for the Facebook SDK 3's com.facebook.HttpMethod (the SDK is not served here).
package com.facebook;

public enum HttpMethod {
	GET, POST, DELETE
}
