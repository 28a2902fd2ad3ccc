package jalnenex.vpoint.casinocraps.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import jalnenex.vpoint.casinocraps.core.MyGame;

/**
 * Desktop start: runs the game's singleton in a 960x640 window, with no platform action.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Casino Craps");
		config.setWindowedMode(960, 640);
		// Lwjgl3Application runs the game loop inside its constructor, so config must be complete
		// before this line.
		new Lwjgl3Application(MyGame.getInstance(), config);
	}
}
