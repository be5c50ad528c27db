package com.welrinia.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrinia.GameTestBase;
import com.welrinia.gameobjects.Enemies;
import com.welrinia.gameobjects.Heart;
import com.welrinia.gameobjects.Helicopter;
import com.welrinia.gameobjects.Runner;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;

public class EnemiesTest extends GameTestBase {

	/** Starts a run and holds a jump for the given frames; 13 reach robot height. */
	private void jumpUp(int held) {
		startRun();
		frames(1);
		input.keyDown(Keys.SPACE);
		frames(held);
		input.keyUp(Keys.SPACE);
	}

	@Test
	public void aFireballOnARobotScoresThreeAndSendsItBack() {
		jumpUp(13);
		Enemies robot = world.getEnemy();
		robot.onRestart(120, 0);
		int score = world.getScore();
		int textures = Texture.getNumManagedTextures();
		input.keyDown(Keys.X);
		int frames = 0;
		while (world.getScore() == score && frames++ < 20) {
			world.update(DELTA);
		}
		assertEquals(score + 3, world.getScore());
		frames(1);
		assertTrue(robot.getX() >= 420);
		// The spent fireball's effect is freed with it.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void aRobotShockCostsOneLifePerWindowAndTheLastKills() {
		startRun();
		ride(1);
		Runner runner = world.getRunner();
		world.getEnemy().onRestart(40, 0);
		ride(1);
		assertEquals(2, runner.getLives());
		ride(60);
		assertEquals(2, runner.getLives());
		ride(20);
		assertEquals(1, runner.getLives());
		ride(80);
		assertEquals(0, runner.getLives());
		ride(1);
		assertFalse(runner.isAlive());
	}

	@Test
	public void theHelicopterTakesTwoAHitAndFallsOnTheThird() {
		jumpUp(13);
		Helicopter helicopter = world.getHelicopter();
		helicopter.onRestart(20, 0);
		int score = world.getScore();
		for (int hit = 1; hit <= 3; hit++) {
			assertTrue(helicopter.getXPos() < 400);
			input.keyDown(Keys.X);
			frames(7);
			assertEquals(score + 2 * hit, world.getScore());
		}
		// Destroyed, it comes back from 2000.
		assertTrue(helicopter.getXPos() > 1900);
	}

	@Test
	public void aRocketCostsALife() {
		// Rockets fly at the height of a runner a little way up.
		jumpUp(8);
		Helicopter helicopter = world.getHelicopter();
		helicopter.onRestart(-26, 0);
		int textures = Texture.getNumManagedTextures();
		helicopter.shootBullet();
		frames(2);
		assertEquals(2, world.getRunner().getLives());
		assertTrue(helicopter.getBullets().isEmpty());
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void aHeartRidesTheFirstVehicleOnlyAfterALifeIsLost() {
		startRun();
		ride(1);
		Runner runner = world.getRunner();
		Heart heart = world.getHeart();

		// With all three lives, the first vehicle going off screen brings no heart.
		world.getVehicle().setX(500);
		frames(1);
		assertFalse(heart.isActive());

		world.getEnemy().onRestart(40, 0);
		ride(1);
		world.getEnemy().onRestart(1000, -110);
		assertEquals(2, runner.getLives());

		world.getVehicle().setX(500);
		frames(1);
		assertTrue(heart.isActive());

		// The heart sits on the bus's middle; the bus carries it onto the runner.
		world.getVehicle().setX(-50);
		frames(3);
		assertEquals(3, runner.getLives());
		assertFalse(heart.isActive());
	}
}
