package jalnenex.vpoint.casinocraps.screens;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

import jalnenex.vpoint.casinocraps.core.MyGame;
import jalnenex.vpoint.luckywheel.models.PopUp;

/**
 * Runs the real game, MyGame.getInstance(), in one Lwjgl3Application window for the whole test
 * JVM (surefire forks one JVM per test class); steps run on the render thread.
 */
public abstract class GameHarness {
	static final String PREFS_DIR = "target/test-prefs/";
	static MyGame game;

	@BeforeClass
	public static void startGame() throws Exception {
		// @BeforeClass runs again for each test class that shares this JVM; the running game is
		// reused, not started a second time.
		if (game != null)
			return;
		// Preferences from an earlier run are removed before the app reads them, so every run
		// starts from none.
		deleteAll(new File(PREFS_DIR));
		game = MyGame.getInstance();
		// new Lwjgl3Application runs the render loop inside its constructor and returns only on
		// exit, so it needs a thread of its own.
		Thread loop = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(960, 640);
			config.setPreferencesConfig(PREFS_DIR, Files.FileType.Local);
			new Lwjgl3Application(game, config);
		});
		// A daemon thread lets the JVM end once the tests end, with the window still open.
		loop.setDaemon(true);
		loop.start();
		// Waits up to 60 s, checking every 50 ms, for the splash to hand over to the menu.
		long end = System.currentTimeMillis() + 60000;
		while (!(game.getScreen() instanceof MenuScreen)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the menu did not open");
			Thread.sleep(50);
		}
	}

	/**
	 * Children go first because File.delete fails on a directory that is not empty; failures are
	 * ignored, and a missing path does nothing.
	 */
	private static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				deleteAll(c);
		f.delete();
	}

	/** Runs the step on the render thread and returns its result; its failure fails the test. */
	public static <T> T onRender(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<T>(step);
		// The task runs at the start of a later frame; get throws TimeoutException after 60 s.
		Gdx.app.postRunnable(task);
		try {
			return task.get(60, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// An Exception from the step is thrown as it is; an Error, such as a failed assertion,
			// comes back as the cause of a new Exception.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new Exception(e.getCause());
		}
	}

	public static void onRender(Runnable step) throws Exception {
		onRender(() -> {
			step.run();
			return null;
		});
	}

	/** The saved preferences, cleared: each test sets what it starts from. */
	static Preferences freshPrefs() {
		Preferences pref = game.pref;
		// Flushing after the clear empties the saved file too.
		pref.clear();
		pref.flush();
		return pref;
	}

	/** Lets the stage's actions run for the given time, in frames of 1/30 s. */
	public static void act(Stage stage, float seconds) {
		// A float sum of 1/30 steps can land just below the end, so one frame more may run.
		for (float t = 0; t < seconds; t += 1 / 30f)
			stage.act(1 / 30f);
	}

	/** A touch down and up at a point of the stage, as a player's tap. */
	public static void tap(Stage stage, float x, float y) {
		// Stage y runs up and screen y runs down; touchDown and touchUp take screen points,
		// pointer 0 and button 0.
		Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** Taps the middle of an actor. */
	public static void click(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(actor.getStage(), p.x, p.y);
	}

	/** The popups shown on a screen, bottom to top. */
	static Array<PopUp> popups(AbstractScreen screen) {
		Array<PopUp> shown = new Array<>();
		// Stage actors are in draw order, so the last one shown is on top.
		for (Actor a : screen.stage.getActors())
			if (a instanceof PopUp && a.isVisible())
				shown.add((PopUp) a);
		return shown;
	}

	/** Clicks the button with this text on the top popup shown. */
	static void press(AbstractScreen screen, String text) {
		// Expects the popup's second child to be a Table whose second child holds only
		// TextButtons; any other child throws ClassCastException. Every button with the text is
		// clicked.
		for (Actor b : ((Table) ((Table) popups(screen).peek().getChildren().get(1)).getChildren().get(1)).getChildren())
			if (((TextButton) b).getText().toString().equals(text))
				click(b);
	}

	static <T extends Actor> T find(AbstractScreen screen, String name) {
		T actor = screen.stage.getRoot().findActor(name);
		if (actor == null)
			throw new AssertionError("no actor named " + name);
		return actor;
	}
}
