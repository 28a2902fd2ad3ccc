/*
 * Image button, 195 by 73, that on a click plays the button sound, shrinks to 0.7 and back over
 * 0.25 s each, and only then calls doWhenClick, which subclasses override.
 */
package jalnenex.vpoint.luckywheel.models;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import jalnenex.vpoint.casinocraps.core.MyGame;

public class ButtonImage extends Image implements ButtonImageInterface {

	public ButtonImage(Drawable drawable) {
		super();
		setSize(195, 73);
		// Centred origin makes the click scaling shrink around the middle, not the lower-left
		// corner.
		setOrigin(195 / 2f, 73 / 2f);
		setDrawable(drawable);
		addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MyGame.getInstance().sound.button.play();			
				addAction(Actions.sequence(
						Actions.scaleTo(0.7f, 0.7f, 0.25f),
						Actions.scaleTo(1, 1, 0.25f),
						new Action() {
							
								@Override
								public boolean act(float delta) {
									doWhenClick();
									// Returning true finishes this action, so doWhenClick runs
									// once per click.
									return true;
								}
							}));
			}
		});
	}

	@Override
	public void doWhenClick() {
		
	}
}
