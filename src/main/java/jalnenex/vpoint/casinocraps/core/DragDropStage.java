/*
 * A stage on a FitViewport of the given width and height that can drag one held actor, prev: while
 * it is set, dragging moves it so its origin follows the pointer, and lifting prints its x and y
 * as two dimen lines in the form MyGame.getDimen reads, then lets it go. Every touch is still
 * passed on to the Stage.
 */
package jalnenex.vpoint.casinocraps.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class DragDropStage extends Stage {
	private Actor prev;
	private Vector2 tmp = new Vector2();

	public DragDropStage(float assumeWidth, float assumeHeight, boolean keepAspectRatio) {
		super(new FitViewport(assumeWidth, assumeHeight));
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			tmp.set(screenX, screenY);
		tmp.set(screenToStageCoordinates(tmp));
		Actor hit = hit(tmp.x, tmp.y, true);
		if(hit!=null){
			hit.getName();
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(prev!=null){
			tmp.set(screenX, screenY);
			tmp.set(screenToStageCoordinates(tmp));
			// A pointer at stage (300, 200) with origin (20, 20) places the actor at (280, 180).
			prev.setPosition(tmp.x - prev.getOriginX(), tmp.y - prev.getOriginY());
		}
			
		return super.touchDragged(screenX, screenY, pointer);
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(prev!=null){
			System.out.println("<dimen name=\"" + prev.getName() +"_x" +"\" value=\"" + prev.getX() +"\" />");
			System.out.println("<dimen name=\"" + prev.getName() +"_y" +"\" value=\"" + prev.getY() +"\" />");
			prev = null;
		}
		return super.touchUp(screenX, screenY, pointer, button);
	}
	
}
