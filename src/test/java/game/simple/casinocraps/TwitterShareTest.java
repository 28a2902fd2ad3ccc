/*
 * Runs TwitterService's OAuth login and tweet against TwitterStubServer over real HTTP. Before the
 * class runs, the server gets a random picture and twitter4j's OAuth and REST URLs are pointed at
 * it. Before each test, TwitterService's singleton is cleared by reflection, a new activity is
 * built and the service's WebView is read back. callback() opens the login URL that the WebView
 * loaded and reads the 302's Location. pageFinished() hands that URL to the WebView client and
 * waits for the access-token request, after which the tests read the tweets the server recorded.
 */
package game.simple.casinocraps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.function.BooleanSupplier;

import jalnenex.vpoint.casinocraps.core.FlurryEvent;
import jalnenex.vpoint.casinocraps.core.android.TwitterService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import twitterstub.TwitterStubServer;

/** TwitterService's login and tweet through the real twitter4j, against the stand-in Twitter server. */
@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {
	/**
	 * Random content means the media comparison proves that the uploaded bytes are the served
	 * picture.
	 */
	private static final byte[] PICTURE = new byte[5000];
	private static TwitterStubServer twitterServer;
	private AndroidLauncher app;
	private WebView webView;

	// twitter4j reads its settings once, when TwitterService.init first makes a client: point them at the stand-in first.
	@BeforeClass
	public static void startStandIn() throws Exception {
		new Random().nextBytes(PICTURE);
		twitterServer = new TwitterStubServer(PICTURE);
		String base = twitterServer.baseUrl();
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "oauth/authorize");
		System.setProperty("twitter4j.oauth.authenticationURL", base + "oauth/authenticate");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "oauth/access_token");
		// REST calls such as the status update go to "1.1/" under the server's base URL.
		System.setProperty("twitter4j.restBaseURL", base + "1.1/");
	}

	@AfterClass
	public static void stopStandIn() {
		// The server lives for the whole class, so its tweet and call lists grow from test to
		// test.
		twitterServer.stop();
	}

	@Before
	public void start() throws Exception {
		// Each test is a fresh app process: no TwitterService and no stored token from an earlier test.
		Field singleton = TwitterService.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		// The receiver is null because the field is static.
		singleton.set(null, null);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		Field view = TwitterService.class.getDeclaredField("webView");
		view.setAccessible(true);
		// Read after the activity is built, from the singleton created during its setup.
		webView = (WebView) view.get(TwitterService.getInstance());
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms for up to 20 seconds, draining the main looper between checks so that
		// callbacks posted from other threads can run; it fails with "timed out".
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One last drain runs anything posted just as the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int tweets() {
		return twitterServer.tweets().size();
	}

	private void share() {
		// Passes the server's "pic.png" as the picture link so the upload can be matched against
		// PICTURE.
		TwitterService.getInstance().shareTwitter(app, FlurryEvent.PARAM_APPNAME, AndroidLauncher.CAPTION,
				AndroidLauncher.DESCRIPTION, app.storeLink(), twitterServer.baseUrl() + "pic.png");
	}

	/** Shares without a stored token, waits for the login page and opens it as a browser would: answers the redirect. */
	private String callback() throws Exception {
		share();
		await(() -> shadowOf(webView).getLastLoadedUrl() != null);
		HttpURLConnection browser = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
		// Redirects are not followed, so the 302 and its Location, which carries the callback's
		// oauth_token and oauth_verifier, can be read.
		browser.setInstanceFollowRedirects(false);
		assertEquals(302, browser.getResponseCode());
		return browser.getHeaderField("Location");
	}

	/** Hands a loaded page to the WebView's client, as the WebView does, and waits for the access token call. */
	private void pageFinished(String url) throws Exception {
		// Snapshotting the count means only calls made after this point end the wait.
		int calls = twitterServer.calls().size();
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		// The match ignores the status, so an answer of either 200 or 401 ends the wait.
		await(() -> twitterServer.calls().subList(calls, twitterServer.calls().size()).stream()
				.anyMatch(c -> c.startsWith("POST /oauth/access_token")));
	}

	@Test
	public void twitLoadsTheAuthenticatePage() throws Exception {
		app.twit();
		await(() -> shadowOf(webView).getLastLoadedUrl() != null);
		String url = shadowOf(webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith(twitterServer.baseUrl() + "oauth/authenticate?oauth_token="));
		assertTrue(twitterServer.calls().contains("POST /oauth/request_token 200"));
	}

	@Test
	public void loginPostsTheTweetAndTheStoredTokenPostsAtOnce() throws Exception {
		// Counts start from the current size because the server keeps tweets from earlier tests.
		int before = tweets();
		String callback = callback();
		assertNotNull(Uri.parse(callback).getQueryParameter("oauth_verifier"));
		pageFinished(callback);
		await(() -> tweets() == before + 1);
		TwitterStubServer.Tweet tweet = twitterServer.tweets().get(before);
		// The tweet text is "<app name> - <caption>".
		assertEquals(FlurryEvent.PARAM_APPNAME + " - " + AndroidLauncher.CAPTION, tweet.text);
		assertArrayEquals(PICTURE, tweet.media);

		int calls = twitterServer.calls().size();
		share(); // the stored token posts right away, on the calling thread (AsyncTasks run inline here)
		assertEquals(before + 2, tweets());
		assertEquals(tweet.text, twitterServer.tweets().get(before + 1).text);
		assertArrayEquals(PICTURE, twitterServer.tweets().get(before + 1).media);
		// No /oauth/ request after the second share shows that the stored token was reused.
		assertFalse(twitterServer.calls().subList(calls, twitterServer.calls().size()).stream()
				.anyMatch(c -> c.contains("/oauth/")));
	}

	@Test
	public void aVerifierNeverIssuedPostsNothing() throws Exception {
		int before = tweets();
		Uri callback = Uri.parse(callback());
		// The real oauth_token is kept, but an "x" prefix makes the verifier one the server never
		// issued.
		pageFinished("http://twitter.com?oauth_token=" + callback.getQueryParameter("oauth_token")
				+ "&oauth_verifier=x" + callback.getQueryParameter("oauth_verifier"));
		// There is no success to wait for, so a fixed pause gives any post time to arrive before
		// the count is checked.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(twitterServer.calls().contains("POST /oauth/access_token 401"));
		assertEquals(before, tweets());
	}
}
