/*
 * A projectile drawn as a particle effect loaded from data/effects/fireball, with a small quad
 * polygon for hit tests. Each update first moves the effect and polygon to the current position.
 * It then advances x by a fixed 8 per call until x reaches 400, after which outsideBounds is set
 * instead. colpito() jumps x past that limit so the ball is flagged on the next update.
 */
package com.welrinia.gameobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;

public class fireBall {

    private boolean outsideBounds=false;
    /**
     * Step per update call, not per second, because delta is not used for movement.
     */
    private float xVel=8;
    private float xPos, yPos;
    private float width, height;

    ParticleEffect pe;
    private Polygon polygon;

    public fireBall(float x, float y, float width, float height) {

        this.xPos = x;
        this.yPos = y;
        this.width = width;
        this.height = height;
        
       // A 5.3 × 5.2 box in local space. update shifts it by (-33, -3.5) from the ball's position.
       polygon = new Polygon(new float[]{ 21.3f,1,
                                        26.6f,1,
                                        26.6f,6.2f,
                                        21.3f,6.2f});
    
        
        pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/effects/fireball"),
                Gdx.files.internal("data/effects"));
        // Only the first emitter is placed here. update repositions the whole effect each frame.
        pe.getEmitters().first().setPosition(x,y);
        pe.flipY();
        pe.start();
        
        
    }

    public void update(float delta) {
      
      pe.update(delta);
      pe.setPosition(xPos, yPos);
      // The effect and polygon are placed before x advances, so both show the position from the
      // end of the previous call.
      polygon.setPosition(xPos-33.0f, yPos-3.5f);

      
    // Example: x 396 becomes 404, and the next call sets outsideBounds instead of moving.
    if(xPos < 400) xPos += xVel;
    else outsideBounds = true;

    }

    public void draw(SpriteBatch batcher) {
    pe.draw(batcher);
    }

    public void drawDebug(ShapeRenderer shapeRenderer) {
     shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
      shapeRenderer.polygon(polygon.getTransformedVertices());
      shapeRenderer.end();

    }

    public void start(){
    pe.start(); 
    }
    
    // Frees the textures the effect loaded for this ball; called when it leaves the list.
    public void dispose(){
    pe.dispose();
    }
    
    /**
     * 420 is at least 400, so the next update sets outsideBounds rather than moving the ball.
     */
    public void colpito(){
    xPos = 420;
    }

    public boolean isOutsideBounds() {
        return outsideBounds;
    }
    
    public void setOutsideBounds(boolean t){
        outsideBounds=t;
    }
    
    public float getX(){
      return xPos;
    }
    public float getY(){
      return yPos;
    }
    public float getWidth(){
      return width;
    }
    public float getHeight(){
    return height;
    }
    public Polygon getPolygon(){
    return polygon;
    }
}
