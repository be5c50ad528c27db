/*
 * Drives a fresh world on the menu with taps given in GUI units. It checks that scenery and
 * vehicles scroll left and wrap without gaps, that menu taps open links through the mocked Gdx.net
 * or move to READY, and that the run and its music begin only on the touch after READY.
 */
package com.welrinia.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.welrinia.GameTestBase;
import com.welrinia.gameobjects.Scrollable;
import com.welrinia.gameobjects.Vehicle;
import com.welrinia.gameworld.GameWorld.GameState;
import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class MenuTest extends GameTestBase {

	private static final String STORE = "market://details?id=com.example.game.android";
	private static final String PAGE = "https://www.facebook.com/example-studio";

	/** The pieces, left to right, join edge to edge and cover the 400-wide screen. */
	private static void assertUnbroken(Scrollable... pieces) {
		// Sorting a clone leaves the caller's order alone, and sorting by x puts a piece that has
		// just wrapped to the right at the end.
		Scrollable[] sorted = pieces.clone();
		Arrays.sort(sorted, Comparator.comparingDouble(Scrollable::getX));
		assertTrue(sorted[0].getX() <= 0);
		for (int i = 1; i < sorted.length; i++) {
			// Each piece must start where the one on its left ends, within a hundredth of a unit.
			assertEquals(sorted[i - 1].getTailX(), sorted[i].getX(), 0.01f);
		}
		assertTrue(sorted[sorted.length - 1].getTailX() >= 400);
	}

	@Test
	public void menuSceneryScrollsLeftAndWraps() {
		Scrollable[] scenery = {world.getBg(), world.getBg3(), world.getCloud(), world.getMount(),
				world.getSea(), world.getGround()};
		float[] before = new float[scenery.length];
		for (int i = 0; i < scenery.length; i++) {
			before[i] = scenery[i].getX();
		}
		Vehicle vehicle = world.getVehicle();
		float vehicleX = vehicle.getX();
		// A single frame must already move every piece and the first vehicle to the left.
		world.update(DELTA);
		for (int i = 0; i < scenery.length; i++) {
			assertTrue(scenery[i].getX() < before[i]);
		}
		assertTrue(vehicle.getX() < vehicleX);

		boolean vehicleBack = false;
		// 240 frames at 1/60 s is four seconds, long enough for the first vehicle to leave the
		// screen and be placed again.
		for (int i = 0; i < 240; i++) {
			float x = vehicle.getX();
			world.update(DELTA);
			// Scrolling only lowers x, so an x that grows between frames can only come from a
			// reset.
			if (vehicle.getX() > x) {
				// Back at the right, behind the third vehicle, sized for its new type.
				vehicleBack = true;
				assertTrue(vehicle.getX() >= 400);
				assertTrue(vehicle.getX() >= world.getVehicle3().getTailX() + 50);
				assertEquals(world.vehicleWidth(vehicle.getCarType()), vehicle.getWidth());
			}
			assertUnbroken(world.getGround(), world.getGround2(), world.getGround3());
			assertUnbroken(world.getBg(), world.getBg2());
			assertUnbroken(world.getSea(), world.getSea2());
		}
		assertTrue(vehicleBack);
		assertEquals(GameState.MENU, world.getCurrentState());
	}

	@Test
	public void menuButtonsPlayRateAndLike() {
		// On the menu row, x 300 is the rate button and x 100 the like button; neither leaves the
		// menu.
		tap(300, 100);
		verify(Gdx.net).openURI(STORE);
		tap(100, 100);
		verify(Gdx.net).openURI(PAGE);
		assertEquals(GameState.MENU, world.getCurrentState());

		tap(200, 120);
		assertEquals(GameState.READY, world.getCurrentState());
	}

	@Test
	public void menuPlayBandEdgesGoToLike() {
		// x = 225 exactly, and the band below y = 158, are the like button.
		tap(225, 100);
		tap(200, 170);
		verify(Gdx.net, times(2)).openURI(PAGE);
		verify(Gdx.net, never()).openURI(STORE);
		assertEquals(GameState.MENU, world.getCurrentState());
	}

	@Test
	public void readyTouchStartsTheRunAndItsMusic() {
		// newGame runs again so that the world and input are rebuilt after the mock is in place.
		AssetLoader.runMusic = mock(Music.class);
		newGame();

		tap(200, 120);
		float runnerY = world.getRunner().getY();
		frames(30);
		assertEquals(GameState.READY, world.getCurrentState());
		assertEquals(runnerY, world.getRunner().getY(), 0);
		verify(AssetLoader.runMusic, never()).play();

		// In READY, any touch starts the run, even one in the corner away from every button.
		tap(10, 10);
		assertEquals(GameState.RUNNING, world.getCurrentState());
		verify(AssetLoader.runMusic).play();
	}
}
