/*
 * Plays runs to game over and taps the pause and game-over panels, checking the stored best score,
 * restarts and the way home. The best score is read through its own HeadlessPreferences on the
 * CarRunner file, so the check sees what was written to disk rather than the game's copy in
 * memory.
 */
package com.welrinia.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrinia.GameTestBase;
import com.welrinia.gameworld.GameWorld.GameState;
import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;

import org.junit.Test;

public class PanelsTest extends GameTestBase {

	/** The best score as stored on disk, read apart from the game's own copy. */
	private static int storedBest() {
		return new HeadlessPreferences("CarRunner", ".prefs/").getInteger("highScore");
	}

	private void runUntilGameOver() {
		int frames = 0;
		// 600 frames at 1/60 s caps the wait at ten simulated seconds, so a runner that never dies
		// fails the assert instead of hanging.
		while (world.getCurrentState() == GameState.RUNNING && frames++ < 600) {
			world.update(DELTA);
		}
		assertEquals(GameState.GAMEOVER, world.getCurrentState());
	}

	@Test
	public void aBetterScoreIsSavedAndRestartGivesAFreshRun() {
		// A best of 5 is low enough for the first run to beat.
		AssetLoader.setHighScore(5);
		startRun();
		runUntilGameOver();
		int score = world.getScore();
		assertTrue(score > 5);
		assertTrue(world.isHighScore());
		assertEquals(score, storedBest());

		tap(100, 190);
		assertEquals(GameState.READY, world.getCurrentState());
		assertEquals(0, world.getScore());
		assertEquals(3, world.getRunner().getLives());
		assertTrue(world.getRunner().isAlive());
	}

	@Test
	public void aLowerScoreSavesNothingAndElsewhereGoesHome() {
		// A best of 100000 is out of reach of one run, so nothing may be written.
		AssetLoader.setHighScore(100000);
		startRun();
		runUntilGameOver();
		assertFalse(world.isHighScore());
		assertEquals(100000, storedBest());

		// x = 0 is not the restart button.
		tap(0, 190);
		assertEquals(GameState.MENU, world.getCurrentState());
	}

	@Test
	public void aTouchHeldFromTheRunIsLetGoOnGameOver() {
		startRun();
		// Screen pixel 600,200 is GUI 300,100; the press is still held when the run ends, and
		// letting it go on game over must not act as a tap.
		input.touchDown(600, 200, 0, 0);
		runUntilGameOver();
		input.touchUp(600, 200, 0, 0);
		assertEquals(GameState.GAMEOVER, world.getCurrentState());

		tap(100, 190);
		assertEquals(GameState.READY, world.getCurrentState());
	}

	@Test
	public void pausePlayResumesTheSameRun() {
		startRun();
		frames(10);
		// GUI 380,20 is the pause button in the top-right corner.
		tap(380, 20);
		assertEquals(GameState.PAUSED, world.getCurrentState());
		int score = world.getScore();
		frames(30);
		assertEquals(score, world.getScore());

		tap(200, 120);
		assertEquals(GameState.RUNNING, world.getCurrentState());
		assertEquals(score, world.getScore());
		frames(1);
		// One running frame after resuming adds exactly one point, showing that the paused score
		// was carried over.
		assertEquals(score + 1, world.getScore());
	}

	@Test
	public void pauseRestartGivesReadyAndHomeGivesMenu() {
		startRun();
		frames(10);
		tap(380, 20);
		// On the pause panel, x 150 is restart, x 250 is home and x 200 is play.
		tap(150, 120);
		assertEquals(GameState.READY, world.getCurrentState());
		assertEquals(0, world.getScore());

		tap(200, 120);
		tap(380, 20);
		tap(250, 120);
		assertEquals(GameState.MENU, world.getCurrentState());
	}
}
