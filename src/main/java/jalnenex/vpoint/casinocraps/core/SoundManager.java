/*
 * Holds the game's sound effects and its looping theme music. loadSound takes each one from
 * game.manager by path, so it must run only after the manager has finished loading those files.
 * Until then every field is null, yet TextButton plays button whenever sound is on.
 */
package jalnenex.vpoint.casinocraps.core;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * The game's sounds and background music, taken from the asset manager once the splash screen
 * has loaded them.
 */
public class SoundManager {
	private MyGame game;
	public Sound button, xucxac, datcuoc, thuongCoin, thaXich, tangdiem;
	public Music theme;

	public SoundManager(MyGame game) {
		this.game = game;
	}

	public void loadSound() {
		button = game.manager.get("data/sounds/Button.wav", Sound.class);
		xucxac = game.manager.get("data/sounds/Sound do xuc xac.mp3", Sound.class);
		datcuoc = game.manager.get("data/sounds/dat cuoc.mp3", Sound.class);
		theme = game.manager.get("data/sounds/Nhac nen man game play.mp3", Music.class);
		// Looping makes the background theme restart at its end.
		theme.setLooping(true);
		thuongCoin = game.manager.get("data/sounds/thuong coin.mp3", Sound.class);
		thaXich = game.manager.get("data/sounds/tha xich 2.mp3", Sound.class);
		tangdiem = game.manager.get("data/sounds/tangdiem.mp3", Sound.class);
	}
}
