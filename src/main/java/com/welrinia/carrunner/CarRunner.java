/*
 * Shows a splash screen, loads every asset synchronously inside create, and five seconds later
 * swaps to the game screen; dispose frees the shared assets after the base class has disposed.
 */
package com.welrinia.carrunner;

import com.welrinia.helpers.AssetLoader;
import com.welrinia.screens.GameScreen;
import com.welrinia.screens.Splash;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

public class CarRunner extends Game{
		
	@Override
	public void create () {
		Gdx.app.log("CarRunner", "created");
		
		setScreen(new Splash());
		
		AssetLoader.init();
		
		AssetLoader.load();
		AssetLoader.manager.finishLoading();
		
		// The game screen is scheduled only if this check passes; otherwise the splash remains the
		// current screen.
		if(AssetLoader.manager.update()){
			AssetLoader.setAssets();
			
			float delay = 5; // seconds
			
			Timer.schedule(new Timer.Task(){
			    @Override
			    public void run() {
			        setScreen(new GameScreen());
			    }
			}, delay);
		}
	}
		
	@Override
	public void dispose () {
		super.dispose();
		AssetLoader.dispose();
	}

}
