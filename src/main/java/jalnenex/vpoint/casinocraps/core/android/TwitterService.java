/*
 * Posts a tweet with a picture through twitter4j, signing the user in with OAuth inside a WebView
 * dialog when no access token is held yet. init must run after the consumer key and secret are
 * set; on the UI thread it builds the client, the progress dialog, the WebView and the dialog that
 * hosts it. shareTwitter stores the post fields and either posts at once or starts sign-in: a
 * worker thread fetches a request token and sign-in URL, the URL loads in the WebView, and
 * twitterClient watches finished pages for an oauth_verifier. setTwitterVerify trades that
 * verifier for an access token, keeps it, and posts the stored fields.
 */
package jalnenex.vpoint.casinocraps.core.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;
import java.net.URL;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

@SuppressWarnings("deprecation")
public class TwitterService {

	/**
	 * Created lazily by getInstance and shared by every caller.
	 */
	private static TwitterService singleton;
	private String consumerKey;
	private String consumerSecret;
	private String tweetPicKey;
	private Activity activity;

	private ProgressDialog progressDialog;
	private WebView webView;
	private Dialog dlgTwitter;
	private AccessToken accessToken;
	private RequestToken requestToken;
	private Twitter twitter;
	/**
	 * Lets setTwitterVerify act once per sign-in. It is reset to false on the UI thread each time
	 * a new sign-in URL is loaded.
	 */
	private volatile boolean verified;

	/**
	 * These hold the fields from the last shareTwitter call, so the tweet can still be sent from
	 * setTwitterVerify after sign-in ends.
	 */
	private String name;
	private String caption;
	private String desc;
	private String linkPic;
	private String link;

	public String getConsumerKey() {
		return this.consumerKey;
	}

	public void setConsumerKey(String key) {
		this.consumerKey = key;
	}

	public String getConsumerSecret() {
		return this.consumerSecret;
	}

	public void setConsumerSecret(String secret) {
		this.consumerSecret = secret;
	}

	public String getTweetPicKey() {
		return this.tweetPicKey;
	}

	public void setTweetPicKey(String key) {
		this.tweetPicKey = key;
	}

	public Activity getActivity() {
		return this.activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public static TwitterService getInstance() {
		if (singleton == null) {
			singleton = new TwitterService();
		}
		return singleton;
	}

	/**
	 * Everything is built inside runOnUiThread because the dialogs and the WebView are UI objects.
	 * The consumer key and secret are read at that point, so they must be set before this call.
	 */
	public void init(final Activity activity) {
		setActivity(activity);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				twitter = new TwitterFactory().getInstance();
				twitter.setOAuthConsumer(consumerKey, consumerSecret);
				progressDialog = new ProgressDialog(activity);
				progressDialog.setCancelable(false);

				webView = new WebView(activity.getApplicationContext());
				final WebSettings mWebSettings = webView.getSettings();
				mWebSettings.setJavaScriptEnabled(true);
				mWebSettings.setSaveFormData(false);
				dlgTwitter = new Dialog(activity);
				dlgTwitter.setContentView(webView);
				// twitterClient is what finds the verifier in finished page URLs.
				webView.setWebViewClient(twitterClient);

			}
		});
	}

	/**
	 * The token request is network work, so it runs on its own thread and stores the request token
	 * for getAccessToken. The callback URL is where the sign-in page sends the user, with
	 * oauth_verifier in its query. On an exception the listener is never called, so no page loads.
	 */
	public void getLoginUrlAsync(final IGetUrlCompleted listener) {
		Thread tr = new Thread(new Runnable() {
			public void run() {
				try {
					requestToken = twitter
							.getOAuthRequestToken("http://twitter.com");
					if (listener != null)
						listener.onGetUrlCompleted(requestToken
								.getAuthenticationURL());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		tr.start();
	}

	/**
	 * Needs the requestToken from an earlier getLoginUrlAsync. The new token is applied to the
	 * client before it is returned, and any TwitterException from the exchange is passed on to the
	 * caller.
	 */
	public AccessToken getAccessToken(String verify) throws TwitterException {

		AccessToken tok = twitter.getOAuthAccessToken(requestToken, verify);
		twitter.setOAuthAccessToken(tok);
		return tok;
	}

	public RequestToken getRequestToken() {
		return requestToken;
	}

	/**
	 * Besides answering the question, this applies any stored token to the client.
	 */
	public boolean isAuthorized() {

		if (accessToken != null) {
			twitter.setOAuthAccessToken(accessToken);
			return true;
		}
		return false;

	}

	public void setAccessToken(AccessToken token) {

		twitter.setOAuthAccessToken(token);
	}

	public void shareTwitter(Activity currentActivity, final String name,
			final String caption, final String desc, final String link,
			final String linkPic) {

		this.name = name;
		this.caption = caption;
		this.desc = desc;
		this.link = link;
		this.linkPic = linkPic;

		this.activity = currentActivity;
		// With a stored token the tweet goes out at once. Otherwise the sign-in flow runs, and the
		// tweet is sent later from setTwitterVerify.
		if (accessToken != null) {
			postTweet(name, caption, desc, link, linkPic);
		} else {

			OnTaskCompleteListener callbackListener = new OnTaskCompleteListener() {

				@Override
				public void onComplete(TaskResult rs) {
					// This listener runs right after the dialog is shown, before the user has
					// signed in, so it posts only if a token was already stored by then.
					if (rs.code == TaskResult.CODE_SUCCESS && accessToken != null) {
						postTweet(name, caption, desc, link, linkPic);
					}
				}
			};

			BaseAsyncTask mAsyncTask = new BaseAsyncTask();
			mAsyncTask.setCallbackListener(callbackListener);
			mAsyncTask.execute();
		}
	}

	private class BaseAsyncTask extends AsyncTask<Void, Integer, TaskResult> {
		OnTaskCompleteListener mListener;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected TaskResult doInBackground(Void... param) {

			TaskResult rs = new TaskResult();
			try {
				// This only starts the URL fetch, which finishes on its own thread. So
				// CODE_SUCCESS below means the fetch started, not that a page loaded.
				getInstance().getLoginUrlAsync(new IGetUrlCompleted() {
					@Override
					public void onGetUrlCompleted(final String url) {
						Thread tr = new Thread(new Runnable() {
							public void run() {
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										// Clearing verified before each load lets the verifier
										// from this new sign-in be accepted. The WebView is sized
										// to the full game screen taken from Gdx.graphics.
										verified = false;
										webView.setLayoutParams(new FrameLayout.LayoutParams(
												Gdx.graphics.getWidth(),
												Gdx.graphics.getHeight()));
										webView.loadUrl(url);
									}
								});
							}

						});
						tr.start();
					}
				});
				rs.code = TaskResult.CODE_SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
				String message = e.getMessage();
				rs.code = TaskResult.CODE_ERROR;
				rs.message = "Internal error. Please try later." + message;
			}
			return rs;
		}

		protected void onPostExecute(TaskResult result) {
			super.onPostExecute(result);
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Shows the dialog holding the WebView. The page may still be loading, because
					// its URL is set from another thread.
					dlgTwitter.show();
				}
			});
			mListener.onComplete(result);
		};

		public void setCallbackListener(OnTaskCompleteListener listener) {
			mListener = listener;
		}
	}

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

	/* Post a tweet. */
	private void postTweet(final String name, final String caption,
			final String description, String link, String picture) {

		// Applies the stored token to the client before the post task starts.
		setAccessToken(accessToken);

		final ShareTwitter st = new ShareTwitter();
		st.execute(name, caption, description, link, picture);
	}

	class ShareTwitter extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			try {
				String scr = twitter.getScreenName();
				// An empty screen name skips the post and prints a message on standard error.
				if ("".equals(scr)) {
					System.err.println("getScreenName null");
				} else {
					String link = params[3];
					String name = params[0];
					String caption = params[1];
					String linkPic = params[4];
					// The status text is the name and caption joined by a dash: name "Big win" and
					// caption "Craps" give "Big win - Craps".
					StatusUpdate statusUpdate = new StatusUpdate(name + " - "
							+ caption);
					// The picture is downloaded from linkPic and attached as media named by link.
					// The stream is closed in finally even when the update fails, and any
					// exception is printed before the task returns null.
					InputStream picture = new URL(linkPic).openStream();
					try {
						statusUpdate.setMedia(link, picture);
						twitter.updateStatus(statusUpdate);
					} finally {
						picture.close();
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}
	}

	public void setRequestToken(RequestToken req) {

		requestToken = req;
	}

	/**
	 * Runs once per sign-in because of verified. The token exchange runs on a new thread, which
	 * then posts the stored fields and dismisses the progress dialog. Exceptions from showing or
	 * dismissing the dialog are swallowed so they cannot stop the exchange.
	 */
	public void setTwitterVerify(final String verifyCode) {
		if (!verified) {
			verified = true;
			dlgTwitter.dismiss();
			Thread tr = new Thread(new Runnable() {
				public void run() {
					try {

						accessToken = getAccessToken(verifyCode);
						postTweet(name, caption, desc, link, linkPic);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						progressDialog.dismiss();
					} catch (Exception e) {
					}
				}
			});
			try {
				progressDialog.show();
			} catch (Exception e) {
			}
			tr.start();
		}
	}

	/**
	 * onPageStarted shows the progress dialog for every page and onPageFinished hides it. A
	 * finished page whose URL carries an oauth_verifier parameter ends the sign-in.
	 */
	WebViewClient twitterClient = new WebViewClient() {
		public void onPageFinished(WebView view, String url) {

			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
			super.onPageFinished(view, url);

			// After authorization the callback page carries the verifier
			Uri uri = Uri.parse(url);
			String verify = uri.getQueryParameter("oauth_verifier");

			if (verify != null) {
				dlgTwitter.dismiss();
				// Once verified is set, setTwitterVerify ignores repeats, so a second finished
				// page with the verifier does not start another exchange.
				setTwitterVerify(verify);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			try {
				progressDialog.setMessage("Loading...");
				progressDialog.show();
			} catch (Exception e) {

			}
			super.onPageStarted(view, url, favicon);
		}

	};

	private interface OnTaskCompleteListener {
		public void onComplete(TaskResult rs);
	}

	/**
	 * Receives the sign-in URL on the worker thread of getLoginUrlAsync, not on the UI thread.
	 */
	interface IGetUrlCompleted {
		public void onGetUrlCompleted(String url);
	}

}
