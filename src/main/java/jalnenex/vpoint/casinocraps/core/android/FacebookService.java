/*
 * Publishes a link post (name, caption, description, link and picture) to the signed-in user's
 * Facebook feed through the Facebook Android SDK. One shared instance holds the application id,
 * the permission list and the current Session. initSession either reuses the SDK's active session
 * or builds a new one from the application id. shareFacebook posts at once through processShare
 * when that session is open; otherwise a background task opens the session for publishing, and the
 * post follows from the session callback. processShare sends the feed request asynchronously and
 * reports the outcome in a toast.
 */
package jalnenex.vpoint.casinocraps.core.android;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public class FacebookService {

	/**
	 * Created lazily by getInstance, so every caller shares the same session and settings.
	 */
	private static FacebookService singleton;
	/**
	 * Holds only publish_actions by default, and this list is what BaseAsyncTask requests when
	 * opening the session for publishing.
	 */
	private List<String> permissions;

	private String facebookID;
	private Session session;

	public static FacebookService getInstance() {
		if (singleton == null)
			singleton = new FacebookService();
		return singleton;
	}

	/**
	 * Starts as null; processShare sets it to NONE after it starts a post.
	 */
	private PendingAction pendingRequest;

	public static enum PendingAction {
		NONE, POST_PHOTO, POST_STATUS_UPDATE
	}

	public FacebookService() {
		permissions = Arrays.asList("publish_actions");
	}

	public PendingAction getPendingRequest() {
		return pendingRequest;
	}

	public void setPendingRequest(PendingAction pendingRequest) {
		this.pendingRequest = pendingRequest;
	}

	public String getFacebookID() {
		return facebookID;
	}

	public void setFacebookID(String facebookID) {
		this.facebookID = facebookID;
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<String> permissions) {
		this.permissions = permissions;
	}

	/**
	 * Keeps the SDK's active session unless there is none or it is closed. In that case it builds
	 * a new session with the id from getFacebookID and makes it the active one, so setFacebookID
	 * must be called first for a new session to carry an application id.
	 */
	public void initSession(Context context) {

		setSession(Session.getActiveSession());
		if (getSession() == null || getSession().getState().isClosed()) {
			setSession(new Session.Builder(context).setApplicationId(
					getFacebookID()).build());
			Session.setActiveSession(getSession());
		}
	}

	/**
	 * Posts at once when the session is open; otherwise opens it for publishing first and posts
	 * once the session reports that it is open, with no message on failure.
	 */
	public void shareFacebook(final Activity activity, final String name,
			final String caption, final String desc, final String link,
			final String linkPic) {

		if (getSession() != null && getSession().isOpened()) {
			processShare(activity.getApplicationContext(), name, caption, desc,
					link, linkPic);
		} else {
			OnTaskCompleteListener callbackListener = new OnTaskCompleteListener() {

				@Override
				public void onComplete(TaskResult rs) {
					if (rs.code == TaskResult.CODE_SUCCESS) {
						processShare(activity.getApplicationContext(), name,
								caption, desc, link, linkPic);
					}
				}
			};
			BaseAsyncTask mAsyncTask = new BaseAsyncTask();
			mAsyncTask.setActivity(activity);
			mAsyncTask.setCallbackListener(callbackListener);
			mAsyncTask.execute();
		}
	}

	/**
	 * Sends the parameters as a POST to me/feed on the current session. The request runs on its
	 * own task, so this method returns before the toast appears, and the pending action is cleared
	 * as soon as the request starts rather than when it finishes.
	 */
	private void processShare(final Context context, String name,
			String caption, String desc, String link, String linkPic) {

		Bundle postParams = new Bundle();
		postParams.putString("name", name);
		postParams.putString("caption", caption);
		postParams.putString("description", desc);
		postParams.putString("link", link);
		postParams.putString("picture", linkPic);

		// Any error object in the response counts as failure. The toast uses the context passed
		// in, which shareFacebook supplies as the application context.
		Request.Callback callback = new Request.Callback() {
			public void onCompleted(Response response) {
				FacebookRequestError error = response.getError();
				if (error != null) {
					Toast.makeText(context, "Post error", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(context, "Post success!", Toast.LENGTH_LONG)
							.show();
				}
			}
		};

		Request request = new Request(getSession(), "me/feed", postParams,
				HttpMethod.POST, callback);

		RequestAsyncTask task = new RequestAsyncTask(request);
		task.execute();

		setPendingRequest(PendingAction.NONE);
	}

	/**
	 * setActivity and setCallbackListener must both be called before execute, because
	 * doInBackground and onPostExecute use them without null checks.
	 */
	private class BaseAsyncTask extends AsyncTask<Void, Integer, TaskResult> {
		Activity activity;
		OnTaskCompleteListener mListener;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected TaskResult doInBackground(Void... param) {

			TaskResult rs = new TaskResult();
			try {
				// Any exception while building or opening the session becomes CODE_ERROR, so
				// processShare is skipped. Opening ends later, so success is reported from the
				// session's callback once it is open.
				initSession(activity.getApplicationContext());
				getSession().openForPublish(
						new Session.OpenRequest(activity)
								.setPermissions(getPermissions())
								.setCallback(new Session.StatusCallback() {
									@Override
									public void call(Session session, SessionState state, Exception exception) {
										// Every other state, including a failed open, is ignored,
										// so the listener hears nothing from this callback in
										// those cases.
										if (state == SessionState.OPENED) {
											TaskResult opened = new TaskResult();
											opened.code = TaskResult.CODE_SUCCESS;
											mListener.onComplete(opened);
										}
									}
								}));
			} catch (Exception e) {
				e.printStackTrace();
				String message = e.getMessage();

				rs.code = TaskResult.CODE_ERROR;
				rs.message = "Internal error. Please try later." + message;
			}
			// When no exception occurs, rs keeps its default code 0, which is CODE_ERROR. The
			// result handed over in onPostExecute therefore never starts a post; only the session
			// callback above does.
			return rs;
		}

		protected void onPostExecute(TaskResult result) {
			super.onPostExecute(result);
			mListener.onComplete(result);
		};

		public void setCallbackListener(OnTaskCompleteListener listener) {
			mListener = listener;
		}

		public void setActivity(Activity activity) {
			this.activity = activity;
		}
	}

	private interface OnTaskCompleteListener {
		public void onComplete(TaskResult rs);
	}

	/**
	 * code starts at 0, the same value as CODE_ERROR, so a result counts as success only where
	 * code is set to CODE_SUCCESS explicitly.
	 */
	private class TaskResult {
		public static final int CODE_SUCCESS = 1;
		public static final int CODE_ERROR = 0;
		public int code = 0;
		public String message = null;
		private Object data = null;

		public Object getResultData() {
			return data;
		}

		public void setResultData(Object data) {
			this.data = data;
		}
	}

}
