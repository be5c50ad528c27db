/*
 * Moves a sprite left by a fixed step each update and, once it is fully off the left edge,
 * respawns it at a random point to the right with a random size class.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Bird {

	Vector2 position;
	Vector2 velocity;
	
	Vector2 dimension;
	Random r;
	
	
	public void init() {
		velocity = new Vector2(-6, 0);
		position = new Vector2(0, 50);
		dimension = new Vector2(0, 0);
		r = new Random();
	}
	
	/**
	 * Types other than 1, 2 and 3 change nothing, so a bird built with such a type keeps the zero
	 * size and -6 speed from init.
	 */
	public void define(int type) {
		switch (type) {
		case 1:
			dimension.set(4, 5);
			velocity.set(-3, 0);
			break;

		case 2:
			dimension.set(7, 8);
			velocity.set(-4, 0);
			break;

		case 3:
			dimension.set(9, 10);
			velocity.set(-6, 0);
			break;
		}
	}
	
	public Bird(int type){
		
		init();
		define(type);
	}
	
	
	public void update(float delta) {

		// The step is applied per call and is not scaled by delta.
		position.x += velocity.x;

		if (position.x < 0 - dimension.x) {

			resetRandom();
		}

	}

	public void Draw(SpriteBatch batcher, float runTime) {
		batcher.draw(AssetLoader.birdAnimation.getKeyFrame(runTime), position.x, position.y, dimension.x, dimension.y);
	}
	
	public void DrawDebug(ShapeRenderer shape) {
	
	}


	public void resetRandom() {

		// nextInt(n) yields 0 to n-1, so x lands in 420..800, y in 10..120 and the type in 1..3.
		int randx = r.nextInt(381) + 420;
		int randy = r.nextInt(111) + 10;
		int randType = r.nextInt(3) + 1;

		position.x = randx;
		position.y = randy;

		define(randType);
	}
}
