/*
 * A floating "+val" score label drawn in the small font. update adds acceleration to velocity and
 * velocity to position, both scaled by delta. Acceleration starts at zero and no method here
 * changes it, so the label moves at a constant speed. reset moves it and sets the shown value but
 * leaves velocity alone.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class scoreFly {

    private Vector2 position;
    private Vector2 velocity;
    private Vector2 acceleration;
    /**
     * Shown value until reset() supplies another.
     */
    private int val = 3;

    public scoreFly(int x, int y,int velo) {

        position = new Vector2(x, y);
        velocity = new Vector2(0,velo);
        acceleration = new Vector2(0,0);

    }

    public void update(float delta) {

    velocity.add(acceleration.cpy().scl(delta));
    position.add(velocity.cpy().scl(delta));
    
    }
    
    public void draw(SpriteBatch batcher) {
    AssetLoader.fontSmall.draw(batcher,"+"+val,position.x,position.y);
    }

    
    public void reset(float x,float y,int val){
    position.x=x;
    position.y=y;
    this.val=val;
    }


}
