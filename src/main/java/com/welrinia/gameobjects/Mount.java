/*
 * Scenery that scrolls and wraps exactly as any Scrollable does.
 */
package com.welrinia.gameobjects;

public class Mount extends Scrollable {
	
	public Mount(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
