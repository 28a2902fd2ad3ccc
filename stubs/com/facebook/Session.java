// Stand-in for the Facebook SDK 3's com.facebook.Session (the SDK and its servers can't be had
// here): a session opens only with an application id, and only a second later on the UI thread, as
// the SDK's login dialog ends some time after it was opened; it holds the permissions it was opened
// with, tells the open request's callback of each new state, and keeps the posts made to its user's
// feed in memory.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static Session activeSession;
	private final String applicationId;
	private SessionState state = SessionState.CREATED;
	private final List<String> permissions = new ArrayList<String>();
	private final List<Bundle> feed = new ArrayList<Bundle>();

	Session(String applicationId) {
		this.applicationId = applicationId;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public List<Bundle> getFeed() {
		return feed;
	}

	/**
	 * Opens a second later with all asked permissions, no login, unlike the SDK, which waits for
	 * the user.
	 */
	public void openForPublish(final OpenRequest request) {
		if (applicationId == null || applicationId.length() == 0) {
			state = SessionState.CLOSED_LOGIN_FAILED;
			throw new IllegalStateException("No application id for the session");
		}
		setState(SessionState.OPENING, request);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				permissions.clear();
				permissions.addAll(request.permissions);
				setState(SessionState.OPENED, request);
			}
		}, 1000);
	}

	private void setState(SessionState newState, OpenRequest request) {
		state = newState;
		if (request.callback != null)
			request.callback.call(this, newState, null);
	}

	/** Runs a graph request on this session; only a POST to me/feed with publish_actions posts. */
	synchronized Response execute(String graphPath, Bundle params, HttpMethod method) {
		if (!isOpened())
			return new Response(null, new FacebookRequestError("Session is not open"));
		if (method != HttpMethod.POST || !"me/feed".equals(graphPath))
			return new Response(null, new FacebookRequestError("Unsupported request: " + method + " " + graphPath));
		if (!permissions.contains("publish_actions"))
			return new Response(null, new FacebookRequestError("publish_actions not granted"));
		Bundle post = new Bundle(params);
		String id = applicationId + "_" + (feed.size() + 1) + "_" + System.nanoTime();
		post.putString("id", id);
		feed.add(post);
		return new Response(id, null);
	}

	public static class Builder {
		private String applicationId;

		/**
		 * Context ignored; the id comes only from setApplicationId, unlike the SDK's metadata
		 * default.
		 */
		public Builder(Context context) {
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public Session build() {
			return new Session(applicationId);
		}
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private List<String> permissions = new ArrayList<String>();
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}
}
