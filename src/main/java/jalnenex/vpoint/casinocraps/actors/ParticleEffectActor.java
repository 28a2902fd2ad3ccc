/*
 * An actor that runs pooled particle effects at its own position: each frame it moves and updates
 * every effect, and once all are complete it returns them to their pool and removes itself from
 * its parent.
 */
package jalnenex.vpoint.casinocraps.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleEffectActor extends Actor {
	PooledEffect[] effects;

	public ParticleEffectActor(PooledEffect... effects) {
		this.effects = effects;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		for (PooledEffect effect : effects) effect.draw(batch);
	}

	boolean isCompleted;

	@Override
	public void act(float delta) {
		super.act(delta);
		// Starts true and any unfinished effect clears it, so with no effects the actor is removed
		// on its first act.
		isCompleted = true;
		for (PooledEffect effect : effects) {
			effect.setPosition(getX(), getY());
			effect.update(delta);
			if (!effect.isComplete()) isCompleted = false;
		}
		if (isCompleted) {
			for (PooledEffect effect : effects)
				effect.free();
			remove();
		}
	}
}
