/*
 * An Image whose every constructor puts the origin at the center of its size at that moment, so
 * rotation and scaling pivot on the middle; only the Drawable constructor also adds a listener
 * that plays the button sound on click while MyGame.soundOn is true.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import jalnenex.vpoint.casinocraps.core.MyGame;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {

	public Image(TextureRegion region) {
		super(region);
		// Later setSize calls leave this origin where it is.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
	public Image(Texture texture) {
		super(texture);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public Image(NinePatch patch) {
		super(patch);
		setOrigin(getWidth() / 2, getHeight() / 2);

	}

	public Image(Drawable drawable) {
		super(drawable);
		setOrigin(getWidth() / 2, getHeight() / 2);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(MyGame.soundOn)
					MyGame.getInstance().sound.button.play();
			}
		});
	}

}
