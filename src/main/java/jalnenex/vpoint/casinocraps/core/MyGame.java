/*
 * The libGDX game object at the center of the app. create sets up preferences, the asset manager,
 * the sound manager and the sprite batch, routes texture, atlas, font and skin loading through a
 * resolution-aware resolver, then shows the splash screen. The same resolver backs getDimen, which
 * loads and caches named floats from XML files. The static instance gives actors the sound
 * manager, and the IAction methods pass calls to a platform object, with loadAds held to one load
 * per minute.
 */
package jalnenex.vpoint.casinocraps.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.XmlReader;

import java.util.Map;

import jalnenex.vpoint.casinocraps.screens.SplashScreen;

public class MyGame extends Game implements IAction {
	public static boolean soundOn = true;
	public static boolean musicOn = true;
	public static boolean endGame = false;
	public static boolean firstTimeClickAds = true;
	public static MyGame instance = null;
	public Preferences pref;
	private IAction action;
	private long clickTime = TimeUtils.millis();
	public SpriteBatch batch;
	public AssetManager manager;
	public float assumeWidth, assumeHeight;
	ResolutionFileResolver resolver;
	public SoundManager sound;
	public BitmapFont vniMurray;

	public void setClickTime(long clickTime) {
		this.clickTime = clickTime;
		System.err.println(getClickTime());
	}

	public long getClickTime() {
		return clickTime;
	}

	public void setAction(IAction action) {
		this.action = action;
	}

	public IAction getAction() {
		return action;
	}

	/**
	 * Parsed dimension files, keyed by file name and then dimen name; created in fixResolution, so
	 * getDimen needs create first.
	 */
	ObjectMap<String, ObjectMap<String, Float>> dimensions;

	@Override
	public void create() {
		pref = Gdx.app.getPreferences("casinocraps.prefs.138.11.02");
		manager = new AssetManager();
		sound = new SoundManager(this);
		this.batch = new SpriteBatch();
		// Runs before setScreen so the resolver, the loaders and the assumed size exist before the
		// first screen starts.
		fixResolution();
		setScreen(new SplashScreen());
		System.err.println("vao game lan " + pref.getInteger("vao game lan"));
		// Launch counter: getInteger gives 0 for a missing key, so the first launch prints 0 then
		// 1.
		pref.putInteger("vao game lan", pref.getInteger("vao game lan") + 1);
		pref.flush();
		System.err.println("vao game lan " + pref.getInteger("vao game lan"));
	}

	/**
	 * Releases the batch and every asset that the manager loaded when the application ends.
	 */
	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
		manager.dispose();
	}

	private void fixResolution() {
		dimensions = new ObjectMap<String, ObjectMap<String, Float>>();
		// With one descriptor, choose always returns it, so every device resolves against the
		// 640960 folder with a 960 by 640 assumed size.
		ResolutionFileResolver.Resolution[] descriptors = {
				new ResolutionFileResolver.Resolution(960, 640, "640960"),
				};
		// Let libGDX chose the best resolution
		ResolutionFileResolver.Resolution resolution = ResolutionFileResolver
				.choose(descriptors);
		resolver = new ResolutionFileResolver(new InternalFileHandleResolver(),
				resolution);
		manager.setLoader(Texture.class, new TextureLoader(resolver));
		manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
		manager.setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
		manager.setLoader(Skin.class, new SkinLoader(resolver));
		assumeWidth = resolution.portraitWidth;
		assumeHeight = resolution.portraitHeight;
	}

	public FileHandle resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	/**
	 * Reads each dimen child's name and value attributes from data/dimensions/fileName.xml on
	 * first use and caches them, so getDimen("table", "bet_x") parses table.xml once and later
	 * calls only look up the map.
	 */
	public float getDimen(String fileName, String name) {
		if (!dimensions.containsKey(fileName)) {
			FileHandle f = resolve("data/dimensions/" + fileName + ".xml");
			if (!f.exists())
				throw new RuntimeException(
						"Coudn't find dimmension file definition: " + fileName
								+ ".xml");
			try {
				XmlReader reader = new XmlReader();
				Array<XmlReader.Element> dimens = reader.parse(f).getChildrenByName(
						"dimen");
				ObjectMap<String, Float> dims = new ObjectMap<String, Float>();
				for (XmlReader.Element dimen : dimens) {
					String dname = dimen.get("name");
					float dvalue = dimen.getFloat("value");
					// A repeated name keeps the last value in the file.
					dims.put(dname, dvalue);
				}
				// Cached only after the whole file parses, so a file that fails is read again on
				// the next call.
				dimensions.put(fileName, dims);
			} catch (Exception e) {
				throw new RuntimeException(
						"Coudn't parse dimmension file definition: "
								+ fileName + ".xml");
			}
		}
		ObjectMap<String, Float> values = dimensions.get(fileName);
		if (!values.containsKey(name))
			throw new RuntimeException("Coudn't find the dimen: " + name
					+ " in " + fileName + ".xml");
		return values.get(name);
	}

	/**
	 * Lazy and unsynchronized; an instance made here has no batch, manager or sound until create
	 * runs.
	 */
	public static MyGame getInstance() {
		if (instance == null)
			instance = new MyGame();
		return instance;
	}

	public static void setInstance(MyGame instance) {
		MyGame.instance = instance;
	}
	@Override
	public void render() {
		super.render();
		// After the current screen renders, draws an FPS counter at (10, 100) in its own batch
		// pass, only when the font has been assigned.
		if(vniMurray!=null){
			batch.begin();
			vniMurray.draw(batch, "FPS: " + Gdx.graphics.getFramesPerSecond(), 10, 100);
			batch.end();
		}
	}
	public void initSkin() {
	}

	// Action
	@Override
	public void onCreate() {

	}

	/**
	 * Each IAction method below passes the call to action and does nothing when action is null;
	 * showAds then reports false.
	 */
	@Override
	public void onExit() {
		if (action != null)
			action.onExit();
	}

	@Override
	public void logFlurry(String event, Map<String, String> params) {
		if (action != null)
			action.logFlurry(event, params);
	}

	@Override
	public void face() {
		if (action != null)
			action.face();
	}

	@Override
	public void sms() {
		if (action != null)
			action.sms();
	}

	@Override
	public void feed() {
		if (action != null)
			action.feed();
	}

	@Override
	public void twit() {
		if (action != null)
			action.twit();
	}

	@Override
	public void email() {
		if (action != null)
			action.email();
	}

	@Override
	public void rate() {
		if (action != null)
			action.rate();
	}

	@Override
	public boolean showAds(Runnable dismiss) {
		if (action != null) {
			return action.showAds(dismiss);
		}
		return false;
	}

	@Override
	public void showRate() {
		if (action != null)
			action.showRate();
	}

	@Override
	public void loadAds() {
		// action is checked first, so with no action set isNeedShow is not called and the
		// one-minute slot is not used up.
		if (action != null && isNeedShow())
			action.loadAds();
	}

	@Override
	public void toastMessage(String msg) {
		if (action != null)
			action.toastMessage(msg);
	}
	/**
	 * Starts at -1 so the first check always passes; it moves forward only when a check passes.
	 */
	long lastTime = -1;
	// Allows at most one ad load per minute
	public boolean isNeedShow() {
		boolean needShow = false;
		long endT = System.currentTimeMillis();
		// Calls at t, t plus 30 seconds and t plus 60 seconds return true, false, true.
		if(endT - lastTime >= 60000){
			lastTime = endT;
			needShow = true;
		}
		return needShow;
	}
}
