/*
 * Once the harness has seen the menu, checks that the splash finished loading: no asset is still
 * queued, the skin and background pack are loaded, each sound effect exists, and the theme loops
 * and plays.
 */
package jalnenex.vpoint.casinocraps.screens;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameHarness {
	@Test
	public void splashLoadsEveryAssetAndOpensTheMenu() throws Exception {
		assertSame(MenuScreen.getInstance(), onRender(() -> game.getScreen()));
		assertEquals(0, game.manager.getQueuedAssets());
		assertTrue(game.manager.isLoaded("data/graphics/xucsaccasino/uiskin.json"));
		assertTrue(game.manager.isLoaded("data/graphics/xucsaccasino/bg.pack"));
		assertNotNull(game.sound.button);
		assertNotNull(game.sound.xucxac);
		assertNotNull(game.sound.datcuoc);
		assertNotNull(game.sound.thuongCoin);
		assertNotNull(game.sound.thaXich);
		assertNotNull(game.sound.tangdiem);
		assertTrue(game.sound.theme.isLooping());
		assertTrue(game.sound.theme.isPlaying());
	}
}
