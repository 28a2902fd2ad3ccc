/*
 * Checks the table's behaviour apart from payouts: placing, clearing and lifting chips, first-win
 * and tenth-win bonus popups, the free-coin button, the top-up below 1000 coins, and the back key.
 * It also checks how one pass-line win and a pass-odds win update the stored statistics. The prefs
 * are read through pref() after each step to see what was saved.
 */
package jalnenex.vpoint.casinocraps.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

/** The table's jobs: placing chips, bonuses, free coins, back; and issue 4's three checks. */
public class CrapsTableTest extends CrapsHarness {
	@Test
	public void aChipPlacedOnARegionLeavesTheBalanceForTheBetAndStack() throws Exception {
		table("score", 5000);
		bet(C25, PASS);
		// Each chip moves its value from the balance to both the bet total and the stack: 5000 −
		// 25 = 4975.
		assertEquals("4975 25 25", state(PASS));
		bet(C50, PASS);
		assertEquals("4925 75 75", state(PASS));
	}

	@Test
	public void regionsNotPlaceableNowTakeNoChipAndClearGivesUnlockedChipsBack() throws Exception {
		table("score", 5000, "thang pass line lan", 1);
		// Before a point is set, the come region takes no chip.
		bet(C25, COME);
		assertEquals("5000 0 0", state(COME));
		bet(C25, PASS);
		roll(2, 2);
		bet(C25, PASS);
		bet(C50, FIELD);
		assertEquals("4925 75 25 50", state(PASS, FIELD));
		onRender(() -> {
			// Tapping (750, 25) clears the table: the locked pass-line chip stays, and the field's
			// 50 returns to give 4975.
			tap(t.stage, 750, 25);
			act(t.stage, 2);
		});
		assertEquals("4975 25 25 0", state(PASS, FIELD));
	}

	@Test
	public void aLongPressOnAStackTakesItOff() throws Exception {
		table("score", 5000);
		bet(C25, FIELD);
		Vector2 p = onRender(() -> t.stage.stageToScreenCoordinates(new Vector2(FIELD[0], FIELD[1])));
		onRender(() -> t.stage.touchDown((int) p.x, (int) p.y, 0, 0));
		// Holding for 700 ms between touchDown and touchUp counts as a long press on the stack.
		Thread.sleep(700);
		onRender(() -> {
			t.stage.touchUp((int) p.x, (int) p.y, 0, 0);
			act(t.stage, 2);
		});
		assertEquals("5000 0 0", state(FIELD));
	}

	@Test
	public void eachFirstWinOfAKindShowsItsBonusAndCreditsIt() throws Exception {
		table("score", 5000);
		for (int[] at : new int[][] { DP, FIELD, HORN2, CRAPS })
			bet(C25, at);
		// A roll of 2 wins don't pass, field, horn and any craps at once, and each one shows its
		// first-win popup.
		roll(1, 1);
		assertEquals("Congratulations!!! You win the first win Don't pass bar, we present you 200 Coins. Share with your friend.\n"
				+ "Congratulations!!! You win the first win Field, we present you 200 Coins. Share with your friend.\n"
				+ "Congratulations!!! You win the first win Horn, we present you 500 Coins. Share with your friend.\n"
				+ "Congratulations!!! You win the first win Any Craps, we present you 300 Coins. Share with your friend.\n", titles());
		// The 1200 in bonuses is already saved while the popups show; after they close, the roll's
		// returns bring the balance to 7200.
		assertEquals(4900 + 1200, pref("score"));
		for (int i = 0; i < 4; i++)
			press("Later");
		assertEquals("", titles());
		assertEquals("7200 0", state());
	}

	/**
	 * The button is found by either drawable, because it switches between them when it arms.
	 */
	Image freeCoin() {
		for (Actor a : t.stage.getActors())
			if (a instanceof Image && (((Image) a).getDrawable() == t.skin.getDrawable("btn_coinfree_normal")
					|| ((Image) a).getDrawable() == t.skin.getDrawable("btn_coin_free_disable")))
				return (Image) a;
		throw new AssertionError();
	}

	@Test
	public void theFreeCoinButtonArmsAtZeroAndCredits200Under100Coins100Otherwise() throws Exception {
		table("score", 1000, "time get coin", 5);
		onRender(() -> click(freeCoin()));
		for (int c : new int[] { C500, C100, C100, C100, C100, C25 })
			bet(c, FIELD);
		// 500 + 4 × 100 + 25 = 925 is bet, which leaves 75.
		assertEquals("75 925", state());
		await(() -> !label(1).isVisible() && freeCoin().getDrawable() == t.skin.getDrawable("btn_coinfree_normal"));
		onRender(() -> {
			click(freeCoin());
			act(t.stage, 2);
		});
		// Under 100 coins the free button adds 200; at 5000 on the second table it adds 100.
		assertEquals("275 925", state());
		table("score", 5000, "time get coin", 1);
		await(() -> !label(1).isVisible());
		onRender(() -> {
			click(freeCoin());
			act(t.stage, 2);
		});
		assertEquals("5100 0", state());
	}

	@Test
	public void showingTheTableUnder1000CoinsAdds1000() throws Exception {
		table("score", 999);
		// 999 becomes 1999, but exactly 1000 gets nothing, so the top-up applies only below 1000.
		assertEquals("1999 0", state());
		table("score", 1000);
		assertEquals("1000 0", state());
	}

	@Test
	public void backWithChipsAsksCancelStaysOkSavesAndLeaves() throws Exception {
		table("score", 5000, "tong cuoc", 100, "tong thang", 40, "time get coin", 1);
		bet(C25, FIELD);
		await(() -> !label(1).isVisible());
		// Escape with chips on the table asks before leaving; Cancel keeps the screen and the
		// saved score.
		onRender(() -> t.stage.keyDown(Keys.ESCAPE));
		assertEquals("You will lose some money bets if the game exit. Are you really want to quit the game?\n", titles());
		press("Cancel");
		assertEquals("", titles());
		assertSame(t, game.getScreen());
		assertEquals(5000, pref("score"));
		// The on-screen back button at (64, 594) brings the same question, and OK leaves the
		// table.
		onRender(() -> tap(t.stage, 64, 594));
		press("OK");
		assertTrue(game.getScreen() instanceof MenuScreen);
		assertNull(CasinoCraps2.instance);
		// The field chip is forfeited: 4975 is saved, "tong cuoc" grows by 25, "tong thang" stays
		// at 40 and the free-coin time is saved as 0.
		assertEquals("4975 125 40 0", pref("score") + " " + pref("tong cuoc") + " " + pref("tong thang") + " "
				+ game.pref.getInteger("time get coin"));
	}

	@Test
	public void backWithoutChipsSavesAndLeavesAtOnce() throws Exception {
		table("score", 5000, "tong cuoc", 100, "tong thang", 40, "thang field lan", 1);
		bet(C25, FIELD);
		roll(1, 2);
		assertEquals("5025 0", state());
		onRender(() -> t.stage.keyDown(Keys.ESCAPE));
		assertTrue(game.getScreen() instanceof MenuScreen);
		// "tong cuoc" rises by the 25 bet and "tong thang" by the field's 50 return.
		assertEquals("5025 125 90", pref("score") + " " + pref("tong cuoc") + " " + pref("tong thang"));
	}

	// issue 4
	@Test
	public void onePassLineWinCountsOnceInItsStatistics() throws Exception {
		table("score", 5000, "thang pass line", 1000, "thang pass line lan", 1);
		bet(C25, PASS);
		roll(3, 4);
		assertEquals("5025 0 0", state(PASS));
		// The 50 returned is added once (1000 to 1050), and the win count goes from 1 to 2.
		assertEquals("1050 2", pref("thang pass line") + " " + pref("thang pass line lan"));
	}

	@Test
	public void theTenthPassOddsWinShowsAndCredits300() throws Exception {
		table("score", 5000, "thang pass line lan", 1, "thang pass odds lan", 9);
		bet(C25, PASS);
		roll(1, 3);
		bet(C25, PODDS);
		assertEquals("4950 50 25 25", state(PASS, PODDS));
		roll(2, 2);
		// Pass odds count 9 becomes 10 on this win, which triggers the tenth-win popup.
		assertEquals("Congratulations!!! You win the 10th win Pass odds, we present you 300 Coins. Share with your friend.\n", titles());
		press("Later");
		// 4950 + 50 (line) + 75 (odds) + 300 (bonus) = 5375.
		assertEquals("5375 0", state());
	}

	@Test
	public void shareClosesTheDontPassPopup() throws Exception {
		table("score", 5000);
		bet(C25, DP);
		roll(1, 2);
		assertTrue(titles().contains("first win Don't pass bar"));
		press("Share");
		assertEquals("", titles());
		bet(C25, FIELD);
		// A bet placed after Share lands on the field, so the closed popup no longer blocks the
		// table.
		assertEquals("25", state(FIELD).split(" ")[2]);
	}
}
