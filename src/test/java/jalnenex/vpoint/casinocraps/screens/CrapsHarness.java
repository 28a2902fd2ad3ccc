package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.util.Date;
import java.util.concurrent.Callable;

import jalnenex.vpoint.luckywheel.models.PopUp;

/** The craps table driven as a player: chips of the strip, taps at bet points, Up/Down keys, bell. */
abstract class CrapsHarness extends GameHarness {
	/**
	 * Indexes of the chips in the strip's table, smallest first.
	 */
	static final int C25 = 0, C50 = 1, C100 = 2, C500 = 3;
	/**
	 * Stage coordinates of the bet points, as {x, y}.
	 */
	static final int[] PASS = { 440, 140 }, DP = { 484, 205 }, FIELD = { 326, 276 }, BIG8 = { 164, 200 }, BIG6 = { 112, 250 },
			COME = { 484, 341 }, DCOME = { 159, 448 }, COME5 = { 268, 432 }, DC5 = { 300, 465 }, COME6 = { 336, 432 },
			DC6 = { 368, 465 }, SEVEN = { 692, 385 }, HARD6 = { 722, 333 }, HARD10 = { 852, 333 }, HARD8 = { 722, 275 },
			HARD4 = { 852, 275 }, HORN3 = { 722, 217 }, HORN2 = { 852, 217 }, HORN12 = { 722, 159 }, HORN11 = { 852, 159 },
			CRAPS = { 788, 108 }, PODDS = { 306, 88 }, DPODDS = { 430, 176 }, LAY10 = { 556, 513 }, LOSE5 = { 284, 490 },
			LOSE8 = { 420, 490 }, WIN6 = { 352, 407 }, WIN8 = { 420, 407 }, BUY4 = { 216, 384 };
	static CasinoCraps2 t;

	/** Clears the prefs, puts the given key/value pairs and shows a new table; the menu shown after it grants nothing today. */
	static void table(Object... kv) throws Exception {
		onRender(() -> {
			Preferences p = freshPrefs();
			for (int i = 0; i < kv.length; i += 2)
				if (kv[i].equals("time get coin"))
					p.putInteger("time get coin", (Integer) kv[i + 1]);
				else
					p.putLong((String) kv[i], ((Number) kv[i + 1]).longValue());
			Date d = new Date();
			p.putBoolean("vua install", true);
			p.putInteger("date", d.getDate());
			p.putInteger("month", d.getMonth());
			p.putInteger("year", d.getYear());
			p.flush();
			// Dropping the singleton makes getInstance build a table that reads the prefs just
			// written.
			CasinoCraps2.instance = null;
			game.setScreen(t = CasinoCraps2.getInstance());
			// Two seconds of acting lets the table finish showing before any input.
			act(t.stage, 2);
		});
	}

	/** Taps a chip of the strip, then the table at a bet point. */
	static void bet(int chip, int[] at) throws Exception {
		onRender(() -> {
			click(((Table) ((ScrollPane) find(t, "sp_chips")).getActor()).getChildren().get(chip));
			tap(t.stage, at[0], at[1]);
			act(t.stage, 1);
		});
	}

	/** Chooses the next dice with the Up or Down key, whichever is shorter. */
	static void keys(int d1, int d2) throws Exception {
		onRender(() -> {
			// The dice pair is counted as d1*6+d2 round a cycle of 36, and Up moves forward one.
			// From 1-1 to 2-3: (15-7+36)%36 = 8 presses of Up; from 1-1 to 6-6: 35, so one press
			// of Down.
			int n = (d1 * 6 + d2 - t.value1 * 6 - t.value2 + 36) % 36;
			for (int i = 0; i < (n <= 18 ? n : 36 - n); i++)
				t.stage.keyDown(n <= 18 ? Keys.UP : Keys.DOWN);
		});
	}

	static void roll(int d1, int d2) throws Exception {
		keys(d1, d2);
		onRender(() -> {
			click(find(t, "bell"));
			// Eight seconds covers the roll and the settling of every bet.
			act(t.stage, 8);
		});
	}

	/** The table's labels in stage order: balance, free-coin time, bet, next dice. */
	static Label label(int i) {
		Array<Label> a = new Array<>();
		for (Actor x : t.stage.getActors())
			if (x instanceof Label)
				a.add((Label) x);
		return a.get(i);
	}

	static long stackAt(int[] at) {
		// Walks up from the actor hit at the point to its GroupCoins stack; 0 when no stack lies
		// there.
		for (Actor a = t.stage.hit(at[0], at[1], false); a != null; a = a.getParent())
			if (a instanceof CasinoCraps2.GroupCoins)
				return ((CasinoCraps2.GroupCoins) a).getValue();
		return 0;
	}

	/** "balance bet stack..." as the player reads them. */
	static String state(int[]... at) throws Exception {
		return onRender(() -> {
			String s = label(0).getText() + " " + label(2).getText();
			for (int[] p : at)
				s += " " + stackAt(p);
			return s;
		});
	}

	/** The titles of the popups shown, one a line. */
	static String titles() throws Exception {
		return onRender(() -> {
			String s = "";
			for (PopUp p : popups(t))
				s += ((Label) ((Table) p.getChildren().get(1)).getChildren().get(0)).getText() + "\n";
			return s;
		});
	}

	/** Clicks the named button of the top popup shown. */
	static void press(String text) throws Exception {
		onRender(() -> {
			press(t, text);
			act(t.stage, 1);
		});
	}

	static void await(Callable<Boolean> c) throws Exception {
		// Runs the check on the render thread every 100 ms, failing after 20 s.
		for (long end = System.currentTimeMillis() + 20000; !onRender(c);)
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			else
				Thread.sleep(100);
	}

	static long pref(String key) {
		return game.pref.getLong(key);
	}
}
