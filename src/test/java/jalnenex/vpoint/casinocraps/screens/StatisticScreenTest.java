/*
 * Builds the statistics screen on the render thread from preferences the test writes, then reads
 * back what its tables show. texts joins label texts by child index with a step that skips the
 * caption column, and shown asserts that exactly one of the betting, hand and user panels is
 * visible. One test seeds thirteen totals and the dice counts. The other moves the default time
 * zone so that now reads as the 15th at 12:30, writes twelve history rows with known ages, and
 * checks the six rows the user table lists.
 */
package jalnenex.vpoint.casinocraps.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

import jalnenex.vpoint.luckywheel.models.ThoiGian;

public class StatisticScreenTest extends GameHarness {
	static StatisticScreen open() throws Exception {
		return onRender(() -> {
			StatisticScreen s = new StatisticScreen();
			game.setScreen(s);
			return s;
		});
	}

	/** Texts of the table's labels from..to, every step-th. */
	static String texts(Table t, int from, int to, int step) {
		StringBuilder b = new StringBuilder();
		// Reads from, from+step and so on while below to: from 1 to 26 with step 2 yields 13
		// values.
		for (int i = from; i < to; i += step)
			b.append(i > from ? "|" : "").append(((Label) t.getChild(i)).getText());
		return b.toString();
	}

	static void shown(StatisticScreen s, Actor panel) {
		// The chained choice picks the first visible panel in the order sp, spHand, tbUser; the
		// next line rules out a second one showing.
		assertSame(panel, s.sp.isVisible() ? s.sp : s.spHand.isVisible() ? s.spHand : s.tbUser);
		assertEquals(1, (s.sp.isVisible() ? 1 : 0) + (s.spHand.isVisible() ? 1 : 0) + (s.tbUser.isVisible() ? 1 : 0));
	}

	@Test
	public void tabsShowSavedTotalsAndDiceCountsAndBackReturnsToMenu() throws Exception {
		onRender(() -> {
			Preferences p = freshPrefs();
			String[] keys = { "tong cuoc", "tong thang", "thang pass line", "thang dont pass bar", "thang pass odds",
					"thang dont pass odds", "thang come", "thang dont come", "thang field", "thang big 6", "thang big 8",
					"bigest bet", "largest win" };
			for (int i = 0; i < keys.length; i++)
				p.putLong(keys[i], i + 1);
			for (int n = 2; n <= 12; n++)
				p.putLong("total dice " + n, n * 10);
			MenuScreen.getInstance().writeHistory(new ThoiGian(), "come", 5, 10);
		});
		StatisticScreen s = open();
		onRender(() -> {
			act(s.stage, 1.5f); // stage: background, betting, hand and user tabs, three panels, back
			shown(s, s.sp);
			// The betting panel rests at y 100 after its entrance.
			assertEquals(100, s.sp.getY(), 0);
			assertEquals("1|2|3|4|5|6|7|8|9|10|11|12|13", texts(s.tbBetting, 1, 26, 2));
			click(s.stage.getActors().get(2));
			shown(s, s.spHand);
			// Odd indices hold the PROBABILITY header and the counts; even indices hold TOTAL
			// DICES and the totals 2 to 12.
			assertEquals("PROBABILITY|20|30|40|50|60|70|80|90|100|110|120", texts(s.tbHand, 1, 24, 2));
			assertEquals("TOTAL DICES|2|3|4|5|6|7|8|9|10|11|12", texts(s.tbHand, 0, 24, 2));
			click(s.stage.getActors().get(3));
			shown(s, s.tbUser);
			click(s.stage.getActors().get(1));
			shown(s, s.sp);
			// peek is the last stage actor, the back button.
			click(s.stage.getActors().peek());
			assertTrue(game.getScreen() instanceof MenuScreen);
		});
	}

	@Test
	public void userTabShowsSixNewestHistoryRowsWithTheirAge() throws Exception {
		// {days, months, years, hours, minutes} before the 15th, 12:30, and the age shown for it
		int[][] ago = { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 59 }, { 0, 0, 0, 1, 0 }, { 1, 0, 0, 0, -1 }, { 1, 0, 0, 0, 0 },
				{ -13, 1, 0, 0, 0 }, { 0, 1, 0, 0, 0 }, { 0, 11, 0, 0, 0 }, { 0, 0, 1, 0, 0 }, { 0, 0, 2, 0, 0 },
				{ 0, 0, 0, 0, 1 }, { 0, 0, 0, 12, 30 } };
		String[] age = { "0 minute", "59 minutes", "1 hour", "23 hours", "1 day", "17 days", "1 month", "11 months",
				"1 year", "2 years", "1 minute", "12 hours" };
		TimeZone zone = TimeZone.getDefault();
		try {
			// The first pass writes all twelve rows and the second only rows 6 to 11; as the rows
			// are written from 11 down, the last one written is listed first.
			for (int from = 0; from < 12; from += 6) {
				int first = from;
				StatisticScreen s = onRender(() -> {
					// a clock that reads the 15th, 12:30:00 now makes each age exact
					Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					long now = c.getTimeInMillis();
					c.set(Calendar.DATE, 15);
					c.set(Calendar.HOUR_OF_DAY, 12);
					c.set(Calendar.MINUTE, 30);
					c.set(Calendar.SECOND, 0);
					TimeZone.setDefault(new SimpleTimeZone((int) (c.getTimeInMillis() - now), "T"));
					ThoiGian t = new ThoiGian();
					Preferences p = freshPrefs();
					p.putLong("tong cuoc", 1);
					MenuScreen m = MenuScreen.getInstance();
					for (int i = 11; i >= first; i--) {
						// The month can go negative: 0 minus 1 gives -1, stored as 11 with the
						// year lowered by one.
						int month = t.getMonth() - ago[i][1];
						// Row i gets bet i and win 10i, so row r must read its age, field, i and
						// 10i.
						m.writeHistory(new ThoiGian(15 - ago[i][0], (month + 12) % 12,
								t.getYear() - ago[i][2] - (month < 0 ? 1 : 0), 12 - ago[i][3], 30 - ago[i][4]),
								"field", i, 10 * i);
					}
					return new StatisticScreen();
				});
				for (int r = 1; r <= 6; r++)
					assertEquals("About " + age[from + r - 1] + " ago|field|" + (from + r - 1) + "|" + 10 * (from + r - 1),
							texts(s.tbUser, 4 * r, 4 * r + 4, 1));
			}
		} finally {
			// The default zone is JVM-wide, so it is restored even when an assertion fails.
			TimeZone.setDefault(zone);
		}
		StatisticScreen none = onRender(() -> {
			// With tong cuoc at 0, the first user row is four empty labels.
			game.pref.putLong("tong cuoc", 0);
			return new StatisticScreen();
		});
		assertEquals("|||", texts(none.tbUser, 4, 8, 1));
		// chips bet and taken home before any roll settled: a total but no history
		StatisticScreen unsettled = onRender(() -> {
			freshPrefs().putLong("tong cuoc", 25);
			return new StatisticScreen();
		});
		assertEquals("|||", texts(unsettled.tbUser, 4, 8, 1));
	}
}
