/*
 * Models a heart pickup that scrolls with the level. When it is collected, it plays a burst and
 * sends a small copy flying to a slot near y = 4, with the slot's x set by the heart count passed
 * in. The caller sets its place with setX/setY, calls update every frame, and renders it with
 * draw, while drawSmallHeart renders the flying copy and its landing effect. hit drives the
 * collection: it starts the flight through startMoveUp, anchors the burst at the pickup point,
 * then resets the big heart to x = 420. scaleValue makes the drawn size pulse between roughly 0.6
 * and 1.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Heart {

    private Vector2 position, miniPos;
    private float width, height;
    private boolean active = false;
    private boolean isScrolledLeft = false;
    private Polygon polygon;
    private Random r;
    private ParticleEffect pe;
    private ParticleEffect peSmallHeart;
    private boolean effectIsActive = false;
    private Vector2 effectVel;
    private Vector2 effectPos;
    private float scaleValue = 1.0f;
    private float scaleValueVerse = -0.1f;

    private Vector2 start, end, direction;
    float speed = 400.0f;
    float distance;
    float elapsed = 0.01f;
    private int lives = 2;
    private boolean moving = false;

    public Heart(float x, float y, float scrollSpeedX) {
        // The burst drifts horizontally at half the scroll speed given to the constructor.
        effectVel = new Vector2(scrollSpeedX/2, 0);
        effectPos = new Vector2(x, y);
        position = new Vector2(x, y);
        width = 25;
        height = 21;
        // miniPos starts at x = 420, the same x that reset uses for the big heart, and update
        // parks it at (420, 200) after each flight.
        miniPos = new Vector2(420, y);
        start = new Vector2(200, y);
        end = new Vector2(4, 4);
        direction = new Vector2(1, 1);

        // The hitbox spans x 2 to about 16.7 and y 1 to 14 in local space (width and height minus
        // a third), so only the part of the 25 x 21 sprite nearest its origin collides.
        polygon = new Polygon(new float[] { 2, 1, width - width / 3, 1, width - width / 3, height - height / 3, 2,
                height - height / 3 });
        polygon.setPosition(position.x, position.y);
        r = new Random();

        pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/effects/heartEffect"), Gdx.files.internal("data/effects"));
        pe.getEmitters().first().setPosition(x, y);
        pe.flipY();

        peSmallHeart = new ParticleEffect();
        peSmallHeart.load(Gdx.files.internal("data/effects/firebang"), Gdx.files.internal("data/effects"));
        peSmallHeart.getEmitters().first().setPosition(position.x, position.y);
        peSmallHeart.flipY();

    }

    public void update(float delta) {
        if (moving) {
            // Moves the small heart at 400 px per second along the unit direction set by
            // startMoveUp; cpy leaves direction itself unscaled.
            miniPos.add(direction.cpy().scl(speed).scl(delta));
            // The flight ends only once y drops below 0, which is past the target's y of 4; it
            // then fires the landing effect and parks miniPos.
            if (miniPos.y < 0) {
                peSmallHeart.start();
                miniPos.set(420, 200);
                moving = false;
            }

        }
        if (effectIsActive) {
            effectPos.add(effectVel.cpy().scl(delta));
            // The burst follows effectPos horizontally but takes its y from the heart's current
            // position.
            pe.setPosition(effectPos.x, position.y);
        }
        pe.update(delta);
        peSmallHeart.update(delta);
        polygon.setPosition(position.x, position.y);
        //scroll verso sinistra
        if (position.x + width < 0) {
            // Set only once the right edge is past x = 0, meaning the whole sprite has left the
            // screen.
            isScrolledLeft = true;
        }
        // Pulse: below 0.6 the step becomes +3*delta, and above 1 it becomes -delta, so growing is
        // three times faster than shrinking (about +0.05 and -0.017 per frame at 60 fps). Until
        // the first reversal the step is the field's fixed -0.1 per frame.
        if (scaleValue < 0.6) {
            scaleValueVerse = 3 * delta;
        }
        if (scaleValue > 1)
            scaleValueVerse = -1 * delta;
        scaleValue += scaleValueVerse;
    }

    public void draw(SpriteBatch batcher) {
        // The origin is at the sprite centre, so scaleValue shrinks it about its middle.
        batcher.draw(AssetLoader.heart, position.x, position.y, width / 2, height / 2, width, height, scaleValue,
                scaleValue, 0);

        pe.draw(batcher);
    }

    public void drawSmallHeart(SpriteBatch batcher) {

        // Drawn at a fixed 14 x 12, which matches the 14 px slot width used in startMoveUp.
        batcher.draw(AssetLoader.heart, miniPos.x, miniPos.y, 14, 12);
        peSmallHeart.draw(batcher);

    }

    public void drawDebug(ShapeRenderer shapeRenderer) {

        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.polygon(polygon.getTransformedVertices());

        shapeRenderer.end();

    }

    public void activate() {
        active = true;
    }

    public void reset() {
        active = false;
        isScrolledLeft = false;
        position.x = 420;

    }

    public void hit(int numHearts) {
        // A hit during a flight does not restart it, so the small heart keeps its first target.
        if (!moving)startMoveUp(numHearts);
        effectIsActive = true;
        // Captures the pickup point before reset below moves position.x to 420.
        effectPos.set(position);
        pe.setPosition(position.x, position.y);
        pe.start();
        reset();
    }

    public void startMoveUp(int numHearts) {
        lives = numHearts -1;
        start.x = position.x;
        start.y = position.y;
        // Slots are 16 px apart (a 14 px icon plus a 2 px gap) starting at x = 4. For example,
        // numHearts 3 gives lives 2, end.x 36, and a landing effect at x 43, the slot's centre.
        end.x = lives*14+4 + lives*2;
        end.y = 4;
        peSmallHeart.setPosition(lives*14+4 +  lives*2+7, 10);
        distance = (float)Math.sqrt(Math.pow(end.x - start.x,2) + Math.pow(end.y - start.y,2));
        // sub and nor change end in place, so end and direction become the same unit vector; end's
        // fields are rewritten at the top of every call.
        direction = end.sub(start).nor();
        miniPos.set(start);
        moving = true;
    }

    /**
     * Makes the same field changes as reset and leaves the effects and the small heart's flight
     * alone.
     */
    public void onRestart() {
        isScrolledLeft = false;
        active = false;
        position.x = 420;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public boolean isActive() {
        return active;
    }

    public void setX(float x) {
        position.x = x;
    }

    public void setY(float y) {
        position.y = y;
    }

    public float getWidth() {
        return width;
    }

}
