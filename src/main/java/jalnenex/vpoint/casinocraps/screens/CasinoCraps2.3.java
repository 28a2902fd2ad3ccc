package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import jalnenex.vpoint.casinocraps.actors.TextButton;
import jalnenex.vpoint.luckywheel.models.PopUp;

public class CasinoCraps2 extends AbstractScreen {
	

	/**
	 * The balance is loaded once, when the screen is created, from the shared "score" preference.
	 */
	long coin = prefCommon.getLong("score");

	/**
	 * This is cleared while the coin animation runs and set again when it finishes.
	 */
	boolean betable = true;

	private Label lbCoin;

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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
			prefCommon.putLong("score", coin);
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
	private void setCoin(long bonusCoin) {
		// The zero guard matters because the sign is found by dividing by the absolute value,
		// which would divide by zero for a bonus of 0; a zero bonus changes nothing and leaves
		// betting as it was.
		if (bonusCoin!=0) {
			// Betting stays off from here until the last animation action runs.
			betable=false;
			game.sound.tangdiem.play();
			// The sign is +1 for a gain and -1 for a loss, so the same step actions can count the
			// label up or down.
			final long dau=(bonusCoin/Math.abs(bonusCoin));
			// The bonus is split into ten-thousands, thousands, hundreds, tens and units, and each
			// unit of each digit becomes one animation step. For example, 450 gives 0, 0, 4, 5 and
			// 0, which makes nine steps: four of 100 and five of 10.
			int chucnghin = (int) Math.abs(bonusCoin)/10000;
			int nghin = (int) (Math.abs(bonusCoin)-chucnghin*10000)/1000;
			int tram = (int) (Math.abs(bonusCoin)-chucnghin*10000-nghin*1000)/100;
			int chuc = (int) (Math.abs(bonusCoin)-chucnghin*10000-nghin*1000-tram*100)/10;
			int donvi = (int) (Math.abs(bonusCoin)-chucnghin*10000-nghin*1000-tram*100-chuc*10);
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
	
}
