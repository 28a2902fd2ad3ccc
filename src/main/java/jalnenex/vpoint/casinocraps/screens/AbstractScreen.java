/*
 * Base for the game's scene2d screens. It builds a stage sized to the game's assumed width and
 * height, routes that stage's touch and key input through screen methods that subclasses can
 * override, and draws the stage each frame. The constructor pulls the shared skin and image atlas
 * from the game's asset manager, so those assets must already be loaded before any subclass is
 * created. Layout numbers can be looked up by concrete screen class and actor name. A bet history
 * is kept as text in a shared preferences file.
 */
package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Date;

import jalnenex.vpoint.casinocraps.core.DragDropStage;
import jalnenex.vpoint.casinocraps.core.MyGame;

public abstract class AbstractScreen implements Screen {
    public TextureAtlas atlasBackground, atlasUi;
    public boolean isPopUp = false;
    /**
     * Preferences file shared by every screen; readHistory and writeHistory keep the bet history
     * in it under the key "history".
     */
    public Preferences prefCommon = Gdx.app.getPreferences("casinocraps.prefs.138.11.02");
    /**
     * Must stay declared above stage: field initializers run in order, and the GameStage
     * constructor reads game.assumeWidth and game.assumeHeight.
     */
    public MyGame game = MyGame.getInstance();
    /**
     * Anonymous stage that logs each touch position and handles escape/back and home itself,
     * before other keys enter the normal routing chain.
     */
    protected GameStage stage = new GameStage(true) {
        @Override
        public boolean touchDown(int x, int y, int pointer, int button) {
            Vector2 vector2 = new Vector2(x, y);
            System.out.println("x: " + vector2.x + " y:" + vector2.y);
            // super here is GameStage.touchDown, which calls the screen's touchDown hook; that
            // hook reaches the base stage handling through touchDown2.
            return super.touchDown(x, y, pointer, button);
        }

        public boolean keyDown(int keyCode) {
            boolean consummed = true;
            // Escape/back and home are consumed here and go straight to the subclass handlers, so
            // they never reach the fallback in keyDown2.
            if (keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK) {
                onBackKeyPress();
            } else if (keyCode == Input.Keys.HOME) {
                onHomeKeyPress();
            } else {
                // Other keys go through GameStage.keyDown to the screen's keyDown hook and then to
                // keyDown2.
                consummed = super.keyDown(keyCode);
            }
            return consummed;
        }
    };
    Skin skin;
    TextureAtlas imgAtlas;
    /**
     * Simple name of the concrete subclass, for example "HowToPlayScreen", used as the section for
     * dimension lookups.
     */
    String className = getClass().getSimpleName();

    public AbstractScreen(boolean MaintainAspectRatio) {
        // AssetManager.get throws if the asset is not loaded yet. SplashScreen queues both of
        // these assets before it switches to the first screen of this kind.
        imgAtlas = game.manager.get("data/graphics/xucsaccasino/img.pack");
        skin = game.manager.get("data/graphics/xucsaccasino/uiskin.json");

        // Linear filtering on each page texture of the three skin fonts keeps scaled text smooth
        // rather than blocky.
        Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
        Texture.TextureFilter magFilter = Texture.TextureFilter.Linear;
        BitmapFont defaultFont = skin.getFont("default");
        for (int i = 0; i < defaultFont.getRegions().size; i++) {
            defaultFont.getRegion(i).getTexture().setFilter(minFilter, magFilter);
        }

        BitmapFont commonFont = skin.getFont("common");
        for (int i = 0; i < commonFont.getRegions().size; i++) {
            commonFont.getRegion(i).getTexture().setFilter(minFilter, magFilter);
        }
        BitmapFont commonSmallFont = skin.getFont("common_small");
        for (int i = 0; i < commonSmallFont.getRegions().size; i++) {
            commonSmallFont.getRegion(i).getTexture().setFilter(minFilter, magFilter);
        }
    }

    public AbstractScreen() {
        this(false);

    }

    public abstract void hienPopUp();

    public abstract void anPopUp();

    public abstract void onBackKeyPress();

    public abstract void onHomeKeyPress();

    @Override
    public void render(float delta) {
        // act runs before draw, so movement and actions from this frame already show in this
        // frame's picture.
        Gdx.gl.glClearColor(0f, 0f, 0f, 0.5f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera on the virtual stage size after each resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Catching the back and menu keys stops Android from handling them itself, so they arrive
        // at the stage's keyDown.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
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
        stage.dispose();
    }

    /**
     * Looks up a number under this screen's class name and the given key. For example,
     * getDimen("back_x") on HowToPlayScreen asks for ("HowToPlayScreen", "back_x").
     */
    public float getDimen(String key) {
        return game.getDimen(className, key);
    }

    /**
     * Places the actor using its name plus "_x" and "_y"; an actor without a name keeps its
     * position.
     */
    public void setPosition(Actor actor) {
        String name = actor.getName();
        if (name != null) {
            actor.setPosition(getDimen(name + "_x"), getDimen(name + "_y"));
        }
    }

    /**
     * Same scheme as setPosition, using the "_width" and "_height" keys.
     */
    public void setSize(Actor actor) {
        String name = actor.getName();
        if (name != null) {
            actor.setSize(getDimen(name + "_width"), getDimen(name + "_height"));
        }

    }

    /**
     * Input hooks that subclasses may override. The default passes the event to the base stage
     * through the *2 methods, which bypass GameStage's overrides and so do not call back into
     * these hooks.
     */
    protected boolean touchDown(int x, int y, int pointer, int button) {
        return stage.touchDown2(x, y, pointer, button);
    }

    protected boolean touchDragged(int screenX, int screenY, int pointer) {
        return stage.touchDragged2(screenX, screenY, pointer);
    }

    protected boolean touchUp(int x, int y, int pointer, int button) {
        return stage.touchUp2(x, y, pointer, button);
    }

    public boolean keyDown(int keyCode) {
        return stage.keyDown2(keyCode);
    }

    /**
     * Stage whose input overrides call back into the enclosing screen. Each event goes from the
     * stage to the screen hook, then to the stage's *2 method, then to DragDropStage.
     */
    public class GameStage extends DragDropStage {

        public GameStage(boolean MaintainAspectRatio) {
            super(game.assumeWidth, game.assumeHeight, MaintainAspectRatio);
        }

        public boolean touchDown(int x, int y, int pointer, int button) {
            return AbstractScreen.this.touchDown(x, y, pointer, button);
        }

        public boolean touchDragged(int screenX, int screenY, int pointer) {
            return AbstractScreen.this.touchDragged(screenX, screenY, pointer);
        }

        public boolean touchUp(int x, int y, int pointer, int button) {
            return AbstractScreen.this.touchUp(x, y, pointer, button);
        }

        @Override
        public boolean keyDown(int keyCode) {
            return AbstractScreen.this.keyDown(keyCode);
        }

        // Back/escape falls through to the screen when the stage did not handle it
        public boolean keyDown2(int keyCode) {
            boolean consumed = super.keyDown(keyCode);
            if (!consumed && (keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK)) {
                onBackKeyPress();
                consumed = true;
            }
            return consumed;
        }

        public boolean touchUp2(int x, int y, int pointer, int button) {
            return super.touchUp(x, y, pointer, button);
        }

        public boolean touchDown2(int x, int y, int pointer, int button) {
            return super.touchDown(x, y, pointer, button);
        }

        public boolean touchDragged2(int screenX, int screenY, int pointer) {
            return super.touchDragged(screenX, screenY, pointer);
        }

    }

    /**
     * libGDX getString returns an empty string when no history has been saved.
     */
    public String readHistory() {
        return prefCommon.getString("history");
    }

    /**
     * Prepends one line of the form "day month year hour minute-betLocation-bet-win", so the
     * newest bet comes first. java.util.Date counts months from 0 and gives the year minus 1900.
     * For betLocation "field", bet 100 and win 200, the line ends in "-field-100-200".
     */
    public void writeHistory(Date date, String betLocation, long bet, long win) {
        String last = prefCommon.getString("history");
        prefCommon.putString("history", "" + date.getDate() + " " + date.getMonth() + " " + date.getYear() + " " + date.getHours() + " "
                + date.getMinutes() + "-" + betLocation + "-" + bet + "-" + win + "\n" + last);
        // flush writes the change to storage; without it the entry could be lost when the app
        // exits.
        prefCommon.flush();

    }

    public void shareViaFaceBook(String textContent) {

    }

    public void shareViaMail(String textContent) {

    }

    public void shareTwitter(String textContent) {

    }

}
