// Stand-in for the Facebook SDK 3's com.facebook.Request (the SDK is not served here): a graph
// request run against the stand-in Session.
package com.facebook;

import android.os.Bundle;

public class Request {
	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	Response executeAndWait() {
		if (session == null)
			return new Response(null, new FacebookRequestError("No session"));
		return session.execute(graphPath, parameters, httpMethod);
	}

	Callback getCallback() {
		return callback;
	}

	public interface Callback {
		void onCompleted(Response response);
	}
}
