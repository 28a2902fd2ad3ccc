/*
 * A particle effect pool whose template effect is loaded from a file with images taken from the
 * atlas; initial and max go straight to the libGDX pool, which hands out copies of that template.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ParticleEffectPool extends com.badlogic.gdx.graphics.g2d.ParticleEffectPool {

	public ParticleEffectPool(FileHandle fileHandle, TextureAtlas atlas, int initial, int max) {
		super(getEffect(fileHandle, atlas), initial, max);
	}

	private static ParticleEffect getEffect(FileHandle fileHandle, TextureAtlas atlas) {
		ParticleEffect pe = new ParticleEffect();
		pe.load(fileHandle, atlas);
		return pe;
	}
}
