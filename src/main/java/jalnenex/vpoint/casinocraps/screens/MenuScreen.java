/*
 * Builds the main menu scene once, when the screen is constructed, then reacts only through click
 * listeners. It lays out a background, ten flickering lights and two button rows that slide in
 * from the screen edges. It also builds four hidden panels (settings, information,
 * share-for-coins, how-to-play) that the buttons bounce into view and close again. At the end of
 * construction it reads the shared preferences to grant a daily streak bonus and a one-time
 * install bonus, adds the coins to the stored score and shows a PopUp for each.
 */
package jalnenex.vpoint.casinocraps.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

import jalnenex.vpoint.casinocraps.actors.Button;
import jalnenex.vpoint.casinocraps.actors.TextButton;
import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.luckywheel.models.PopUp;
import jalnenex.vpoint.luckywheel.models.ThoiGian;

/**
 * Kept as a lazily created singleton through getInstance, though the constructor is public, so
 * each new MenuScreen() still builds a complete second scene.
 */
public class MenuScreen extends AbstractScreen {

	/**
	 * Cleared again in onBackKeyPress, so the next getInstance call builds a fresh screen.
	 */
	public static MenuScreen instance = null;

	public static MenuScreen getInstance() {
		if (instance == null) {
			instance = new MenuScreen();
		}
		return instance;
	}

	/**
	 * Drives the per-light random choice of drawable and fade phase.
	 */
	Random random = new Random();
	/**
	 * Tracks whether the settings panel is open; the settings button and the panel's own close
	 * button must both update it, or the next toggle would scale the wrong way.
	 */
	boolean isClickSetting = false;
	/**
	 * A full image shown only while grMoreCoin is on screen.
	 */
	Image khung_mo;
	/**
	 * These panels are created later in the constructor, but the listeners only read the fields
	 * when clicked, so the fields are set by then.
	 */
	Group grSetting;
	Group grInfo;
	Group grMoreCoin;
	Group grHowToPlay;

	/**
	 * The order of stage.addActor calls sets draw order: background, lights, buttons, khung_mo,
	 * then the four panels on top.
	 */
	public MenuScreen() {
		if (MyGame.musicOn) {
			game.sound.theme.play();
		}
		System.err.println("vao menu screen");
		game.getAction();
		Image bg = new Image(skin.getDrawable("bg home"));
		bg.setFillParent(true);
		// Added first so every later actor draws over the background.
		stage.addActor(bg);
		// init light
		Array<Image> darkBg = new Array<Image>();
		// Each of the ten lights gets a random drawable and one of two fade patterns, so
		// neighbouring lights blink out of step.
		for (int i = 0; i < 10; i++) {
			Image light;
			// Starting at alpha 0 with a 0.5 s fade in and out gives a 1 s cycle; starting at
			// alpha 1 with 0.75 s fades gives a 1.5 s cycle.
			if (random.nextInt(2) == 0) {
				light = new Image(skin.getDrawable("light 1"));
			} else {
				light = new Image(skin.getDrawable("light 2"));
			}
			if (random.nextInt(2) == 0) {
				light.getColor().a = 0;
				light.addAction(forever(sequence(fadeIn(0.5f), fadeOut(0.5f))));
			} else {
				light.getColor().a = 1;
				light.addAction(forever(sequence(fadeOut(0.75f),
						fadeIn(0.75f))));
			}

			light.setName("light" + (i + 1));
			setPosition(light);
			stage.addActor(light);
		}
		// Created here but added to the stage only after the buttons, so it draws over them and
		// under the panels.
		khung_mo = new Image(skin.getDrawable("khung mo"));

		// init Button
		Button btnPlay = new Button(skin.getDrawable("btn_play_normal"),
				skin.getDrawable("btn_play_pressed"));

		Button btnStatistic = new Button(
				skin.getDrawable("btn_statistic_normal"),
				skin.getDrawable("btn_statistic_pressed"));
		// Builds a new StatisticScreen on every click, unlike the play button, which reuses the
		// CasinoCraps2 singleton.
		btnStatistic.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new StatisticScreen());
			}
		});

		Button btnHowToPlay = new Button(
				skin.getDrawable("btn_howtoplay_normal"),
				skin.getDrawable("btn_howtoplay_pressed"));
		// setPosition(actor) places the button, then only its x is moved off the left edge,
		// keeping its y. The sequence overshoots to x 120 over 1 s and then settles back to 95
		// over 0.5 s.
		btnPlay.setName("btn_play");
		setPosition(btnPlay);
		btnPlay.setX(-btnPlay.getWidth());
		btnPlay.addAction(sequence(moveTo(120, btnPlay.getY(), 1),
				moveTo(95, btnPlay.getY(), .5f)));

		btnStatistic.setName("btn_statistic");
		setPosition(btnStatistic);
		btnStatistic.setX(-btnStatistic.getWidth());
		btnStatistic.addAction(sequence(moveTo(125, btnStatistic.getY(), 1),
				moveTo(100, btnStatistic.getY(), .5f)));
		btnHowToPlay.setName("btn_how_to_play");
		setPosition(btnHowToPlay);
		btnHowToPlay.setX(-btnHowToPlay.getWidth());
		btnHowToPlay.addAction(sequence(moveTo(125, btnHowToPlay.getY(), 1),
				moveTo(100, btnHowToPlay.getY(), .5f)));
		// Bounces the panel to a vertical centre found as (stage height - panel height) / 2. For a
		// 640-high stage and the 630-high panel the centre is 5, so it moves to 15, then 0, then
		// rests at 5.
		btnHowToPlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				grHowToPlay.addAction(sequence(moveTo(grHowToPlay.getX(),
						(stage.getHeight() - grHowToPlay.getHeight()) / 2 + 10,
						.5f), moveTo(grHowToPlay.getX(), (stage.getHeight()
						- grHowToPlay.getHeight()) / 2 - 5, .25f), moveTo(
						grHowToPlay.getX(),
						(stage.getHeight() - grHowToPlay.getHeight()) / 2, .25f)));
			}
		});
		stage.addActor(btnPlay);
		stage.addActor(btnStatistic);
		stage.addActor(btnHowToPlay);

		// Switches to the shared CasinoCraps2 instance, so game state kept in that screen survives
		// returning to the menu.
		btnPlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getAction();
				game.setScreen(CasinoCraps2.getInstance());
			}

		});
		Button btnMoreGame = new Button(
				skin.getDrawable("btn_moreapps_normal"),
				skin.getDrawable("btn_moreapps_pressed"));
		Button btnSetting = new Button(skin.getDrawable("btn_setting_normal"),
				skin.getDrawable("btn_setting_pressed"));
		Button btnInfo = new Button(
				skin.getDrawable("btn_information_normal"),
				skin.getDrawable("btn_information_pressed"));
		Button btnInvite = new Button(
				skin.getDrawable("btn_InviteFriend Play_normal"),
				skin.getDrawable("btn_InviteFriend Play_pressed"));
		// add listener
		btnSetting.addListener(new ClickListener() {
			// The same button both opens and closes the panel by scaling it between 0 and 1 over
			// 0.75 s, choosing the direction from isClickSetting.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!isClickSetting) {
					isClickSetting = true;
					grSetting.addAction(scaleTo(1, 1, .75f));
				} else {
					isClickSetting = false;
					grSetting.addAction(sequence(scaleTo(0, 0, .75f)));
				}

			}
		});
		// Only the base click handling runs; no further action is attached to this button.
		btnMoreGame.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		// grInfo is as large as the design resolution and sits at x 0, so the bounce is y 10, then
		// -5, then 0.
		btnInfo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				grInfo.addAction(sequence(moveTo(0, 10, .5f),
						moveTo(0, -5, .25f), moveTo(0, 0, .5f)));
			}
		});
		// Shows khung_mo before the share panel moves up. The panel is centred horizontally as
		// stage width / 2 - width / 2 and bounced to centre + 10, centre - 5, then centre.
		btnInvite.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				khung_mo.setVisible(true);
				grMoreCoin.addAction(sequence(moveTo(stage.getWidth() / 2
						- grMoreCoin.getWidth() / 2, (stage.getHeight() - grMoreCoin
						.getHeight()) / 2 + 10, .5f), moveTo(
						stage.getWidth() / 2 - grMoreCoin.getWidth() / 2,
						(stage.getHeight() - grMoreCoin.getHeight()) / 2 - 5,
						.25f),
						moveTo(stage.getWidth() / 2 - grMoreCoin.getWidth()
								/ 2, (stage.getHeight() - grMoreCoin
								.getHeight()) / 2, .25f)));
			}
		});
		btnMoreGame.setName("btn_more_game");
		btnSetting.setName("btn_setting");
		btnInfo.setName("btn_info");
		btnInvite.setName("btn_invite");
		setPosition(btnInvite);
		setPosition(btnInfo);
		setPosition(btnSetting);
		setPosition(btnMoreGame);
		// Each right-side button is first placed by setPosition(actor), then shifted right by a
		// full stage width so it starts off screen.
		btnInvite.setX(stage.getWidth() + btnInvite.getX());
		btnMoreGame.setX(stage.getWidth() + btnMoreGame.getX());
		btnInfo.setX(stage.getWidth() + btnInfo.getX());
		btnSetting.setX(stage.getWidth() + btnSetting.getX());
		// Each button slides over 1 s to the x that game.getDimen returns for this class and key,
		// keeping the y set earlier.
		btnInvite.addAction(moveTo(game.getDimen(className, "btn_invite_x"),
				btnInvite.getY(), 1));
		btnInfo.addAction(moveTo(game.getDimen(className, "btn_info_x"),
				btnInfo.getY(), 1));
		btnSetting.addAction(moveTo(game.getDimen(className, "btn_setting_x"),
				btnSetting.getY(), 1));
		btnMoreGame.addAction(moveTo(
				game.getDimen(className, "btn_more_game_x"),
				btnMoreGame.getY(), 1));
		stage.addActor(btnMoreGame);
		stage.addActor(btnInfo);
		stage.addActor(btnSetting);
		stage.addActor(btnInvite);
		// Starts hidden; only the invite button shows it, and only grMoreCoin's close button hides
		// it again.
		khung_mo.setVisible(false);
		stage.addActor(khung_mo);
		// The settings panel holds two radio pairs, sound on/off and music on/off, plus a close
		// button over the alert_setting image.
		grSetting = new Group();
		Button checkSound1 = new Button(skin.getDrawable("radio_normal"),
				skin.getDrawable("radio_pressed"),
				skin.getDrawable("radio_pressed"));
		Button checkSound2 = new Button(skin.getDrawable("radio_normal"),
				skin.getDrawable("radio_pressed"),
				skin.getDrawable("radio_pressed"));
		Button checkMusic1 = new Button(skin.getDrawable("radio_normal"),
				skin.getDrawable("radio_pressed"),
				skin.getDrawable("radio_pressed"));
		Button checkMusic2 = new Button(skin.getDrawable("radio_normal"),
				skin.getDrawable("radio_pressed"),
				skin.getDrawable("radio_pressed"));
		// libGDX ButtonGroup allows one checked button per group by default, so each pair acts as
		// an on/off switch. The groups are not stored in fields.
		new ButtonGroup(checkSound1, checkSound2);
		new ButtonGroup(checkMusic1, checkMusic2);

		Image iBg = new Image(skin.getDrawable("alert_setting"));

		// The group takes the background image's size before the image is set to fill it, so child
		// positions below are in that image's coordinates.
		grSetting.setSize(iBg.getWidth(), iBg.getHeight());
		iBg.setFillParent(true);
		grSetting.addActor(iBg);
		checkSound1.setPosition(95, 90);
		checkSound2.setPosition(190, 90);
		checkMusic1.setPosition(95, 50);
		checkMusic2.setPosition(190, 50);
		Button btnClose = new Button(skin.getDrawable("btn_close_normal"),
				skin.getDrawable("btn_close_pressed"));
		btnClose.setPosition(265, 110);
		grSetting.addActor(checkSound1);
		grSetting.addActor(checkSound2);
		grSetting.addActor(checkMusic1);
		grSetting.addActor(checkMusic2);
		grSetting.addActor(btnClose);
		// Checks the radio that matches the current flags, so the panel opens showing the live
		// setting.
		if (MyGame.musicOn) {
			checkMusic1.setChecked(true);
		} else {
			checkMusic2.setChecked(true);
		}
		if (MyGame.soundOn) {
			checkSound1.setChecked(true);
		} else {
			checkSound2.setChecked(true);
		}
		// The first music radio sets the flag and plays the theme; the second clears it and pauses
		// the theme.
		checkMusic1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MyGame.musicOn = true;
				game.sound.theme.play();
			}
		});
		checkMusic2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MyGame.musicOn = false;
				game.sound.theme.pause();
			}
		});

		// The sound radios only set MyGame.soundOn; they start or stop nothing here.
		checkSound1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MyGame.soundOn = true;
			}
		});
		checkSound2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MyGame.soundOn = false;
			}
		});
		// Resets isClickSetting, so the settings button will open the panel again on its next
		// click.
		btnClose.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				isClickSetting = false;
				grSetting.addAction(scaleTo(0, 0, .75f));
			}
		});
		// At scale 0 the panel is invisible. Its origin is left at the default bottom-left, so
		// scaling to 1 grows it outward from (370, 85).
		grSetting.setScale(0);
		grSetting.setPosition(370, 85);
		stage.addActor(grSetting);
		// The information panel is 960 by 640 and holds rate, feedback and three share buttons.
		grInfo = new Group();
		grInfo.setSize(960, 640);
		Image iBg1 = new Image(skin.getDrawable("bg_information"));
		iBg1.setFillParent(true);
		grInfo.addActor(iBg1);
		Button btnRate = new Button(
				skin.getDrawable("btn_rateapp_normal"),
				skin.getDrawable("btn_rateapp_pressed"));
		Button btnFeedBack = new Button(
				skin.getDrawable("btn_feedback_normal"),
				skin.getDrawable("btn_feedback_pressed"));
		Button btnShareFace = new Button(skin
				.getDrawable("btn_facebook_normal"), skin
				.getDrawable("btn_facebook_pressed"));
		Button btnShareMail = new Button(skin.getDrawable("btn_mail_normal"),
				skin.getDrawable("btn_mail_pressed"));
		Button btnShareTwitter = new Button(skin
				.getDrawable("btn_twitter_normal"), skin
				.getDrawable("btn_twitter_pressed"));
		btnRate.setPosition(300, 350);
		btnFeedBack.setPosition(500, 350);
		btnShareFace.setPosition(110, 200);
		btnShareMail.setPosition(380, 200);
		btnShareTwitter.setPosition(670, 200);
		Button btnClose1 = new Button(skin.getDrawable("btn_back_normal"),
				skin.getDrawable("btn_back_pressed"));
		btnClose1.setPosition(65, 530);
		grInfo.addActor(btnClose1);
		// Closes by sliding the panel back down until its top edge sits at the bottom of the
		// stage.
		btnClose1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				grInfo.addAction(moveTo(0, -grInfo.getHeight(), .5f));
			}
		});
		grInfo.addActor(btnRate);
		grInfo.addActor(btnFeedBack);
		grInfo.addActor(btnShareFace);
		grInfo.addActor(btnShareMail);
		grInfo.addActor(btnShareTwitter);
		// Parked just below the visible area until the info button lifts it to y 0.
		grInfo.setPosition(0, -grInfo.getHeight());
		stage.addActor(grInfo);
		
		// Each platform action is checked for null on every click, so a missing action handler
		// makes these buttons do nothing instead of failing.
		btnRate.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().showRate();
				}
			}
		});
		btnFeedBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().feed();
				}
			}
		});
		btnShareFace.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().face();
				}
			}
		});
		btnShareMail.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().email();
				}
			}
		});
		btnShareTwitter.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().twit();
				}
			}
		});
		// The share-for-coins panel offers Facebook, mail and Twitter buttons that call the same
		// game actions as the information panel.
		grMoreCoin = new Group();
		Image iBg2 = new Image(skin.getDrawable("aleft_click so coin"));
		iBg2.setFillParent(true);
		grMoreCoin.addActor(iBg2);
		// Sized after the image is added, from the image's own width and height.
		grMoreCoin.setSize(iBg2.getWidth(), iBg2.getHeight());
		Button btnShareFace1 = new Button(skin
				.getDrawable("btn_facebook_normal1"), skin
				.getDrawable("btn_facebook_pressed1"));
		Button btnShareMail1 = new Button(skin.getDrawable("btn_mail_normal1"),
				skin.getDrawable("btn_mail_pressed1"));
		Button btnShareTwitter1 = new Button(skin
				.getDrawable("btn_twitter_normal1"), skin
				.getDrawable("btn_twitter_pressed1"));
		btnShareFace1.setPosition(112, 90);
		btnShareMail1.setPosition(264, 90);
		btnShareTwitter1.setPosition(412, 90);
		grMoreCoin.addActor(btnShareFace1);
		grMoreCoin.addActor(btnShareMail1);
		grMoreCoin.addActor(btnShareTwitter1);
		btnShareFace1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().face();
				}
			}
		});
		btnShareMail1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().email();
				}
			}
		});
		btnShareTwitter1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(game.getAction()!=null){
					game.getAction().twit();
				}
			}
		});
		Button btnClose2 = new Button(skin.getDrawable("btn_close_normal"),
				skin.getDrawable("btn_close_pressed"));
		btnClose2.setPosition(570, 280);
		grMoreCoin.addActor(btnClose2);
		// Closing hides khung_mo and drops the panel below the stage, keeping its current x.
		btnClose2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				khung_mo.setVisible(false);
				grMoreCoin.addAction(moveTo(grMoreCoin.getX(), -grMoreCoin.getHeight(), .5f));
			}
		});
		// Centred horizontally and parked below the stage until the invite button raises it.
		grMoreCoin.setPosition((stage.getWidth() - grMoreCoin.getWidth()) / 2, -grMoreCoin.getHeight());

		stage.addActor(grMoreCoin);
		// The how-to-play panel is a fixed 937 by 630; its x centring uses the stage width at
		// construction time.
		grHowToPlay = new Group();
		grHowToPlay.setSize(937, 630);
		grHowToPlay.setPosition((stage.getWidth() - grHowToPlay.getWidth()) / 2,
				-grHowToPlay.getHeight());
		Image iBg3 = new Image(skin.getDrawable("bg_howtoplay"));
		iBg3.setFillParent(true);
		grHowToPlay.addActor(iBg3);
		// The rules text is placed in a table inside a ScrollPane so it can scroll past the
		// panel's height.
		Table tbRule = new Table();
		Label lbRule = new Label("HOW TO PLAY\n"
				+ "Casino Craps, a dice game, is one of the most exciting casino games.\n"
				+ "Despite having a large number of Bets to choose from, Craps is actually easy game to play.\n"
				+ "The game starts with a player throwing 2 dices. This player is called the \"Shooter\"\n\n"
				+ "PASS LINE BETS\n"
				+ "Place the Pass Line Bet before rolling. The Shooters initial rolls is called the \"Come Out\" roll, which will result in one of three outcomes...\n"
				+ "1.If the dice total 2; 3 or 12, the Shooters has \u201cCraps\u201d. Pass Line Bets are a loss and the Shooters turn is over.\n"
				+ "2.If the dice total 7 or 11, the Shooters has a \u201cNatural\u201d. Pass Line Bets win and the Shooters may roll again.\n"
				+ "3.If the dice total 4; 5; 6; 8; 9 or 10, the Shooters has set the \u201cPoint\u201d. No Bets are won or lost yet, and the Shooter rolls again. \n"
				+ "-\tThe Shooter then continues to roll the dice trying to hit the Point until one of two things happen...\n"
				+ "-\tThe Shooter rolls a seven before the rolling the Point number. Their turn is over and any Pass Line Bets are lost.\n"
				+ "-\tThe Shooter rolls the Point number before rolling a seven. Pass Line Bets are won and the Shooter starts a new round.\n\n"
				+ "DON\u2019T PASS LINE BETS\n"
				+ "A don\u2019t pass bet is a bet for the shooter to lose (\u201cseven out, line away\u201d) and is almost the opposite of the pass line bet.\n"
				+ "The Shooters initial rolls is called the \"Come Out\" roll, which will result in one of three outcomes...\n"
				+ "1.\tIf the dice total 7 or 11, Don\u2019t Pass Line Bets are a loss and the Shooters turn is over.\n"
				+ "2.\tIf the dice total 2 or 3, Don\u2019t Pass Line Bets win and the Shooters may roll again.\n"
				+ "3.\tIf the dice total 12, Don\u2019t Pass Lines are stand-off, nobody wins.\n"
				+ "4.\tIf the dice total 4; 5; 6; 8; 9 or 10, the Shooters has set the \u201cPoint\u201d. No Bets are won or lost yet, and the Shooter rolls again. \n"
				+ "-\tThe Shooter then continues to roll the dice trying to hit the Point until one of two things happen...\n"
				+ "-\t\tThe Shooter rolls a seven before the rolling the Point number. Don\u2019t Pass Line Bets are won and the Shooter starts a new round.\n"
				+ "-\t\tThe Shooter rolls the Point number before rolling a seven. Their turn is over and any Don\u2019t Pass Line Bets are lost.\n\n"
				+ "Come/Don\u2019t Come Bet\n"
				+ "These are the same as Pass/Don\u2019t Pass, except they are placed on rolls other than the come-out.\n\n"
				+ "Odds Bet\n"
				+ "The Odds Bet can be made in the Point roll. If the point is rolled again before a 7 is rolled, you win.\n\n"
				+ "Don\u2019t Odds Bet\n"
				+ "The Don\u2019t Odds Bet can be made in the Point roll. If a 7 is rolled again before the point are rolled, you win.\n\n"
				+ "Big 6\n"
				+ "If any 6 is rolled again before a 7 is rolled, you win and are paid 1 to 1.\n\n"
				+ "Big 8\n"
				+ "If any 8 is rolled again before a 7 is rolled, you win and are paid 1 to 1.\n\n"
				+ "Field\n"
				+ "If a 2, 3, 4, 9, 10, 11 or 12 is rolled, you win. All numbers pay even money except 2 and 12, which pay double.\n\n"
				+ "Any 7 Bet\n"
				+ "If a 7 rolls, you win and are paid 4 to 1.\n\n"
				+ "Any Craps Bet\n"
				+ "If a 2, 3 or 12 rolls, you win and are paid 7 to 1.\n\n"
				+ "Place Bets to Win\n"
				+ "If a place bet is rolled again before a 7 is rolled, you win.\n\n"
				+ "Place Bets to Lose\n"
				+ "If a 7 is rolled again before a place bet is rolled, you win.\n\n"
				+ "Buy Bets/Lay Bets\n"
				+ "A Buy Bet is similar to a place bet to win\n"
				+ "A Lay Bet is similar to a place bet to lose\n\n"
				+ "Hardway Bet\n"
				+ "A Hard Way is when both dice turn up with the same number.\n\n"
				+ "Double 2 or 5\n"
				+ "If two 2 or 5\u2019s is rolled, you win and are paid 8 to 1.\n\n"
				+ "Double 3 or 8\n"
				+ "If two 3 or 8\u2019s is rolled, you win and are paid 10 to 1.\n\n"
				+ "Horn Bet\n\n" + "Ace\n"
				+ "If two Aces or a 2 (also called Snake-Eyes) is rolled, you win and are paid 30 to 1.\n\n"
				+ "Twelve Craps\n"
				+ "If two 6\u2019s or a 12 is rolled, you win and are paid 30 to 1.\n\n"
				+ "Eleven\n"
				+ "If an 11 is rolled, you win and are paid 15 to 1.", skin,
				"text_small");
		// Wrapping only takes effect with a set width, which the cell supplies as stage width -
		// 200.
		lbRule.setWrap(true);
		tbRule.setSize(stage.getWidth(), lbRule.getHeight());
		tbRule.add(lbRule).width(stage.getWidth() - 200);
		// The pane is as wide as the table and stage height - 200 tall, placed 50 up from the
		// panel's bottom.
		ScrollPane sp = new ScrollPane(tbRule);
		sp.setSize(tbRule.getWidth(), stage.getHeight() - 200);
		sp.setPosition((stage.getWidth() - sp.getWidth()) / 2, 50);
		grHowToPlay.addActor(sp);
		// Centres each wrapped line and keeps the text at the top of the label's area.
		lbRule.setAlignment(Align.center | Align.top);
		Button btBack = new Button(skin.getDrawable("btn_back_normal"),
				skin.getDrawable("btn_back_pressed"));
		btBack.setName("back");
		btBack.setPosition(92, 524);
		grHowToPlay.addActor(btBack);
		// Slides the panel down until it is fully below the stage, as at startup.
		btBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				grHowToPlay.addAction(moveTo(grHowToPlay.getX(),
						-grHowToPlay.getHeight(), 0.5f));
			}
		});
		stage.addActor(grHowToPlay);

		// xu ly popup
		ThoiGian time = new ThoiGian(prefCommon.getInteger("date"),
				prefCommon.getInteger("month"), prefCommon.getInteger("year"));
		ThoiGian tg = new ThoiGian();
		// The streak and bonus run at most once per date, because today's date is written back
		// below.
		if (!time.isSameDate(tg)) {
			// When tg.isNextDay(time) holds, the streak in "so ngay lien tiep" goes up by one; in
			// all other cases it restarts at 1.
			if (tg.isNextDay(time)) {
				prefCommon.putInteger("so ngay lien tiep",
						prefCommon.getInteger("so ngay lien tiep") + 1);
			} else {
				prefCommon.putInteger("so ngay lien tiep", 1);
			}
			// Caps the streak at seven. After day 7, a day-8 count becomes 1 again, so the bonus
			// returns to 100.
			if (prefCommon.getInteger("so ngay lien tiep") == 8) {
				prefCommon.putInteger("so ngay lien tiep", 1);
			}

			// Today's date is stored and flushed before the bonus is granted, so reopening the
			// menu on the same day skips this block.
			prefCommon.putInteger("date", tg.getDate());
			prefCommon.putInteger("month", tg.getMonth());
			prefCommon.putInteger("year", tg.getYear());
			prefCommon.flush();
			System.out.println("so ngay lien tiep: "
					+ prefCommon.getInteger("so ngay lien tiep"));
			// Example: stored streak 3 and a visit on the next day gives 4, then a bonus of 400.
			collectFirstInDay(prefCommon.getInteger("so ngay lien tiep"));

		}
		System.out.println("vua install: "+prefCommon.getBoolean("vua install"));
		// A false or missing "vua install" flag marks a first run; the flag is set at once. On
		// that run the stored date keys are missing too, so the daily bonus popup is usually added
		// first and this popup lands on top of it.
		if (!prefCommon.getBoolean("vua install")) {
			prefCommon.putBoolean("vua install", true);
			// Stores 600 under "time get coin" for code that reads that key.
			prefCommon.putInteger("time get coin", 600);
			PopUp popUp = new PopUp(skin, this);
			popUp.setBackground(2);
			stage.addActor(popUp);
			popUp.setTitle("Thanks for your choosing. We present you 5000 Coins.");
			popUp.setButtonTable(new TextButton("Collect", skin) {
				@Override
				public void doWhenClick() {
					popUp.clickCollect();
				}
			}, new TextButton("Like Us", skin) {
				@Override
				public void doWhenClick() {
					popUp.clickShare();
				}
			});
			System.out.println("score" + prefCommon.getLong("score") + "score");
			// The 5000 coins are added to the stored score as the popup appears, before any of its
			// buttons is pressed.
			prefCommon.putLong("score", prefCommon.getLong("score") + 5000);
			System.out.println("score" + prefCommon.getLong("score") + "score");
			prefCommon.flush();
		}
		System.out.println(prefCommon.get().toString());
	}

	/**
	 * Maps the streak day to a coin amount, shows it in a PopUp and adds it to the stored score
	 * right away.
	 */
	private void collectFirstInDay(int numDay) {
		long coinBonus = 0;
		// Only values 1 to 7 are mapped; the streak logic keeps numDay in that range, and any
		// other value leaves coinBonus at 0.
		switch (numDay) {
		case 1:
			coinBonus = 100;
			break;
		case 2:
			coinBonus = 150;
			break;
		case 3:
			coinBonus = 250;
			break;
		case 4:
			coinBonus = 400;
			break;
		case 5:
			coinBonus = 600;
			break;
		case 6:
			coinBonus = 850;
			break;
		case 7:
			coinBonus = 1500;
			break;
		}
		// The popup is added to the stage before its background, buttons and title are set.
		PopUp popUp = new PopUp(skin, this);
		stage.addActor(popUp);
		popUp.setBackground(2);
		popUp.setButtonTable(new TextButton("Collect", skin) {
			@Override
			public void doWhenClick() {
				super.doWhenClick();
				popUp.clickCollect();
			}
		}, new TextButton("Share", skin) {
			@Override
			public void doWhenClick() {
				popUp.clickShare();
			}
		});
		System.out.println(coinBonus + "coin bonus");
		popUp.setTitle("Today's bonus: " + coinBonus
				+ " Coins. Play every day to increase your daily bonus.");
		System.out.println(prefCommon.getLong("score") + "score");
		// The score is credited and flushed here, independent of whether Collect or Share is
		// pressed.
		prefCommon.putLong("score", prefCommon.getLong("score") + coinBonus);
		System.out.println(prefCommon.getLong("score") + "score");
		prefCommon.flush();
	}

	@Override
	public void onBackKeyPress() {
		instance = null;
		MyGame.instance = null;
		Gdx.app.exit();

	}

	@Override
	public void onHomeKeyPress() {
	}

	@Override
	public void anPopUp() {
	}

	@Override
	public void hienPopUp() {
	}

	/**
	 * Asks the game to load ads each time this screen becomes the current screen, after the base
	 * show.
	 */
	@Override
	public void show() {
		super.show();
		game.loadAds();
	}

}
