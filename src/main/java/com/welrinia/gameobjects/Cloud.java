/*
 * A scenery piece that only hands its settings on to Scrollable.
 */
package com.welrinia.gameobjects;

public class Cloud extends Scrollable {
	
	public Cloud(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
