/*
 * Drives the real menu screen on the render thread and checks its daily login rewards, its
 * settings, info, coin and how-to-play panels, and the buttons that open other screens. The menu
 * helper seeds the preferences with a last-login date and a streak, clears MenuScreen.instance so
 * getInstance builds a new menu that reads them, and makes it the game's screen. Each test then
 * lets stage actions run with act and asserts on the preferences, the popup labels and the actors'
 * positions. Popup text is read by walking each visible PopUp and joining every Label's text, each
 * one preceded by a bar.
 */
package jalnenex.vpoint.casinocraps.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.luckywheel.models.PopUp;

public class MenuTest extends GameHarness {
	/** Rebuilds the menu as a new day's start does; daysAgo >= 0 first saves that last login. */
	static MenuScreen menu(int daysAgo, int streak) throws Exception {
		return onRender(() -> {
			// A negative daysAgo skips seeding, so the menu reads whatever the preferences already
			// hold, as the first-launch test needs.
			if (daysAgo >= 0) {
				Preferences p = freshPrefs();
				// Calendar.add rolls over months and years, so one day before the 1st stores the
				// previous month's last day; MONTH is zero-based and the year is stored minus
				// 1900, the same encoding as the Date getters used in the streak check.
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DATE, -daysAgo);
				p.putInteger("date", c.get(Calendar.DATE));
				p.putInteger("month", c.get(Calendar.MONTH));
				p.putInteger("year", c.get(Calendar.YEAR) - 1900);
				p.putInteger("so ngay lien tiep", streak);
				// With vua install true and a score of 1000, the streak tests expect only the
				// daily bonus to be added, with no welcome gift.
				p.putBoolean("vua install", true);
				p.putLong("score", 1000);
				p.flush();
			}
			// Clearing the singleton makes getInstance build a new menu that rereads the saved
			// date and streak instead of reusing the old one.
			MenuScreen.instance = null;
			MenuScreen m = MenuScreen.getInstance();
			game.setScreen(m);
			return m;
		});
	}

	/** The visible popups' labels, bottom to top. */
	static String popupTexts(MenuScreen m) {
		StringBuilder b = new StringBuilder();
		for (PopUp a : popups(m))
			labels(a, b);
		return b.toString();
	}

	/**
	 * Depth-first walk: a Label adds a bar and its text, and any other Group is descended into.
	 * Buttons are Groups holding a Label, which is why captions such as Collect appear in the
	 * result.
	 */
	static void labels(Group g, StringBuilder b) {
		for (Actor a : g.getChildren())
			if (a instanceof Label)
				b.append('|').append(((Label) a).getText());
			else if (a instanceof Group)
				labels((Group) a, b);
	}

	@Test
	public void firstLaunchCreditsWelcomeAndDayOneBonusOnce() throws Exception {
		// The preferences are cleared and menu(-1, 0) then skips seeding, so the menu sees a first
		// launch with no saved date.
		onRender(() -> freshPrefs());
		MenuScreen m = menu(-1, 0);
		onRender(() -> {
			// Worked total: 5000 welcome coins plus the 100-coin day-one bonus on an empty score
			// gives 5100.
			assertEquals(5100, game.pref.getLong("score"));
			assertEquals(1, game.pref.getInteger("so ngay lien tiep"));
			assertEquals(600, game.pref.getInteger("time get coin"));
			assertEquals("|Today's bonus: 100 Coins. Play every day to increase your daily bonus.|Collect|Share"
					+ "|Thanks for your choosing. We present you 5000 Coins.|Collect|Like Us", popupTexts(m));
			// press acts on the top popup, the welcome one, which comes last in bottom-to-top
			// order; the daily bonus popup beneath it stays shown.
			press(m, "Collect");
			assertEquals("|Today's bonus: 100 Coins. Play every day to increase your daily bonus.|Collect|Share", popupTexts(m));
			press(m, "Collect");
			assertEquals("", popupTexts(m));
			assertFalse(m.isPopUp);
		});
		// Rebuilding on the same day without reseeding must show no popup and add no coins, so
		// both gifts are credited only once.
		MenuScreen again = menu(-1, 0);
		onRender(() -> {
			assertEquals("", popupTexts(again));
			assertEquals(5100, game.pref.getLong("score"));
		});
	}

	@Test
	public void dailyStreakGrowsNextDayResetsAfterAGapAndWrapsAfterDaySeven() throws Exception {
		// Yesterday with streak 6 gives day 7 and a 1500 bonus; yesterday with streak 7 wraps to
		// day 1 and 100; a two-day gap resets to day 1 and 100.
		streak(1, 6, 7, 1500);
		streak(1, 7, 1, 100);
		streak(2, 5, 1, 100);
	}

	void streak(int daysAgo, int streak, int day, int bonus) throws Exception {
		MenuScreen m = menu(daysAgo, streak);
		onRender(() -> {
			Preferences p = game.pref;
			assertEquals(day, p.getInteger("so ngay lien tiep"));
			assertEquals(1000 + bonus, p.getLong("score"));
			assertEquals("|Today's bonus: " + bonus + " Coins. Play every day to increase your daily bonus.|Collect|Share",
					popupTexts(m));
			// The deprecated Date getters give the day, the zero-based month and the year minus
			// 1900, so the saved login must now be today.
			Date now = new Date();
			assertEquals(now.getDate() + " " + now.getMonth() + " " + now.getYear(),
					p.getInteger("date") + " " + p.getInteger("month") + " " + p.getInteger("year"));
		});
	}

	@Test
	public void settingsPanelSwitchesSoundAndMusicAndCloses() throws Exception {
		// Both switches start on, so each click below flips a known state.
		MyGame.soundOn = MyGame.musicOn = true;
		MenuScreen m = menu(0, 1);
		onRender(() -> {
			// Two seconds let the menu's stage actions finish before any tap lands.
			act(m.stage, 2);
			Actor setting = find(m, "btn_setting");
			click(setting);
			act(m.stage, 1);
			// An open settings panel has scale 1 and a closed one scale 0.
			assertEquals(1, m.grSetting.getScaleX(), 0);
			Group g = m.grSetting; // background, sound on, sound off, music on, music off, close
			// By the child order above, 2 turns sound off, 1 turns it back on, 4 and 3 do the same
			// for music, and the theme must stop and restart with the music switch.
			click(g.getChild(2));
			assertFalse(MyGame.soundOn);
			click(g.getChild(1));
			assertTrue(MyGame.soundOn);
			click(g.getChild(4));
			assertFalse(MyGame.musicOn);
			assertFalse(game.sound.theme.isPlaying());
			click(g.getChild(3));
			assertTrue(MyGame.musicOn);
			assertTrue(game.sound.theme.isPlaying());
			// Child 5 closes the panel; the settings button then opens it and shuts it again.
			click(g.getChild(5));
			act(m.stage, 1);
			assertEquals(0, g.getScaleX(), 0);
			click(setting);
			act(m.stage, 1);
			assertEquals(1, g.getScaleX(), 0);
			click(setting);
			act(m.stage, 1);
			assertEquals(0, g.getScaleX(), 0);
		});
	}

	@Test
	public void panelsSlideInAndBackAndButtonsOpenStatisticsAndTable() throws Exception {
		MenuScreen m = menu(0, 1);
		onRender(() -> {
			act(m.stage, 2);
			click(find(m, "btn_info"));
			act(m.stage, 2);
			// The info panel sits at y 0 when open and slides to -640, one screen height down,
			// when its child 1 is clicked.
			assertEquals(0, m.grInfo.getY(), 0);
			click(m.grInfo.getChild(1));
			act(m.stage, 1);
			assertEquals(-640, m.grInfo.getY(), 0);

			Group more = m.grMoreCoin;
			click(find(m, "btn_invite"));
			act(m.stage, 2);
			assertTrue(m.khung_mo.isVisible());
			// These numbers centre a 640 by 340 panel on the 960 by 640 window, at x 160 and y
			// 150; once closed it hides khung_mo and drops to -340, just below the screen.
			assertEquals((960 - 640) / 2, more.getX(), 0);
			assertEquals((640 - 340) / 2, more.getY(), 0);
			click(more.getChild(more.getChildren().size - 1));
			act(m.stage, 1);
			assertFalse(m.khung_mo.isVisible());
			assertEquals(-340, more.getY(), 0);

			click(find(m, "btn_how_to_play"));
			act(m.stage, 2);
			// How to play rests at y 5 when open and at -630 when closed.
			assertEquals(5, m.grHowToPlay.getY(), 0);
			click(find(m, "back"));
			act(m.stage, 1);
			assertEquals(-630, m.grHowToPlay.getY(), 0);

			click(find(m, "btn_statistic"));
			assertTrue(game.getScreen() instanceof StatisticScreen);
		});
		// A fresh menu is needed because the statistics screen has replaced the first one.
		MenuScreen m2 = menu(0, 1);
		onRender(() -> {
			act(m2.stage, 2);
			// Clearing the instance proves that the play button builds a new table screen and
			// shows that same one.
			CasinoCraps2.instance = null;
			click(find(m2, "btn_play"));
			assertNotNull(CasinoCraps2.instance);
			assertSame(CasinoCraps2.instance, game.getScreen());
		});
	}

	@Test
	public void aTapThatSlidesOnAMenuButtonLeavesItAtItsPlace() throws Exception {
		MenuScreen m = menu(0, 1);
		onRender(() -> {
			// After 1.5 s the button has reached its resting place, 720, 340.
			act(m.stage, 1.5f);
			Actor setting = find(m, "btn_setting");
			drag(m, new Vector2(730, 350), new Vector2(733, 352));
			assertEquals("720 340", (int) setting.getX() + " " + (int) setting.getY());
		});
	}

	/**
	 * stageToScreenCoordinates changes the given vectors in place, so from and to hold screen
	 * points afterwards; touchDragged moves the pointer 3 by 2 units before the release.
	 */
	static void drag(MenuScreen m, Vector2 from, Vector2 to) {
		m.stage.stageToScreenCoordinates(from);
		m.stage.stageToScreenCoordinates(to);
		m.stage.touchDown((int) from.x, (int) from.y, 0, 0);
		m.stage.touchDragged((int) to.x, (int) to.y, 0);
		m.stage.touchUp((int) to.x, (int) to.y, 0, 0);
	}
}
