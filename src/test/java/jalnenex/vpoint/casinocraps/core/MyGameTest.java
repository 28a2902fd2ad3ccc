/*
 * Checks MyGame's getDimen lookup and its exceptions, and the one-minute limit that MyGame.loadAds
 * keeps before calling the platform action.
 */
package jalnenex.vpoint.casinocraps.core;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.Test;

import jalnenex.vpoint.casinocraps.screens.GameHarness;

public class MyGameTest extends GameHarness {
	final MyGame game = MyGame.getInstance();

	@Test
	public void getDimenReadsADimensionAndThrowsForAMissingFileOrName() {
		// btn_play_x is read from the MenuScreen dimension file.
		assertEquals(95, game.getDimen("MenuScreen", "btn_play_x"), 0);
		assertEquals("Coudn't find dimmension file definition: Nope.xml",
				assertThrows(RuntimeException.class, () -> game.getDimen("Nope", "btn_play_x")).getMessage());
		assertEquals("Coudn't find the dimen: nope in MenuScreen.xml",
				assertThrows(RuntimeException.class, () -> game.getDimen("MenuScreen", "nope")).getMessage());
	}

	@Test
	public void loadAdsPassesAtMostOneLoadAMinuteToThePlatform() {
		int[] loads = { 0 };
		// The proxy counts loadAds calls and returns false for boolean methods and null for all
		// others.
		game.setAction((IAction) Proxy.newProxyInstance(IAction.class.getClassLoader(), new Class<?>[] { IAction.class },
				(proxy, method, args) -> {
					if (method.getName().equals("loadAds"))
						loads[0]++;
					return method.getReturnType() == boolean.class ? false : null;
				}));
		try {
			game.loadAds();
			game.loadAds();
			assertEquals(1, loads[0]);
			// 59 seconds since lastTime is still inside the limit, while 60 seconds lets the next
			// load through.
			game.lastTime = System.currentTimeMillis() - 59000;
			game.loadAds();
			assertEquals(1, loads[0]);
			game.lastTime = System.currentTimeMillis() - 60000;
			game.loadAds();
			assertEquals(2, loads[0]);
		} finally {
			// Clears the proxy so that later tests do not call into it.
			game.setAction(null);
		}
	}
}
