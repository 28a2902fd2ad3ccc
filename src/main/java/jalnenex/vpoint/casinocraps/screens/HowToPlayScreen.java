/*
 * Rules screen: a long wrapped label inside a scroll pane over a background, plus a back button.
 * kindBack records where the screen was opened from and sets both the entrance and where back
 * leads. A value of 1 slides the stage up from below on entry and back down to the menu on exit. A
 * value of 2 returns at once to the CasinoCraps2 instance, and any other value makes back only
 * call loadAds. The back button and the back key share onBackKeyPress.
 */
package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import jalnenex.vpoint.casinocraps.actors.Button;

public class HowToPlayScreen extends AbstractScreen {

    int kind;

    public HowToPlayScreen(int kindBack) {
        game.loadAds();
        kind = kindBack;
        if (kindBack == 1) {
            // The first moveTo has no duration, so the stage jumps one full height below the view
            // and then rises to 0 over half a second.
            stage.addAction(Actions.sequence(Actions.moveTo(0, -stage.getHeight()), Actions.moveTo(0, 0, 0.5f)));
        }
        Image bg = new Image(skin.getDrawable("bg_howtoplay"));
        bg.setFillParent(true);
        stage.addActor(bg);
        Table tbRule = new Table();
        String sRule = "HOW TO PLAY" + "\nCasino Craps, a dice game, is one of the most exciting casino games.\nDespite having a large number of Bets to choose from, Craps is actually easy game to play.\nThe game starts with a player throwing 2 dices. This player is called the \"Shooter\"\n\nPASS LINE BETS\nPlace the Pass Line Bet before rolling. The Shooters initial rolls is called the \"Come Out\" roll, which will result in one of three outcomes...\n1.If the dice total 2; 3 or 12, the Shooters has “Craps”. Pass Line Bets are a loss and the Shooters turn is over.\n2.If the dice total 7 or 11, the Shooters has a “Natural”. Pass Line Bets win and the Shooters may roll again.\n3.If the dice total 4; 5; 6; 8; 9 or 10, the Shooters has set the “Point”. No Bets are won or lost yet, and the Shooter rolls again. \n-	The Shooter then continues to roll the dice trying to hit the Point until one of two things happen...\n-	The Shooter rolls a seven before the rolling the Point number. Their turn is over and any Pass Line Bets are lost.\n-	The Shooter rolls the Point number before rolling a seven. Pass Line Bets are won and the Shooter starts a new round.\n\nDON’T PASS LINE BETS\nA don’t pass bet is a bet for the shooter to lose (“seven out, line away”) and is almost the opposite of the pass line bet.\nThe Shooters initial rolls is called the \"Come Out\" roll, which will result in one of three outcomes...\n1.	If the dice total 7 or 11, Don’t Pass Line Bets are a loss and the Shooters turn is over.\n2.	If the dice total 2 or 3, Don’t Pass Line Bets win and the Shooters may roll again.\n3.	If the dice total 12, Don’t Pass Lines are stand-off, nobody wins.\n4.	If the dice total 4; 5; 6; 8; 9 or 10, the Shooters has set the “Point”. No Bets are won or lost yet, and the Shooter rolls again. \n-	The Shooter then continues to roll the dice trying to hit the Point until one of two things happen...\n-		The Shooter rolls a seven before the rolling the Point number. Don’t Pass Line Bets are won and the Shooter starts a new round.\n-		The Shooter rolls the Point number before rolling a seven. Their turn is over and any Don’t Pass Line Bets are lost.\n\nCome/Don’t Come Bet\nThese are the same as Pass/Don’t Pass, except they are placed on rolls other than the come-out.\n\nOdds Bet\nThe Odds Bet can be made in the Point roll. If the point is rolled again before a 7 is rolled, you win.\n\nDon’t Odds Bet\nThe Don’t Odds Bet can be made in the Point roll. If a 7 is rolled again before the point are rolled, you win.\n\nBig 6\nIf any 6 is rolled again before a 7 is rolled, you win and are paid 1 to 1.\n\nBig 8\nIf any 8 is rolled again before a 7 is rolled, you win and are paid 1 to 1.\n\nField\nIf a 2, 3, 4, 9, 10, 11 or 12 is rolled, you win. All numbers pay even money except 2 and 12, which pay double.\n\nAny 7 Bet\nIf a 7 rolls, you win and are paid 4 to 1.\n\nAny Craps Bet\nIf a 2, 3 or 12 rolls, you win and are paid 7 to 1.\n\nPlace Bets to Win\nIf a place bet is rolled again before a 7 is rolled, you win.\n\nPlace Bets to Lose\nIf a 7 is rolled again before a place bet is rolled, you win.\n\nBuy Bets/Lay Bets\nA Buy Bet is similar to a place bet to win\nA Lay Bet is similar to a place bet to lose\n\nHardway Bet\nA Hard Way is when both dice turn up with the same number.\n\nDouble 2 or 5\nIf two 2 or 5’s is rolled, you win and are paid 8 to 1.\n\nDouble 3 or 8\nIf two 3 or 8’s is rolled, you win and are paid 10 to 1.\n\nHorn Bet\n\nAce\nIf two Aces or a 2 (also called Snake-Eyes) is rolled, you win and are paid 30 to 1.\n\nTwelve Craps\nIf two 6’s or a 12 is rolled, you win and are paid 30 to 1.\n\nEleven\nIf an 11 is rolled, you win and are paid 15 to 1.";
        Label lbRule = new Label(sRule, skin, "text_small");
        lbRule.setWrap(true);
        // The table spans the whole stage width while the label column is 200 narrower, which
        // leaves margins; wrapping uses that column width to break the text.
        tbRule.setSize(stage.getWidth(), lbRule.getHeight());
        tbRule.add(lbRule).width(stage.getWidth() - 200);
        ScrollPane sp = new ScrollPane(tbRule);
        // The pane is 200 shorter than the stage and starts at y 50; with a 640-high stage it
        // spans y 50 to 490, below the back button at y 524. Because the pane is as wide as the
        // stage, the centering gives x = 0.
        sp.setSize(tbRule.getWidth(), stage.getHeight() - 200);
        sp.setPosition((stage.getWidth() - sp.getWidth()) / 2, 50);
        stage.addActor(sp);
        lbRule.setAlignment(Align.topLeft);
        Button btBack = new Button(skin.getDrawable("btn_back_normal"), skin.getDrawable("btn_back_pressed"));
        // The name makes the button usable with setPosition and setSize through keys such as
        // "back_x"; its position is still set directly here.
        btBack.setName("back");
        btBack.setPosition(92, 524);
        stage.addActor(btBack);
        btBack.addListener(new ClickListener() {

            // A click runs the same path as the back key, including the slide-out for kind 1.
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onBackKeyPress();
            }
        });
    }

    @Override
    public void hienPopUp() {

    }

    @Override
    public void anPopUp() {

    }

    @Override
    public void onBackKeyPress() {
        game.loadAds();
        switch (kind) {
        case 1:
            // The slide down takes 0.5 s. The inline action runs only after it and returns true,
            // so the screen switch happens once.
            stage.addAction(Actions.sequence(Actions.moveTo(0, -stage.getHeight(), 0.5f), new Action() {

                @Override
                public boolean act(float delta) {
                    game.setScreen(MenuScreen.getInstance());
                    return true;
                }
            }));
            break;

        case 2:
            // No exit animation for this kind; the switch is immediate.
            game.setScreen(CasinoCraps2.getInstance());
            break;
        }
    }

    @Override
    public void onHomeKeyPress() {
        game.loadAds();
    }

}
