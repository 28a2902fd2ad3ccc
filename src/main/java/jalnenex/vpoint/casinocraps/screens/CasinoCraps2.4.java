package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

// Bet-entry animation, bet places, dice, coin stacks, highlight, dealer icon
// and the timed coin bonus.
public class CasinoCraps2 extends AbstractScreen {
	private static final int[] CHIP_VALUES = new int[] { 25, 50, 100, 500,
			1000, 2000, 3000, 5000, 10000, 20000, 50000, 100000, 500000,1000000,
			2000000, 3000000, 5000000, 10000000 };
	private boolean focusChanged;
	private BetPlace focused;
	Vector2 tmp = new Vector2();
	long coin = prefCommon.getLong("score");
	boolean isRolling = false;
	private long bet = 0;
	private Array<? extends TextureRegion> texChips;
	private TextureRegion texHighLight;
	private Label lbCoin;
	private Image  iTime;
	Image iCoin;
	private Label lbTime;
	private Label lbBet;
	private Array<? extends TextureRegion> texDices;

	// Animates the bet label by stepping through each decimal digit of the change.
	private void setBet(long bonusbet){
		if(bonusbet==0)return;
		game.sound.tangdiem.play();
		// Sign of the change: +1 or -1. The zero check above prevents division by zero here.
		long dau = bonusbet / Math.abs(bonusbet);
		// The digits are found by repeated subtraction, e.g. 12345 gives 1, 2, 3, 4, 5. Casting to
		// int before the division limits the input to int range, and every ten-thousand above that
		// is counted in chucnghin.
		int chucnghin=(int) Math.abs(bonusbet) / 10000;
		int nghin=(int) (Math.abs(bonusbet) - chucnghin * 10000) / 1000;
		int tram=(int) (Math.abs(bonusbet) - chucnghin * 10000
						- nghin * 1000) / 100;
		int chuc=(int) (Math.abs(bonusbet) - chucnghin * 10000
						- nghin * 1000 - tram * 100) / 10;
		int donvi=(int) (Math.abs(bonusbet) - chucnghin * 10000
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
		 * getResult codes: 1 pays winAmount to the coin label, 2 credits the stake back and flies
		 * it to the coin label, -1 sends the stake off the right edge of the stage, and 0 leaves
		 * the place unchanged.
		 */
		public void checkResult(int dice1, int dice2) {
			int result = getResult(dice1, dice2);
			if (result == 1) {
				move(winAmount, lbCoin.getX(), lbCoin.getY() + 5);
			} else if (result == 2) {
				setCoin(coins.getValue());
				move(coins.getValue(), lbCoin.getX(), lbCoin.getY() + 5);
			} else if (result == -1) {
				move(coins.getValue(), stage.getWidth(), 0);
			}
		}

		protected boolean isAvaiableToCheck() {
			return coins.getValue() > 0;
		}

		/**
		 * Returns 0 here, so a BetPlace that does not override this never settles.
		 */
		protected int getResult(int dice1, int dice2) {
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
		private Label lbl;

		public GroupCoins(long initValue, float posX, float posY) {
			this.posX = posX;
			this.posY = posY;
			lbl = new Label("0", skin, "red");
			setValue(initValue);
		}

		private void computeCoins() {
			clearChildren();
			if (value != 0) {
				// The value is split greedily from the largest chip down. For example, 175 becomes
				// one 100, one 50 and one 25. The running remainder is a float, so large values
				// can lose precision, and any remainder below 25 draws no chip.
				float tmp = value;
				int i, count;
				for (i = CHIP_VALUES.length - 1; i >= 0; i--) {
					count = (int) (tmp / CHIP_VALUES[i]);
					chipCount[i] = count;
					tmp %= CHIP_VALUES[i];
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
					lbl.setText(value + "");
					lbl.setX(getWidth());
					addActor(lbl);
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
			// Counts down once per second on its own thread, writing to the actors directly. At
			// zero it stops the loop and arms the button once.
			while (isRun) {
				if (time > 0) {
					iTime.clearListeners();
					iTime.setDrawable(skin.getDrawable("btn_coin_free_disable"));
					lbTime.setVisible(true);

					// Formats the remaining time as mm:ss. For example, 125 shows as "02:05".
					lbTime.setText(((time / 60 < 10) ? "0" + time / 60
							: time / 60)
							+ ":"
							+ ((time % 60 < 10) ? ("0" + time % 60) : (time % 60)));
					time--;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					stopTime();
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
							prefCommon.putLong("score", coin);
							lbCoin.setText(coin + "coins");
							prefCommon.flush();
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
