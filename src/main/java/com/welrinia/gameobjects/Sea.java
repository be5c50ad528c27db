/*
 * A scenery piece whose behaviour is all inherited from Scrollable.
 */
package com.welrinia.gameobjects;

public class Sea extends Scrollable {
	
	public Sea(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
