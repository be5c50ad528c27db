/*
 * Checks the runner during a run: SPACE jumps, with one more jump in the air, and how long it is
 * held sets the height. It also checks a point per frame on a roof, death by a fall or by a
 * vehicle's front, the ten-energy price of a shot, and the wall that crosses once the score passes
 * sixty. Most checks start a run and let one frame pass before any input.
 */
package com.welrinia.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrinia.GameTestBase;
import com.welrinia.gameobjects.Runner;
import com.welrinia.gameobjects.Runner.RunnerState;
import com.welrinia.gameobjects.Vehicle;
import com.welrinia.gameobjects.Wall;
import com.welrinia.gameworld.GameWorld.GameState;
import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class RunTest extends GameTestBase {

	/** The highest point (least y) the runner reaches after pressing SPACE for the given frames. */
	private float jumpApex(int held) {
		// Every camera points y down, so a smaller y is higher and the apex is a running minimum.
		Runner runner = world.getRunner();
		float apex = runner.getY();
		input.keyDown(Keys.SPACE);
		for (int i = 0; i < 40; i++) {
			// The loop keeps running for all 40 frames after the release, so the apex is caught
			// whether it comes before or after the key is let go.
			if (i == held) {
				input.keyUp(Keys.SPACE);
			}
			world.update(DELTA);
			apex = Math.min(apex, runner.getY());
		}
		return apex;
	}

	@Test
	public void spaceJumpsOnceMoreInTheAirThenNoMore() {
		startRun();
		frames(1);
		Runner runner = world.getRunner();

		input.keyDown(Keys.SPACE);
		frames(5);
		assertFalse(runner.isGrounded());
		assertEquals(RunnerState.JUMPING, runner.currentState);
		input.keyUp(Keys.SPACE);
		frames(20);

		// Falling by now; the second press lifts the runner again.
		float y = runner.getY();
		input.keyDown(Keys.SPACE);
		frames(2);
		assertEquals(RunnerState.DOUBLEJUMPING, runner.currentState);
		assertTrue(runner.getY() < y);
		input.keyUp(Keys.SPACE);
		frames(20);

		y = runner.getY();
		input.keyDown(Keys.SPACE);
		frames(2);
		// A third press gives no lift: y keeps growing as the runner falls.
		assertTrue(runner.getY() > y);
	}

	@Test
	public void releasingEndsTheBoostEarly() {
		startRun();
		frames(1);
		float shortJump = jumpApex(2);
		// restart followed by start gives a fresh run without the READY tap.
		world.restart();
		world.start();
		frames(1);
		float fullJump = jumpApex(40);
		// A full hold must climb at least ten units higher than a two-frame press.
		assertTrue(fullJump < shortJump - 10);
	}

	@Test
	public void everyFrameOnARoofScoresOne() {
		startRun();
		frames(30);
		assertEquals(30, world.getScore());

		input.keyDown(Keys.SPACE);
		// No point is scored while the runner is in the air.
		frames(10);
		assertEquals(30, world.getScore());
	}

	@Test
	public void fallingToTheGroundKills() {
		startRun();
		Runner runner = world.getRunner();
		// The loop has no cap; it relies on the untouched runner dying by itself.
		while (runner.isAlive()) {
			world.update(DELTA);
		}
		float groundX = world.getGround().getX();
		float bgX = world.getBg().getX();
		float vehicleX = world.getVehicle2().getX();

		// After death the ground and backdrop stand still while the second vehicle's x keeps
		// growing, and game over comes on the 51st frame.
		frames(50);
		assertEquals(GameState.RUNNING, world.getCurrentState());
		assertEquals(groundX, world.getGround().getX(), 0);
		assertEquals(bgX, world.getBg().getX(), 0);
		assertTrue(world.getVehicle2().getX() > vehicleX);

		frames(1);
		assertEquals(GameState.GAMEOVER, world.getCurrentState());
	}

	@Test
	public void aVehicleFrontKills() {
		startRun();
		frames(1);
		// A truck stands taller than the bus the runner is on.
		Vehicle truck = world.getVehicle2();
		// At 210 units a second the truck closes 120 units in about 34 frames, within the 60
		// allowed.
		truck.onRestart(120, -210, 4);
		Runner runner = world.getRunner();
		int frames = 0;
		while (runner.isAlive() && frames++ < 60) {
			world.update(DELTA);
		}
		assertFalse(runner.isAlive());
		assertTrue(truck.getX() < runner.getX() + 30);
		// Dying above the ground line shows that the truck, not a fall, was the cause.
		assertTrue(runner.getY() < world.getGround().getY() - runner.getHeight());
	}

	@Test
	public void fireCostsTenEnergyAndStopsBelowTen() {
		startRun();
		ride(1);
		Runner runner = world.getRunner();
		// Five shots cost ten energy each; the sixth press comes with no frames in between and is
		// refused.
		for (int i = 0; i < 5; i++) {
			input.keyDown(Keys.X);
			ride(7);
		}
		assertEquals(5, runner.getBullets().size());
		input.keyDown(Keys.X);
		assertEquals(5, runner.getBullets().size());

		// Eight a second refills the ten for a shot within a second.
		ride(60);
		int before = runner.getBullets().size();
		// GUI 50,100 is a fire button, so a tap there shoots just as X does.
		tap(50, 100);
		assertEquals(before + 1, runner.getBullets().size());
	}

	@Test
	public void pastSixtyTheWallCrossesAndTheBackdropSwitches() {
		startRun();
		Wall wall = world.getWall();
		// 59 plus one roof frame makes 60, and the next frame takes the score past sixty.
		world.addScore(59);
		ride(1);
		ride(1);
		assertEquals(1, wall.getBgNum());

		int frames = 0;
		// bgNum turns to 2 once the wall has crossed; 300 frames bounds the wait.
		while (wall.getBgNum() == 1 && frames++ < 300) {
			ride(1);
		}
		assertEquals(2, wall.getBgNum());

		// Off the left edge it waits at 600 for the next threshold.
		ride(120);
		assertEquals(2, wall.getBgNum());
		assertFalse(wall.isBgChanged());
	}
}
