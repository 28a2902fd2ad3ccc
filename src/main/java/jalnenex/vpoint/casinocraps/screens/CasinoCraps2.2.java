package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Date;
import java.util.Random;
import jalnenex.vpoint.casinocraps.actors.TextButton;
import jalnenex.vpoint.casinocraps.core.Debug;
import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.luckywheel.models.PopUp;

public class CasinoCraps2 extends AbstractScreen {
	public static CasinoCraps2 instance = null;
	private boolean focusChanged;
	private BetPlace focused;
	Vector2 tmp = new Vector2();
	private boolean coinClick = false;
	/**
	 * These totals are read once, when the screen is built. They are written back only in
	 * savePrefWhenBackOk or in the bonus popups.
	 */
	long coin = prefCommon.getLong("score");
	boolean isRolling = false;
	boolean rollable = true;
	long tongCuoc = prefCommon.getLong("tong cuoc");
	long tongThang = prefCommon.getLong("tong thang");
	private long bet = 0l;
	private long currentBet = 0;
	private Image focusChip = null;
	private Image focusChip1 = null;
	private int focusChipValue = 0;

	int value1 = 1;
	int value2 = 1;

	boolean betable = true;

	private Random random = new Random();
	private BetPlace[] regions;
	private Label lbCoin;
	private HightLight highlight;
	private Image bellShadow;
	private Image bell;
	private float bellX, bellY, bellCloseX, bellCloseY;
	private Dice dice1;
	private Dice dice2;
	private float dealerPos[];
	private IconDealer iconDealer;
	private Label lbl;
	TimeCount timeCount;
	AlertWinCoin alWinCoin;

	/**
	 * The screen is a lazily created singleton. It is cleared when leaving for the menu, so the
	 * next entry starts from the saved preferences.
	 */
	public static CasinoCraps2 getInstance() {
		if (instance == null) {
			instance = new CasinoCraps2();
		}
		return instance;
	}

	@Override
	public void show() {
		super.show();
		iconDealer.reset();
		// A balance under 1000 is topped up with 1000 coins each time the screen is shown. For
		// example, 300 becomes 1300.
		if (coin < 1000 && game != null) {
			coin = coin + 1000l;
			String message = String.format("Lucky we present 1000 coin for you");
			game.toastMessage(message);
			lbCoin.setText("" + coin);
		}
	}

	private void startRoll() {
		if (focusChip != null) {
			focusChip.setScale(1);
			focusChip.clearActions();
			focusChipValue = 0;
		}
		// The record stores the largest total stake ever placed on a single roll.
		if (bet > prefCommon.getLong("bigest bet"))
		{
			prefCommon.putLong("bigest bet", bet);
		}
		prefCommon.flush();
		bell.clearActions();
		BetPlace r1;
		// Every region holding chips is locked when the roll starts. The settle step then decides
		// which of them stay locked.
		for (int i = 0, n = regions.length; i < n; i++) {
			r1 = regions[i];
			if (r1.coins.getValue() > 0) {
				r1.daChot = true;
			}
		}
		bell.addAction(Actions.sequence(Actions.moveTo(bellCloseX, bellCloseY, 0.2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						bellShadow.setVisible(false);
						if(MyGame.soundOn) {
							game.sound.xucxac.play();
						}
						dice1.clearActions();
						// Repeating with -1 never ends on its own. It keeps spinning until the
						// clearActions call after the bell shakes.
						dice1.addAction(Actions.repeat(-1,
								Actions.parallel(Actions.delay(0.05f, Actions.run(new Runnable() {
											@Override
											public void run() {
												dice1.setNumber(random.nextInt(6) + 1);
											}
										})),
										Actions.rotateBy(180, 0.05f))));
						dice2.clearActions();
						dice2.addAction(Actions.repeat(-1,
								Actions.parallel(Actions.delay(0.05f, Actions.run(new Runnable() {
											@Override
											public void run() {
												dice2.setNumber(random.nextInt(6) + 1);
											}
										})),
										Actions.rotateBy(180, 0.05f))));
					}
				}), Actions.repeat(3, Actions.sequence(Actions.rotateBy(20, 0.2f),
								Actions.rotateBy(-40, 0.4f), Actions.rotateBy(20, 0.2f))),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						bellShadow.setVisible(true);
						dice1.clearActions();
						dice1.setRotation(0);
						dice2.clearActions();
						dice2.setRotation(0);
					}
				}), Actions.moveTo(bellX, bellY, 0.2f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Debug.log("result: " + dice1.getNumber() + "," + dice2.getNumber());
						// The faces shown while rolling are random and only for show. The result
						// that settles bets is always value1 and value2, which are chosen with the
						// arrow keys.
						dice1.setNumber(value1);
						dice2.setNumber(value2);
						putHandStatistic();
						isRolling = false;
						int sum = dice1.getNumber() + dice2.getNumber();
						if(!iconDealer.isOn()) {
							// Only 4, 5, 6, 8, 9 and 10 can become the point. dealerPos holds x,y
							// pairs indexed by sum, so sum 10 reads entries 20 and 21 and the
							// array needs at least 22 entries.
							if(sum == 4 || sum == 5 || sum == 6 || sum == 8 || sum == 9 || sum == 10) {
								iconDealer.toggle(dealerPos[sum*2], dealerPos[sum*2 + 1]);
								iconDealer.setOnValue(sum);
							}
						}
						else if(sum == 7 || sum == iconDealer.getOnValue()){
							// With a point set, a 7 or the same sum again toggles the dealer icon
							// back off. Its off position is stored in the pair at index 14 and 15,
							// the slot sum 7 would use.
							iconDealer.toggle(dealerPos[14], dealerPos[15]);
						}
					}
				}), new Action() {
					// This Action returns true on its first act call, so bets are settled exactly
					// once, after the bell returns and the dice are fixed.
					@Override
					public boolean act(float delta) {
						long coinWin = 0;
						currentBet = 0;
						for (BetPlace r : regions) {
							if (r.isAvaiableToCheck()) {
								r.checkResult(dice1.getNumber(), dice2.getNumber());
								// A region with a non-zero result pays its winAmount. Its chips
								// are then removed from the stake and from the running bet total.
								if (r.getResult(dice1.getNumber(), dice2.getNumber()) != 0) {
									System.out.println(r.name + " :" + r.winAmount);
									coinWin += r.winAmount;
									writeHistory(new Date(), r.name, r.coins.getValue(), r.winAmount);
									setBet(-r.coins.getValue());
									r.coins.setValue(0);
								}
								// winAmount is reset for every checked region, win or not, so a
								// value never carries into the next roll.
								r.winAmount = 0;
							}
							// A locked region whose chips were all paid off is unlocked. One that
							// still holds chips records that amount in tienDaChot.
							if (r.daChot) {
								if (r.coins.getValue() == 0) {
									r.daChot = false;
								} else {
									r.tienDaChot = r.coins.getValue();
								}
							}
						}
						if (coinWin > 0) {
							alWinCoin.setCoin(coinWin);
							alWinCoin.appear();
							tongThang += coinWin;
							setCoin(coinWin);
							if (coinWin > prefCommon.getLong("largest win")) {
								prefCommon.putLong("largest win", coinWin);
							}
							prefCommon.flush();
						}
						System.out.println("thang giai: " + coinWin);
						return true;
					}
				}));
	}

	@Override
	protected boolean touchDown(int screenX, int screenY, int pointer, int button) {
		boolean b = super.touchDown(screenX, screenY, pointer, button);
		System.out.println("isPopup: " + isPopUp);
		if (!b && !isPopUp && betable) {
			tmp.set(screenX, screenY);
			stage.screenToStageCoordinates(tmp);

			// The first region containing the point wins, so the order of regions matters where
			// shapes overlap.
			for (BetPlace p : regions)
				if (p.contains(tmp.x, tmp.y)) {
					if (focused != p)
						focusChanged = true;
					System.out.println(p.name);
					highlight.setColor(p.isPlaceable() ? Color.WHITE : Color.RED);
					focused = p;
					return true;
				}
			focused = null;
		}
		return b;
	}

	@Override
	protected boolean touchDragged(int screenX, int screenY, int pointer) {
		boolean b = super.touchDragged(screenX, screenY, pointer);

		System.out.println("draged");
		System.out.println("isPopup: " + isPopUp);
		if (!b && !isPopUp) {
			tmp.set(screenX, screenY);

			stage.screenToStageCoordinates(tmp);

			for (BetPlace p : regions)
				if (p.contains(tmp.x, tmp.y)) {
					if (focused != p)
						focusChanged = true;
					focused = p;
					highlight.setColor(p.isPlaceable() ? Color.WHITE : Color.RED);
					return true;
				}
			focused = null;
		}
		return b;
	}

	@Override
	protected boolean touchUp(int screenX, int screenY, int pointer, int button) {
		boolean b = super.touchUp(screenX, screenY, pointer, button);
		System.out.println("isPopup: " + isPopUp);
		// Placement runs when the stage did not consume the release, or when coinClick is set.
		if (!b || coinClick){
			if (!isPopUp){
				tmp.set(screenX, screenY);
				stage.screenToStageCoordinates(tmp);
				for (BetPlace p : regions)
					if (p.contains(tmp.x, tmp.y)) {
						if (focused != p)
							focusChanged = true;

						focused = p;

						highlight.setColor(p.isPlaceable() ? Color.WHITE : Color.RED);

						// A chip is placed only if one is selected, the region accepts bets,
						// betting is open, and the balance would not go below zero.
						if (focusChipValue > 0 && p.isPlaceable() && (coin - focusChipValue) >= 0 && betable) {
						// 	------------dat cuoc------------
							if(MyGame.soundOn) {
								game.sound.datcuoc.play();
							}
							// The flying chip moves to the touch point in 0.1 s. It is then parked
							// below the visible stage, at y = -100, ready for reuse.
							focusChip1.addAction(Actions.sequence(Actions.moveTo(tmp.x, tmp.y, 0.1f), new Action() {
								@Override
								public boolean act(float delta) {
									focusChip1.setPosition(stage.getWidth() / 2, -100);
									return true;
								}
							}));
							focused.coins.setTouchable(Touchable.enabled);
							focused.coins.addValue(focusChipValue);
							System.out.println(focused.coins.getValue());
							currentBet = currentBet + focusChipValue;
							setBet(focusChipValue);
							tongCuoc = tongCuoc + focusChipValue;
							setCoin(-focusChipValue);
							// Restoring full alpha makes the stack visible again after it was
							// faded or emptied.
							focused.coins.getColor().a = 1f;
						}
						focused = null;
						return true;
					}
				focused = null;
			}
			return b;
		}
		return b;
	}

	/**
	 * This steps through all 36 ordered pairs like a two-digit counter in base 6. For example, 2-6
	 * goes to 3-1, and 6-6 wraps to 1-1.
	 */
	private void up() {
		value2++;
		if (value2 == 7) {
			value2 = 1;
			value1++;
			if (value1 == 7) {
				value1 = 1;

			}
		}
		lbl.setText("Next dice: " + value1 + "-" + value2 + ". Press Up and Down to change the value.");
	}

	/**
	 * This is the reverse of up(). For example, 3-1 goes to 2-6, and 1-1 wraps to 6-6.
	 */
	private void down() {
		value2--;
		if (value2 == 0) {
			value2 = 6;
			value1--;
			if (value1 == 0) {
				value1 = 6;
			}
		}
		lbl.setText("Next dice: " + value1 + "-" + value2 + ". Press Up and Down to change the value.");
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Up and Right step forward, Down and Left step back. The key is still passed on to the
		// superclass afterwards.
		switch (keyCode) {
			case Input.Keys.UP:
			case Input.Keys.RIGHT:
				up();
				break;
			case Input.Keys.DOWN:
			case Input.Keys.LEFT:
				down();
				break;
		}
		return super.keyDown(keyCode);
	}

	@Override
	public void onBackKeyPress() {
		game.loadAds();
		// The warning popup appears only while dice are rolling or chips are on the table.
		// Otherwise the screen saves and leaves at once.
		if (isRolling || bet != 0) {
			game.sound.xucxac.pause();
			final PopUp popUp = new PopUp(skin, this){
				@Override
				public void doWhenClose() {
					super.doWhenClose();
					rollable = true;
					return;
				}
			};
			stage.addActor(popUp);
			// Rolling stays blocked while the popup is open. Both the close override and Cancel
			// set rollable back to true.
			rollable = false;
			popUp.setBackground(1);
			TextButton btnOk = new TextButton("OK", skin);
			btnOk.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					savePrefWhenBackOk();
					game.setScreen(new MenuScreen());
					// Clearing the singleton makes the next getInstance call build a fresh screen
					// that reloads its values from preferences.
					instance = null;
				}
			});
			TextButton btnCancel = new TextButton("Cancel", skin);
			btnCancel.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					popUp.doWhenClose();
					game.sound.xucxac.resume();
					rollable = true;
				}
			});
			popUp.setButtonTable(btnOk, btnCancel);
			popUp.setTitle("You will lose some money bets if the game exit. Are you really want to quit the game?");
			popUp.setVisible(true);
		} else {
			savePrefWhenBackOk();
			game.setScreen(new MenuScreen());
			instance = null;
		}
	}

	private void savePrefWhenBackOk(){
		prefCommon.putLong("score", coin);
		// The coin-timer progress is saved along with the balance, so it resumes from the same
		// point next time.
		prefCommon.putInteger("time get coin", timeCount.time);
		prefCommon.putLong("tong thang", tongThang);
		prefCommon.putLong("tong cuoc", tongCuoc);
		prefCommon.flush();
	}

	@Override
	public void onHomeKeyPress() {
		game.loadAds();
	}

	@Override
	public void hienPopUp() {
	}

	@Override
	public void anPopUp() {
	}

	private void winPassLine(long i){
		String sNumber;
		int coinBonus;
		// A bonus is given on the 1st win and on every 10th win after that. The 1st pays 200; the
		// 10th, 20th and so on pay 300.
		if (i == 1 || i % 10 == 0 && i != 0) {
			if (i == 1) {
				sNumber = "first";
				coinBonus = 200;
			} else {
				sNumber = i + "th";
				coinBonus = 300;
			}
			final PopUp popUp = new PopUp(skin, this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the " + sNumber + " win Pass Line, we present you " + coinBonus + " Coins. Share with your friend.");
			setCoin(coinBonus);
			// The score is saved right away, so the bonus survives even if the screen is never
			// exited normally.
			prefCommon.putLong("score", coin);
			prefCommon.flush();
			TextButton tbShare = new TextButton("Share", skin) {
				@Override
				public void doWhenClick() {
					popUp.clickShare();
				}
			};
			TextButton tbLater = new TextButton("Later", skin) {
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare, tbLater);
			popUp.setVisible(true);
		}
	}

	private void winDontPassLine(long i){
		String sNumber;
		int coinBonus;
		if (i == 1 || i % 10 == 0 && i != 0) {
			if (i == 1) {
				sNumber = "first";
				coinBonus = 200;
			} else {
				sNumber = i + "th";
				coinBonus = 300;
			}
			final PopUp popUp = new PopUp(skin, this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the " + sNumber + " win Don't pass bar, we present you " + coinBonus + " Coins. Share with your friend.");
			setCoin(coinBonus);
			prefCommon.putLong("score", coin);
			prefCommon.flush();
			TextButton tbShare = new TextButton("Share", skin) {
				@Override
				public void doWhenClick() {
				}
			};
			TextButton tbLater = new TextButton("Later", skin) {
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare, tbLater);
			popUp.setVisible(true);
		}
	}
	private void winPassOdds(long i){
		String sNumber = "";
		int coinBonus = 0;
		if (i == 1 || i % 10 == 0 && i != 0) {
			if (i == 1) {
				if (i != 0) {
					sNumber = "first";
					coinBonus = 200;
				} else {
					sNumber = i + "th";
					coinBonus = 300;
				}
			}
			final PopUp popUp = new PopUp(skin, this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the " + sNumber + " win Pass odds, we present you " + coinBonus + " Coins. Share with your friend.");
			setCoin(coinBonus);
			prefCommon.putLong("score", coin);
			prefCommon.flush();
			TextButton tbShare = new TextButton("Share", skin) {
				@Override
				public void doWhenClick() {
					popUp.clickShare();
				}
			};
			TextButton tbLater = new TextButton("Later", skin) {
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare, tbLater);
			popUp.setVisible(true);
		}
	}
	/**
	 * This counts the same sum the dice show, because both faces are set from value1 and value2
	 * before this call. Sums outside 2 to 12 cannot occur.
	 */
	private void putHandStatistic() {
		int value = value1+value2;
		switch (value) {
			case 2:
				prefCommon.putLong("total dice 2", prefCommon.getLong("total dice 2")+1);
				break;
			case 3: {
				prefCommon.putLong("total dice 3", prefCommon.getLong("total dice 3")+1);
				break;
			}
			case 4: {
				prefCommon.putLong("total dice 4", prefCommon.getLong("total dice 4")+1);
				break;
			}
			case 5: {
				prefCommon.putLong("total dice 5", prefCommon.getLong("total dice 5")+1);
				break;
			}
			case 6: {
				prefCommon.putLong("total dice 6", prefCommon.getLong("total dice 6")+1);
				break;
			}
			case 7: {
				prefCommon.putLong("total dice 7", prefCommon.getLong("total dice 7")+1);
				break;
			}
			case 8: {
				prefCommon.putLong("total dice 8", prefCommon.getLong("total dice 8")+1);
				break;
			}
			case 9: {
				prefCommon.putLong("total dice 9", prefCommon.getLong("total dice 9")+1);
				break;
			}
			case 10: {
				prefCommon.putLong("total dice 10", prefCommon.getLong("total dice 10")+1);
				break;
			}
			case 11: {
				prefCommon.putLong("total dice 11", prefCommon.getLong("total dice 11")+1);
				break;
			}
			case 12: {
				prefCommon.putLong("total dice 12", prefCommon.getLong("total dice 12")+1);
				break;
			}
		}
		prefCommon.flush();
	}
}
