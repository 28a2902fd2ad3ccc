/*
 * Tests TimeUltility's countdown label and ButtonImage's delayed click, using the game's skin.
 * label returns a Label that records each text set on it and marks any text set off the render
 * thread, which it identifies by asking onRender for the current thread. The countdown tests run
 * in real time and read the record after sleeping, while the button test drives its own stage
 * frame by frame.
 */
package jalnenex.vpoint.luckywheel.models;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.casinocraps.screens.GameHarness;

public class ModelsTest extends GameHarness {
	static Skin skin() {
		return MyGame.getInstance().manager.get("data/graphics/xucsaccasino/uiskin.json");
	}

	/** A label that notes each text it is given, and any given off the render thread. */
	static Label label(List<String> seen) throws Exception {
		Thread render = onRender(() -> Thread.currentThread());
		return new Label("", skin()) {
			@Override
			public void setText(CharSequence text) {
				super.setText(text);
				seen.add(text + (Thread.currentThread() == render ? "" : " off the render thread"));
			}
		};
	}

	@Test
	public void timeCountsDownFromTenMinutesAndStopsAtZero() throws Exception {
		List<String> seen = new Vector<String>();
		Label label = label(seen);
		onRender(() -> new TimeUltility(label, 0));
		assertEquals("[10:00]", seen.toString());
		seen.clear();
		int[] stops = { 0 };
		CountDownLatch stopped = new CountDownLatch(1);
		// Started at 598, the timer must show 00:02, 00:01 and 00:00 on the render thread, then
		// call doWhenStop once.
		onRender(() -> new TimeUltility(label, 598) {
			@Override
			public void doWhenStop() {
				super.doWhenStop();
				stops[0]++;
				stopped.countDown();
			}
		}).startTime();
		assertTrue(stopped.await(10, TimeUnit.SECONDS));
		// The extra 300 ms would catch any tick or second stop after zero.
		Thread.sleep(300);
		assertEquals("[00:02, 00:01, 00:00]", seen.toString());
		assertEquals(1, stops[0]);
	}

	@Test
	public void aStopAndStartWithinASecondLeavesOneTimerCounting() throws Exception {
		List<String> seen = new Vector<String>();
		Label label = label(seen);
		TimeUltility timer = onRender(() -> new TimeUltility(label, 0));
		seen.clear();
		timer.startTime();
		// Stopping and restarting within the first second must leave a single timer, so only one
		// tick, 09:59, lands in the next 1.5 s.
		Thread.sleep(500);
		timer.stopTime();
		timer.startTime();
		Thread.sleep(1500);
		timer.stopTime();
		assertEquals("[09:59]", seen.toString());
	}

	@Test
	public void buttonImageRunsDoWhenClickAfterItsPressAnimation() throws Exception {
		onRender(() -> {
			Stage stage = new Stage();
			int[] clicks = { 0 };
			ButtonImage b = new ButtonImage(skin().getDrawable("btn_play_normal")) {
				@Override
				public void doWhenClick() {
					clicks[0]++;
				}
			};
			stage.addActor(b);
			click(b);
			// At 0.25 s the press animation has shrunk the button below 0.8 and the click has not
			// run; by 0.75 s it has run once and the scale is back to 1.
			act(stage, .25f);
			assertEquals(0, clicks[0]);
			assertTrue(b.getScaleX() < .8f);
			act(stage, .5f);
			assertEquals(1, clicks[0]);
			assertEquals(1, b.getScaleX(), 0);
			stage.dispose();
		});
	}
}
