package com.welrinia.gameobjects;

import com.badlogic.gdx.math.Vector2;

/**
 * Base of the scenery pieces: moves by scrollSpeed units a second (negative is left) and is flagged
 * once its tail passes x = 0, so GameWorld can put it behind its partner.
 */
public class Scrollable {
	
	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected boolean isScrolledLeft;
	
	// Dot layout of a Ground piece, set by Ground.setRGround.
	protected int rGround;
	
	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		isScrolledLeft = false;
	}
	
	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));
		
		if (position.x + width < 0) {
			isScrolledLeft = true;
		}
	}
	
	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
	}
	
	/**
	 * Changes only x and speed.
	 */
	public void onRestart(float x, float scrollSpeed) {
		position.x = x;
		velocity.x = scrollSpeed;
	}
	
	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}
	
	public float getTailX() {
		return position.x + width;
	}
	
	public float getX() {
		return position.x;
	}
	
	public float getY() {
		return position.y;
	}
	
	public void setY(float y) {
		position.y = y;
	}
	
	public void setXVel(float xVel) {
		velocity.x = xVel;
	}
}
