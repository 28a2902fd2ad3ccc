/*
 * Starts the game on Android and answers the game's platform calls. onCreate registers this
 * activity as the game singleton's action and gives the Facebook and Twitter services their keys
 * from the build config. It then initialises Twitter with the activity, and only after that hands
 * the game to libGDX's initialize. The mail, SMS and social shares all carry a Play Store link
 * built from the package name. The Facebook, Twitter, dialog and toast calls are posted to the UI
 * thread; the intent-based calls start their activity directly.
 */
package game.simple.casinocraps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.util.Map;

import jalnenex.vpoint.casinocraps.core.FlurryEvent;
import jalnenex.vpoint.casinocraps.core.IAction;
import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.casinocraps.core.android.FacebookService;
import jalnenex.vpoint.casinocraps.core.android.TwitterService;
import jalnenex.vpoint.luckywheel.models.PopUpTitles;

/**
 * Android start: runs the game's singleton and serves as its platform action. The game calls these
 * methods from its render thread, so anything that touches views runs on the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements IAction {
	/**
	 * Package-private so that TwitterShareTest can compare the posted tweet with them; both the
	 * Facebook and the Twitter shares send them.
	 */
	static final String CAPTION = "Free craps table: roll the dice and win coins.";
	static final String DESCRIPTION = "Place your chips, roll the dice and collect a bigger bonus every day.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action is set before initialize, so the game already has its platform when libGDX
		// starts running it; launcherIsTheGamesAction checks this link.
		MyGame game = MyGame.getInstance();
		game.setAction(this);
		FacebookService.getInstance().setFacebookID(BuildConfig.FACEBOOK_APP_ID);
		TwitterService twitter = TwitterService.getInstance();
		twitter.setConsumerKey(BuildConfig.TWITTER_CONSUMER_KEY);
		twitter.setConsumerSecret(BuildConfig.TWITTER_CONSUMER_SECRET);
		// The consumer key and secret are set before init, which receives this activity.
		twitter.init(this);
		initialize(game, new AndroidApplicationConfiguration());
	}

	String storeLink() {
		return "https://play.google.com/store/apps/details?id=" + getPackageName();
	}

	/**
	 * Gives "<app name>: <store link>", the body of the SMS and the mail.
	 */
	String shareText() {
		return FlurryEvent.PARAM_APPNAME + ": " + storeLink();
	}

	/**
	 * The no-argument onCreate of IAction does nothing here; all setup happens in the lifecycle
	 * onCreate(Bundle) above.
	 */
	@Override
	public void onCreate() {
	}

	@Override
	public void onExit() {
		finish();
	}

	@Override
	public void logFlurry(String event, Map<String, String> params) {
		// Nothing is sent anywhere: the event and the map's toString are only written to logcat
		// under the tag "Flurry".
		Log.i("Flurry", event + " " + params);
	}

	@Override
	public void rate() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	/** No ad service is built in: nothing is shown, so dismiss never runs. */
	@Override
	public boolean showAds(Runnable dismiss) {
		return false;
	}

	@Override
	public void feed() {
		// A bare "mailto:" leaves the recipient to the user, and ACTION_SENDTO narrows the choice
		// to apps that handle that scheme.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + FlurryEvent.PARAM_APPNAME);
		startActivity(intent);
	}

	@Override
	public void sms() {
		// "sms_body" is the extra that messaging apps read as the prefilled text.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", shareText());
		startActivity(intent);
	}

	@Override
	public void face() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The picture link comes from the build config, while the link to share is the
				// store page.
				FacebookService.getInstance().shareFacebook(AndroidLauncher.this, FlurryEvent.PARAM_APPNAME, CAPTION,
						DESCRIPTION, storeLink(), BuildConfig.SHARE_PICTURE_LINK);
			}
		});
	}

	@Override
	public void twit() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TwitterService.getInstance().shareTwitter(AndroidLauncher.this, FlurryEvent.PARAM_APPNAME, CAPTION,
						DESCRIPTION, storeLink(), BuildConfig.SHARE_PICTURE_LINK);
			}
		});
	}

	@Override
	public void email() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The rfc822 type narrows the chooser to mail clients.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, FlurryEvent.PARAM_APPNAME);
		intent.putExtra(Intent.EXTRA_TEXT, shareText());
		startActivity(intent);
	}

	/** Ads are not built in, so there is nothing to load. */
	@Override
	public void loadAds() {
	}

	@Override
	public void showRate() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The positive button reuses rate(). The negative button has no listener, so it
				// only dismisses the dialog.
				new AlertDialog.Builder(AndroidLauncher.this).setMessage(PopUpTitles.TITLE_BACK_STATISTIC)
						.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								rate();
							}
						}).setNegativeButton("Later", null).show();
			}
		});
	}

	@Override
	public void toastMessage(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// msg is final so that the posted runnable can capture it.
				Toast.makeText(AndroidLauncher.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
