/*
 * A scenery piece that adds nothing to Scrollable's scrolling and wrap flag.
 */
package com.welrinia.gameobjects;

public class Background extends Scrollable {
	
	public Background(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
