/*
 * A ClickListener that keeps a game reference and overrides clicked with an empty body, so a click
 * does nothing unless a subclass adds behavior.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import jalnenex.vpoint.casinocraps.core.MyGame;

public class MyClickListener extends ClickListener {
	private MyGame game;

	public MyClickListener(MyGame game) {
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
	}
	
}
