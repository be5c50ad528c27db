package com.welrinia;

import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.welrinia.gameworld.GameWorld;
import com.welrinia.helpers.AssetLoader;
import com.welrinia.helpers.InputHandler;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Loads the game's own data on the headless backend, with GL mocked, and joins a world and its
 * input as GameScreen does on an 800x480 screen: one GUI unit is two pixels.
 */
public abstract class GameTestBase {

	public static final float DELTA = 1 / 60f;

	protected GameWorld world;
	protected InputHandler input;

	/** The one place that skips what needs libGDX 1.9.4's natives, which are x86 only. */
	public static void assumeNatives() {
		Assume.assumeTrue("libGDX 1.9.4 ships x86 natives only",
				System.getProperty("os.arch").matches("x86|i[3-6]86|amd64|x86_64"));
	}

	/**
	 * The headless backend with GL mocked and an 800x480 screen. Each texture gets a handle of its
	 * own, so that a freed one leaves Texture's count of managed textures.
	 */
	public static void startHeadless() {
		assumeNatives();
		new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.app.setLogLevel(Application.LOG_ERROR);
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		AtomicInteger handles = new AtomicInteger();
		when(Gdx.gl.glGenTexture()).thenAnswer(call -> handles.incrementAndGet());
		Graphics graphics = spy(Gdx.graphics);
		doReturn(800).when(graphics).getWidth();
		doReturn(480).when(graphics).getHeight();
		Gdx.graphics = graphics;
	}

	@BeforeClass
	public static void loadAssets() {
		startHeadless();
		AssetLoader.init();
		AssetLoader.load();
		AssetLoader.setAssets();
	}

	@Before
	public void newGame() {
		Gdx.net = mock(Net.class);
		float gameHeight = 480 * 400 / 800f;
		OrthographicCamera cam = new OrthographicCamera();
		cam.setToOrtho(true, 400, gameHeight);
		OrthographicCamera camGui = new OrthographicCamera();
		camGui.setToOrtho(true, 400, gameHeight);
		world = new GameWorld(cam, gameHeight);
		input = new InputHandler(world, camGui);
	}

	/** Presses and releases at a point given in GUI units. */
	protected void tap(float x, float y) {
		input.touchDown((int) (x * 2), (int) (y * 2), 0, 0);
		input.touchUp((int) (x * 2), (int) (y * 2), 0, 0);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			world.update(DELTA);
		}
	}

	/**
	 * Runs n frames with the three vehicles held where a run starts them, so the runner keeps its
	 * roof and nothing drives into it.
	 */
	protected void ride(int n) {
		for (int i = 0; i < n; i++) {
			world.getVehicle().setX(0);
			world.getVehicle2().setX(260);
			world.getVehicle3().setX(600);
			world.update(DELTA);
		}
	}

	/** From the menu, through READY, into a run. */
	protected void startRun() {
		tap(200, 120);
		tap(200, 120);
	}
}
