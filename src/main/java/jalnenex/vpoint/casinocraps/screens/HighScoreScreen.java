/*
 * Screen showing a background, an empty board table centered horizontally, and two buttons that
 * both switch the game to the MenuScreen instance. The back and home keys only call game.loadAds
 * and leave this screen showing.
 */
package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jalnenex.vpoint.casinocraps.actors.Button;

public class HighScoreScreen extends AbstractScreen {

    public HighScoreScreen() {
        Image bg = new Image(skin.getDrawable("bg_highscore"));
        bg.setFillParent(true);
        stage.addActor(bg);
        Table tbHighScore = new Table();
        tbHighScore.setBackground(skin.getDrawable("bang"));

        tbHighScore.setSize(611, 385);
        // x is half the space left beside the 611-wide board, which centers it; y is fixed at 100.
        tbHighScore.setPosition((stage.getWidth() - tbHighScore.getWidth()) / 2, 100);

        stage.addActor(tbHighScore);

        Button btClose = new Button(skin.getDrawable("btn_close_normal"), skin.getDrawable("btn_close_pressed"));
        // Fixed coordinates in the stage's virtual units, not getDimen lookups.
        btClose.setPosition(910, 596);
        btClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Both buttons reuse the single MenuScreen instance rather than building a new
                // screen.
                game.setScreen(MenuScreen.getInstance());
            }
        });
        stage.addActor(btClose);
        Button btBack = new Button(skin.getDrawable("btn_back_normal"), skin.getDrawable("btn_back_pressed"));
        btBack.setPosition(94, 520);
        btBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(MenuScreen.getInstance());
            }
        });
        stage.addActor(btBack);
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
    }

    @Override
    public void onHomeKeyPress() {
        game.loadAds();
    }

}
