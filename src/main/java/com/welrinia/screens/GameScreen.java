package com.welrinia.screens;

import com.welrinia.gameworld.GameRenderer;
import com.welrinia.gameworld.GameWorld;
import com.welrinia.helpers.InputHandler;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Joins the world, the renderer and the input. The game area is 400 units wide and as high as the
 * screen's aspect gives; every camera points y down, as all the art is flipped.
 */
public class GameScreen extends ScreenAdapter {
	
	private GameWorld world;
	private GameRenderer renderer;
	private float runTime;
	
	public GameScreen() {
		
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameWidth = 400;
		float gameHeight = screenHeight * gameWidth / screenWidth;
		int midPointY = (int) (gameHeight / 2);
		
		OrthographicCamera cam = new OrthographicCamera();
		cam.setToOrtho(true, gameWidth, gameHeight);
		OrthographicCamera camGui = new OrthographicCamera();
		camGui.setToOrtho(true, gameWidth, gameHeight);
		OrthographicCamera camBg = new OrthographicCamera();
		camBg.setToOrtho(true, gameWidth, gameHeight);
		OrthographicCamera camBg2 = new OrthographicCamera();
		camBg2.setToOrtho(true, gameWidth, gameHeight);
		
		world = new GameWorld(cam, gameHeight);
		renderer = new GameRenderer(world, (int) gameHeight, midPointY, cam, camGui, camBg, camBg2);
		
		// The button regions are in the fixed 400-wide GUI space.
		Gdx.input.setInputProcessor(new InputHandler(world, camGui));
	}
	
	@Override
	public void render(float delta) {
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}
}
