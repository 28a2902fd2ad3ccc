package jalnenex.vpoint.casinocraps.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import java.util.Date;
import java.util.Random;

import jalnenex.vpoint.casinocraps.actors.Button;
import jalnenex.vpoint.casinocraps.actors.MyClickListener;
import jalnenex.vpoint.casinocraps.actors.TextButton;
import jalnenex.vpoint.casinocraps.core.Debug;
import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.luckywheel.models.PopUp;

public class CasinoCraps2 extends AbstractScreen {

	private static final int[] CHIP_VALUES = { 25, 50, 100, 500, 1000, 2000, 3000, 5000, 10000, 20000, 50000, 100000, 500000, 1000000, 2000000, 3000000, 5000000, 10000000 };

	public static CasinoCraps2 instance = null;

	private boolean focusChanged;
	private BetPlace focused;

	Vector2 tmp = new Vector2();
	private boolean coinClick = false;
	/**
	 * The balance is loaded once, when the screen is created, from the shared "score" preference.
	 */
	long coin = prefCommon.getLong("score");
	/**
	 * The balance that coin reaches once every count queued by setCoin has run; the score is saved
	 * from it.
	 */
	long coinTarget = coin;
	boolean isRolling = false;
	boolean rollable = true;
	/**
	 * These totals are read once, when the screen is built, and written back only in
	 * savePrefWhenBackOk.
	 */
	long tongCuoc = prefCommon.getLong("tong cuoc");
	long tongThang = prefCommon.getLong("tong thang");
	private long bet = 0;
	private long currentBet = 0;

	private Image focusChip = null, flyingChip = null;
	private int focusChipValue = 0;
	int value1 = 1, value2 = 1;
	/**
	 * This is cleared while the coin animation runs and set again when it finishes.
	 */
	boolean betable = true;
	Array<Image> chips = new Array<>();
	private Random random = new Random();
	private Array<? extends TextureRegion> texChips;
	private TextureRegion texHighLight;
	private ShapeRenderer render;
	private BetPlace[] regions;
	Group grHowToPlay;
	private Label lbCoin;
	private Image iTime;
	Image iCoin;
	private Label lbTime;
	private Label lbBet;
	private HightLight highlight;
	ScrollPane spChips;
	private Image bellShadow;
	private Image bell;
	private float bellX, bellY, bellCloseX, bellCloseY;
	private Array<? extends TextureRegion> texDices;
	private Dice dice1, dice2;
	private float[] dealerPos;
	private IconDealer iconDealer;
	private Label lbl;
	TimeCount timeCount;
	AlertWinCoin alWinCoin;

	public CasinoCraps2() {
		TextureAtlas atlas = game.manager.get("data/graphics/xucsaccasino/bg.pack", TextureAtlas.class);
		skin = game.manager.get("data/graphics/xucsaccasino/uiskin.json", Skin.class);
		TextureAtlas uiAtlas = skin.getAtlas();
		texChips = uiAtlas.findRegions("chip");
		texHighLight = uiAtlas.findRegion("o_press");
		// Reduce outline's regionWidth and regionHeight
		texHighLight = new TextureRegion(texHighLight, 4, 4, texHighLight.getRegionWidth() - 8, texHighLight.getRegionHeight() - 8);
		render = new ShapeRenderer();
		render.setColor(new Color(0, 1, 0, 0.4f));

		regions = new BetPlace[] {
		// pass line region
				new BetPlace("pass line", 440, 140,

				new float[] { 72, 106, 540, 106, 540, 165, 118, 165, 105, 172, 94, 182, 86, 195, 86, 474, 42, 430, 42, 136, 49, 121, 57, 115 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && !iconDealer.isOn()&&(regions[1].coins.getValue()==0)&&(regions[2].coins.getValue()==0);
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (!iconDealer.isOn()) {
							if (sum == 7 || sum == 11) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang pass line", prefCommon.getLong("thang pass line") + winAmount);
								prefCommon.putLong("thang pass line lan", prefCommon.getLong("thang pass line lan") + 1);
								winPassLine(prefCommon.getLong("thang pass line lan"));
								prefCommon.flush();
								rs = 1;
							} else if (sum == 2 || sum == 3 || sum == 12) {
								rs = -1;
							} else
								rs = 0;
						} else {
							if (sum == 7) {

								rs = -1;
							} else if (sum == iconDealer.getOnValue()) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang pass line", prefCommon.getLong("thang pass line") + winAmount);
								prefCommon.putLong("thang pass line lan", prefCommon.getLong("thang pass line lan") + 1);
								winPassLine(prefCommon.getLong("thang pass line lan"));
								prefCommon.flush();
								rs = 1;
							} else
								rs = 0;
						}
						return rs;

					}
				},
				// don't pass bar region

				new BetPlace("dont pass bar", 484, 205, new float[] { 201, 185, 540, 185, 540, 234, 201, 234 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && !iconDealer.isOn()&&(regions[0].coins.getValue()==0);
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (!iconDealer.isOn()) {
							if (sum == 7 || sum == 11) {
								rs = -1;
							} else if (sum == 2 || sum == 3) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang dont pass bar", prefCommon.getLong("thang dont pass bar") + winAmount);
								prefCommon.putLong("thang dont pass bar lan", prefCommon.getLong("thang dont pass bar lan") + 1);
								winDontPassLine(prefCommon.getLong("thang dont pass bar lan"));
								prefCommon.flush(); 
								rs = 1;
							} else if (sum == 12)
								rs = 2;
							else
								rs = 0;
						} else {
							if (sum == 7) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang dont pass bar", prefCommon.getLong("thang dont pass bar") + winAmount);
								prefCommon.putLong("thang dont pass bar lan", prefCommon.getLong("thang dont pass bar lan") + 1);
								winDontPassLine(prefCommon.getLong("thang dont pass bar lan"));
								prefCommon.flush();
								rs = 1;
							} else if (sum == iconDealer.getOnValue()) {
								rs = -1;
							} else
								rs = 0;
						}
						return rs;

					}
				},
				// don't pass bar region

				new BetPlace("dont pass bar", 112, 460, new float[] { 91, 282, 134, 282, 134, 523, 91, 479 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && !iconDealer.isOn()&&(regions[0].coins.getValue()==0);
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (!iconDealer.isOn()) {
							if (sum == 7 || sum == 11) {
								rs = -1;
							} else if (sum == 2 || sum == 3) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang dont pass bar", prefCommon.getLong("thang dont pass bar") + winAmount);
								prefCommon.putLong("thang dont pass bar lan", prefCommon.getLong("thang dont pass bar lan") + 1);
								winDontPassLine(prefCommon.getLong("thang dont pass bar lan"));
								prefCommon.flush(); 
								rs = 1;
							} else if (sum == 12)
								rs = 2;
							else
								rs = 0;
						} else {
							if (sum == 7) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang dont pass bar", prefCommon.getLong("thang dont pass bar") + winAmount);
								prefCommon.putLong("thang dont pass bar lan", prefCommon.getLong("thang dont pass bar lan") + 1);
								winDontPassLine(prefCommon.getLong("thang dont pass bar lan"));
								prefCommon.flush();
								rs = 1;
							} else if (sum == iconDealer.getOnValue()) {
								rs = -1;
							} else
								rs = 0;
						}
						return rs;

					}
				},
				// field region
				new BetPlace("field", 326, 276, new float[] { 196, 238, 540, 238, 540, 314, 138, 314, 138, 280 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 1;
						int sum = die1 + die2;
						if (sum == 3 || sum == 4 || sum == 9 || sum == 10 || sum == 11) {
							winAmount = coins.getValue() * 2;
							prefCommon.putLong("thang field", prefCommon.getLong("thang field") + winAmount);
							prefCommon.putLong("thang field lan", prefCommon.getLong("thang field lan") + 1);
							winField(prefCommon.getLong("thang field lan"));
							prefCommon.flush();
						} else if (sum == 2 || sum == 12) {
							winAmount = coins.getValue() * 3;
							prefCommon.putLong("thang field", prefCommon.getLong("thang field") + winAmount);
							prefCommon.putLong("thang field lan", prefCommon.getLong("thang field lan") + 1);
							winField(prefCommon.getLong("thang field lan"));
							prefCommon.flush();
						} else {
							rs = -1;
						}
						return rs;
					}
				},
				// big 8
				new BetPlace("big 8", 164, 200, new float[] { 107, 176, 112, 174, 119, 169, 196, 169, 196, 235, 163, 258 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable();
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 8) {
							winAmount = coins.getValue() * 2;
							prefCommon.putLong("thang big 8", prefCommon.getLong("thang big 8") + winAmount);
							prefCommon.putLong("thang big lan", prefCommon.getLong("thang big lan") + 1);
							winBig(prefCommon.getLong("thang big lan"));
							prefCommon.flush();
							rs = 1;
						}
						return rs;
					}
				},
				// big 6
				new BetPlace("big 6", 112, 250,

				new float[] { 104, 179, 161, 260, 136, 278, 90, 277, 90, 197, 95, 188 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable();
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 6) {
							winAmount = coins.getValue() * 2;
							prefCommon.putLong("thang big 6", prefCommon.getLong("thang big 6") + winAmount);
							prefCommon.putLong("thang big lan", prefCommon.getLong("thang big lan") + 1);
							winBig(prefCommon.getLong("thang big lan"));
							prefCommon.flush();
							rs = 1;
						}
						return rs;

					}
				},
				// bet come
				new BetPlace("come", 484, 341, new float[] { 138, 317, 540, 317, 540, 365, 138, 365 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (iconDealer.isOn()) {
							if (sum == 7 || sum == 11) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang come", prefCommon.getLong("thang come") + winAmount);
								prefCommon.putLong("thang come lan", prefCommon.getLong("thang come lan") + 1);
								winComeBet(prefCommon.getLong("thang come lan"));
								prefCommon.flush();
								rs = 1;
							} else if (sum == 2 || sum == 3 || sum == 12) {
								rs = -1;
							}
						}
						return rs;
					}
					@Override
					public int checkResult(int die1, int die2) {
						int rs = super.checkResult(die1, die2);
						int sum = die1 + die2;
						if (iconDealer.isOn() && (sum == 4 || sum == 5 || sum == 6 || sum == 8 || sum == 9 || sum == 10)) {
							int[] pointRegionIndex = { 8, 12, 16, 16, 20, 24, 28 };
							final GroupCoins gc = new GroupCoins(coins.getValue(), betPointX, betPointY);
							stage.addActor(gc);
							coins.setValue(0);
							gc.addAction(Actions.sequence(Actions.moveBy(regions[pointRegionIndex[sum - 4]].betPointX - betPointX, regions[pointRegionIndex[sum - 4]].betPointY - betPointY, 0.3f), Actions.run(new Runnable() {

								@Override
								public void run() {
									Debug.log(gc.getValue());
									regions[pointRegionIndex[sum - 4]].coins.addValue(gc.getValue());
									regions[pointRegionIndex[sum - 4]].daChot = true;
									regions[pointRegionIndex[sum - 4]].tienDaChot = regions[pointRegionIndex[sum - 4]].coins.getValue();
								}
							}), Actions.removeActor()));

						}
						return rs;
					}
				},
				// dont come
				new BetPlace("don't come", 159, 448, new float[] { 138, 369, 180, 369, 180, 528, 138, 528 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (iconDealer.isOn()) {
							if (sum == 7 || sum == 11) {
								rs = -1;
							} else if (sum == 2 || sum == 3) {
								winAmount = coins.getValue() * 2;
								prefCommon.putLong("thang dont come", prefCommon.getLong("thang dont come") + winAmount);
								prefCommon.putLong("thang dont come lan", prefCommon.getLong("thang dont come lan") + 1);
								winDontComeBet(prefCommon.getLong("thang dont come lan"));
								prefCommon.flush();
								rs = 1;
							} else if (sum == 12) {
								rs = 2;
							}
						}
						return rs;
					}
					@Override
					public int checkResult(int die1, int die2) {
						int rs = super.checkResult(die1, die2);
						int sum = die1 + die2;
						if (iconDealer.isOn() && (sum == 4 || sum == 5 || sum == 6 || sum == 8 || sum == 9 || sum == 10)) {
							int[] pointRegionIndex = { 10, 14, 18, 18, 22, 26, 30 };
							final GroupCoins gc = new GroupCoins(coins.getValue(), betPointX, betPointY);
							stage.addActor(gc);
							coins.setValue(0);
							gc.addAction(Actions.sequence(Actions.moveBy(regions[pointRegionIndex[sum - 4]].betPointX - betPointX, regions[pointRegionIndex[sum - 4]].betPointY - betPointY, 0.3f), Actions.run(new Runnable() {

								@Override
								public void run() {
									regions[pointRegionIndex[sum - 4]].coins.addValue(gc.getValue());
									regions[pointRegionIndex[sum - 4]].daChot = true;
									regions[pointRegionIndex[sum - 4]].tienDaChot = regions[pointRegionIndex[sum - 4]].coins.getValue();
								}
							}), Actions.removeActor()));

						}
						return rs;
					}
				},
				// bind come 4

				new BetPlace("come 4",
				// region polygon
						200, 432,
						new float[] { 184, 416, 216, 416, 216, 449, 184, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 4) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// bind come 4 odds

				new BetPlace("come 4 odds",
				// region polygon
						232, 432,
						new float[] { 216, 416, 248, 416, 248, 449, 216, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// dont come 4
				new BetPlace("dont come 4",
				// region polygon
						232, 465, new float[] { 216, 449, 248, 449, 248, 482, 216, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 4) {
							rs = -1;
						} else if (sum == 7) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 4 odds
				new BetPlace("dont come 4 odds",
				// region polygon
						200, 465, new float[] { 184, 449, 216, 449, 216, 482, 184, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},

				// bind come 5

				new BetPlace("come 5",
				// region polygon
						268, 432,
						new float[] { 252, 416, 284, 416, 284, 449, 252, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 5) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// bind come 5 odds

				new BetPlace("come 5 odds",
				// region polygon
						300, 432,
						new float[] { 284, 416, 316, 416, 316, 449, 284, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// dont come 5
				new BetPlace("cont come 5",
				// region polygon
						300, 465, new float[] { 284, 449, 316, 449, 316, 482, 284, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 5) {
							rs = -1;
						} else if (sum == 7) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 5 odds
				new BetPlace("dont come 5 odds",
				// region polygon
						268, 465, new float[] { 252, 449, 284, 449, 284, 482, 252, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},

				// bind come 6

				new BetPlace("come 6",
				// region polygon
						336, 432,
						new float[] { 320, 416, 352, 416, 352, 449, 320, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 6) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// bind come 6 odds

				new BetPlace("come 6 odds",
				// region polygon
						368, 432,
						new float[] { 352, 416, 384, 416, 384, 449, 352, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 6) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 6
				new BetPlace("dont come 6",
				// region polygon
						368, 465, new float[] { 352, 449, 384, 449, 384, 482, 352, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 6) {
							rs = -1;
						} else if (sum == 7) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 6 odds
				new BetPlace("dont come 6 odds",
				// region polygon
						336, 465, new float[] { 320, 449, 352, 449, 352, 482, 320, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// bind come 8

				new BetPlace("come 8",
				// region polygon
						403, 432,
						new float[] { 387, 416, 419, 416, 419, 449, 387, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 8) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// bind come 8 odds

				new BetPlace("come 8 odds",
				// region polygon
						435, 432,
						new float[] { 419, 416, 451, 416, 451, 449, 419, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// dont come 8
				new BetPlace("dont come 8",
				// region polygon
						435, 465, new float[] { 419, 449, 451, 449, 451, 482, 419, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 8) {
							rs = -1;
						} else if (sum == 7) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 8 odds
				new BetPlace("dont come 8 odds",
				// region polygon
						403, 465, new float[] { 387, 449, 419, 449, 419, 482, 387, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// bind come 9

				new BetPlace("come 9",
				// region polygon
						471, 432,
						new float[] { 455, 416, 487, 416, 487, 449, 455, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 9) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// bind come 9 odds

				new BetPlace("come 9 odds",
				// region polygon
						503, 432,
						new float[] { 487, 416, 519, 416, 519, 449, 487, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// dont come 9
				new BetPlace("dont come 9",
				// region polygon
						503, 465, new float[] { 487, 449, 519, 449, 519, 482, 487, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 9) {
							rs = -1;
						} else if (sum == 7) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 9 odds
				new BetPlace("dont come 9 odds",
				// region polygon
						471, 465, new float[] { 455, 449, 487, 449, 487, 482, 455, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// bind come 10

				new BetPlace("come 10",
				// region polygon
						539, 432,
						new float[] { 523, 416, 555, 416, 555, 449, 523, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == 10) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// bind come 10 odds

				new BetPlace("come 10 odds",
				// region polygon
						571, 432,
						new float[] { 555, 416, 587, 416, 587, 449, 555, 449 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// dont come 10
				new BetPlace("dont come 10",
				// region polygon
						571, 465, new float[] { 555, 449, 587, 449, 587, 482, 555, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
					@Override
					protected int getResult(int die1, int die2) {

						int rs = 0;
						int sum = die1 + die2;
						if (sum == 10) {
							rs = -1;
						} else if (sum == 7) {
							winAmount = coins.getValue() * 2;
							rs = 1;
						}
						return rs;
					}
				},
				// dont come 10 odds
				new BetPlace("dont come 10 odds",
				// region polygon
						539, 465, new float[] { 523, 449, 555, 449, 555, 482, 523, 482 }) {
					@Override
					protected boolean isPlaceable() {
						return false;
					}
				},
				// seven region

				new BetPlace("seven", 692, 385, new float[] { 660, 361, 917, 361, 917, 389, 902, 410, 674, 410, 660, 389 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						if (die1 + die2 == 7) {
							winAmount = coins.getValue() + coins.getValue() * 4;
							prefCommon.putLong("thang seven", prefCommon.getLong("thang seven") + winAmount);
							prefCommon.putLong("thang seven lan", prefCommon.getLong("thang seven lan") + 1);
							winAnySeven(prefCommon.getLong("thang seven lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = -1;
						return rs;
					}
				},
				// hard way 6

				new BetPlace("hard way 6", 722, 333, new float[] { 660, 305, 787, 305, 787, 360, 660, 360 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						if (die1 == 3 && die2 == 3) {
							winAmount = coins.getValue() + coins.getValue() * 10;
							prefCommon.putLong("thang hard way 6", prefCommon.getLong("thang hard way 6") + winAmount);
							prefCommon.putLong("thang hard way lan", prefCommon.getLong("thang hard way lan") + 1);
							winHardWay(prefCommon.getLong("thang hard way lan"));
							prefCommon.flush();
							rs = 1;
						} else if (die1 + die2 == 6 || die1 + die2 == 7) {
							rs = -1;
						}
						return rs;
					}
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// hard way 10

				new BetPlace("hard way 10", 852, 333, new float[] { 790, 305, 917, 305, 917, 360, 790, 360 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						if (die1 == 5 && die2 == 5) {
							winAmount = coins.getValue() + coins.getValue() * 8;
							prefCommon.putLong("thang hard way 10", prefCommon.getLong("thang hard way 10") + winAmount);
							prefCommon.putLong("thang hard way lan", prefCommon.getLong("thang hard way lan") + 1);
							winHardWay(prefCommon.getLong("thang hard way lan"));
							prefCommon.flush();
							rs = 1;
						} else if (die1 + die2 == 10 || die1 + die2 == 7) {
							rs = -1;
						}
						return rs;
					}
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// hard way 8

				new BetPlace("hard way 8", 722, 275, new float[] { 660, 247, 787, 247, 787, 302, 660, 302 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						if (die1 == 4 && die2 == 4) {
							winAmount = coins.getValue() + coins.getValue() * 10;
							prefCommon.putLong("thang hard way 8", prefCommon.getLong("thang hard way 8") + winAmount);
							prefCommon.putLong("thang hard way lan", prefCommon.getLong("thang hard way lan") + 1);
							winHardWay(prefCommon.getLong("thang hard way lan"));
							prefCommon.flush();
							rs = 1;
						} else if (die1 + die2 == 8 || die1 + die2 == 7) {
							rs = -1;
						}
						return rs;
					}
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// hard way 4

				new BetPlace("hard way 4", 852, 275, new float[] { 790, 247, 917, 247, 917, 302, 790, 302 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						if (die1 == 2 && die2 == 2) {
							winAmount = coins.getValue() + coins.getValue() * 8;
							prefCommon.putLong("thang hard way 4", prefCommon.getLong("thang hard way 4") + winAmount);
							prefCommon.putLong("thang hard way lan", prefCommon.getLong("thang hard way lan") + 1);
							winHardWay(prefCommon.getLong("thang hard way lan"));
							prefCommon.flush();
							rs = 1;
						} else if (die1 + die2 == 4 || die1 + die2 == 7) {
							rs = -1;
						}
						return rs;
					}
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// horn 3

				new BetPlace("horn 3", 722, 217,

				new float[] { 660, 192, 787, 192, 787, 245, 660, 245 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs;
						if (die1 + die2 == 3) {
							winAmount = coins.getValue() + coins.getValue() * 15;
							prefCommon.putLong("thang horn 3", prefCommon.getLong("thang horn 3") + winAmount);
							prefCommon.putLong("thang horn lan", prefCommon.getLong("thang horn lan") + 1);
							winHorn(prefCommon.getLong("thang horn lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = -1;
						return rs;
					}
				},
				// horn 2

				new BetPlace("horn 2", 852, 217,

				new float[] { 790, 192, 917, 192, 917, 245, 790, 245 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs;
						if (die1 + die2 == 2) {
							winAmount = coins.getValue() + coins.getValue() * 30;
							prefCommon.putLong("thang horn 2", prefCommon.getLong("thang horn 2") + winAmount);
							prefCommon.putLong("thang horn lan", prefCommon.getLong("thang horn lan") + 1);
							winHorn(prefCommon.getLong("thang horn lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = -1;
						return rs;
					}
				},
				// horn 12

				new BetPlace("horn 12", 722, 159,

				new float[] { 660, 136, 787, 136, 787, 190, 660, 190 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs;
						if (die1 + die2 == 12) {
							winAmount = coins.getValue() + coins.getValue() * 30;
							prefCommon.putLong("thang horn 12", prefCommon.getLong("thang horn 12") + winAmount);
							prefCommon.putLong("thang horn lan", prefCommon.getLong("thang horn lan") + 1);
							winHorn(prefCommon.getLong("thang horn lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = -1;
						return rs;
					}
				},
				// horn 11

				new BetPlace("horn 11", 852, 159,

				new float[] { 790, 136, 917, 136, 917, 190, 790, 190 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs;
						if (die1 + die2 == 11) {
							winAmount = coins.getValue() + coins.getValue() * 15;
							prefCommon.putLong("thang horn 11", prefCommon.getLong("thang horn 11") + winAmount);
							prefCommon.putLong("thang horn lan", prefCommon.getLong("thang horn lan") + 1);
							winHorn(prefCommon.getLong("thang horn lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = -1;
						return rs;
					}
				},
				// any craps

				new BetPlace("any craps", 788, 108,

				new float[] { 660, 84, 917, 84, 917, 133, 660, 133 }) {
					@Override
					protected int getResult(int die1, int die2) {
						int rs;
						int sum = die1 + die2;
						if (sum == 2 || sum == 3 || sum == 12) {
							winAmount = coins.getValue() + coins.getValue() * 7;
							prefCommon.putLong("thang any craps", prefCommon.getLong("thang any craps") + winAmount);
							prefCommon.putLong("thang any craps lan", prefCommon.getLong("thang any craps lan") + 1);
							winAnyCraps(prefCommon.getLong("thang any craps lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = -1;
						return rs;
					}
				},
				// pass odds region

				new BetPlace("pass odds", 306, 88, new float[] { 72, 75, 540, 75, 540, 102, 72, 102 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							rs = -1;
						} else if (sum == iconDealer.getOnValue()) {
							if (sum == 4 || sum == 10)
								winAmount = coins.getValue() * 3;
							else if (sum == 5 || sum == 9)
								winAmount = (long) (coins.getValue() * 2.5);
							else if (sum == 6 || sum == 8)
								winAmount = (long) (coins.getValue() * 2.2);
							prefCommon.putLong("thang pass odds", prefCommon.getLong("thang pass odds") + winAmount);
							prefCommon.putLong("thang pass odds lan", prefCommon.getLong("thang pass odds lan") + 1);
							winPassOdds(prefCommon.getLong("thang pass odds lan"));
							prefCommon.flush();
							rs = 1;
						} else
							rs = 0;
						return rs;
					}
				},
				// dont pass odds region

				new BetPlace("dont pass odds", 430, 176, new float[] { 201, 168, 540, 168, 540, 185, 201, 185 }) {
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
					@Override
					protected int getResult(int die1, int die2) {
						int rs = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							int v = iconDealer.getOnValue();
							if (v == 4 || v == 10)
								winAmount = (long) (coins.getValue() * 1.5f);
							else if (v == 5 || v == 9)
								winAmount = (long) (coins.getValue() * 1.66666666f);
							else if (v == 6 || v == 8)
								winAmount = (long) (coins.getValue() * 1.8333334f);
							prefCommon.putLong("thang dont pass odds", prefCommon.getLong("thang dont pass odds") + winAmount);
							prefCommon.putLong("thang dont pass odds lan", prefCommon.getLong("thang dont pass odds lan") + 1);
							winDontPassOdds(prefCommon.getLong("thang dont pass odds lan"));
							prefCommon.flush();
							rs = 1;
						} else if (sum == iconDealer.getOnValue()) {
							rs = -1;
						} else
							rs = 0;
						return rs;
					}
				},
				// Place bets lay

				// 4

				new BetPlace("lay 4",

				// Region polygon array

				216, 513, new float[] { 184, 499, 248, 499, 248, 528, 184, 528 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.5f);
							prefCommon.putLong("thang place lay 4", prefCommon.getLong("thang place lay 4") + winAmount);
							prefCommon.putLong("thang place lay lan", prefCommon.getLong("thang place lay lan") + 1);
							winPlaceLay(prefCommon.getLong("thang place lay lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 4)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lay bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 5

				new BetPlace("lay 5",

				// Region polygon array

				284, 513, new float[] { 252, 499, 316, 499, 316, 528, 252, 528 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.66666666f);
							prefCommon.putLong("thang place lay 5", prefCommon.getLong("thang place lay 5") + winAmount);
							prefCommon.putLong("thang place lay lan", prefCommon.getLong("thang place lay lan") + 1);
							winPlaceLay(prefCommon.getLong("thang place lay lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 5)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lay bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 6

				new BetPlace("lay 6",

				// Region polygon array

				352, 513, new float[] { 320, 499, 384, 499, 384, 528, 320, 528 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.8333334f);
							prefCommon.putLong("thang place lay 6", prefCommon.getLong("thang place lay 6") + winAmount);
							prefCommon.putLong("thang place lay lan", prefCommon.getLong("thang place lay lan") + 1);
							winPlaceLay(prefCommon.getLong("thang place lay lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 6)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lay bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 8

				new BetPlace("lay 8",

				// Region polygon array

				420, 513, new float[] { 387, 499, 451, 499, 451, 528, 387, 528 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.8333334f);
							prefCommon.putLong("thang place lay 8", prefCommon.getLong("thang place lay 8") + winAmount);
							prefCommon.putLong("thang place lay lan", prefCommon.getLong("thang place lay lan") + 1);
							winPlaceLay(prefCommon.getLong("thang place lay lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 8)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lay bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 9

				new BetPlace("lay 9",

				// Region polygon array

				488, 513, new float[] { 455, 499, 519, 499, 519, 528, 455, 528 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.66666666f);
							prefCommon.putLong("thang place lay 9", prefCommon.getLong("thang place lay 9") + winAmount);
							prefCommon.putLong("thang place lay lan", prefCommon.getLong("thang place lay lan") + 1);
							winPlaceLay(prefCommon.getLong("thang place lay lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 9)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lay bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 10

				new BetPlace("lay 10",

				// Region polygon array

				556, 513, new float[] { 523, 499, 587, 499, 587, 528, 523, 528 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.5f);
							prefCommon.putLong("thang place lay 10", prefCommon.getLong("thang place lay 10") + winAmount);
							prefCommon.putLong("thang place lay lan", prefCommon.getLong("thang place lay lan") + 1);
							winPlaceLay(prefCommon.getLong("thang place lay lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 10)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lay bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// place lose bets
				// 4

				new BetPlace("place lose 4",

				// Region polygon array

				216, 490, new float[] { 184, 486, 248, 486, 248, 495, 184, 495 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.45454545f);

							prefCommon.putLong("thang place lose 4", prefCommon.getLong("thang place lose 4") + winAmount);
							prefCommon.putLong("thang place lose lan", prefCommon.getLong("thang place lose lan") + 1);
							winPlaceLose(prefCommon.getLong("thang place lose lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 4)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lose bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 5

				new BetPlace("place lose 5",

				// Region polygon array

				284, 490, new float[] { 252, 486, 316, 486, 316, 495, 252, 495 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.625f);
							prefCommon.putLong("thang place lose 5", prefCommon.getLong("thang place lose 5") + winAmount);
							prefCommon.putLong("thang place lose lan", prefCommon.getLong("thang place lose lan") + 1);
							winPlaceLose(prefCommon.getLong("thang place lose lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 5)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lose bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 6

				new BetPlace("place lose 6",

				// Region polygon array

				352, 490, new float[] { 320, 486, 384, 486, 384, 495, 320, 495 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.8f);
							prefCommon.putLong("thang place lose 6", prefCommon.getLong("thang place lose 6") + winAmount);
							prefCommon.putLong("thang place lose lan", prefCommon.getLong("thang place lose lan") + 1);
							winPlaceLose(prefCommon.getLong("thang place lose lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 6)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lose bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 8

				new BetPlace("place lose 8",

				// Region polygon array

				420, 490, new float[] { 387, 486, 451, 486, 451, 495, 387, 495 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.8f);
							prefCommon.putLong("thang place lose 8", prefCommon.getLong("thang place lose 8") + winAmount);
							prefCommon.putLong("thang place lose lan", prefCommon.getLong("thang place lose lan") + 1);
							winPlaceLose(prefCommon.getLong("thang place lose lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 8)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lose bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 9

				new BetPlace("place lose 9",

				// Region polygon array

				488, 490, new float[] { 455, 486, 519, 486, 519, 495, 455, 495 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.625f);
							prefCommon.putLong("thang place lose 9", prefCommon.getLong("thang place lose 9") + winAmount);
							prefCommon.putLong("thang place lose lan", prefCommon.getLong("thang place lose lan") + 1);
							winPlaceLose(prefCommon.getLong("thang place lose lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 9)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lose bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 10

				new BetPlace("place lose 10",

				// Region polygon array

				556, 490, new float[] { 523, 486, 587, 486, 587, 495, 523, 495 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 7) {
							winAmount = (long) (coins.getValue() * 1.45454545f);
							prefCommon.putLong("thang place lose 10", prefCommon.getLong("thang place lose 10") + winAmount);
							prefCommon.putLong("thang place lose lan", prefCommon.getLong("thang place lose lan") + 1);
							winPlaceLose(prefCommon.getLong("thang place lose lan"));
							prefCommon.flush();
							kq = 1;
						}

						else if (sum == 10)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Lose bets are NOT placeable before the Comeout roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// Place bets to win
				// 4

				new BetPlace("place win 4",

				// Region polygon array

				216, 407, new float[] { 184, 403, 248, 403, 248, 412, 184, 412 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 4) {
							winAmount = (long) (coins.getValue() * 2.8f);
							prefCommon.putLong("thang place win 4", prefCommon.getLong("thang place win 4") + winAmount);
							prefCommon.putLong("thang place win lan", prefCommon.getLong("thang place win lan") + 1);
							winPlaceWin(prefCommon.getLong("thang place win lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Place bets are NOT placeable before Comeout Roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 5

				new BetPlace("place win 5",

				// Region polygon array

				284, 407, new float[] { 252, 403, 316, 403, 316, 412, 252, 412 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 5) {
							winAmount = (long) (coins.getValue() * 2.4f);
							prefCommon.putLong("thang place win 5", prefCommon.getLong("thang place win 5") + winAmount);
							prefCommon.putLong("thang place win lan", prefCommon.getLong("thang place win lan") + 1);
							winPlaceWin(prefCommon.getLong("thang place win lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Place bets are NOT placeable before Comeout Roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 6

				new BetPlace("place win 6",

				// Region polygon array

				352, 407, new float[] { 320, 403, 384, 403, 384, 412, 320, 412 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 6) {
							winAmount = (long) (coins.getValue() * 2.16666666f);
							prefCommon.putLong("thang place win 6", prefCommon.getLong("thang place win 6") + winAmount);
							prefCommon.putLong("thang place win lan", prefCommon.getLong("thang place win lan") + 1);
							winPlaceWin(prefCommon.getLong("thang place win lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Place bets are NOT placeable before Comeout Roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 8

				new BetPlace("place win 8",

				// Region polygon array

				420, 407, new float[] { 387, 403, 451, 403, 451, 412, 387, 412 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 8) {
							winAmount = (long) (coins.getValue() * 2.16666666f);
							prefCommon.putLong("thang place win 8", prefCommon.getLong("thang place win 8") + winAmount);
							prefCommon.putLong("thang place win lan", prefCommon.getLong("thang place win lan") + 1);
							winPlaceWin(prefCommon.getLong("thang place win lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Place bets are NOT placeable before Comeout Roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 9

				new BetPlace("place win 9",

				// Region polygon array

				488, 407, new float[] { 455, 403, 519, 403, 519, 412, 455, 412 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 9) {
							winAmount = (long) (coins.getValue() * 2.4f);
							prefCommon.putLong("thang place win 9", prefCommon.getLong("thang place win 9") + winAmount);
							prefCommon.putLong("thang place win lan", prefCommon.getLong("thang place win lan") + 1);
							winPlaceWin(prefCommon.getLong("thang place win lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Place bets are NOT placeable before Comeout Roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 10

				new BetPlace("place win 10",

				// Region polygon array

				556, 407, new float[] { 523, 403, 587, 403, 587, 412, 523, 412 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 10) {
							winAmount = (long) (coins.getValue() * 2.8f);
							prefCommon.putLong("thang place win 10", prefCommon.getLong("thang place win 10") + winAmount);
							prefCommon.putLong("thang place win lan", prefCommon.getLong("thang place win lan") + 1);
							winPlaceWin(prefCommon.getLong("thang place win lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;

						else
							kq = 0;

						return kq;
					}

					// Place bets are NOT placeable before Comeout Roll.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// Buy bets

				// 4
				new BetPlace("buy 4",

				// Region polygon array

				216, 384, new float[] { 184, 369, 248, 369, 248, 399, 184, 399 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 4) {
							winAmount = 3 * coins.getValue();
							prefCommon.putLong("thang place buy 4", prefCommon.getLong("thang place buy 4") + winAmount);
							prefCommon.putLong("thang place buy lan", prefCommon.getLong("thang place buy lan") + 1);
							winPlaceBuy(prefCommon.getLong("thang place buy lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;
						else
							kq = 0;
						return kq;
					}

					// Buy bets are NOT placeable before Comeout Roll while
					// still OFF.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 5
				new BetPlace("buy 5",

				// Region polygon array

				284, 384, new float[] { 252, 369, 316, 369, 316, 399, 252, 399 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 5) {
							winAmount = (long) (2.5f * coins.getValue());
							prefCommon.putLong("thang place buy 5", prefCommon.getLong("thang place buy 5") + winAmount);
							prefCommon.putLong("thang place buy lan", prefCommon.getLong("thang place buy lan") + 1);
							winPlaceBuy(prefCommon.getLong("thang place buy lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;
						else
							kq = 0;
						return kq;
					}

					// Buy bets are NOT placeable before Comeout Roll while
					// still OFF.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 6
				new BetPlace("buy 6",

				// Region polygon array

				352, 384, new float[] { 320, 369, 384, 369, 384, 399, 320, 399 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 6) {
							winAmount = (long) (2.2f * coins.getValue());

							prefCommon.putLong("thang place buy 6", prefCommon.getLong("thang place buy 6") + winAmount);
							prefCommon.putLong("thang place buy lan", prefCommon.getLong("thang place buy lan") + 1);
							winPlaceBuy(prefCommon.getLong("thang place buy lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;
						else
							kq = 0;
						return kq;
					}

					// Buy bets are NOT placeable before Comeout Roll while
					// still OFF.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 8
				new BetPlace("buy 8",

				// Region polygon array

				420, 384, new float[] { 387, 369, 451, 369, 451, 399, 387, 399 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 8) {
							winAmount = (long) (2.2f * coins.getValue());

							prefCommon.putLong("thang place buy 8", prefCommon.getLong("thang place buy 8") + winAmount);
							prefCommon.putLong("thang place buy lan", prefCommon.getLong("thang place buy lan") + 1);
							winPlaceBuy(prefCommon.getLong("thang place buy lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;
						else
							kq = 0;
						return kq;
					}

					// Buy bets are NOT placeable before Comeout Roll while
					// still OFF.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 9
				new BetPlace("buy 9",

				// Region polygon array

				488, 384, new float[] { 455, 369, 519, 369, 519, 399, 455, 399 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 9) {
							winAmount = (long) (coins.getValue() * 2.5f);
							prefCommon.putLong("thang place buy 9", prefCommon.getLong("thang place buy 9") + winAmount);
							prefCommon.putLong("thang place buy lan", prefCommon.getLong("thang place buy lan") + 1);
							winPlaceBuy(prefCommon.getLong("thang place buy lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;
						else
							kq = 0;
						return kq;
					}

					// Buy bets are NOT placeable before Comeout Roll while
					// still OFF.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				},
				// 10
				new BetPlace("buy 10",

				// Region polygon array

				556, 384, new float[] { 523, 369, 587, 369, 587, 399, 523, 399 }) {
					@Override
					protected int getResult(int die1, int die2) {

						int kq = 0;
						int sum = die1 + die2;
						if (sum == 10) {
							winAmount = 3 * coins.getValue();
							prefCommon.putLong("thang place buy 10", prefCommon.getLong("thang place buy 10") + winAmount);
							prefCommon.putLong("thang place buy lan", prefCommon.getLong("thang place buy lan") + 1);
							winPlaceBuy(prefCommon.getLong("thang place buy lan"));
							prefCommon.flush();
							kq = 1;
						} else if (sum == 7)
							kq = -1;
						else
							kq = 0;
						return kq;
					}

					// Buy bets are NOT placeable before Comeout Roll while
					// still OFF.
					@Override
					protected boolean isPlaceable() {
						return super.isPlaceable() && iconDealer.isOn();
					}
				}

		};

		// Background

		Image bg = new Image(skin.getRegion("bg"));

		bg.setFillParent(true);
		
		stage.addActor(bg);

		
		grHowToPlay = new Group();
		grHowToPlay.setSize(937,630);
		grHowToPlay.setPosition(stage.getWidth(), stage.getHeight());
		Image iBg=new Image(skin.getDrawable("bg_howtoplay"));
		bg.setFillParent(true);
		grHowToPlay.addActor(iBg);
		
		
		Table tbRule=new Table();
		Label lbRule=new Label("HOW TO PLAY\nCasino Craps, a dice game, is one of the most exciting casino games.\n"
				+"Despite having a large number of Bets to choose from, Craps is actually easy game to play.\n"
				+"The game starts with a player throwing 2 dices. This player is called the \"Shooter\"\n\n"
				+"PASS LINE BETS\n"
				+"Place the Pass Line Bet before rolling. The Shooters initial rolls is called the \"Come Out\" roll, which will result in one of three outcomes...\n"
				+"1.If the dice total 2; 3 or 12, the Shooters has “Craps”. Pass Line Bets are a loss and the Shooters turn is over.\n"
				+"2.If the dice total 7 or 11, the Shooters has a “Natural”. Pass Line Bets win and the Shooters may roll again.\n"
				+"3.If the dice total 4; 5; 6; 8; 9 or 10, the Shooters has set the “Point”. No Bets are won or lost yet, and the Shooter rolls again. \n"
				+"-\u0009The Shooter then continues to roll the dice trying to hit the Point until one of two things happen...\n"
				+"-\u0009The Shooter rolls a seven before the rolling the Point number. Their turn is over and any Pass Line Bets are lost.\n"
				+"-\u0009The Shooter rolls the Point number before rolling a seven. Pass Line Bets are won and the Shooter starts a new round.\n\n"
				+"DON’T PASS LINE BETS\n"
				+"A don’t pass bet is a bet for the shooter to lose (“seven out, line away”) and is almost the opposite of the pass line bet.\n"
				+"The Shooters initial rolls is called the \"Come Out\" roll, which will result in one of three outcomes...\n"
				+"1.\u0009If the dice total 7 or 11, Don’t Pass Line Bets are a loss and the Shooters turn is over.\n"
				+"2.\u0009If the dice total 2 or 3, Don’t Pass Line Bets win and the Shooters may roll again.\n"
				+"3.\u0009If the dice total 12, Don’t Pass Lines are stand-off, nobody wins.\n"
				+"4.\u0009If the dice total 4; 5; 6; 8; 9 or 10, the Shooters has set the “Point”. No Bets are won or lost yet, and the Shooter rolls again. \n"
				+"-\u0009The Shooter then continues to roll the dice trying to hit the Point until one of two things happen...\n"
				+"-\u0009\u0009The Shooter rolls a seven before the rolling the Point number. Don’t Pass Line Bets are won and the Shooter starts a new round.\n"
				+"-\u0009\u0009The Shooter rolls the Point number before rolling a seven. Their turn is over and any Don’t Pass Line Bets are lost.\n\n"
				+"Come/Don’t Come Bet\n"
				+"These are the same as Pass/Don’t Pass, except they are placed on rolls other than the come-out.\n\n"
				+"Odds Bet\n"
				+"The Odds Bet can be made in the Point roll. If the point is rolled again before a 7 is rolled, you win.\n\n"
				+"Don’t Odds Bet\n"
				+"The Don’t Odds Bet can be made in the Point roll. If a 7 is rolled again before the point are rolled, you win.\n\n"
				+"Big 6\n"
				+"If any 6 is rolled again before a 7 is rolled, you win and are paid 1 to 1.\n\n"
				+"Big 8\n"
				+"If any 8 is rolled again before a 7 is rolled, you win and are paid 1 to 1.\n\n"
				+"Field\n"
				+"If a 2, 3, 4, 9, 10, 11 or 12 is rolled, you win. All numbers pay even money except 2 and 12, which pay double.\n\n"
				+"Any 7 Bet\n"
				+"If a 7 rolls, you win and are paid 4 to 1.\n\n"
				+"Any Craps Bet\n"
				+"If a 2, 3 or 12 rolls, you win and are paid 7 to 1.\n\n"
				+"Place Bets to Win\n"
				+"If a place bet is rolled again before a 7 is rolled, you win.\n\n"
				+"Place Bets to Lose\n"
				+"If a 7 is rolled again before a place bet is rolled, you win.\n\n"
				+"Buy Bets/Lay Bets\n"
				+"A Buy Bet is similar to a place bet to win\n"
				+"A Lay Bet is similar to a place bet to lose\n\n"
				+"Hardway Bet\n"
				+"A Hard Way is when both dice turn up with the same number.\n\n"
				+"Double 2 or 5\n"
				+"If two 2 or 5’s is rolled, you win and are paid 8 to 1.\n\n"
				+"Double 3 or 8\n"
				+"If two 3 or 8’s is rolled, you win and are paid 10 to 1.\n\n"
				+"Horn Bet\n\n"
				+"Ace\n"
				+"If two Aces or a 2 (also called Snake-Eyes) is rolled, you win and are paid 30 to 1.\n\n"
				+"Twelve Craps\n"
				+"If two 6’s or a 12 is rolled, you win and are paid 30 to 1.\n\n"
				+"Eleven\n"
				+"If an 11 is rolled, you win and are paid 15 to 1."
				, skin,"text_small");
		lbRule.setWrap(true);
		tbRule.setSize(stage.getWidth(), lbRule.getHeight());
		tbRule.add(lbRule).width(stage.getWidth()-200);
		ScrollPane sp = new ScrollPane(tbRule);
		sp.setSize(tbRule.getWidth(), stage.getHeight()-200);
		sp.setPosition((stage.getWidth()-sp.getWidth())/2, 50);
		grHowToPlay.addActor(sp);
		lbRule.setAlignment(Align.center | Align.top);
		Button btBack= new Button(skin.getDrawable("btn_back_normal"),skin.getDrawable("btn_back_pressed"));
		btBack.setName("back");
		btBack.setPosition(92, 524);
		grHowToPlay.addActor(btBack);
		
		btBack.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				grHowToPlay.addAction(Actions.moveTo(stage.getWidth(), stage.getHeight(), 0.5f));
			}
		});
		
		Button btnBack=new Button(skin.getDrawable("btn_back_normal"), skin.getDrawable("btn_back_pressed"));
		btnBack.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {

				super.clicked(event, x, y);
				if (game.getAction() != null) {
					System.err.println(TimeUtils.timeSinceMillis(game.getClickTime()));
					if (MyGame.firstTimeClickAds
							|| TimeUtils.timeSinceMillis(game.getClickTime()) >= 300000) {
						if (game.pref.getInteger("vao game lan") > 1) {
							game.setClickTime(TimeUtils.millis());
							MyGame.firstTimeClickAds = false;
							System.err.println("show ads");
							game.getAction().showAds(new Runnable() {

								@Override
								public void run() {

								}
							});
						}
					}
				}
				onBackKeyPress();
			}
		});
		btnBack.setPosition(-200, 570);
		stage.addActor(btnBack);
		btnBack.addAction(sequence(moveTo(40, 570, 1f),moveTo(30, 570, 0.25f)));

		Image avatar = new Image(skin.getDrawable("avatar"));
		avatar.setPosition(-130, 575);
		lbCoin = new Label("" + coin, skin, "number");
		lbCoin.setPosition(-60, 580);
		stage.addActor(avatar);
		stage.addActor(lbCoin);
		avatar.addAction(sequence(moveTo(110, 575, 1f),moveTo(100, 575, 0.25f)));
		lbCoin.addAction(sequence(moveTo(180, 580, 1f),moveTo(170, 580, 0.25f)));

		// Show coin free

		iTime = new Image(skin.getDrawable("btn_coin_free_disable")

		);
		iTime.setPosition(stage.getWidth(), 580);
		iTime.addAction(sequence(moveTo(740, 580, 1f),moveTo(750, 580, 0.25f)));
		stage.addActor(iTime);

		iCoin = new Image(skin.getDrawable("coin"));
		iCoin.setPosition(750, 585);
		stage.addActor(iCoin);
		iCoin.setVisible(false);
		lbTime = new Label("10:00", skin,"number");
		lbTime.setPosition(stage.getWidth() + 70, 600);
		lbTime.addAction(sequence(moveTo(810, 600, 1f),moveTo(820, 600, 0.25f)));
		stage.addActor(lbTime);

		Button btnHelp=new Button(skin.getDrawable("btn_help_normal"),skin.getDrawable("btn_help_pressed"));
		btnHelp.setPosition(stage.getWidth()+150, 585);
		btnHelp.addAction(sequence(moveTo(890, 585, 1f),moveTo(900, 585, 0.25f)));
		stage.addActor(btnHelp);
		btnHelp.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				grHowToPlay.toFront();
				grHowToPlay.addAction(sequence(moveTo((stage.getWidth()-grHowToPlay.getWidth())/2-10,(stage.getHeight()-grHowToPlay.getHeight())/2-10, 0.5f),moveTo((stage.getWidth()-grHowToPlay.getWidth())/2+5,(stage.getHeight()-grHowToPlay.getHeight())/2+5, 0.25f),moveTo((stage.getWidth()-grHowToPlay.getWidth())/2,(stage.getHeight()-grHowToPlay.getHeight())/2, 0.25f)));
			}
		});
		Button btnClear = new Button(skin.getDrawable("btn_clear_normal"), skin.getDrawable("btn_clear_pressed"));
		btnClear.setPosition(700, 0);
		btnClear.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!isRolling) {
					System.out.println("current bet: " + currentBet);
					setCoin(currentBet);
					setBet(-currentBet);
					tongCuoc -= currentBet;
					currentBet = 0;
					for (BetPlace p : regions) {
						if (!p.daChot) {
							p.coins.setValue(0);
						} else {
							p.coins.setValue(p.tienDaChot);
						}
					}

				}
			}
		});
		stage.addActor(btnClear);

		lbBet = new Label("" + bet, skin,"text");
		lbBet.setPosition(101, 20);
		stage.addActor(lbBet);

		// high light region

		highlight = new HightLight();
		stage.addActor(highlight);

		// table chips

		final Table tblChips = new Table();
		for (int j = 0; j < texChips.size; j++) {
			final Image img = new Image(texChips.get(j));
			final Image img1 = new Image(texChips.get(j));
			img1.setPosition((stage.getWidth()) / 2, -100);
			chips.add(img1);
			stage.addActor(img1);
			final int focusValue = CHIP_VALUES[j];
			tblChips.add(img).pad(2, 8, 2, 8);
			img.addListener(new MyClickListener(game) {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (focusChip != null) {
						focusChip.setScale(1f);
						focusChip.clearActions();
					}
					focusChip = img;
					flyingChip = img1;
					focusChipValue = focusValue;
					focusChip.addAction(forever(sequence(scaleTo(1.2f, 1.2f, 0.3f), scaleTo(1f, 1f, 0.3f))));
				}

			});
		}
		spChips = new ScrollPane(tblChips) {
		};
		spChips.setSize(200, 56);
		spChips.setName("sp_chips");
		setPosition(spChips);
		stage.addActor(spChips);

		Button btnPhai = new Button(skin.getDrawable("phai"), skin.getDrawable("phai"));
		Button btnTrai = new Button(skin.getDrawable("trai"), skin.getDrawable("trai"));
		btnPhai.setName("btn_phai");
		btnTrai.setName("btn_trai");
		setPosition(btnTrai);
		setPosition(btnPhai);
		stage.addActor(btnPhai);
		stage.addActor(btnTrai);

		bellShadow = new Image(uiAtlas.findRegion("btn_xucxac_open"));
		stage.addActor(bellShadow);
		bellShadow.setName("bell_shadow");
		setPosition(bellShadow);

		bell = new Image(uiAtlas.findRegion("btn_xucxac_close")) {
			@Override
			public void act(float delta) {
				if (rollable)
					super.act(delta);
			}
		};
		stage.addActor(bell);
		bell.setName("bell");

		bellX = game.getDimen(getClass().getSimpleName(), "bell_x");
		bellY = game.getDimen(getClass().getSimpleName(), "bell_y");
		bellCloseX = game.getDimen(getClass().getSimpleName(), "bell_close_x");
		bellCloseY = game.getDimen(getClass().getSimpleName(), "bell_close_y");

		bell.setPosition(bellX, bellY);
		bell.setOrigin(getDimen("bell_origin_x"), getDimen("bell_origin_y"));

		bell.addListener(new MyClickListener(game) {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (isRolling == false && bet > 0) {
					isRolling = true;
					startRoll();
				}
			}
		});

		bell.addAction(sequence(moveTo(bellCloseX, bellCloseY, 0.2f), run(new Runnable() {
			@Override
			public void run() {
				bellShadow.setVisible(false);
				if (MyGame.soundOn)
					game.sound.xucxac.play();
				dice1.clearActions();
				dice1.addAction(repeat(-1, parallel(delay(0.05f, Actions.run(new Runnable() {
					@Override
					public void run() {
						dice1.setNumber(random.nextInt(6) + 1);
					}
				})), rotateBy(180, 0.05f))));
				dice2.clearActions();
				dice2.addAction(repeat(-1, parallel(delay(0.05f, Actions.run(new Runnable() {
					@Override
					public void run() {
						dice2.setNumber(random.nextInt(6) + 1);
					}
				})), rotateBy(180, 0.05f))));
			}
		}), repeat(3, sequence(rotateBy(20, 0.1f), rotateBy(-40, 0.2f), rotateBy(20, 0.1f))), run(new Runnable() {
			@Override
			public void run() {
				bellShadow.setVisible(true);
				dice1.clearActions();
				dice1.setRotation(0);
				dice2.clearActions();
				dice2.setRotation(0);
			}
		}), moveTo(bellX, bellY, 0.2f), run(new Runnable() {
			@Override
			public void run() {
				Debug.log("result: " + dice1.getNumber() + "," + dice2.getNumber());
				game.sound.xucxac.stop();
			}
		})));

		texDices = uiAtlas.findRegions("dice");

		dice1 = new Dice(texDices.get(0)) {
			@Override
			public void act(float delta) {
				if (rollable)
					super.act(delta);
			}
		};
		dice2 = new Dice(texDices.get(0)) {
			@Override
			public void act(float delta) {
				if (rollable)
					super.act(delta);
			}
		};
		dice1.setName("dice_1");
		dice2.setName("dice_2");
		setPosition(dice1);
		setPosition(dice2);
		stage.addActor(dice1);
		stage.addActor(dice2);
		dice1.setOrigin(dice1.getWidth() / 2 - 3, dice1.getHeight() / 2 + 3);
		dice2.setOrigin(dice2.getWidth() / 2 + 3, dice2.getHeight() / 2 - 3);

		for (final BetPlace place : regions) {
			place.coins = new GroupCoins(0, place.betPointX, place.betPointY);

			place.coins.addListener(new ClickListener() {
				long downTime;

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					downTime = TimeUtils.nanoTime();
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					super.touchDragged(event, x, y, pointer);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);

				}

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// a long press removes the coins of a bet that is not locked yet
					if (TimeUtils.nanoTime() - downTime >= 500000000 && place.daChot == false) {
						Debug.log("coin Long press: " + event.getListenerActor());
						final GroupCoins gc = (GroupCoins) event.getListenerActor();
						gc.setTouchable(Touchable.disabled);
						gc.addAction(sequence(fadeOut(0.4f), run(new Runnable() {

							@Override
							public void run() {
								currentBet = currentBet - gc.getValue();
								setBet(-gc.getValue());
								setCoin(gc.getValue());
								tongCuoc -= gc.getValue();
								gc.setValue(0);

							}
						})));
						coinClick = false;

					} else {
						coinClick = true;
					}
				}
			});

			stage.addActor(place.coins);
		}

		float dealerX = game.getDimen(getClass().getSimpleName(), "dealer_off_x");
		float dealerY = game.getDimen(getClass().getSimpleName(), "dealer_off_y");

		dealerPos = new float[] { 0, 0, 0, 0, dealerX, dealerY, dealerX, dealerY,

		game.getDimen(getClass().getSimpleName(), "dealer_4_x"), game.getDimen(getClass().getSimpleName(), "dealer_4_y"),

		game.getDimen(getClass().getSimpleName(), "dealer_5_x"), game.getDimen(getClass().getSimpleName(), "dealer_5_y"),

		game.getDimen(getClass().getSimpleName(), "dealer_6_x"), game.getDimen(getClass().getSimpleName(), "dealer_6_y"), dealerX, dealerY,

		game.getDimen(getClass().getSimpleName(), "dealer_8_x"), getDimen("dealer_8_y"),

		getDimen("dealer_9_x"), getDimen("dealer_9_y"),

		getDimen("dealer_10_x"), getDimen("dealer_10_y"), dealerX, dealerY, dealerX, dealerY, };
		iconDealer = new IconDealer(uiAtlas.findRegion("dealer_on"), uiAtlas.findRegion("dealer_off"));
		iconDealer.setName("dealer_off");
		stage.addActor(iconDealer);
		lbl = new Label("Next dice: 1-1. Press Up and Down to change the value.", skin);
		lbl.setPosition(400, 580);
		stage.addActor(lbl);
		
		// record time
		timeCount = new TimeCount();
		timeCount.startTime();

		// alert win coin


		alWinCoin = new AlertWinCoin(skin);
		alWinCoin.setPosition(300,640);
		stage.addActor(alWinCoin);
		
		stage.addActor(grHowToPlay);
	}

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
			coinTarget = coinTarget + 1000l;
			game.toastMessage("Lucky we present 1000 coin for you");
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
								// A region with a non-zero result pays its winAmount. Its chips
								// are then removed from the stake and from the running bet total.
								if (r.checkResult(dice1.getNumber(), dice2.getNumber()) != 0) {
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
							flyingChip.addAction(Actions.sequence(Actions.moveTo(tmp.x, tmp.y, 0.1f), new Action() {
								@Override
								public boolean act(float delta) {
									flyingChip.setPosition(stage.getWidth() / 2, -100);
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

	@Override
	public void dispose() {
		render.dispose();
		super.dispose();
	}

	private void savePrefWhenBackOk(){
		prefCommon.putLong("score", coinTarget);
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
			prefCommon.putLong("score", coinTarget);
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
			prefCommon.putLong("score", coinTarget);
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
	private void winPassOdds(long i){
		String sNumber = "";
		int coinBonus = 0;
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
			popUp.setTitle("Congratulations!!! You win the " + sNumber + " win Pass odds, we present you " + coinBonus + " Coins. Share with your friend.");
			setCoin(coinBonus);
			prefCommon.putLong("score", coinTarget);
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

	private void winDontPassOdds(final long i) {
		// A bonus is given only on the 1st win and on every 10th win after it (10, 20, 30...).
		// Zero is excluded because 0 % 10 is also 0.
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			// The first win pays the smaller bonus. Each later tenth win pays half as much again.
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			// The popup is added to the stage and brought to the front so it draws above the
			// table.
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Don't pass odds, we present you "+bonusCoin+" Coins. Share with your friend.");
			// Paying the bonus starts the counting animation, which also blocks new bets until it
			// ends.
			setCoin(bonusCoin);
			// The balance is written to preferences and flushed at once so it is kept even if the
			// app closes.
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					// The base click behaviour runs before the popup closes.
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winComeBet(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1|| (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Come bet, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winDontComeBet(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1|| (i%10==0&&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Don't come bet, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winField(final long i) {
		System.out.println("vao field voi "+i);
		// This follows the same 1st-and-every-10th-win rule, and it prints the count it receives
		// on every call.
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			System.out.println("added field");
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Field, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winBig(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Big, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winPlaceWin(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1|| (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Place Win, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winPlaceLose(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1|| (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Place Lose, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winPlaceBuy(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Place Buy, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	
	private void winPlaceLay(final long i) {
		// This follows the same 1st-and-every-10th-win rule as the other bonus methods.
		if (i==1|| (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			if (i==1)
			{
				sNum="first";
				bonusCoin=200;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=300;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Place Lay, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winAnySeven(final long i) {
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			// Any Seven pays a larger bonus: 300 for the first win and 450 for later tenth wins.
			if (i==1)
			{
				sNum="first";
				bonusCoin=300;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=450;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Any Seven, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winAnyCraps(final long i) {
		if (i==1 || (i%10==0 && i!=0)) {
			String sNum;
			int bonusCoin;
			// Any Craps pays a larger bonus: 300 for the first win and 450 for later tenth wins.
			if (i==1)
			{
				sNum="first";
				bonusCoin=300;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=450;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Any Craps, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winHorn(final long i) {
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			// Horn pays the largest bonus: 500 for the first win and 750 for later tenth wins.
			if (i==1)
			{
				sNum="first";
				bonusCoin=500;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=750;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Horn, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {	
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}
	private void winHardWay(final long i) {
		if (i==1 || (i%10==0 &&i!=0)) {
			String sNum;
			int bonusCoin;
			// Hard Way pays 400 for the first win and 600 for later tenth wins.
			if (i==1)
			{
				sNum="first";
				bonusCoin=400;
			}
			else
			{
				sNum=i+"th";
				bonusCoin=600;
			}
			final PopUp popUp=new PopUp(skin,this);
			stage.addActor(popUp);
			popUp.toFront();
			popUp.setBackground(2);
			popUp.setTitle("Congratulations!!! You win the "+sNum+" win Hard Way, we present you "+bonusCoin+" Coins. Share with your friend.");
			setCoin(bonusCoin);
			prefCommon.putLong("score", coinTarget);
			prefCommon.flush();
			
			TextButton tbShare=new TextButton("Share",skin) {
				
				@Override
				public void doWhenClick() {
					popUp.clickShare();
				}
			};
			TextButton tbLater=new TextButton("Later",skin) {
				
				@Override
				public void doWhenClick() {
					super.doWhenClick();
					popUp.doWhenClose();
				}
			};
			popUp.setButtonTable(tbShare,tbLater);
			popUp.setVisible(true);
		}
	}

	// Counts the coin label up (or down) digit by digit, blocking bets until the animation ends.
	private void setCoin(long amount) {
		// The zero guard matters because the sign is found by dividing by the absolute value,
		// which would divide by zero for a change of 0; a zero change alters nothing and leaves
		// betting as it was.
		if (amount!=0) {
			// Betting stays off from here until the last animation action runs.
			betable=false;
			coinTarget += amount;
			game.sound.tangdiem.play();
			// The sign is +1 for a gain and -1 for a loss, so the same step actions can count the
			// label up or down.
			final long dau=(amount/Math.abs(amount));
			// The change is split into ten-thousands, thousands, hundreds, tens and units, and each
			// unit of each digit becomes one animation step. For example, 450 gives 0, 0, 4, 5 and
			// 0, which makes nine steps: four of 100 and five of 10.
			int chucnghin = (int) Math.abs(amount)/10000;
			int nghin = (int) (Math.abs(amount)-chucnghin*10000)/1000;
			int tram = (int) (Math.abs(amount)-chucnghin*10000-nghin*1000)/100;
			int chuc = (int) (Math.abs(amount)-chucnghin*10000-nghin*1000-tram*100)/10;
			int donvi = (int) (Math.abs(amount)-chucnghin*10000-nghin*1000-tram*100-chuc*10);
			System.out.println(chucnghin+" "+nghin+" "+tram+" "+dau);
			// Each step takes two slots, a delay and an increment, plus one final slot that
			// re-enables betting. For 450 that is 9*2+1 = 19 actions, about 0.225 seconds of
			// counting.
			Action[] actions = new Action[(chucnghin+nghin+tram+chuc+donvi)*2+1];
			int i;
			// The loops share the index i, so each digit's steps follow the previous digit's steps
			// in the array, and the label counts the largest units first.
			for (i=0;i<chucnghin;i++)
			{
				actions[i*2] = Actions.delay(0.025f);
				actions[i*2+1] = new Action() {
					
					@Override
					public boolean act(float delta) {
						// The coin field itself changes here, one step at a time. It holds the
						// full new total only after the last increment has run.
						lbCoin.setText(""+(coin+=dau*10000));
						return true;
					}
				};
			}
			for (i=chucnghin;i<chucnghin+nghin;i++)
			{
				actions[i*2] = Actions.delay(0.025f);
				actions[i*2+1] = new Action() {
					
					@Override
					public boolean act(float delta) {
						lbCoin.setText(""+(coin+=(dau*1000)));
						return true;
					}
				};
			}
			for (i=chucnghin+nghin;i<chucnghin+nghin+tram;i++)
			{
				actions[i*2] = Actions.delay(0.025f);
				actions[i*2+1] = new Action() {
					
					@Override
					public boolean act(float delta) {
						lbCoin.setText(""+(coin+=dau*100));
						System.out.println(coin);
						return true;
					}
				};
			}
			for (i=chucnghin+nghin+tram;i<chucnghin+nghin+tram+chuc;i++)
			{
				actions[i*2] = Actions.delay(0.025f);
				actions[i*2+1] = new Action() {
					
					@Override
					public boolean act(float delta) {
						lbCoin.setText(""+(coin+=dau*10L));
						return true;
					}
				};
			}
			for (i=chucnghin+nghin+tram+chuc;i<chucnghin+nghin+tram+chuc+donvi;i++)
			{
				actions[i*2] = Actions.delay(0.025f);
				actions[i*2+1] = new Action() {
					
					@Override
					public boolean act(float delta) {
						lbCoin.setText(""+(coin+=dau));
						return true;
					}
				};
			}
			// This must stay the last action in the sequence, so betting opens again only once the
			// label shows the final total.
			actions[(chucnghin+nghin+tram+chuc+donvi)*2] = new Action() {
				
				@Override
				public boolean act(float delta) {
					betable=true;
					return true;
				}
			};
			// The sequence runs on the label, so it advances only while the label is on the stage
			// and acting.
			lbCoin.addAction(Actions.sequence(actions));
		}
	}

	// Animates the bet label by stepping through each decimal digit of the change.
	private void setBet(long amount){
		if(amount==0)return;
		game.sound.tangdiem.play();
		// Sign of the change: +1 or -1. The zero check above prevents division by zero here.
		long dau = amount / Math.abs(amount);
		// Each digit is what the higher places leave, divided by its place value, e.g. 12345 gives
		// 1, 2, 3, 4, 5. chucnghin counts every ten-thousand, so it can pass 9. Casting to int
		// before the division limits the input to int range.
		int chucnghin=(int) Math.abs(amount) / 10000;
		int nghin=(int) (Math.abs(amount) - chucnghin * 10000) / 1000;
		int tram=(int) (Math.abs(amount) - chucnghin * 10000
						- nghin * 1000) / 100;
		int chuc=(int) (Math.abs(amount) - chucnghin * 10000
						- nghin * 1000 - tram * 100) / 10;
		int donvi=(int) (Math.abs(amount) - chucnghin * 10000
						- nghin * 1000 - tram * 100 - chuc * 10) ;

		System.out.println(chucnghin +" "  + nghin + " " + tram + " "
				+ dau);
		// Each step takes two slots, a 0.025 s delay and one increment, so 12345 queues
		// (1+2+3+4+5)*2 = 30 actions.
		Action[] actions = new Action[(chucnghin + nghin + tram+chuc+donvi)*2];
		int i;
		// i continues across the five loops, so each digit's steps follow the previous digit's
		// steps in one sequence. The ten-thousands come first and the units come last.
		for (i = 0; i < chucnghin; i++) {
			actions[i * 2] = Actions.delay(0.025f);
			actions[i * 2 + 1] = new Action() {

				@Override
				public boolean act(float delta) {
					// The label shows the value after this step, and bet is then advanced to
					// match. bet only reaches its final value once the whole sequence has run.
					lbBet.setText(bet + dau*10000 + "");
					bet += dau*10000;
					return true;
				}
			};
		}
		for (;i < chucnghin + nghin; i++) {
			actions[i * 2] = Actions.delay(0.025f);
			actions[i * 2 + 1] = new Action() {

				@Override
				public boolean act(float delta) {
					lbBet.setText(bet + dau*1000 + "");
					bet += dau*1000;
					return true;
				}
			};
		}
		for (;i < chucnghin + nghin + tram; i++) {
			actions[i * 2] = Actions.delay(0.025f);
			actions[i * 2 + 1] = new Action() {

				@Override
				public boolean act(float delta) {
					lbBet.setText(bet + dau*100 + "");
					bet += dau*100;
					System.out.println(bet);
					return true;
				}
			};
		}
		for (;i < chucnghin + nghin + tram+chuc; i++) {
			actions[i * 2] = Actions.delay(0.025f);
			actions[i * 2 + 1] = new Action() {

				@Override
				public boolean act(float delta) {
					lbBet.setText(bet + dau*10 + "");
					bet += dau*10;
					return true;
				}
			};
		}
		for (;i < chucnghin + nghin + tram+chuc+donvi; i++) {
			actions[i * 2] = Actions.delay(0.025f);
			actions[i * 2 + 1] = new Action() {

				@Override
				public boolean act(float delta) {
					lbBet.setText(bet + dau + "");
					bet += dau;
					System.err.println("bet:"+bet);
					return true;
				}
			};
		}
		lbBet.addAction(Actions.sequence(actions));
	}
	
	class BetPlace {
		protected GroupCoins coins;
		protected long winAmount = 0;
		protected boolean daChot = false;
		protected long tienDaChot = 0;
		protected boolean clearable = true;
		private Polygon polygon;
		protected float betPointX;
		protected float betPointY;
		protected String name;

		public BetPlace(String name, float betPointX, float betPointY,
				float[] vertices) {
			polygon = new Polygon(vertices);
			this.betPointX = betPointX;
			this.betPointY = betPointY;
			this.name = name;
		}

		public boolean contains(float x, float y) {
			return polygon.contains(x, y);
		}

		public float[] getVertices() {

			return polygon.getVertices();
		}

		/**
		 * getResult codes: 1 flies winAmount to the coin label (the caller pays it), 2 credits the
		 * stake back and flies it to the coin label, -1 sends the stake off the right edge of the
		 * stage, and 0 leaves the place unchanged.
		 */
		public int checkResult(int die1, int die2) {
			int result = getResult(die1, die2);
			if (result == 1) {
				move(winAmount, lbCoin.getX(), lbCoin.getY() + 5);
			} else if (result == 2) {
				setCoin(coins.getValue());
				move(coins.getValue(), lbCoin.getX(), lbCoin.getY() + 5);
			} else if (result == -1) {
				move(coins.getValue(), stage.getWidth(), 0);
			}
			return result;
		}

		protected boolean isAvaiableToCheck() {
			return coins.getValue() > 0;
		}

		/**
		 * Returns 0 here, so a BetPlace that does not override this never settles.
		 */
		protected int getResult(int die1, int die2) {
			return 0;
		}

		/**
		 * Animates a copy of the chips, while this place's own stack keeps its value. The copy
		 * hops and wobbles three times, waits 1 s, flies to (x, y), fades and removes itself.
		 */
		private void move(long value, float x, float y) {
			GroupCoins cpy = new GroupCoins(value, betPointX, betPointY);
			stage.addActor(cpy);

			cpy.setOrigin(cpy.getWidth() / 2, cpy.getHeight() / 2);

			cpy.addAction(Actions.sequence(Actions.repeat(
					3,
					Actions.parallel(
							Actions.sequence(Actions.delay(0.25f),
									Actions.moveTo(cpy.getX(), cpy.getY() + 25,
											0.25f), Actions.moveTo(cpy.getX(),
											cpy.getY(), 0.1f)),
							Actions.sequence(Actions.repeat(
									3,
									Actions.sequence(Actions.rotateBy(-5, 0.03f),
											Actions.rotateBy(10, 0.06f),
											Actions.rotateBy(-5, 0.03f)))))),
					Actions.delay(1f), Actions.moveTo(x, y, 0.5f),
					Actions.fadeOut(0.3f), Actions.removeActor()));
		}

		protected boolean isPlaceable() {
			return !isRolling;
		}
	}

	class Dice extends Image {
		private int number;

		public Dice(TextureRegion region) {
			super(region);
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
			// Faces are 1-based, so number must be in 1..texDices.size. For example, 1 maps to
			// texDices.get(0).
			setDrawable(new TextureRegionDrawable(texDices.get(number - 1)));
		}
	}

	class GroupCoins extends Group {
		private long value;
		private int[] chipCount = new int[CHIP_VALUES.length];
		private float posX;
		private float posY;
		private Label lbValue;

		public GroupCoins(long initValue, float posX, float posY) {
			this.posX = posX;
			this.posY = posY;
			lbValue = new Label("0", skin, "red");
			setValue(initValue);
		}

		private void computeCoins() {
			clearChildren();
			if (value != 0) {
				// The value is split greedily from the largest chip down. For example, 175 becomes
				// one 100, one 50 and one 25. The running remainder is a float, so large values
				// can lose precision, and any remainder below 25 draws no chip.
				float remainder = value;
				int i, count;
				for (i = CHIP_VALUES.length - 1; i >= 0; i--) {
					count = (int) (remainder / CHIP_VALUES[i]);
					chipCount[i] = count;
					remainder %= CHIP_VALUES[i];
				}
				count = 0;

				float h = game.getDimen("CasinoCraps2", "chip_height");
				Image last = null;
				for (i = CHIP_VALUES.length - 1; i >= 0; i--) {
					if (chipCount[i] > 0) {
						for (int j = 0; j < chipCount[i]; j++) {
							Image img = new Image(texChips.get(i));
							addActor(img);
							// Chips are stacked bottom-up, h apart, starting with the largest
							// value.
							img.setY(count * h);
							last = img;
							count++;
						}
					}
				}
				// last stays null when the value is smaller than the smallest chip. The group then
				// keeps its old size and position, and it gets no label.
				if (last != null) {
					setSize(last.getWidth(), last.getTop());
					// Both offsets use the width, so the stack is centred horizontally on posX and
					// sits half its width below posY.
					setPosition(posX - getWidth() / 2, posY - getWidth() / 2);
					lbValue.setText(value + "");
					lbValue.setX(getWidth());
					addActor(lbValue);
				}
			} else {
				// A zero value leaves the group empty with zero size. Its position is kept.
				setSize(0, 0);
			}
		}

		public long getValue() {
			return value;
		}

		public void setValue(long value) {
			this.value = value;
			computeCoins();
		}

		public void addValue(long value) {
			setValue(this.value + value);
		}
	}

	class HightLight extends Actor {
		private short[] indices;
		private float[] spriteVertices;
		private float vertices[];
		private EarClippingTriangulator triangulator = null;

		public HightLight() {
			triangulator = new EarClippingTriangulator();
		}

		/**
		 * Each triangle from the triangulator becomes one quad of 4 vertices with 5 floats each
		 * (x, y, colour, u, v). This is why the array holds indices.length / 3 * 20 floats. The
		 * fourth corner is the midpoint of the triangle's second and third points, so the quad
		 * covers the triangle while the whole texture region is mapped onto it.
		 */
		private void computeFocused() {
			vertices = focused.getVertices();
			indices = triangulator.computeTriangles(vertices).toArray();
			spriteVertices = new float[indices.length * 4 * 5 / 3];
			float c = getColor().toFloatBits();
			float u = texHighLight.getU();
			float v = texHighLight.getV();
			float u2 = texHighLight.getU2();
			float v2 = texHighLight.getV2();
			int index = 0;
			for (int i = 0; i < indices.length; i += 3) {
				spriteVertices[index++] = vertices[indices[i] * 2];
				spriteVertices[index++] = vertices[indices[i] * 2 + 1];
				spriteVertices[index++] = c;
				spriteVertices[index++] = u;
				spriteVertices[index++] = v2;

				spriteVertices[index++] = vertices[indices[i + 1] * 2];
				spriteVertices[index++] = vertices[indices[i + 1] * 2 + 1];
				spriteVertices[index++] = c;
				spriteVertices[index++] = u2;
				spriteVertices[index++] = v2;

				spriteVertices[index++] = (vertices[indices[i + 1] * 2] + vertices[indices[i + 2] * 2]) / 2;
				spriteVertices[index++] = (vertices[indices[i + 1] * 2 + 1] + vertices[indices[i + 2] * 2 + 1]) / 2;
				spriteVertices[index++] = c;
				spriteVertices[index++] = u2;
				spriteVertices[index++] = v;

				spriteVertices[index++] = vertices[indices[i + 2] * 2];
				spriteVertices[index++] = vertices[indices[i + 2] * 2 + 1];
				spriteVertices[index++] = c;
				spriteVertices[index++] = u;
				spriteVertices[index++] = v;
			}
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			if (focused != null) {
				// The geometry and the colour are rebuilt only when focusChanged is set. A colour
				// change alone does not take effect until then.
				if (focusChanged) {
					computeFocused();
					focusChanged = false;
				}

				batch.draw(texHighLight.getTexture(), spriteVertices, 0,
						spriteVertices.length);
			}
		}
	}

	class IconDealer extends Image {
		private int onValue;
		TextureRegionDrawable dOn;
		TextureRegionDrawable dOff;
		private boolean on;

		public IconDealer(TextureRegion texOn, TextureRegion texOff) {
			super(texOff);
			dOn = new TextureRegionDrawable(texOn);
			dOff = new TextureRegionDrawable(texOff);
			on = false;
		}

		public void reset() {
			CasinoCraps2.this.setPosition(this);
			setDrawable(dOff);
			on = false;
		}

		public boolean isOn() {
			return on;
		}

		public void toggle(float x, float y) {
			clearActions();
			setScale(1);
			// The icon moves, then squeezes to zero width. It swaps its drawable while flat and
			// then expands again, which looks like a card flip.
			addAction(Actions.sequence(Actions.moveTo(x, y, 0.3f), Actions.scaleTo(0, 1,
					0.2f), Actions.run(new Runnable() {

				@Override
				public void run() {
					if (on) {
						setDrawable(dOff);
					} else {
						setDrawable(dOn);
					}
					on = !on;
				}
			}), Actions.scaleTo(1, 1, 0.2f)));
		}

		public int getOnValue() {
			return onValue;
		}

		public void setOnValue(int onValue) {
			this.onValue = onValue;
		}
	}
	class TimeCount implements Runnable {
		int time;
		long checkCoin;
		boolean isRun;

		
		public TimeCount() {
			time = prefCommon.getInteger("time get coin");
			isRun = false;
		}

		@Override
		public void run() {
			// Counts down once per second on its own thread; the actors are changed on the render
			// thread. At zero it stops the loop and arms the button once.
			while (isRun) {
				if (time > 0) {
					// Formats the remaining time as mm:ss. For example, 125 shows as "02:05".
					final String text = ((time / 60 < 10) ? "0" + time / 60
							: time / 60)
							+ ":"
							+ ((time % 60 < 10) ? ("0" + time % 60) : (time % 60));
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							iTime.clearListeners();
							iTime.setDrawable(skin.getDrawable("btn_coin_free_disable"));
							lbTime.setVisible(true);
							lbTime.setText(text);
						}
					});
					time--;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					stopTime();
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							lbTime.setVisible(false);
							iTime.setDrawable(skin.getDrawable("btn_coinfree_normal"));
							iTime.addListener(new ClickListener() {
								@Override
								public void clicked(InputEvent event, float x, float y) {
									super.clicked(event, x, y);

									// Claiming a reward restarts a 600 s countdown on a new thread. This
									// thread has already cleared isRun, so it exits its loop.
									time = 600;
									startTime();
									int moreCoin;
									// checkCoin is the balance captured when the previous countdown
									// started. Below 100 the reward is 200, otherwise it is 100.
									if (checkCoin < 100)
										moreCoin = 200;
									else
										moreCoin = 100;
									iCoin.setVisible(true);
									iCoin.addAction(Actions.sequence(Actions.moveTo(
											lbCoin.getX(), lbCoin.getY(), 0.5f),
											new Action() {

												@Override
												public boolean act(float delta) {
													iCoin.setVisible(false);
													iCoin.setPosition(iTime.getX(), iTime.getY() + 5);
													return true;
												}
											}));
									setCoin(moreCoin);
									// The new balance is saved straight away so the reward survives a
									// restart.
									prefCommon.putLong("score", coinTarget);
									lbCoin.setText(coin + "coins");
									prefCommon.flush();
								}
							});
						}
					});

				}

			}
		}

		private void startTime() {
			isRun = true;
			Thread t = new Thread(this);
			t.start();
			// The balance is captured after the thread has started, so the thread can run before
			// checkCoin is set.
			checkCoin = coin;
		}

		private void stopTime() {
			isRun = false;
		}
	}
}
