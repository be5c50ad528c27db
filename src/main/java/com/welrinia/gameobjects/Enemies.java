/*
 * Drives one flying enemy that drifts by its velocity, loops a jet particle effect, and pulses an
 * electric overlay and sound on a fixed cycle. colpito plays a hit effect and marks the enemy
 * dead; the next update then respawns it at a random x to the right, and onRestart repositions it
 * with a given speed. draw layers the hit and jet effects, the body and, when visible, an
 * additively blended spark overlay.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Enemies {

	/**
	 * colpito sets COLPITO and then MORTO in the same call, so update only ever sees VOLANDO or
	 * MORTO.
	 */
	public enum EnemyState {
		VOLANDO, COLPITO, MORTO
	}

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;

	private float width = 17;
	private float height = 24;

	private int type;

	private Polygon polygon;

	private ParticleEffect peHit;
	private ParticleEffect peJet;

	private float elektro = 0;
	private boolean elektroIsVisible = false;
	
	/**
	 * Taken from AssetLoader when the enemy is built; stopping it stops every playing instance of
	 * that sound.
	 */
	private Sound electro = AssetLoader.electro;
	
	private EnemyState state = EnemyState.VOLANDO;

	private boolean isScrolledLeft = false;

	Random r;

	/**
	 * startElectro sets where this enemy starts in the electric cycle.
	 */
	public Enemies(float xPos, float yPos, int type, float xVel, float startElectro) {

		elektro = startElectro;

		position = new Vector2(xPos, yPos);
		velocity = new Vector2(xVel, 0);
		acceleration = new Vector2(0, 0);

		this.type = type;

		polygon = new Polygon(new float[] { 0, 0, width, 0, width, height, 0, height });
		polygon.setPosition(position.x, position.y);

		peHit = new ParticleEffect();
		peHit.load(Gdx.files.internal("data/effects/explosion.p"), Gdx.files.internal("data/effects"));
		peHit.getEmitters().first().setPosition(position.x + 63, position.y + 25);
		peHit.flipY();

		peJet = new ParticleEffect();
		peJet.load(Gdx.files.internal("data/effects/jet"), Gdx.files.internal("data/effects"));
		peJet.getEmitters().first().setPosition(position.x + 2, position.y + 15);
		peJet.flipY();
		peJet.start();

		r = new Random();
	}

	public void playElectro() {
		electro.play();
	}

	public void stopElectro() {
		electro.stop();
	}

	public void update(float delta) {

		// Respawning happens at the start of the update that follows the hit, before movement.
		if (state == EnemyState.MORTO) {
			reset();
			stopElectro();
		}

		// At 5 per second the overlay shows once elektro passes 4 and resets past 8, so starting
		// from 0 it appears after 0.8 s and the cycle lasts 1.6 s.
		elektro += 5 * delta;

		if (elektro > 4 && !elektroIsVisible) {
			elektroIsVisible = true;
			
			// Sound plays only if the enemy is left of x 400 when the overlay turns on.
			if(position.x < 400){
				playElectro();
			}
		}

		if (elektro > 8) {
			elektroIsVisible = false;
			elektro = 0;
		}

		velocity.add(acceleration.cpy().scl(delta));
		position.add(velocity.cpy().scl(delta));
		polygon.setPosition(position.x, position.y);

		peHit.update(delta);
		peJet.update(delta);

		peJet.setPosition(position.x + 7, position.y + 21);

		// Restarting the finished jet effect keeps it looping.
		if (peJet.isComplete()) {
			peJet.reset();
		}

		if (position.x + width < 0) {
			isScrolledLeft = true;
		}
	}

	public void draw(SpriteBatch batcher, float runTime) {
		peHit.draw(batcher);
		peJet.draw(batcher);

		batcher.draw(AssetLoader.robotAnimation.getKeyFrame(runTime), position.x, position.y, width, height);
		
		
		if(elektroIsVisible){
			// Switches to additive blending for the overlay and restores the previous destination
			// factor so that later draws are unaffected.
			int blendDst = batcher.getBlendDstFunc();
			batcher.setBlendFunction (batcher.getBlendSrcFunc(), GL20.GL_ONE);
			batcher.draw(AssetLoader.elektroAnimation.getKeyFrame(runTime), position.x, position.y, width * 1.2f, height * 1.2f);

			batcher.setBlendFunction(batcher.getBlendSrcFunc(), blendDst);
		}
		
	}

	public void drawDebug(ShapeRenderer shapeRenderer) {
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.polygon(polygon.getTransformedVertices());
		shapeRenderer.end();
	}

	public void reset() {

		// x lands in 420..1400; speed and y are kept.
		int randx = r.nextInt(981) + 420;

		position.x = randx;

		isScrolledLeft = false;

		elektro = 0;
		elektroIsVisible = false;

		state = EnemyState.VOLANDO;
	}

	public void onRestart(float newX, float speedX) {
		position.x = newX;
		velocity.x = speedX;

		isScrolledLeft = false;

		elektro = 0;
		elektroIsVisible = false;

		state = EnemyState.VOLANDO;
	}

	public void colpito(float x, float y) {
		peHit.setPosition(x, y);
		peHit.start();
		if (state == EnemyState.VOLANDO) {
			state = EnemyState.COLPITO;
			state = EnemyState.MORTO;
		}
	}
	
	/**
	 * Puts elektro at the threshold, so the overlay switches on at the next update with a positive
	 * delta if it is not already showing.
	 */
	public void scossa(){
		elektro = 4;
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public Polygon getPolygon() {
		return polygon;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public void setXVel(float xVel) {
		velocity.x = xVel;
	}
}
