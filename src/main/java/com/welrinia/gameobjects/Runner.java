/*
 * Simulates and draws the player character. Each frame, update() ages its timers, refills energy,
 * advances fired fireBall objects and drops those reported out of bounds, applies gravity only
 * while not grounded, and moves the three collision polygons to the new position. Jumps come in
 * through onClick and onRelease, and shots through shootBullet. Damage comes through scossa and
 * colpito, which lower lives, and through die, which blocks input and starts a death rotation.
 * Ground contact is not detected here, so callers must drive setGrounded, fall and setY. The draw
 * methods render the runner, its effects and the HUD from this shared state.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Runner {
    /**
     * This class assigns RUNNING, JUMPING, DOUBLEJUMPING and FALLING. draw reads only FALLING,
     * which makes a double-jumped runner use the single-jump pose.
     */
    public enum RunnerState {
        RUNNING, JUMPING, DOUBLEJUMPING, FALLING, DEAD
    }
    public RunnerState currentState = RunnerState.RUNNING;

    /**
     * Alpha of the overlay drawn by drawBorder. dolore() sets it to 1 and update lowers it by 1.6
     * per second, so it fades out in 0.625 s. It keeps going negative afterwards, which drawBorder
     * treats as hidden.
     */
    private float dolore;

    /**
     * Degrees applied to the jump and death sprites. While alive and airborne it grows 0.5 per
     * frame until it passes 10, and landing resets it to 0. After death it drops by rotVel per
     * frame until it passes -90.
     */
    private float rotation;
    private float rotVel;

    /**
     * Each shot costs 10 and needs at least 10. update refills energySpeed per second and caps it
     * at 50, so the starting 60 becomes 50 on the first update. Bar width is energy/1.6, so 50
     * fills the full 31.25-wide bar.
     */
    private float energy;
    private float energySpeed;
    /**
     * Cooldown in seconds, set to 0.1 by a shot and lowered every frame. While it is above 0.02
     * (about the first 0.08 s), draw shows the muzzle-flash pose.
     */
    private float fireDelay;
    private int lives;

    private boolean alive;

    /**
     * animTime drives the double-jump frames and restarts on either jump. animTime2 drives the
     * single-jump frames; it restarts only on a jump from the ground, and fall() moves it to 2/3.
     */
    private float animTime, animTime2;
    /**
     * Counts frames of a held jump. While released is false, update forces velocity.y to -140; on
     * the 13th frame jump exceeds 12 and the ascent ends. Because it counts frames rather than
     * seconds, the jump height depends on frame rate.
     */
    private int jump;
    private boolean released;
    private boolean doubleJumped;
    private boolean grounded;

    /**
     * Shock timer. scossa() sets it to 0 and update adds 10 per second until it passes 12, then
     * clears sottoScossa, giving roughly 1.2 s. It starts at 14 so there is no shock at creation.
     */
    private float scossaAnimazione;
    private boolean sottoScossa;
    /**
     * Cycles from 0 to just over 2 at 5 per second, then wraps to 0. During a shock, draw blackens
     * the sprite and shows the skeleton while it is below 1, so the flicker period is about 0.4 s.
     */
    private float colorScossa;

    /**
     * Shared with callers through getBullets. This class disposes each bullet it removes.
     */
    List<fireBall> bullets = new ArrayList<fireBall>();

    /**
     * These copy AssetLoader's sound references once, at construction, so AssetLoader must be
     * loaded before any Runner is created.
     */
    private Sound shot = AssetLoader.shot;
    private Sound hit = AssetLoader.hit;
    private Sound hit2 = AssetLoader.hit2;
    private Sound jumpSound = AssetLoader.jump;
    private Sound spruzzaSound = AssetLoader.bloodSpruzzo;
    private Sound electro = AssetLoader.electro;
    private Sound rocketHurt = AssetLoader.rocketHurt;
    private Sound elektroHurt = AssetLoader.elektroHurt;
    private Sound noEnergy = AssetLoader.noEnergy;

    private int width, height;
    private Vector2 position, velocity, acceleration;

    private Polygon rect, rectSotto, rectGrav;

    private ParticleEffect peBlood ;
    private ParticleEffect peBang;
    private ParticleEffect peEnergy;
    private ParticleEffect peExplosion;


    public Runner(float x, float y, int width, int height) {
        dolore = 0.0f;
        this.width = width;
        this.height = height;

        energy = 60;
        energySpeed = 8;
        fireDelay = 0;

        scossaAnimazione = 14;

        sottoScossa = false;
        colorScossa = 0;

        lives = 3;

        position = new Vector2(x, y);
        velocity = new Vector2(0,0);
        // Gravity of 540 per second squared along +y. That is downward here, since jumps use
        // negative y velocity.
        acceleration = new Vector2(0, 540);

        alive = true;

        animTime = 0.0f;
        animTime2 = 0;
        jump = 0;
        released = true;
        doubleJumped = false;
        grounded = true;

        rotation = 0;
        rotVel = 5.0f;

        // Vertex coordinates are relative to position and follow it in update(). rect spans x 3 to
        // width-6 and stops 8 above the bottom. rectSotto is the bottom 4-unit strip, down to the
        // bottom edge, so it still touches a roof the runner stands on. rectGrav is a 5-unit strip
        // just below the sprite.
        rect = new Polygon(new float[] {3, 0, width-6, 0, width-6, height-8, 3, height-8});
        rectSotto = new Polygon(new float[] {3, height-4, width-6, height-4, width-6, height, 3, height});
        rectGrav = new Polygon(new float[] {0, height, width, height, width, height + 5, 0, height + 5});

        // Each effect is loaded from internal files and flipped to match the y-down drawing.
        peBlood = new ParticleEffect();
        peBlood.load(Gdx.files.internal("data/effects/blood"), Gdx.files.internal("data/effects"));
        peBlood.getEmitters().first().setPosition(position.x, position.y);
        peBlood.flipY();

        peBang = new ParticleEffect();
        peBang.load(Gdx.files.internal("data/effects/firebang"), Gdx.files.internal("data/effects"));
        peBang.getEmitters().first().setPosition(position.x, position.y);
        peBang.flipY();

        peEnergy = new ParticleEffect();
        peEnergy.load(Gdx.files.internal("data/effects/firebang"), Gdx.files.internal("data/effects"));
        // peEnergy lives in HUD coordinates, not world coordinates, because drawEnergy draws it at
        // the tip of the energy bar.
        peEnergy.getEmitters().first().setPosition(5, 23);
        peEnergy.flipY();

        peExplosion = new ParticleEffect();
        peExplosion.load(Gdx.files.internal("data/effects/explosionSmall"), Gdx.files.internal("data/effects"));
        peExplosion.getEmitters().first().setPosition(position.x, position.y);
        peExplosion.flipY();

    }

    /**
     * If the cooldown is over and energy is at least 10, this spawns a 42x16 fireBall ahead of the
     * runner and fires the flash effects. If the cooldown is over but energy is below 10, it only
     * plays noEnergy; during the cooldown it does nothing. Example: energy 25 shoots and drops to
     * 15, shoots again after 0.1 s and drops to 5, then the next press only plays noEnergy.
     */
    public void shootBullet () {
        if (fireDelay <= 0 && alive && energy >= 10) {
            fireBall bullet = new fireBall(position.x + 33, position.y + 12, 42, 16);
            bullets.add(bullet);
            bullet.start();
            fireDelay = 0.1f;
            playShot();
            peBang.start();
            peEnergy.start();
            if (energy > 0) {
                energy -= 10;
            } else
                energy = 0;
        } else if (fireDelay <= 0 && alive && energy < 10){
            playNoEnergy();
        }

    }

    public void playNoEnergy () { noEnergy.play();}
    public void playShot () {
        shot.play();
    }
    public void playJump () {
        jumpSound.play();
    }
    public void playHit () {
        hit.play();
    }
    public void playHit2 () {
        // This sound plays only while the runner is airborne.
        if (!grounded)
            hit2.play();
    }

    public void playSpruzza () {
        spruzzaSound.play();
    }

    public void playElectro () {
        electro.play();
    };

    public void playRocketHurt () {
        rocketHurt.play();
    }

    public void playElektroHurt() { elektroHurt.play(); }

    /**
     * Order matters here: velocity is integrated first, then a held jump overrides velocity.y,
     * then position moves, and the polygons are moved last so collision checks see the new
     * position.
     */
    public void update(float delta) {
        Gdx.app.log("dolre", ""+dolore);

        dolore -= 1.6 * delta;

        if(colorScossa <= 2){
            colorScossa += 5 * delta;
        } else if (colorScossa > 2){
            colorScossa = 0;
        }


        peExplosion.update(delta);

        peBlood.setPosition(position.x + 4, position.y + 17);
        peBlood.update(delta);

        peBang.setPosition(position.x + 9.66f + 16, position.y - 1.33f + 11);
        peBang.update(delta);

        // The spark follows the bar tip at 20 + energy/1.6; for example, energy 50 puts it at
        // 51.25, the right end of the bar. Its tint uses the same 20-energy threshold as the bar
        // colour.
        peEnergy.setPosition(energy / 1.6f + 20, 23);
        if (energy > 20 ) {
            peEnergy.getEmitters().get(0).getTint().setColors(new float[] {0, 1, 0, 1});
        } else {
            peEnergy.getEmitters().get(0).getTint().setColors(new float[] {1, 0, 0, 1});
        }
        peEnergy.update(delta);

        // Once the timer passes 12 it stops growing, so sottoScossa stays false until scossa()
        // sets the timer to 0 again.
        if (scossaAnimazione <= 12){
            scossaAnimazione += 10 * delta;
        } else{
            sottoScossa = false;
        }


        if (energy < 50) {
            energy += energySpeed * delta;
        }else {
            energy = 50;
        }

        fireDelay -= delta;

        // After a removal, i-- makes the next bullet, now moved into slot i, get updated in this
        // same pass instead of being skipped.
        for (int i = 0; i < bullets.size(); i++) {
            fireBall bullet = bullets.get(i);
            bullet.update(delta);
            if (bullet.isOutsideBounds()) {
                bullets.remove(i).dispose();
                i--;
            }
        }
        if(rotation <= 10 && alive) {
            rotation += 0.5;
        } else if(!alive && rotation > -90){
            rotation -= rotVel;
        }
        animTime += delta;
        animTime2 += delta;
        // Gravity accumulates only in the air. On the ground, velocity is zeroed, which also
        // freezes any horizontal movement.
        if (!grounded){
            velocity.add(acceleration.cpy().scl(delta));
       } else {
            velocity.set(0,0);
            if(alive){
                rotation = 0;
            }
        }

        // This caps the falling speed at 300 per second.
        if (velocity.y > 300)
            velocity.y = 300;

        if (!released) {
            velocity.y = -140;
            jump++;
            if (jump > 12){
                jump = 0;
                released = true;
            }
        }
        // cpy() keeps the stored velocity from being scaled in place by delta.
        position.add(velocity.cpy().scl(delta));

        rect.setPosition(position.x, position.y);
        rectSotto.setPosition(position.x, position.y);
        rectGrav.setPosition(position.x, position.y);
    }

    /**
     * The first click from the ground starts a jump and the next click in the air starts a double
     * jump; further clicks, and any click while dead, are ignored. Neither branch touches velocity
     * directly, because update applies the lift while released is false.
     */
    public void onClick () {
        if (alive) {
            if (grounded) {
                currentState = RunnerState.JUMPING;
                playJump();
                animTime2 = 0;
                animTime = 0;
                doubleJumped = false;
                grounded = false;
                released = false;
                jump = 0;
            } else if (!doubleJumped && !grounded) {
                currentState = RunnerState.DOUBLEJUMPING;
                playJump();
                animTime = 0;
                doubleJumped = true;
                released = false;
                jump = 0;
            }
        }
    }

    /**
     * This sets a one-time upward speed. update's gravity then pulls it back only while the runner
     * is not grounded.
     */
    public void impulse () {
        velocity.y = -120;
    }

    /**
     * This acts only after death, and restarts the blood burst only once the previous one has
     * finished, so repeated calls cannot cut a burst short.
     */
    public void spruzza () {
        if(!alive) {
            if(peBlood.isComplete()) {
                peBlood.reset();
                peBlood.start();
                playSpruzza();
            }
        }
    }

    public void die() {
        // Only the alive flag changes here. onClick and shootBullet then ignore input, and update
        // starts rotating the runner toward -90.
        alive = false;
    }

    /**
     * Ending the forced ascent early means a shorter press gives a lower jump.
     */
    public void onRelease () {
        released = true;
        jump = 0;
    }

    /**
     * This restores the values set by the constructor. velocity.x, currentState, the shock timers
     * and the particle effects keep their current values.
     */
    public void onRestart(float x, float y) {
        dolore = 0.0f;

        energy = 60;
        energySpeed = 8;
        fireDelay = 0;
        lives = 3;

        alive = true;

        animTime = 0.0f;
        animTime2 = 0;
        jump = 0;
        released = true;
        doubleJumped = false;
        grounded = true;

        position.x = x;
        position.y = y;
        velocity.y = 0;
        acceleration.y = 540;

        rotation = 0;
        rotVel = 5.0f;

        // Each bullet is disposed as it leaves the list.
        while (bullets.size() > 0) {
            bullets.remove(0).dispose();
        }
    }

    public void scossa () {
        // While a shock is active, further calls do nothing, so each shock costs at most one life.
        // lives has no lower bound here.
        if (!sottoScossa) {
            sottoScossa = true;
            lives--;
            scossaAnimazione = 0;
            playElectro();
            playElektroHurt();
        }
    }

    /**
     * There is no invulnerability window: every call costs a life and starts an explosion at the
     * given world point.
     */
    public void colpito (float x, float y) {

        lives--;
        peExplosion.setPosition(x, y);
        peExplosion.start();
        playRocketHurt();
    }

    public void addLive () {
        lives++;
    }

    /**
     * The batch must already be begun. Three poses are drawn: running on the ground, double jump,
     * and single jump or fall rotated about the sprite centre. A fireDelay above 0.02 selects the
     * static arm and gun with the muzzle flash instead of the animated ones.
     */
    public void draw(SpriteBatch batcher, float runTime) {

        if (sottoScossa && colorScossa < 1)
            batcher.setColor(0,0,0,1);

        if (alive) {
            if (grounded) {
                batcher.draw(AssetLoader.runAnimation.getKeyFrame(runTime), position.x, position.y + 1, width, height);
                if(fireDelay > 0.02) {
                    batcher.draw(AssetLoader.fireLight, position.x + 9.66f, position.y - 1.33f, 22, 19);
                    batcher.draw(AssetLoader.braccio, position.x + 10, position.y + 1 + 9, 7.33f, 5.3f);
                    batcher.draw(AssetLoader.pistola, position.x + 15.33f, position.y + 1 + 8, 8.33f, 4.33f);
                }else{
                    batcher.draw(AssetLoader.pistolaRunAnimation.getKeyFrame(runTime), position.x + 4.66f + 0.33f, position.y + 1 + 9 - 6.66f, 15.6f, 21.3f);
                    batcher.draw(AssetLoader.braccioRunAnimation.getKeyFrame(runTime), position.x + 4.6f, position.y + 1 + 9, 11, 9);
                }
                if (sottoScossa && colorScossa < 1) {
                    // The skeleton is drawn untinted over the blackened body, then black is
                    // restored for the rest of the branch.
                    batcher.setColor(1,1,1,1);
                    batcher.draw(AssetLoader.skeletroRunAnimation.getKeyFrame(runTime), position.x, position.y+1, width, height);
                    batcher.setColor(0,0,0,1);
                }
            } else {
                if(doubleJumped && currentState != RunnerState.FALLING) {
                    batcher.draw(AssetLoader.jump2Animation.getKeyFrame(animTime), position.x, position.y + 1, 29, 28);
                    if (fireDelay > 0.02) {
                        batcher.draw(AssetLoader.fireLight, position.x + 12.66f, position.y - 1, 22, 19);
                        batcher.draw(AssetLoader.braccio, position.x + 12.66f, position.y + 1 + 10.33f, 7.33f, 5.3f);
                        batcher.draw(AssetLoader.pistola, position.x + 19, position.y + 1 + 9, 8.33f, 4.33f);
                    }else{
                        batcher.draw(AssetLoader.braccioJump2Animation.getKeyFrame(animTime), position.x + 6.33f, position.y + 1 + 5, 13.66f, 17);
                        batcher.draw(AssetLoader.pistolaJump2Animation.getKeyFrame(animTime), position.x + 0.33f , position.y + 1 - 1, 25.33f, 27.66f);
                    }
                    if (sottoScossa && colorScossa < 1) {
                        batcher.setColor(1,1,1,1);
                        batcher.draw(AssetLoader.skeletroJump2Animation.getKeyFrame(animTime), position.x, position.y+1, 29, 28);
                        batcher.setColor(0,0,0,1);
                    }
                } else {
                    batcher.draw(AssetLoader.jumpAnimation.getKeyFrame(animTime2), position.x, position.y + 1, width / 2, height / 2, width, height, 1, 1, rotation);
                    if (fireDelay > 0.02) {
                        batcher.draw(AssetLoader.fireLight, position.x + 8.33f, position.y + 1 - 1.33f, 22, 19);
                        batcher.draw(AssetLoader.pistola, position.x + 14, position.y + 1 + 8.66f, width / 2, height / 2, 8.33f, 4.33f, 1, 1, rotation);
                        batcher.draw(AssetLoader.braccio, position.x + 8.66f, position.y + 1 + 9.33f, width / 2, height / 2, 7.33f, 5, 1, 1, rotation);
                    } else{
                        batcher.draw(AssetLoader.pistolaJumpAnimation.getKeyFrame(animTime2), position.x - 3.33f, position.y + 1 - 3.33f, width / 2, height / 2, 26, 26, 1, 1, rotation);
                        batcher.draw(AssetLoader.braccioJumpAnimation.getKeyFrame(animTime2), position.x + 3.66f, position.y + 1 + 3.66f, width / 2, height / 2, 12.66f, 13.33f, 1, 1, rotation);
                    }
                    if (sottoScossa && colorScossa < 1) {
                        batcher.setColor(1,1,1,1);
                        batcher.draw(AssetLoader.skeletroJumpAnimation.getKeyFrame(animTime2), position.x, position.y+1, width / 2, height / 2, width, height, 1, 1, rotation);
                        batcher.setColor(0,0,0,1);
                    }
                }
            }
        }else{
            if (sottoScossa && colorScossa < 1)
                batcher.setColor(0,0,0,1);
            // A dead runner shows the first jump frame, turned by the death rotation.
            batcher.draw(AssetLoader.jumpAnimation.getKeyFrame(0, true), position.x, position.y, width / 2, height / 2, width, height, 1, 1, rotation);
            if (sottoScossa && colorScossa < 1) {
                batcher.setColor(1,1,1,1);
                batcher.draw(AssetLoader.skeletroJumpAnimation.getKeyFrame(0, true), position.x, position.y, width / 2, height / 2, width, height, 1, 1, rotation);
                batcher.setColor(0,0,0,1);
            }
        }
        batcher.setColor(1,1,1,1);
        if (sottoScossa) {
            int blendDst = batcher.getBlendDstFunc();
            // A destination factor of GL_ONE makes the electric overlay additive. The saved
            // destination function is restored afterwards so later draws blend normally.
            batcher.setBlendFunction(batcher.getBlendSrcFunc(), GL20.GL_ONE);
            batcher.draw(AssetLoader.elektroAnimation.getKeyFrame(runTime), position.x, position.y, 1.2f * width, 1.2f * height);
            batcher.setBlendFunction(batcher.getBlendSrcFunc(), blendDst);
        }
        // These two effects are drawn in world space here; blood is drawn by drawBlood and the
        // energy spark by drawEnergy.
        peBang.draw(batcher);
        peExplosion.draw(batcher);
    }

    public void drawBlood (SpriteBatch batcher) {
        peBlood.draw(batcher);
    }

    public void drawDebug(ShapeRenderer shapeRenderer) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(0, 0, 1, 1);
        shapeRenderer.polygon(rect.getTransformedVertices());
        shapeRenderer.setColor(1, 0, 0, 1);
        shapeRenderer.polygon(rectSotto.getTransformedVertices());
        shapeRenderer.setColor(0, 1, 0, 1);
        shapeRenderer.polygon(rectGrav.getTransformedVertices());
        shapeRenderer.end();
    }

    /**
     * Call this outside any active batch, because it begins and ends both renderers itself. It
     * draws a black frame, a dark fill with a lighter upper half, and the energy fill (green above
     * 20, red otherwise). It then adds a half-transparent white highlight with blending enabled
     * only for that pass.
     */
    public void drawEnergy (ShapeRenderer shapeRenderer, SpriteBatch batcher) {

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0, 0, 0, 1);
        shapeRenderer.rect(19, 21,  33.25f, 6);
        shapeRenderer.setColor(0.2509804f, 0.2509804f, 0.2509804f, 1);
        shapeRenderer.rect(20, 22, 31.25f, 4);
        shapeRenderer.setColor(0.3137255f, 0.3137255f, 0.3137255f, 1);
        shapeRenderer.rect(20, 22, 31.25f, 2);

        if (energy > 20 ) {
            shapeRenderer.setColor(0, 1, 0, 1);
            shapeRenderer.rect(20, 22, energy / 1.6f, 4);
        } else {
            shapeRenderer.setColor(1, 0, 0, 1);
            shapeRenderer.rect(20, 22, energy / 1.6f, 4);
        }

        shapeRenderer.end();

        Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(1, 1, 1, 0.5f);
        shapeRenderer.rect(20, 22, energy / 1.6f, 2);
        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);

        batcher.begin();
        peEnergy.draw(batcher);
        batcher.end();

    }

    public void drawBorder(SpriteBatch batcher, float gameHeight){
        // Nothing is drawn once dolore reaches 0. The overlay draws four copies of the border: one
        // unrotated on the left, and three rotated 90, 270 and 180 degrees about their lower-left
        // origin from anchors at x 400 and y gameHeight. The batch colour is reset to opaque white
        // afterwards.
        if (dolore > 0.0f) {
            batcher.setColor(1, 1, 1, dolore);
            batcher.draw(AssetLoader.border, 0, 0, 66.66f,  gameHeight );
            batcher.draw(AssetLoader.border, 400, 0, 0, 0, 66.66f, 400.0f, 1, 1, 90);
            batcher.draw(AssetLoader.border, 0, gameHeight, 0, 0, 66.66f, 400.0f, 1, 1, 270);
            batcher.draw(AssetLoader.border, 400, gameHeight, 0, 0, 66.66f, 400.0f, 1, 1, 180);
            batcher.setColor(1, 1, 1, 1);
        }
    }

    /**
     * Only the state and animation time change here; grounded is left as it is. Starting animTime2
     * at 2/3 s skips the early frames of the single-jump animation.
     */
    public void fall () {
        currentState = RunnerState.FALLING;
        animTime2 = 2.0f / 3;
    }

    public void dolore () {
        dolore = 1.0f;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public void setY(float y) {
        position.y = y;
    }

    // Returns the width
    public float getWidth() {
        return width;
    }

    // Return the height
    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public float setRotation() {
        return rotation;
    }

    public void setRotVel(float rotVel) {
        this.rotVel = rotVel;
    }

    public boolean isGrounded() {
        return grounded;
    }

    public boolean isDoubleJumped() {
        return doubleJumped;
    }

    /**
     * Passing true also sets RUNNING; passing false leaves currentState unchanged.
     */
    public void setGrounded(boolean grounded) {
        if(grounded)
            currentState = RunnerState.RUNNING;
        this.grounded = grounded;
    }


    public void setDoubleJumped(boolean doubleJumped) {
        this.doubleJumped = doubleJumped;
    }

    public Polygon getRect() {
        return rect;
    }

    public Polygon getRectSotto() {
        return rectSotto;
    }

    public Polygon getRectGrav() {
        return rectGrav;
    }

    /**
     * This returns the live vector. The collision polygons follow any change made through it only
     * at the next update.
     */
    public Vector2 getPosition() {
        return position;
    }

    public float getAnimTime() {
        return animTime;
    }

    public float getAnimTime2() {
        return animTime2;
    }

    public boolean isAlive() {
        return alive;
    }

    public int getLives () {
        return lives;
    }

    public List<fireBall> getBullets() {
        return bullets;
    }

    public float getFireDelay() {
        return fireDelay;
    }
}
