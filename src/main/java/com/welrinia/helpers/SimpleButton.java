/*
 * A screen button that draws one AssetLoader texture chosen by its buttonType, drawn in 0.4 grey
 * while pressed. It does no hit-testing itself: InputHandler decides by coordinates and only sets
 * pressed. draw() calls begin() and end() itself, so the batch must not already be drawing when it
 * is called, since SpriteBatch.begin throws in that case. update() only stores the alpha that FIRE
 * and JUMP use. The set() overloads move or resize the button.
 */
package com.welrinia.helpers;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SimpleButton {

  private buttonType type = buttonType.PLAY;
          private boolean pressed=false;
  private float xPos, yPos, width, height;
  private Sound click;
  /**
   * Stays 0 until update() is first called, so FIRE and JUMP draw fully transparent before then.
   */
  private float alphaBut;

  public SimpleButton(float x, float y, float width, float height,
          buttonType type) {

      this.xPos = x;
      this.yPos = y;
      this.width = width;
      this.height = height;
      this.type = type;

      // The sound is captured at construction, so AssetLoader.click must already be loaded or
      // playClick gets null.
      click = AssetLoader.click;

  }

  /**
   * delta is ignored; only the alpha is kept.
   */
  public void update(float delta,float alphaBut) {
      this.alphaBut=alphaBut;
  }

  public void draw(SpriteBatch batcher) {
      
      batcher.begin();

      if (!pressed) {
          switch (type) {
              case PLAY:
                  batcher.draw(AssetLoader.play, xPos, yPos, width, height);
                  break;
              case PAUSE:
                  batcher.draw(AssetLoader.pause, xPos, yPos, width, height);
                  break;
              case HOME:
                  batcher.draw(AssetLoader.home, xPos, yPos, width, height);
                  break;
              case RESTART:
                  batcher.draw(AssetLoader.restart, xPos, yPos, width, height);
                  break;
              case RATE:
                  batcher.draw(AssetLoader.rate, xPos, yPos, width, height);
                  break;
              case INFO:
                  batcher.draw(AssetLoader.info, xPos, yPos, width, height);
                  break;
              case FIRE:
                  // The fade applies to this draw only. Opaque white is restored at once so later
                  // draws in this batch are not faded.
                  batcher.setColor(1, 1, 1, alphaBut);
                  batcher.draw(AssetLoader.pistolaBut, xPos, yPos,
                          width, height);
                  batcher.setColor(1, 1, 1, 1);
                  break;
                  
              case JUMP:
                  batcher.setColor(1, 1, 1, alphaBut);
                      batcher.draw(AssetLoader.jumpBut, xPos, yPos, width, height);
                       batcher.setColor(1, 1, 1, 1);
                  break;
              case HOW:
                  batcher.draw(AssetLoader.question, xPos, yPos,
                          width, height);
                  break;
              case JOYSTICK:
                  batcher.draw(AssetLoader.joystick, xPos, yPos,
                          width, height);
                  break;
                  
              case LIKE:
                  batcher.draw(AssetLoader.like, xPos, yPos,
                          width, height);
                  break;
          }
      } else {
          // pressed buttons are drawn darkened
          batcher.setColor(0.4f,0.4f,0.4f,1);
          switch (type) {
              case PLAY:
                  batcher.draw(AssetLoader.play, xPos, yPos, width,
                          height);
                  break;
              case PAUSE:
                  batcher.draw(AssetLoader.pause, xPos, yPos, width,
                          height);
                  break;
              case HOME:
                  batcher.draw(AssetLoader.home, xPos, yPos, width,
                          height);
                  break;
              case RESTART:
                  batcher.draw(AssetLoader.restart, xPos, yPos, width,
                          height);
                  break;
              case RATE:
                  batcher.draw(AssetLoader.rate, xPos, yPos, width,
                          height);
                  break;
              case INFO:
                  batcher.draw(AssetLoader.info, xPos, yPos, width,
                          height);
                  break;
              case FIRE:
                 // Keeps the grey tint but takes alpha from alphaBut, then returns to opaque grey
                 // for the rest of the switch.
                 batcher.setColor(0.4f,0.4f,0.4f, alphaBut);
                  batcher.draw(AssetLoader.pistolaBut, xPos, yPos,
                          width, height);
                  batcher.setColor(0.4f,0.4f,0.4f, 1);
                  
                  break;
              case JUMP:
                  batcher.setColor(0.4f,0.4f,0.4f, alphaBut);
                  batcher.draw(AssetLoader.jumpBut, xPos, yPos, width,
                          height);
                  batcher.setColor(0.4f,0.4f,0.4f, 1);
                  break;
              case HOW:
                  batcher.draw(AssetLoader.question, xPos, yPos,
                          width, height);
                  break;
              case JOYSTICK:
                  batcher.draw(AssetLoader.joystick, xPos, yPos,
                          width, height);
                  break;
              case LIKE:
                  batcher.draw(AssetLoader.like, xPos, yPos,
                          width, height);
                  break;
          }
      }
      // Restores white so later users of the same batch are not left tinted.
      batcher.setColor(1, 1, 1, 1);

      
      // end() flushes this button's draw, because draw() owns the whole begin/end pair.
      batcher.end();
  }


 public void playClick(){
     click.play();
 }
  public boolean isPressed() {
      return pressed;
  }

  public void setPressed(boolean pressed) {
      this.pressed = pressed;
  }

  /**
   * InputHandler uses this for menu presses, so the button highlights and clicks in the same call.
   */
  public void setPressedWithSound(boolean pressed) {
	  setPressed(pressed);
	  playClick();
  }

  public void set(float xPos, float yPos, float width, float height) {

	  this.xPos = xPos;
	  this.yPos = yPos;
	  this.width = width;
	  this.height = height;

  }

  /**
   * Moves the button and keeps its current width and height.
   */
  public void set(float xPos, float yPos) {
		set(xPos, yPos, width, height);
	}
}
