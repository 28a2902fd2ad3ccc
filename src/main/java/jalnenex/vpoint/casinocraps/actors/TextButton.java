package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jalnenex.vpoint.casinocraps.core.MyGame;

/**
 * Scene2d text button that plays the shared button sound while sound is enabled, then runs
 * doWhenClick.
 */
public class TextButton extends com.badlogic.gdx.scenes.scene2d.ui.TextButton implements TextButtonInterface {
	public TextButton(String text, Skin skin) {
		super(text, skin);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// super.clicked is kept so ClickListener's own click handling still runs.
				super.clicked(event, x, y);
				if(MyGame.soundOn)
					MyGame.getInstance().sound.button.play();
				doWhenClick();
			}
		});
	}

	/**
	 * Does nothing here; subclasses override it, and their action runs after the sound.
	 */
	@Override
	public void doWhenClick() {
	}
}
