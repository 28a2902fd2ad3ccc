/*
 * Plays rolls on the craps table through CrapsHarness and checks the balance, the bet and each
 * stack after the table settles. Tables start with the "thang … lan" counts of the bets at 1 or
 * more, unlike the fresh tables in CrapsTableTest whose first wins show bonus popups. The dice are
 * set with the Up and Down keys before the bell rings, so every outcome is fixed.
 */
package jalnenex.vpoint.casinocraps.screens;

import static org.junit.Assert.*;

import org.junit.Test;

/** Rolls with the dice chosen by the Up/Down keys and the payouts as the table settles them. */
public class CrapsPayoutTest extends CrapsHarness {
	static void bets(int[]... at) throws Exception {
		for (int[] p : at)
			bet(C25, p);
	}

	/** The history lines, newest first, without their dates. */
	static String history() {
		// Drops everything up to the first '-' of each line and joins the lines with commas, so a
		// date-prefixed line becomes "field-25-50": kind, bet, amount returned.
		return game.pref.getString("history").replaceAll("(?m)^[^-]*-", "").trim().replace('\n', ',');
	}

	@Test
	public void theBellRollsTheDiceChosenByTheKeysAndSettles() throws Exception {
		table("score", 5000, "thang field lan", 1);
		bet(C25, FIELD);
		keys(2, 3);
		String up = onRender(() -> label(3).getText().toString());
		keys(5, 6);
		assertEquals("Next dice: 2-3. Press Up and Down to change the value.|Next dice: 5-6. Press Up and Down to change the value.",
				up + "|" + onRender(() -> label(3).getText().toString()));
		roll(5, 6);
		assertEquals("5 6", onRender(() -> ((CasinoCraps2.Dice) find(t, "dice_1")).getNumber() + " "
				+ ((CasinoCraps2.Dice) find(t, "dice_2")).getNumber()));
		// 11 wins the field: 5000 − 25 + 50 = 5025, and the stack is cleared.
		assertEquals("5025 0 0", state(FIELD));
		assertEquals(1, pref("total dice 11"));
		assertEquals("field-25-50", history());
	}

	static String dealer() throws Exception {
		return onRender(() -> {
			CasinoCraps2.IconDealer d = find(t, "dealer_off");
			return d.isOn() + " " + d.getX();
		});
	}

	@Test
	public void passLineAndDontPass() throws Exception {
		table("score", 5000, "thang pass line lan", 1, "thang dont pass bar lan", 1);
		bet(C25, PASS);
		roll(3, 4);
		assertEquals("5025 0 0", state(PASS));
		bet(C25, PASS);
		roll(6, 6);
		assertEquals("5000 0 0", state(PASS));
		bet(C25, DP);
		roll(5, 6);
		assertEquals("4975 0 0", state(DP));
		bet(C25, DP);
		roll(6, 6);
		assertEquals("4975 0 0", state(DP));
		bet(C25, DP);
		roll(1, 2);
		assertEquals("5000 0 0", state(DP));
		bet(C25, PASS);
		roll(2, 2);
		assertEquals("4975 25 25", state(PASS));
		// For point 4 the dealer icon is on and sits at x 196; once the point is made it is off
		// and back at 139.
		assertEquals("true 196.0", dealer());
		roll(1, 3);
		assertEquals("5025 0 0", state(PASS));
		assertEquals("false 139.0", dealer());
		bet(C25, PASS);
		roll(3, 3);
		roll(3, 4);
		assertEquals("5000 0 0", state(PASS));
		bet(C25, DP);
		roll(4, 4);
		assertEquals("4975 25 25", state(DP));
		roll(1, 6);
		assertEquals("5025 0 0", state(DP));
		bet(C25, DP);
		roll(1, 4);
		roll(2, 3);
		assertEquals("5000 0 0", state(DP));
	}

	@Test
	public void fieldAnySevenAnyCrapsAndHornWriteHistoryAndRecords() throws Exception {
		table("score", 5000, "thang field lan", 1, "thang seven lan", 1, "thang any craps lan", 1, "thang horn lan", 1,
				"largest win", 500, "bigest bet", 110);
		bets(FIELD, CRAPS, HORN12, HORN2, SEVEN);
		roll(6, 6);
		// 125 bet leaves 4875; 12 returns 75 from the field, 200 from any craps and 775 from horn
		// 12, which makes 1050 and a balance of 5925. The records rise to 1050 and 125.
		assertEquals("5925 0 0 0 0 0 0", state(FIELD, CRAPS, HORN12, HORN2, SEVEN));
		assertEquals("any craps-25-200,horn 12-25-775,horn 2-25-0,seven-25-0,field-25-75", history());
		assertEquals("1050 125", pref("largest win") + " " + pref("bigest bet"));
		bets(FIELD, HORN11, HORN3, CRAPS);
		roll(5, 6);
		// 100 bet, then 11 returns 50 from the field and 400 from horn 11: 5725 + 450 = 6275 after
		// the earlier 5925 − 100 = 5825.
		assertEquals("6275 0 0 0 0 0", state(FIELD, HORN11, HORN3, CRAPS));
		bets(SEVEN, FIELD);
		roll(3, 4);
		assertEquals("6350 0 0 0", state(SEVEN, FIELD));
		assertTrue(history().startsWith("seven-25-125,field-25-0,any craps-25-0,horn 11-25-400,horn 3-25-0,field-25-50,any craps"));
		// Later wins of 450 and 125 and bets of 100 and 50 are below the records, so they stay.
		assertEquals("1050 125", pref("largest win") + " " + pref("bigest bet"));
	}

	@Test
	public void comeAndDontComeMoveToTheirNumberAndSettleThere() throws Exception {
		table("score", 5000, "thang pass line lan", 1, "thang come lan", 1, "thang dont come lan", 1);
		bet(C25, PASS);
		roll(2, 2);
		bets(COME, DCOME);
		roll(2, 3);
		// The come and don't come chips move from their bet points to the 5 boxes, so those spots
		// are empty and the bet total is 75.
		assertEquals("4925 75 0 0 25 25", state(COME, DCOME, COME5, DC5));
		roll(1, 4);
		assertEquals("4975 25 0 0", state(COME5, DC5));
		bets(COME, DCOME);
		roll(3, 3);
		assertEquals("4925 75 25 25", state(COME6, DC6));
		bets(COME, DCOME);
		roll(3, 4);
		// On 7 the pass line and come 6 lose, while don't come 6 and the new come bet return 50
		// each: 4875 + 100 = 4975.
		assertEquals("4975 0 0 0 0 0 0", state(PASS, COME, DCOME, COME6, DC6));
	}

	@Test
	public void bigSixEightAndHardWays() throws Exception {
		table("score", 5000, "thang pass line lan", 1, "thang big lan", 1, "thang hard way lan", 1);
		bets(PASS, BIG6, BIG8);
		roll(2, 2);
		// Pass and both big bets take 75, and the 4 sets the point.
		assertEquals("4925 75 25 25", state(BIG6, BIG8));
		bets(HARD6, HARD8, HARD10, HARD4);
		roll(3, 3);
		assertEquals("5150 125 0 0 25 25 25 25", state(BIG6, HARD6, BIG8, HARD8, HARD10, HARD4));
		roll(3, 5);
		assertEquals("5200 75 0 0 25 25", state(BIG8, HARD8, HARD10, HARD4));
		roll(5, 5);
		// Hard 6 with big 6 returns 325, big 8 then returns 50, and the hard 10 returns 225,
		// giving 5425.
		assertEquals("5425 50 0 25", state(HARD10, HARD4));
		bet(C25, BIG6);
		roll(3, 4);
		assertEquals("5400 0 0 0 0", state(BIG6, HARD4, PASS));
	}

	@Test
	public void passAndDontPassOdds() throws Exception {
		table("score", 5000, "thang pass line lan", 1, "thang pass odds lan", 1, "thang dont pass bar lan", 1,
				"thang dont pass odds lan", 1);
		int[][] rolls = { { 2, 2, 1, 3 }, { 2, 3, 1, 4 }, { 3, 3, 2, 4 }, { 4, 4, 3, 4 }, { 2, 2, 3, 4 }, { 4, 5, 3, 4 }, { 3, 3, 2, 4 } };
		// Running balances. In the first round pass and odds take 50 (4950), then the 4 returns 50
		// for the line and 75 for 2:1 odds: 5075.
		long[] coin = { 5075, 5137, 5192, 5142, 5179, 5220, 5170 };
		for (int i = 0; i < rolls.length; i++) {
			bet(C25, i < 4 ? PASS : DP);
			roll(rolls[i][0], rolls[i][1]);
			bet(C25, i < 4 ? PODDS : DPODDS);
			// Removing the balance and the empty stacks leaves the bet, line and odds stacks
			// whichever side was played.
			assertEquals("50 25 25", state(PASS, DP, PODDS, DPODDS).replaceAll("^\\d+ | 0", ""));
			roll(rolls[i][2], rolls[i][3]);
			assertEquals(coin[i] + " 0 0 0 0 0", state(PASS, DP, PODDS, DPODDS));
		}
	}

	@Test
	public void placeWinAndLoseBuyAndLay() throws Exception {
		table("score", 5000, "thang pass line lan", 1, "thang place win lan", 1, "thang place lose lan", 1,
				"thang place buy lan", 1, "thang place lay lan", 1);
		bet(C25, PASS);
		roll(2, 2);
		bets(WIN6, BUY4, LOSE5, LAY10, LOSE8, WIN8);
		// Six bets of 25 plus the pass line take 175 of the 5000.
		assertEquals("4825 175 25 25 25 25 25 25", state(WIN6, BUY4, LOSE5, LAY10, LOSE8, WIN8));
		roll(3, 3);
		// Place win 6 returns 54, which is 25 plus 25 × 7 / 6 rounded down to 29.
		assertEquals("4879 150 0", state(WIN6));
		roll(2, 3);
		assertEquals("4879 125 0", state(LOSE5));
		roll(1, 3);
		// The 4 returns 50 for the pass line and 75 for buy 4.
		assertEquals("5004 75 0 0", state(BUY4, PASS));
		roll(3, 4);
		// On 7 the lay 10 and lose 8 return 82 in total while win 8 loses.
		assertEquals("5086 0 0 0 0", state(LAY10, LOSE8, WIN8));
	}
}
