/*
 * Specialises CarScrollable for a car with separately drawn wheels. update only defers to the
 * parent. onRestart re-positions and re-types an existing vehicle so it can be reused. drawWheels
 * draws one wheel sprite per entry in the inherited wheel list.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Vehicle extends CarScrollable{

    public Vehicle (float x, float y, int width, int height, float scrollSpeed, int carType, Runner runner ) {
        super(x, y, width, height, scrollSpeed, carType, runner);
    }

    public void update(float delta, float dif) {
        super.update(delta, dif);

    }
    /**
     * Calls aggiornaCarType before updateWheelPos, then clears both scroll flags.
     */
    public void onRestart(float x, float scrollSpeed, int carType) {
        position.x = x;
        velocity.x = scrollSpeed;
        this.scrollSpeed = scrollSpeed;
        this.carType = carType;
        aggiornaCarType();
        updateWheelPos();
        isScrolledRight = false;
        isScrolledLeft = false;
    }

    public void drawWheels(SpriteBatch batcher){
        for (int i = 0 ; i < wheel.size(); i++){
            // Each wheel position is the sprite's lower-left corner, and the wheel turns by the
            // shared rotation about its own centre.
            batcher.draw(AssetLoader.wheel, wheel.get(i).x, wheel.get(i).y, wheelSize/2, wheelSize/2, wheelSize, wheelSize, 1, 1, rotation);
        }
    }

    public void setX(float x) {
        this.position.x = x;
    }

}
