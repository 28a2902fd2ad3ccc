/*
 * An image that also carries a long value, which stays 0 until setValue is called.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Chip extends com.badlogic.gdx.scenes.scene2d.ui.Image{
	long value;

	public Chip(TextureRegion region) {
		super(region);
	}

	public void setValue(long value) {
		this.value = value;
	}
	
	public long getValue() {
		return value;
	}

}
