/*
 * Drives AndroidLauncher under Robolectric and checks each platform call by what it produces: the
 * intent it starts, the dialog or toast it shows, or the Facebook session's feed. Before each test
 * the Facebook sessions are cleared and a fresh activity is built, with AsyncTasks running inline.
 * Work posted to the main looper is finished once idle() drains it.
 */
package game.simple.casinocraps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.Session;

import java.time.Duration;

import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.casinocraps.core.android.FacebookService;
import jalnenex.vpoint.luckywheel.models.PopUpTitles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The Android start as a phone starts it, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private AndroidLauncher app;
	private final FacebookService fb = FacebookService.getInstance();

	@Before
	public void start() {
		// AsyncTasks run synchronously on the calling thread, so their results exist as soon as
		// the call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Both sessions are cleared so that a session opened in an earlier test cannot turn the
		// next share into an immediate post.
		Session.setActiveSession(null);
		fb.setSession(null);
		// setup runs create, start and resume, so onCreate has already set the action and
		// initialised Twitter.
		app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	// Without a resource apk Robolectric names the package itself, so links are checked against getPackageName().
	private String id() {
		return "id=" + app.getPackageName();
	}

	private void idle() {
		// Runs every task queued on the main looper, such as work posted through runOnUiThread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fails unless the job, once the looper is drained, has started an activity; it returns the
	 * first intent recorded.
	 */
	private Intent started(Runnable job) {
		job.run();
		idle();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	@Test
	public void launcherIsTheGamesAction() {
		assertSame(app, MyGame.getInstance().getAction());
	}

	@Test
	public void facebookSharePostsToFeedOnceTheLoginHasOpenedTheSession() {
		app.face();
		// Advances the paused looper's clock by one second, which also runs tasks delayed within
		// that span, before the feed is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, fb.getSession().getFeed().size());
		Bundle post = fb.getSession().getFeed().get(0);
		assertEquals("Casino Craps", post.getString("name"));
		assertTrue(post.getString("link").endsWith(id()));
		assertTrue(ShadowToast.showedToast("Post success!"));
	}

	@Test
	public void facebookShareWithoutOpenSessionPostsNothing() {
		// With no app ID the session never opens, so the share posts nothing and shows no toast.
		fb.setFacebookID(null);
		app.face();
		idle();
		assertFalse(fb.getSession().isOpened());
		assertTrue(fb.getSession().getFeed().isEmpty());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void emailSendsNameAndStoreLink() {
		Intent intent = started(app::email);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("Casino Craps", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains(id()));
	}

	@Test
	public void smsSendsStoreLink() {
		Intent intent = started(app::sms);
		assertEquals("smsto:", intent.getDataString());
		assertTrue(intent.getStringExtra("sms_body").contains(id()));
	}

	@Test
	public void feedbackOpensMail() {
		Intent intent = started(app::feed);
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto", intent.getData().getScheme());
	}

	@Test
	public void rateOpensMarketPage() {
		assertEquals("market://details?" + id(), started(app::rate).getDataString());
	}

	@Test
	public void showRateDialogButtonRates() {
		app.showRate();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(PopUpTitles.TITLE_BACK_STATISTIC, shadowOf(dialog).getMessage().toString());
		// The positive button calls rate(), so the intent it starts is the market page.
		Intent intent = started(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		assertEquals("market://details?" + id(), intent.getDataString());
	}

	@Test
	public void toastMessageShowsToast() {
		app.toastMessage("Hello");
		idle();
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showAdsShowsNothing() {
		// A one-element array lets the lambda record a call, because a captured local cannot be
		// assigned.
		boolean[] dismissed = {false};
		assertFalse(app.showAds(() -> dismissed[0] = true));
		idle();
		assertFalse(dismissed[0]);
		// getLatestDialog covers dialogs of every kind, so null means nothing at all was shown.
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void onExitFinishes() {
		app.onExit();
		// finish() marks the activity as finishing.
		assertTrue(app.isFinishing());
	}
}
