/*
 * Starts the game in an 800 by 480 desktop LWJGL window titled CarRunner, running a new CarRunner
 * instance.
 */
package com.welrinia.carrunner.desktop;

import com.welrinia.carrunner.CarRunner;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "CarRunner";
		config.width = 800;
		config.height = 480;
		new LwjglApplication(new CarRunner(), config);
	}
}
