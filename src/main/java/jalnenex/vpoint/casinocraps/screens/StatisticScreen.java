/*
 * Builds a statistics screen with three switchable panels, all read from prefCommon: career
 * betting totals, per-dice-total counts, and a history of recent bets. Three tab buttons slide in
 * from the top and sit in one ButtonGroup; each click calls hideAllTable and then shows its own
 * panel. The history panel is filled from hisMap, which getHistories parses out of the stored
 * "history" string before the labels are written, and estimateTime turns each entry's stored
 * timestamp into a relative phrase. The back button and the back key both call game.loadAds and
 * then open MenuScreen.
 */
package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

import jalnenex.vpoint.casinocraps.actors.Button;
import jalnenex.vpoint.luckywheel.models.ThoiGian;

public class StatisticScreen extends AbstractScreen {
	/**
	 * Read once, when the screen object is created, so bets recorded later only show up in a newly
	 * built StatisticScreen.
	 */
	String history = prefCommon.getString("history");
	/**
	 * Keys run 1 to 6, one per history line. Each value is that line split on "-": element 0 is
	 * the timestamp and elements 1 to 3 fill the bet location, bet and coin columns.
	 */
	HashMap<Integer, String[]> hisMap = new HashMap<Integer, String[]>();
	Table tbBetting;
	ScrollPane sp;
	Table tbHand;
	ScrollPane spHand;
	Table tbUser;

	public StatisticScreen() {
		Image bg = new Image(skin.getDrawable("bg_statistic"));
		bg.setFillParent(true);
		stage.addActor(bg);

		Button btnBetting = new Button(skin.getDrawable("btn_betting_normal"),
				skin.getDrawable("btn_betting_pressed"),
				skin.getDrawable("btn_betting_pressed"));
		Button btnHand = new Button(skin.getDrawable("btn_hand_noral"),
				skin.getDrawable("btn_hand_pressed"),
				skin.getDrawable("btn_hand_pressed"));
		Button btnUser = new Button(skin.getDrawable("btn_user_normal"),
				skin.getDrawable("btn_user_pressed"),
				skin.getDrawable("btn_user_pressed"));
		// Each tab starts at the top edge of the stage, drops to y 414 in half a second, then
		// settles back up to 424.
		btnBetting.setPosition(196, stage.getHeight());
		btnBetting.addAction(Actions.sequence(
				Actions.moveTo(196, 414, 0.5f),
				Actions.moveTo(196, 424, 0.25f)));
		// Checked at start to match the betting panel, which is the one left visible at the end of
		// the constructor.
		btnBetting.setChecked(true);
		btnBetting.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideAllTable();
				// sp is assigned later in this constructor, but clicks only arrive after
				// construction ends, so the field is set by then.
				sp.setVisible(true);
			}
		});

		btnHand.setPosition(389, stage.getHeight());
		btnHand.addAction(Actions.sequence(
				Actions.moveTo(389, 414, 0.5f),
				Actions.moveTo(389, 424, 0.25f)));
		btnHand.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideAllTable();
				spHand.setVisible(true);
			}
		});

		btnUser.setPosition(576, stage.getHeight());
		btnUser.addAction(Actions.sequence(
				Actions.moveTo(576, 414, 0.5f),
				Actions.moveTo(576, 424, 0.25f)));
		btnUser.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideAllTable();
				tbUser.setVisible(true);
			}
		});

		// The group is not stored, but it still makes the three tabs act as one set, so checking
		// one tab unchecks the others.
		new ButtonGroup(btnBetting, btnHand, btnUser);

		stage.addActor(btnBetting);
		stage.addActor(btnHand);
		stage.addActor(btnUser);

		// betting table
		tbBetting = new Table();
		tbBetting.setBackground(skin.getDrawable("bang Betting Statistics"));
		tbBetting.setSize(691, 624);

		Label lb1 = new Label("Career Bet Placed", skin, "text");
		Label lb2 = new Label(prefCommon.getLong("tong cuoc") + "", skin,
				"text");
		Label lb3 = new Label("Career Money Won", skin, "text");
		Label lb4 = new Label(prefCommon.getLong("tong thang") + "", skin,
				"text");
		Label lb6 = new Label(
				prefCommon.getLong("thang pass line") + "", skin, "text");
		Label lb8 = new Label(prefCommon.getLong("thang dont pass bar")
				+ "", skin, "text");
		Label lb10 = new Label(
				prefCommon.getLong("thang pass odds") + "", skin, "text");
		Label lb12 = new Label(prefCommon.getLong("thang dont pass odds")
				+ "", skin, "text");
		Label lb14 = new Label(
				prefCommon.getLong("thang come") + "", skin, "text");
		Label lb16 = new Label(
				prefCommon.getLong("thang dont come") + "", skin, "text");
		Label lb18 = new Label(prefCommon.getLong("thang field") + "",
				skin, "text");
		Label lb20 = new Label(
				prefCommon.getLong("thang big 6") + "", skin, "text");
		Label lb22 = new Label(
				prefCommon.getLong("thang big 8") + "", skin, "text");
		Label lb24 = new Label(prefCommon.getLong("bigest bet") + "", skin,
				"text");
		Label lb26 = new Label(
				prefCommon.getLong("largest win") + "", skin, "text");

		Label lb7 = new Label("Don't Pass Line Bet won", skin, "text");
		Label lb9 = new Label("Pass Odds Bet won", skin, "text");
		Label lb11 = new Label("Don't Pass Odds Bet won", skin, "text");
		Label lb13 = new Label("Come Bet won", skin, "text");
		Label lb15 = new Label("Don't Come Bet won", skin, "text");
		Label lb17 = new Label("Field Bet won", skin, "text");
		Label lb19 = new Label("Big 6 Bet won", skin, "text");
		Label lb21 = new Label("Big 8 Bet won", skin, "text");
		Label lb23 = new Label("Biggest Bet", skin, "text");
		Label lb25 = new Label("Largest win", skin, "text");

		Label lb5 = new Label("Pass Line Bet won", skin, "text");

		// The order is caption, value, caption, value. Even indexes go in the left column and odd
		// indexes end the row, so 26 labels make 13 rows of two 345.5-wide cells, which together
		// span the 691-wide table.
		Label[] lbBettings = { lb1, lb2, lb3, lb4, lb5, lb6, lb7, lb8, lb9,
				lb10, lb11, lb12, lb13, lb14, lb15, lb16, lb17, lb18, lb19,
				lb20, lb21, lb22, lb23, lb24, lb25, lb26 };

		for (int i = 0; i < lbBettings.length; i++) {
			lbBettings[i].setWrap(true);
			lbBettings[i].setAlignment(Align.center);

			if (i % 2 == 0) {
				tbBetting.add(lbBettings[i]).width(345.5f).height(48.5f);
			} else {
				tbBetting.add(lbBettings[i]).width(345.5f).height(48.5f).row();
			}
		}

		sp = new ScrollPane(tbBetting);
		sp.setSize(691, 291);
		// The pane is centred horizontally and starts just below the screen, at y equal to minus
		// its height, then slides up to y 100 over 0.75 s.
		sp.setPosition((stage.getWidth() - sp.getWidth()) / 2, -sp.getHeight());
		sp.addAction(Actions.moveTo(sp.getX(), 100, 0.75f));

		// hand table
		tbHand = new Table();
		tbHand.setSize(691, 577);
		tbHand.setBackground(skin.getDrawable("bang Hand statistics"));

		Label lb110 = new Label("TOTAL DICES", skin, "text");
		Label lb27 = new Label("PROBABILITY", skin, "text");
		Label lb31 = new Label("2", skin, "text");
		Label lb41 = new Label("2", skin, "text");
		Label lb51 = new Label("3", skin, "text");
		Label lb61 = new Label("2", skin, "text");
		Label lb71 = new Label("4", skin, "text");
		Label lb81 = new Label("2", skin, "text");
		Label lb91 = new Label("5", skin, "text");
		Label lb101 = new Label("2", skin, "text");
		Label lb111 = new Label("6", skin, "text");
		Label lb121 = new Label("2", skin, "text");
		Label lb131 = new Label("7", skin, "text");
		Label lb141 = new Label("2", skin, "text");
		Label lb151 = new Label("8", skin, "text");
		Label lb161 = new Label("2", skin, "text");
		Label lb171 = new Label("9", skin, "text");
		Label lb181 = new Label("2", skin, "text");
		Label lb191 = new Label("10", skin, "text");
		Label lb201 = new Label("2", skin, "text");
		Label lb211 = new Label("11", skin, "text");
		Label lb221 = new Label("2", skin, "text");
		Label lb231 = new Label("12", skin, "text");
		Label lb241 = new Label("2", skin, "text");

		Label[] lbHands = { lb110, lb27, lb31, lb41, lb51, lb61, lb71, lb81,
				lb91, lb101, lb111, lb121, lb131, lb141, lb151, lb161, lb171,
				lb181, lb191, lb201, lb211, lb221, lb231, lb241 };

		// Makes 24 cells in 12 rows: a header row plus one row for each total from 2 to 12. Each
		// row is 577/12 high, so together they fill the table.
		for (int i = 0; i < lbHands.length; i++) {
			lbHands[i].setWrap(true);
			lbHands[i].setAlignment(Align.center);

			if (i % 2 == 0) {
				tbHand.add(lbHands[i]).width(345.5f).height(577.0f / 12);

			} else {
				tbHand.add(lbHands[i]).width(345.5f).height(577.0f / 12).row();
				// Index 1 is the PROBABILITY header and keeps its text. For any other odd index
				// the key number is (i - 1) / 2 + 1, so i 3 gives "total dice 2" and i 23 gives
				// "total dice 12", which matches the caption on the same row.
				if (i != 1) {
					lbHands[i].setText(prefCommon
							.getLong("total dice "
									+ ((i - 1) / 2 + 1))
							+ "");
				}
			}
		}

		spHand = new ScrollPane(tbHand);
		spHand.setSize(691, 304);
		spHand.setPosition((stage.getWidth() - spHand.getWidth()) / 2, 100);
		stage.addActor(spHand);

		// user table
		tbUser = new Table();
		tbUser.setSize(719, 304);
		tbUser.setBackground(skin.getDrawable("Bang user statistic"));

		getHistories();
		Array<Label> lbs = new Array<Label>();
		// 28 cells make a 4-column by 7-row grid: one header row and up to six history rows,
		// matching the six-entry cap in getHistories.
		for (int i = 0; i < 4 * 7; i++) {
			Label lb = new Label("", skin, "text_small");
			lb.setAlignment(Align.center);
			lb.setWrap(true);
			lbs.add(lb);
			if (i % 4 == 3) {
				tbUser.add(lb).width(719f / 4).height(304f / 7).row();
			} else {
				tbUser.add(lb).width(719f / 4).height(304f / 7);
			}
		}
		lbs.get(0).setText("TIME PLAYER");
		lbs.get(1).setText("BET LOCATION");
		lbs.get(2).setText("BET");
		lbs.get(3).setText("COIN");

		System.out.println("hisMap size: " + hisMap.size());
		System.out.println("tong cuoc " + prefCommon.getLong("tong cuoc"));
		// Rows are filled only when there is history and the career bet total is positive.
		if (hisMap.size() > 0 && prefCommon.getLong("tong cuoc") > 0) {
			// Row is i / 4 and column is i % 4, so i 9 reads hisMap.get(2)[1]. Each history line
			// must split into at least four parts, otherwise the array index goes out of bounds.
			for (int i = 4; i < 4 * (hisMap.size() + 1); i++) {

				// Column 0 holds the timestamp, which is shown as a relative time rather than as
				// raw text.
				if (i % 4 == 0) {
					lbs.get(i).setText(
							"About "
									+ estimateTime(hisMap.get((i / 4))[0]));
				} else {
					System.out.println("i: " + i);
					lbs.get(i).setText(hisMap.get((i / 4))[i % 4]);
				}
			}
		}
		// Unlike the other two panels, this table is placed directly on the stage and does not
		// scroll.
		tbUser.setPosition((stage.getWidth() - tbUser.getWidth()) / 2, 100);

		stage.addActor(sp);
		stage.addActor(tbUser);
		
		// Hides every panel and then shows only the betting one, so the screen opens in the same
		// state as after a click on the betting tab.
		hideAllTable();
		sp.setVisible(true);

		Button btnBack = new Button(skin.getDrawable("btn_back_normal"),
				skin.getDrawable("btn_back_pressed"));
		// The back button starts off-screen to the left and slides to x 94 over one second.
		btnBack.setPosition(-100, 520);
		btnBack.addAction(Actions.moveTo(94, btnBack.getY(), 1));
		btnBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				onBackKeyPress();
			}
		});
		stage.addActor(btnBack);
	}

	private void hideAllTable() {
		sp.setVisible(false);
		spHand.setVisible(false);
		tbUser.setVisible(false);
	}

	@Override
	public void onBackKeyPress() {
		// Ads are loaded before the screen is replaced by the menu.
		game.loadAds();
		game.setScreen(new MenuScreen());
	}

	@Override
	public void onHomeKeyPress() {
		// The home key only loads ads and stays on this screen.
		game.loadAds();
	}

	@Override
	public void anPopUp() {
	}

	@Override
	public void hienPopUp() {
	}

	private void getHistories() {
		// An empty history string still splits into one element, the empty string, which has no
		// fields to show, so it adds no entry.
		String[] histories = history.split("\n");
		System.out.println("history length: " + histories.length);
		if (history.length() > 0) {
			// Only the first six lines are kept. Keys start at 1 so they match the row number i /
			// 4 used when the user table is filled; for example, eight lines give keys 1 to 6.
			for (int i = 0; i < (histories.length > 6 ? 6 : histories.length); i++) {
				hisMap.put(i + 1, histories[i].split("-"));
			}
		}
	}

	private String estimateTime(String timeFormat) {
		String estimation = "";
		
		if (!"".equals(timeFormat)) {
			// The timestamp must have at least five space-separated integers, which are passed to
			// ThoiGian's constructor. A non-numeric part makes Integer.valueOf throw
			// NumberFormatException.
			String[] time = timeFormat.split(" ");
			ThoiGian tg = new ThoiGian(Integer.valueOf(time[0]),
					Integer.valueOf(time[1]), Integer.valueOf(time[2]),
					Integer.valueOf(time[3]), Integer.valueOf(time[4]));
			
			ThoiGian now = new ThoiGian();
			// Elapsed minutes come from field-by-field differences, with every month taken as 30
			// days and every year as 12 such months. A negative difference in one field is made up
			// by a larger field: 10:55 to 11:05 gives 60 - 50 = 10 minutes.
			float pass = (now.getYear() - tg.getYear()) * 12 * 30 * 24 * 60
					+ (now.getMonth() - tg.getMonth()) * 30 * 24 * 60
					+ (now.getDate() - tg.getDate()) * 24 * 60
					+ (now.getHours() - tg.getHours()) * 60
					+ (now.getMinutes() - tg.getMinutes());
			
			
			// The thresholds are 60 (hour), 1440 (day), 43200 (30-day month) and 518400 (360-day
			// year) minutes. A branch is taken below the next unit and counts in its own unit.
			if (pass / 60f < 1) {
				// Both 0 and 1 use the singular "minute".
				estimation = (int) pass + (pass == 1 || pass == 0 ? " minute ago" : " minutes ago");
			} else if (pass / 1440f < 1) {
				// The cast to int happens before the division, so this is integer division: 150
				// minutes gives "2 hours ago".
				estimation = (int) pass / 60 + ((int) (pass / 60f) == 1 ? " hour ago" : " hours ago");
			} else if (pass / 43200f < 1) {
				// For example, 3000 minutes gives 3000 / 1440 = 2, shown as "2 days ago".
				estimation = (int) pass / (24 * 60) + ((int) (pass / 1440f) == 1 ? " day ago" : " days ago");
			} else if (pass / 518400f < 1) {
				// For example, 100000 minutes gives 100000 / 43200 = 2, shown as "2 months ago".
				estimation = (int) pass / (30 * 24 * 60)
						+ ((int) (pass / 43200f) == 1 ? " month ago"
								: " months ago");
			} else {
				estimation = (int) pass / (12 * 30 * 24 * 60)
						+ ((int) (pass / 518400f) == 1 ? " year ago"
								: " years ago");
			}
		}

		// Returns an empty string when the timestamp is empty, so the cell then shows just "About
		// ".
		return estimation;
	}
}
