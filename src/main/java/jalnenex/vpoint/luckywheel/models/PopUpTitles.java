/*
 * Message texts for the game's popups: a first-time grant, prize and milestone wins, a lack of
 * coins, seven daily login bonuses, rating prompts and a share reward. Texts that append
 * BONUS_COIN are built once when the class initializes, so they hold BONUS_COIN's value at that
 * moment and do not change when it is reassigned later.
 */
package jalnenex.vpoint.luckywheel.models;

public final class PopUpTitles {
	/**
	 * Not final, so it may be reassigned, but that only affects code that reads this field
	 * directly, not the titles below it.
	 */
	public static String BONUS_COIN= "";
	
	/**
	 * Every operand here is a constant, so the compiler folds it into one string and inlines it
	 * where it is used.
	 */
	public static final String TITLE_FIRST_TIME = "Thanks for your choosing."
			+ " We present you " + 5000 + " Coins.";

	/**
	 * Because BONUS_COIN is not final this is not a compile-time constant; it is concatenated
	 * during class initialization, after BONUS_COIN's initializer runs since that field is
	 * declared earlier.
	 */
	public static final String TITLE_WIN = "Congratulations!!! You win the first prize,"
			+ " we present you "
			+ BONUS_COIN
			+ " Coins. Share with your friend.";

	public static final String TITLE_WIN_GIFT_1 = "The tenth time you win 50 Coins, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_2 = "The first time you win 100 Coins, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_3 = "The first time you win 200 Coins, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_4 = "The first time you win 500 Coins, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_5 = "The first time you win 1000 Coins, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_6 = "The first time you win the x2 prize, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_7 = "The first time you win the x3 prize, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_8 = "The first time you win the x4 prize, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_9 = "The first time you win the x5 prize, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_10 = "The first time you win the gift, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";
	public static final String TITLE_WIN_GIFT_11 = "The first time you win the turn bonus, you get more "
			+ BONUS_COIN + " Coins. Share with your friends.";

	public static final String TITLE_NOT_ENOUGH_COINS = "You don't have enough Point to play the game."
			+ " Please, Get more Point to start. Share with you friend to get "
			+ BONUS_COIN + " Coins.";

	/**
	 * Daily bonuses climb 100, 250, 700, 1100, 1650, 2400, then 5000 Coins for days one to seven,
	 * each a folded constant.
	 */
	public static final String TITLE_FiRST_LAUCH_ONE_DAY = "Today's bonus: " + 100 + " Coins. Play every day to increase your daily bonus.";
	public static final String TITLE_FiRST_LAUCH_TWO_DAY = "Today's bonus: " + 250 + " Coins. Play every day to increase your daily bonus.";
	public static final String TITLE_FiRST_LAUCH_THREE_DAY = "Today's bonus: " + 700 + " Coins. Play every day to increase your daily bonus.";
	public static final String TITLE_FiRST_LAUCH_FOUR_DAY = "Today's bonus: " + 1100+ " Coins. Play every day to increase your daily bonus.";
	public static final String TITLE_FiRST_LAUCH_FIVE_DAY = "Today's bonus: " + 1650 + " Coins. Play every day to increase your daily bonus.";
	public static final String TITLE_FiRST_LAUCH_SIX_DAY = "Today's bonus: " + 2400 + " Coins. Play every day to increase your daily bonus.";
	public static final String TITLE_FiRST_LAUCH_SEVEN_DAY = "Today's bonus: " + 5000 + " Coins. Play every day to increase your daily bonus.";

	public static final String TITLE_BACK_STATISTIC = "Please rate and comment in store to encourage us to improve this app better.";
	public static final String TITLE_BACK_HIGHSCORE = "How do you feel this game?";

	/**
	 * Built like the win texts, so it too holds BONUS_COIN as it stood at class initialization.
	 */
	public static final String TITLE_SHARE_DONE = "You recieve "
			+ BONUS_COIN + " Coins.";

}
