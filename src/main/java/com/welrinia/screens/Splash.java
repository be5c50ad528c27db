package com.welrinia.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shown while AssetLoader loads, so it loads its own image. It is freed when the game moves on.
 */
public class Splash extends ScreenAdapter {
	
	private SpriteBatch batcher;
	private Texture splash;
	
	public Splash() {
		batcher = new SpriteBatch();
		splash = new Texture(Gdx.files.internal("data/splash.png"));
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		batcher.draw(splash, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batcher.end();
	}
	
	@Override
	public void hide() {
		dispose();
	}
	
	@Override
	public void dispose() {
		batcher.dispose();
		splash.dispose();
	}
}
