package com.welrinia.carrunner;

import static org.junit.Assert.assertTrue;

import com.welrinia.GameTestBase;
import com.welrinia.screens.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import org.junit.Test;

/**
 * Needs a display with a window manager that focuses the window: an unfocused LWJGL window pauses
 * libGDX's Timer, and with it the switch from the splash.
 */
public class CarRunnerStartTest {

	@Test
	public void theSplashGivesWayToTheGameScreenWhichKeepsDrawing() throws Exception {
		GameTestBase.assumeNatives();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 800;
		config.height = 480;
		config.forceExit = false;
		CarRunner game = new CarRunner();
		LwjglApplication app = new LwjglApplication(game, config);
		try {
			long end = System.currentTimeMillis() + 30000;
			while (!(game.getScreen() instanceof GameScreen) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertTrue(game.getScreen() instanceof GameScreen);

			long frame = Gdx.graphics.getFrameId();
			Thread.sleep(1000);
			assertTrue(Gdx.graphics.getFrameId() > frame + 10);
		} finally {
			app.exit();
		}
	}
}
