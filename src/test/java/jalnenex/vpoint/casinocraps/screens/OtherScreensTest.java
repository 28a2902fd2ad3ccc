/*
 * Checks that the how-to-play and high-score screens go back to the right screen. show sets a
 * screen on the game and returns it, so onRender can hand it to the test. A how-to-play screen
 * built with 1 slides its root down before showing the menu; one built with 2 answers the back key
 * by opening the table screen.
 */
package jalnenex.vpoint.casinocraps.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input;

import org.junit.Test;

public class OtherScreensTest extends GameHarness {
	static <T extends AbstractScreen> T show(T screen) {
		game.setScreen(screen);
		return screen;
	}

	@Test
	public void howToPlaySlidesBackToTheMenuOrReturnsToTheTable() throws Exception {
		HowToPlayScreen h = onRender(() -> show(new HowToPlayScreen(1)));
		onRender(() -> {
			act(h.stage, 1);
			assertEquals(0, h.stage.getRoot().getY(), 0);
			click(find(h, "back"));
			assertSame(h, game.getScreen());
			act(h.stage, 1);
			// Clicking back only starts the slide; the screen changes once the root reaches -640.
			assertEquals(-640, h.stage.getRoot().getY(), 0);
			assertSame(MenuScreen.getInstance(), game.getScreen());
		});
		HowToPlayScreen t = onRender(() -> {
			freshPrefs();
			CasinoCraps2.instance = null;
			return show(new HowToPlayScreen(2));
		});
		onRender(() -> {
			t.stage.keyDown(Input.Keys.BACK);
			assertNotNull(CasinoCraps2.instance);
			assertSame(CasinoCraps2.instance, game.getScreen());
		});
	}

	@Test
	public void highScoreCloseAndBackReturnToTheMenu() throws Exception {
		// Stage actors 2 and 3 are close and back, while the back key alone must leave the screen
		// in place.
		for (int button = 2; button <= 3; button++) { // close, back
			int b = button;
			HighScoreScreen s = onRender(() -> show(new HighScoreScreen()));
			onRender(() -> {
				s.stage.keyDown(Input.Keys.BACK);
				assertSame(s, game.getScreen());
				click(s.stage.getActors().get(b));
				assertSame(MenuScreen.getInstance(), game.getScreen());
			});
		}
	}
}
