// Stand-in for the Facebook SDK 3's com.facebook.RequestAsyncTask (the SDK is not served here):
// runs the request in the background and hands the response to its callback on the UI thread.
package com.facebook;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Void, Void, Response> {
	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	@Override
	protected Response doInBackground(Void... params) {
		return request.executeAndWait();
	}

	@Override
	protected void onPostExecute(Response response) {
		if (request.getCallback() != null)
			request.getCallback().onCompleted(response);
	}
}
