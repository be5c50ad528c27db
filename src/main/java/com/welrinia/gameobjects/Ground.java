/*
 * Adds a collision outline and a decorative dot pattern to a scrolling ground strip. update lets
 * the parent move the strip and then moves the outline to match; drawPallino draws one of three
 * fixed dot layouts chosen through setRGround, and onRestart resets position and speed.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Polygon;

public class Ground extends Scrollable {
	
	private Polygon rect;
	
	public Ground(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
		
		// Built once from the constructor size and not positioned here, so until the first update
		// the outline sits at the polygon's origin rather than at x,y.
		rect = new Polygon(new float[]{0, 0, width, 0, width, height, 0, height});
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		rect.setPosition(position.x, position.y);
	}
	
	public void drawPallino(SpriteBatch batcher){
		// Values other than 1 to 3 draw no dots; each dot is placed relative to the strip, so
		// layout 1's largest 30 by 30 dot sits at x plus 60, y plus 10.
		switch(rGround){
			case 1:
				batcher.draw(AssetLoader.pallino, 25 + position.x, 8 + position.y, 20, 20);
				batcher.draw(AssetLoader.pallino, 60 + position.x, 10 + position.y, 30, 30);
				
				batcher.draw(AssetLoader.pallino, 140 + position.x, 10 + position.y, 15, 15);
				batcher.draw(AssetLoader.pallino, 170 + position.x, 20 + position.y, 10, 10);
				
				batcher.draw(AssetLoader.pallino, 200 + position.x, 5 + position.y, 10, 10);
				batcher.draw(AssetLoader.pallino, 220 + position.x, 25 + position.y, 15, 15);
				break;
				
			case 2:
				batcher.draw(AssetLoader.pallino, 40 + position.x, 30 + position.y, 15, 15);
				batcher.draw(AssetLoader.pallino, 45 + position.x, 7 + position.y, 15, 15);
				
				batcher.draw(AssetLoader.pallino, 60 + position.x, 25 + position.y, 30, 30);
				batcher.draw(AssetLoader.pallino, 100 + position.x, 5 + position.y, 15, 15);
				
				batcher.draw(AssetLoader.pallino, 150 + position.x, 20 + position.y, 15, 15);
				batcher.draw(AssetLoader.pallino, 220 + position.x, 10 + position.y, 20, 20);
				break;
				
			case 3:
				batcher.draw(AssetLoader.pallino, 5 + position.x, 5 + position.y, 15, 15);
				batcher.draw(AssetLoader.pallino, 25 + position.x, 8 + position.y, 20, 20);
				
				batcher.draw(AssetLoader.pallino, 60 + position.x, 10 + position.y, 15, 15);
				batcher.draw(AssetLoader.pallino, 120 + position.x, 20 + position.y, 30, 30);
				
				batcher.draw(AssetLoader.pallino, 185 + position.x, 7 + position.y, 10, 10);
				batcher.draw(AssetLoader.pallino, 210 + position.x, 20 + position.y, 15, 15);
				break;
		}
	}
	
	public void onRestart(float x, float scrollSpeed) {
		position.x = x;
		velocity.x = scrollSpeed;
	}
	
	public Polygon getRect() {
		return rect;
	}
	
	/**
	 * Only chooses the layout; nothing here checks the range.
	 */
	public void setRGround(int rGround){
		this.rGround = rGround;
	}
}
