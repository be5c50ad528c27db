/*
 * Drives an enemy helicopter that flies in from the right and brakes to a hover once fully left of
 * x = 400. While there it rocks, bobs and fires rockets in timed bursts. Each frame, update
 * advances movement, the firing timers, the owned Projectile list, the music and the explosion
 * effects, and drawHeli renders the body, rotors, muzzle flash and effects from the values update
 * computed. colpito counts hits from outside: the third switches the state to MORTO, which the
 * next update turns into a jump back to x = 2000. getBullets exposes the live rocket list so
 * callers can test collisions against it.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Helicopter {

    /**
     * Only VOLANDO and MORTO last between calls; colpito passes through COLPITO within a single
     * call.
     */
    public enum HeliState {
        VOLANDO, COLPITO, MORTO;
    }

    private HeliState state = HeliState.VOLANDO;

    /**
     * delay is the time since the last rocket; delayStart counts the wait before a burst and
     * delayStop the burst's length, all advanced in update.
     */
    private float delayStart, delayStop, delay;

    private Vector2 position;
    private Vector2 vel;

    private float width, height;
    /**
     * rotValue is the number of degrees added to rotation per frame, not per second, and update
     * steers it back and forth to rock the body.
     */
    private float rotation = 0, rotValue = 1;
    private boolean isScrolledLeft = false;

    private Polygon polygon;
    /**
     * Rockets owned by this helicopter; update removes and disposes each one once it reports being
     * out of bounds.
     */
    List<Projectile> bullets = new ArrayList<Projectile>();

    ParticleEffect pe;
    ParticleEffect pe2;
    ParticleEffect pe3;
    ParticleEffect pe4;

    ParticleEffect peHit;

    private int nColpito = 0;

    float angle = 0.0f;
    private float newX, newY, xSmallEli, ySmallEli;
    public Music helicopterMusic = AssetLoader.helicopterMusic;

    private Sound bigExplosion = AssetLoader.bigExplosion;
    private Sound rocket = AssetLoader.rocket;


    public Helicopter(float x, float y, float width, float height, float scrollSpeed) {
        // Playing then pausing at once leaves the music paused; update resumes it once the
        // helicopter is left of x = 600.
        helicopterMusic.play();
        helicopterMusic.pause();
        position = new Vector2(0,0);
        vel = new Vector2(5, 2);
        position.x = x;
        position.y = y;
        this.width = width;
        this.height = height;

        // Hull outline in local coordinates; the origin is set to the sprite centre so that
        // setRotation in update turns the hitbox about the same point the sprites rotate about.
        polygon = new Polygon(new float[] { 1, 30, 23, 15, 46, 12.3f, 50, 6, 73.3f, 6, 90, 24.3f, 151, 24, 78, 38, 22,
                42, 10, 42, 10, 36 });
        polygon.setOrigin(width / 2, height / 2);

        pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/effects/explosion.p"), Gdx.files.internal("data/effects"));
        // All four explosion effects start at one point; update spreads them along the body while
        // x is below 400.
        pe.getEmitters().first().setPosition(position.x + 63, position.y + 25);
        pe.flipY();
         pe2 = new ParticleEffect();
        pe2.load(Gdx.files.internal("data/effects/explosion2.p"), Gdx.files.internal("data/effects"));
        pe2.getEmitters().first().setPosition(position.x + 63, position.y + 25);
        pe2.flipY();
         pe3 = new ParticleEffect();
        pe3.load(Gdx.files.internal("data/effects/explosion.p"), Gdx.files.internal("data/effects"));
        pe3.getEmitters().first().setPosition(position.x + 63, position.y + 25);
        pe3.flipY();
         pe4 = new ParticleEffect();
        pe4.load(Gdx.files.internal("data/effects/explosion.p"), Gdx.files.internal("data/effects"));
        pe4.getEmitters().first().setPosition(position.x + 63, position.y + 25);
         pe4.flipY();

        peHit = new ParticleEffect();
        peHit.load(Gdx.files.internal("data/effects/explosion.p"), Gdx.files.internal("data/effects"));
        peHit.getEmitters().first().setPosition(position.x + 63, position.y + 25);
        peHit.flipY();

    }

    public void shootBullet() {

        // The rocket leaves from offset (86, 25.3) and takes the current body tilt, which
        // Projectile uses as its flight angle.
        Projectile bullet = new Projectile(position.x+86, position.y + 25.3f, 17.3f, 6.3f, rotation);
        bullets.add(bullet);
        // Zeroing delay both spaces the next shot and starts the 0.08 s muzzle flash drawn in
        // drawHeli.
        delay=0;
        playRocket();
    }

    public void playBigExplosion(){
        bigExplosion.play();
    }
    public void playRocket(){
        rocket.play();
    }

    public void update(float delta) {

        // Music plays only below x = 600 and pauses above it; at exactly 600 neither branch runs.
        if (position.x < 600 && helicopterMusic.isPlaying()==false) {
            helicopterMusic.play();
        }else if(helicopterMusic.isPlaying() && position.x > 600){
            helicopterMusic.pause();
        }
        delay += delta;
        // The burst timer runs only while the helicopter is left of x = 400.
        if (position.x < 400) {
            delayStart += delta;

        }
        // Firing window: after 3 s of waiting, delayStop counts up, and when it passes 1 s
        // delayStart drops to 0, so the next frame ends the window. Shots fire whenever delay
        // exceeds 0.25 s. Because delay grew during the wait, a burst opens with an immediate shot
        // and yields roughly four or five rockets.
        if (delayStart > 3) {
            delayStop += delta;
            if (delayStop > 1)delayStart = 0;
            if (delay > 0.25) shootBullet();
        }else{
            delayStop = 0;
        }

        for (int i = 0; i < bullets.size(); i++) {
            Projectile bullet = bullets.get(i);
            bullet.update(delta);

            // Removing by index and stepping i back keeps the next rocket from being skipped;
            // dispose frees its trail effect.
            if (bullet.isOutsideBounds()) {
                bullets.remove(i).dispose();
                i--;
            }

        }

        // A kill sends the helicopter back to x = 2000 on the next update. The explosions keep
        // playing where it died, because their positions below are refreshed only while x is under
        // 400.
        if (state == HeliState.MORTO) {
            reset(2000f);
        }
        pe.update(delta);
        pe2.update(delta);
        pe3.update(delta);
        pe4.update(delta);
        peHit.update(delta);
        if(position.x < 400){
            pe.setPosition(position.x + 10, position.y + 25);
            pe2.setPosition(position.x + 63, position.y + 25);
            pe3.setPosition(position.x + 133, position.y + 25);
            pe4.setPosition(position.x + 153, position.y + 16);
        }

        polygon.setPosition(position.x, position.y);
        polygon.setRotation(rotation);

        // Rocking: rotation changes by rotValue each frame, and past ±2 degrees rotValue is nudged
        // by 2*delta per frame toward the opposite sign, capped near ±1. The tilt therefore
        // overshoots a little before swinging back.
        rotation += rotValue;
        if (rotation < -2) {
            if (rotValue < 1)
                rotValue += 2 * delta;
        } else if (rotation > 2) {
            if (rotValue > -1)
                rotValue -= 2 * delta;
        }

        // Velocity is in pixels per frame: vel.x of 5 moves the helicopter 5 px left on each
        // update.
        position.y += vel.y;
        position.x -= vel.x;

        // Once the right edge is left of x = 400, vel.x decays by 14*delta per frame and is
        // clamped to 0, so the helicopter brakes and hovers; reset and onRestart give it speed
        // again.
        if (position.x < 400 - width) {
            if (vel.x > 0) {
                vel.x -= 14 * delta;
            } else {
                vel.x = 0;
            }
        }

        // Vertical bob: below y = -10, vel.y is raised toward +1, and above y = 50 it is lowered
        // toward -1, so the body swings between those bounds.
        if (position.y < -10) {
            if (vel.y < 1) {
                vel.y += 12 * delta;
            }
        } else if (position.y > 50) {
            if (vel.y > -1) {
                vel.y -= 12 * delta;
            }
        }
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }

        // newX is always 0 because of the factor 0, and newY equals -cos(rotation), about -1 for
        // the small tilts used, so the main rotor sits 1 px off the body in y.
        newX = MathUtils.cos((rotation - 90) * MathUtils.degreesToRadians) * 0;
        newY = MathUtils.sin((rotation - 90) * MathUtils.degreesToRadians) * 1;

        // small rotor offset along the rotated body
        xSmallEli = 146 * MathUtils.cos(rotation * MathUtils.degreesToRadians);
        // At rotation 0 this puts the tail rotor 146 px right of the body position; at 2 degrees
        // it is about (145.9, 5.1).
        ySmallEli = 146 * MathUtils.sin(rotation * MathUtils.degreesToRadians);

    }

    public void drawHeli(SpriteBatch batcher, float runTime) {

        batcher.draw(AssetLoader.centerHeli, position.x + newX, position.y + newY, width / 2, height / 2, 119, 8, 1, 1,
                rotation);
        batcher.draw(AssetLoader.helicopter, position.x, position.y, width / 2, height / 2, width, height, 1, 1,
                rotation);
        // Muzzle flash for the first 0.08 s after a shot, drawn with additive blending
        // (destination factor GL_ONE); the previous destination factor is then restored so later
        // draws are unaffected.
        if(delay <0.08) {
            int blendDst = batcher.getBlendDstFunc();
            batcher.setBlendFunction(batcher.getBlendSrcFunc(), GL20.GL_ONE);
            batcher.draw(AssetLoader.heliFire, position.x, position.y, width / 2, height / 2, width, height, 1, 1,
                rotation);

            batcher.setBlendFunction(batcher.getBlendSrcFunc(), blendDst);
        }



        angle += 5f;
        // Rotor frames come from runTime, so the spin does not depend on how often update runs.
        batcher.draw(AssetLoader.elicaAnimation.getKeyFrame(runTime), position.x + newX, position.y + newY, width / 2,
                height / 2, 119, 2, 1, 1, rotation);
        batcher.draw(AssetLoader.smallElicaAnimation.getKeyFrame(runTime), position.x + xSmallEli, position.y + ySmallEli, width / 2,
                height / 2, 25.3f, 25.3f, 1, 1, rotation);

        pe.draw(batcher);
        pe2.draw(batcher);
        pe3.draw(batcher);
        pe4.draw(batcher);
        peHit.draw(batcher);

    }

    public void drawDebug(ShapeRenderer shapeRenderer) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        shapeRenderer.polygon(polygon.getTransformedVertices());

        shapeRenderer.end();

    }

    /**
     * Unlike onRestart, this keeps live rockets, vel.y and rotation, and always sets vel.x back to
     * 5.
     */
    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
        vel.x = 5;
        state = HeliState.VOLANDO;
        nColpito = 0;
        delay = 0;
        delayStart = 0;
        delayStop = 0;
        if(helicopterMusic.isPlaying())helicopterMusic.pause();
    }

    public void colpito(float xpos, float ypos) {
        peHit.setPosition(xpos,ypos);
        peHit.start();
        // The counter stops at 3, and the kill branch needs state VOLANDO, so the explosions start
        // once per life even if hits keep arriving.
        if (nColpito < 3) {
            nColpito++;
        }
        if (state == HeliState.VOLANDO && nColpito >= 3) {
            state = HeliState.COLPITO;
            pe.start();
            pe2.start();
            pe3.start();
            pe4.start();
            state = HeliState.MORTO;
            playBigExplosion();
        }
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public void onRestart(float x, float velX) {
        position.x = x;
        vel.x = velX;
        isScrolledLeft = false;

        state = HeliState.VOLANDO;
        nColpito = 0;
        delay = 0;
        delayStart = 0;
        delayStop = 0;
        // Stepping i back after each removal keeps the index at 0, so the list is emptied and
        // every rocket is disposed.
        for (int i = 0; i < bullets.size(); i++) {

            bullets.remove(i).dispose();
            i--;
        }
        if(helicopterMusic.isPlaying())helicopterMusic.pause();
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public List<Projectile> getBullets() {
        return bullets;
    }

    public float getXPos() {
        return position.x;
    }

    public float getYPos() {
        return position.y;

    }
}
