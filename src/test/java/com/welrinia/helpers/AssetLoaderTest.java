/*
 * For each of three screen widths, checks that AssetLoader picks the matching image set, loads
 * both of its packs and builds every animation from it. One loader serves all three passes, widest
 * first, and the screen width that startHeadless spied is stubbed again on each pass.
 */
package com.welrinia.helpers;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;

import com.welrinia.GameTestBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;

import org.junit.BeforeClass;
import org.junit.Test;

public class AssetLoaderTest {

	@BeforeClass
	public static void start() {
		GameTestBase.startHeadless();
	}

	@Test
	public void eachScreenWidthFindsAllOfItsImageSet() {
		// Widest first: init only narrows the set it starts with, as a game starts once.
		int[] widths = {1280, 1000, 800};
		String[] sets = {"data/images-xhd/", "data/images-hd/", "data/images/"};
		for (int i = 0; i < widths.length; i++) {
			// Stubbing the spy again changes the screen width that init reads.
			doReturn(widths[i]).when(Gdx.graphics).getWidth();
			AssetLoader.init();
			AssetLoader.load();
			// Throws on a region that the set lacks.
			AssetLoader.setAssets();
			assertTrue(AssetLoader.manager.isLoaded(sets[i] + "texture.pack"));
			assertTrue(AssetLoader.manager.isLoaded(sets[i] + "ui.pack"));

			Animation[] animations = {AssetLoader.skeletroRunAnimation, AssetLoader.runAnimation,
					AssetLoader.jumpAnimation, AssetLoader.skeletroJumpAnimation, AssetLoader.jump2Animation,
					AssetLoader.skeletroJump2Animation, AssetLoader.braccioRunAnimation,
					AssetLoader.braccioJumpAnimation, AssetLoader.braccioJump2Animation,
					AssetLoader.pistolaRunAnimation, AssetLoader.pistolaJumpAnimation,
					AssetLoader.pistolaJump2Animation, AssetLoader.robotAnimation, AssetLoader.elektroAnimation,
					AssetLoader.birdAnimation, AssetLoader.elicaAnimation, AssetLoader.smallElicaAnimation};
			// An animation with no key frames would mean its regions are missing from the set.
			for (Animation animation : animations) {
				assertTrue(animation.getKeyFrames().length > 0);
			}
		}
	}
}
