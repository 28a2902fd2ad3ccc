/*
 * A scene2d button that plays the shared button sound after each click, but only while
 * MyGame.soundOn is true; the two-drawable form passes null as the checked drawable.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import jalnenex.vpoint.casinocraps.core.MyGame;

public class Button extends com.badlogic.gdx.scenes.scene2d.ui.Button {
	public Button(Drawable up, Drawable down, Drawable checked) {
		super(up, down, checked);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Calls through first so ClickListener's own click handling runs before the sound.
				super.clicked(event, x, y);
				if(MyGame.soundOn)
					MyGame.getInstance().sound.button.play();
			}
		});
	}

	public Button(Drawable up, Drawable down) {
		this(up, down, null);
	}
}
