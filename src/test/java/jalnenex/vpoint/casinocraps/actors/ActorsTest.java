/*
 * Checks two scene2d actors inside GameHarness, using regions from the game's loaded atlas. The
 * ImageButton test reads the button's size and the label's offset before and after setImage. The
 * particle test draws two pooled effects on a Stage and then steps time. The actor must stay on
 * its stage while any effect runs, and leave it with both effects back in the pool once all are
 * complete.
 */
package jalnenex.vpoint.casinocraps.actors;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ScreenUtils;

import org.junit.Test;

import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.casinocraps.screens.GameHarness;

public class ActorsTest extends GameHarness {
	static TextureAtlas atlas() {
		// Valid only after the harness has loaded the atlas into the manager.
		return MyGame.getInstance().manager.get("data/graphics/xucsaccasino/img.pack");
	}

	static TextureRegion region(Image image) {
		// Assumes the image's drawable is a TextureRegionDrawable.
		return ((TextureRegionDrawable) image.getDrawable()).getRegion();
	}

	@Test
	public void imageButtonCentresItsLabelAndSetImageSwapsBoth() {
		TextureAtlas a = atlas();
		TextureRegion bg = a.findRegion("btn_play_normal"), bg2 = a.findRegion("textbutton_normal");
		TextureRegion label = a.findRegion("radio_normal"), label2 = a.findRegion("btn_close_normal");
		ImageButton b = new ImageButton(bg, label);
		// Child index 1 is the label image.
		Image l = (Image) b.getChild(1);
		assertEquals(240, b.getWidth(), 0);
		assertEquals(70, b.getHeight(), 0);
		// With the label centred, 105 = (240 − 30) / 2 and 20 = (70 − 30) / 2, which fits a 30×30
		// label; after setImage, 96 = (240 − 48) / 2.
		assertEquals(105, l.getX(), 0);
		assertEquals(20, l.getY(), 0);
		b.setImage(bg2, label2, Color.RED);
		assertSame(bg2, region(b.getImgBg()));
		assertSame(label2, region(l));
		assertEquals(48, l.getWidth(), 0);
		assertEquals(96, l.getX(), 0);
		assertEquals(15, l.getY(), 0);
		assertEquals(Color.RED, l.getColor());
	}

	@Test
	public void particleActorDrawsItsPooledEffectsAndFreesThemAndItselfOnceAllComplete() throws Exception {
		onRender(() -> {
			ParticleEffectPool pool = new ParticleEffectPool(Gdx.files.classpath("dot.p"), atlas(), 2, 2);
			PooledEffect quick = pool.obtain(), lasting = pool.obtain();
			// A continuous emitter keeps lasting running until allowCompletion is called.
			lasting.getEmitters().first().setContinuous(true);
			ParticleEffectActor actor = new ParticleEffectActor(quick, lasting);
			actor.setPosition(200, 150);
			Stage stage = new Stage();
			stage.addActor(actor);
			act(stage, .05f);
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			stage.draw();
			// One pixel at the actor's position; any non-zero RGB over the black clear means an
			// effect was drawn there.
			byte[] pixel = ScreenUtils.getFrameBufferPixels(200, 150, 1, 1, false);
			assertNotEquals(0, pixel[0] | pixel[1] | pixel[2]);
			act(stage, .5f);
			assertTrue(quick.isComplete());
			assertSame(stage, actor.getStage());
			// quick is complete but still out of the pool, because the actor frees nothing while
			// lasting runs.
			assertEquals(0, pool.getFree());
			lasting.allowCompletion();
			act(stage, .5f);
			assertNull(actor.getStage());
			// Both effects are back in the pool and the actor has left the stage.
			assertEquals(2, pool.getFree());
			stage.dispose();
		});
	}
}
