/*
 * Loading screen that queues the atlases, skin and sounds on the game's asset manager in show,
 * then advances the loading one step each frame in render. When update reports that everything is
 * loaded, it sets up the skin and sounds on the game and switches to the MenuScreen instance. It
 * implements Screen directly, because AbstractScreen's constructor needs the skin and img.pack
 * that are only queued here.
 */
package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import jalnenex.vpoint.casinocraps.core.MyGame;

public class SplashScreen implements Screen {
    MyGame game;

    @Override
    public void show() {

        System.err.println("vao splash screen");
        game = MyGame.getInstance();
        game.manager.load("data/graphics/xucsaccasino/bg.pack", TextureAtlas.class);
        game.manager.load("data/graphics/xucsaccasino/bg.pack", TextureAtlas.class);
        // The SkinParameter names img.pack as the atlas that the skin's drawables are taken from.
        game.manager.load("data/graphics/xucsaccasino/uiskin.json", Skin.class, new SkinLoader.SkinParameter(
                "data/graphics/xucsaccasino/img.pack"));
        game.manager.load("data/graphics/xucsaccasino/img.pack", TextureAtlas.class);

        game.manager.load("data/sounds/Button.wav", Sound.class);
        game.manager.load("data/sounds/Sound do xuc xac.mp3", Sound.class);
        game.manager.load("data/sounds/dat cuoc.mp3", Sound.class);
        // Background music is queued as Music, which streams, while the short effects are loaded
        // as Sound.
        game.manager.load("data/sounds/Nhac nen man game play.mp3", Music.class);
        game.manager.load("data/sounds/thuong coin.mp3", Sound.class);
        game.manager.load("data/sounds/tha xich 2.mp3", Sound.class);
        game.manager.load("data/sounds/tangdiem.mp3", Sound.class);
    }

    @Override
    public void render(float delta) {

        // update loads a slice per call and returns true only when every queued asset is done;
        // nothing is drawn until then. initSkin, loadSound and the menu switch therefore run only
        // once all assets exist.
        if (game.manager.update()) {
            game.initSkin();
            game.sound.loadSound();
            game.setScreen(MenuScreen.getInstance());
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
