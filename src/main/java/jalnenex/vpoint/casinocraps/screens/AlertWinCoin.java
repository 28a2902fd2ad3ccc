/*
 * Win banner built as a table with the skin's background and a coin label. appear slides it to a
 * fixed spot, holds it for a second, then slides it up, playing chain and coin sounds when sound
 * is on.
 */
package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import jalnenex.vpoint.casinocraps.core.MyGame;

public class AlertWinCoin extends Table {

    Label lbWinCoin;

    public AlertWinCoin(Skin skin) {
        setBackground(skin.getDrawable("thong bao"));
        setSize(294, 257);
        lbWinCoin = new Label("1000 coins", skin, "win_coin");
        add(lbWinCoin).padTop(100);
    }

    /**
     * Float text keeps the decimal, so 1500 shows as "1500.0 coins".
     */
    public void setCoin(float coin) {
        lbWinCoin.setText(("" + coin) + " coins");
    }

    public void appear() {
        if (MyGame.soundOn) {
            MyGame.getInstance().sound.thuongCoin.play();
            MyGame.getInstance().sound.thaXich.play();
        }
        // The inline action plays the chain sound once between the pause and the exit move. It
        // returns true, so the sequence moves on at once.
        addAction(Actions.sequence(Actions.moveTo(300, 383, 1), Actions.delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                if (MyGame.soundOn) {
                    MyGame.getInstance().sound.thaXich.play();
                }
                return true;
            }
        }, Actions.moveTo(300, 640, 1)));
    }

}
