/*
 * Represents a rocket fired by Helicopter: it flies against its angle at 450 px per second with a
 * missile trail, and flags itself out of bounds once x is 0 or less. The owner calls update and
 * draw each frame, reads isOutsideBounds to drop the rocket, and calls dispose to release the
 * trail effect; colpito forces the out-of-bounds path on the next update.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class Projectile {

    private float xPos, yPos, angle = 0, xVel = -1;
    private float width, height;
    private Vector2 direction;
    private Vector2 speed;
    private boolean outsideBounds = false;

    private Polygon polygon;

    private ParticleEffect pe;

    public Projectile(float x, float y, float width, float height, float angle) {
        xPos = x;
        yPos = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
        // Hitbox quad of about 5.3 x 5.2 in local space; update shifts it by (-33, -3.5), so in
        // world terms it covers x from xPos-11.7 to xPos-6.4 and y from yPos-2.5 to yPos+2.7.
        polygon = new Polygon(new float[]{21.3f, 1f, 26.6f, 1f, 26.6f, 6.2f, 21.3f, 6.2f});
        direction = new Vector2(0, 0);
        // Both components are 450 and direction is unit length, so the rocket moves at 450 px per
        // second whatever its angle.
        speed = new Vector2(450, 450);

        pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/effects/missile"), Gdx.files.internal("data/effects"));
        pe.getEmitters().first().setPosition(x, y);
        pe.flipY();
        pe.start();
    }

    public void update(float delta) {

        // Hitbox and trail are placed from the position before this frame's move, so they lag it
        // by one step.
        polygon.setPosition(xPos-33, yPos-3.5f);

        pe.update(delta);
        pe.setPosition(xPos, yPos+4);
        
        
        if (xPos > 0) {
            // Travel runs against the angle: angle 0 flies straight left at 450 px/s, and angle 2
            // gives about (-449.7, -15.7) px/s.
            direction.set(MathUtils.cos(angle * MathUtils.degreesToRadians), MathUtils.sin(angle * MathUtils.degreesToRadians))
                    .nor();
            xPos += -direction.x * speed.x * delta;
            yPos += -direction.y * speed.y * delta;
        } else {
            // Once set, the flag stays set, because xPos is no longer advanced.
            outsideBounds = true;
        }

    }

    public void draw(SpriteBatch batcher) {
        pe.draw(batcher);
        batcher.draw(AssetLoader.projectile, xPos, yPos, width / 2, height / 2, width, height, 1, 1, angle);
    }

    public void drawDebug(ShapeRenderer shapeRenderer) {
    }

    /**
     * Frees the textures the effect loaded for this rocket; called when it leaves the list.
     */
    public void dispose() {
        pe.dispose();
    }

    public void colpito() {
        // Moving left of 0 makes the next update flag the rocket out of bounds, so the owner
        // removes it.
        xPos = -80;
    }

    public boolean isOutsideBounds() {
        return outsideBounds;
    }

    public void setOutsideBounds(boolean outsideBounds) {
        this.outsideBounds = outsideBounds;
    }

    public float getX() {
        return xPos;
    }

    public float getY() {
        return yPos;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Polygon getPolygon() {
        return polygon;
    }
}
