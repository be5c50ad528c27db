/*
 * A horizontally scrolling stone wall. After start() sets move, each update shifts pos by vel
 * scaled by delta. While x is below 0 it flips the background number, but only once per pass. Once
 * x passes -426.65 it calls reset(), which stops it and parks it at x 600 with the flag cleared.
 * restart() also puts the background back to 1 and sets a new speed and x.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Wall {

    /**
     * Guard that lets changeBg flip Bg only once per pass. Only reset() or setChanged(false)
     * clears it.
     */
    private boolean bgChanged=false;
    private int Bg=1;
    private Vector2 pos;
    private Vector2 vel;
    private Vector2 dim;
    private boolean move;
    

    public Wall(float landX, float y,float width,float height,float velocity) {

        pos = new Vector2(landX, y);
        vel = new Vector2(velocity, 0);
        dim = new Vector2(width, height);
        move = false;
        Bg=1;
        
    }

    public void update(float delta) {

       // cpy() keeps vel itself from being scaled in place by delta every frame.
       if(move) pos.add(vel.cpy().scl(delta));

        // This runs on every frame while x is negative, so the bgChanged flag is what stops Bg
        // from flipping back and forth.
        if(pos.x < 0){
        changeBg();
        }
        
        // 5 tiles × 85.33 = 426.65, so this fires once the whole tiled width has passed left of x
        // 0.
        if(pos.x < -426.65002f){
        reset();
        }

    }

    public void draw(SpriteBatch batcher) {
      
        // Tiles a 5-column by 3-row grid of 85.33 squares, starting 30 units below pos.y.
        // drawDebug uses dim instead, so the debug box need not match the art.
        for(int i =0;i<5;i++){
          batcher.draw(AssetLoader.stoneWall, i*85.33f+pos.x, pos.y-30, 85.33f,85.33f);
          batcher.draw(AssetLoader.stoneWall, i*85.33f+pos.x, pos.y-30+85.33f, 85.33f,85.33f);
          batcher.draw(AssetLoader.stoneWall, i*85.33f+pos.x, pos.y-30+2*85.33f, 85.33f,85.33f);
        }
    }

    public void drawDebug(ShapeRenderer shapeRenderer) {
      shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
      shapeRenderer.rect(pos.x, pos.y, dim.x,dim.y);
      shapeRenderer.end();
    }

    /**
     * Starts the wall's movement
     */
   public void start(){
   move=true;
   }
       
    
    /**
     * toggles the background number once until the next reset
     */
    public void changeBg(){
    
    if(Bg==1 && !bgChanged) {
    Bg=2;
    bgChanged = true;
    }else if(Bg == 2 && !bgChanged){
    Bg=1;
    bgChanged=true;
    }
    }
    
    /**
     * returns object to beginning stopping movement and resetting the background change flag
     */
     public void reset(){
       move=false;
       pos.x = 600f;
       bgChanged=false;
     }

    /**
     * reset() runs first and pos.x is overwritten after it, so the 600 it sets does not stick.
     * move stays false until start() is called.
     */
    public void restart(float landX,float velocity) {
       reset();
       Bg=1;
       vel.x = velocity;
       pos.x = landX;
    }
    
    public void setXVel(float velocity){
      vel.x=velocity;
    }
    
    public int getBgNum(){
    return Bg;
    }

    
    public void setChanged(boolean bool){
      bgChanged = bool;    
    }
    
    public Boolean isBgChanged(){
      return bgChanged;
    }

}
