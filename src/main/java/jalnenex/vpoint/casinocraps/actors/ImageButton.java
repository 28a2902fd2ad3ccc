/*
 * A group that stacks a label image centered over a background image; the label constructors size
 * the group to the background. setImage swaps the pictures later, keeps the group's size and
 * re-centers the label for its new size.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageButton extends Group {
	private Image imgBg, imgLabel;

	public ImageButton(TextureRegion bg, TextureRegion label) {
		this(bg, label, Color.WHITE);
	}
	/**
	 * Creates the background without adding it as a child, sets a fixed 100 by 200 size and
	 * creates no label image.
	 */
	public ImageButton(TextureRegion bg) {
		imgBg = new Image(bg);
		setSize(100, 200);
	}
	public ImageButton(TextureRegion bg, TextureRegion label, Color labelColor) {
		imgBg = new Image(bg);
		setSize(imgBg.getWidth(), imgBg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		addActor(imgBg);
		imgLabel = new Image(label);
		imgLabel.setColor(labelColor);
		imgLabel.setPosition((getWidth() - imgLabel.getWidth()) / 2,
				(getHeight() - imgLabel.getHeight()) / 2);
		addActor(imgLabel);
	}

	public void setImage(TextureRegion bg, TextureRegion label, Color labelColor) {
		imgBg.setDrawable(new TextureRegionDrawable(bg));
		imgLabel.setDrawable(new TextureRegionDrawable(label));
		// Absolute values keep the size positive for flipped regions, which report a negative
		// width or height.
		imgLabel.setSize(Math.abs(label.getRegionWidth()), Math.abs(label
				.getRegionHeight()));
		// With a 200 by 80 group and a 120 by 40 label, the label is placed at (40, 20).
		imgLabel.setPosition((getWidth() - imgLabel.getWidth()) / 2,
				(getHeight() - imgLabel.getHeight()) / 2);
		imgLabel.setColor(labelColor);
	}
	public void setImage(TextureRegion bg) {
		imgBg.setDrawable(new TextureRegionDrawable(bg));
	}

	public Image getImgBg() {
		return imgBg;
	}

}
