/*
 * Draws every frame of the game from the objects held by a GameWorld. The constructor copies
 * references to the world's buttons, scenery, enemies, runner and effects once, and render then
 * picks a drawing routine from the world's current state. Four orthographic cameras share one
 * SpriteBatch and one ShapeRenderer, and each pass switches their projection matrices: camGui for
 * the sky, text and panels; camBg and camBg2 for two background layers that follow the main camera
 * at half and quarter speed; and cam for the playing field. The main camera is eased toward the
 * runner only while running. The ready, paused and game-over screens redraw the last scene with
 * frozen animation times and lay their panels on top.
 */
package com.welrinia.gameworld;

import com.welrinia.gameobjects.Background;
import com.welrinia.gameobjects.Bird;
import com.welrinia.gameobjects.Cloud;
import com.welrinia.gameobjects.Enemies;
import com.welrinia.gameobjects.Ground;
import com.welrinia.gameobjects.Heart;
import com.welrinia.gameobjects.Helicopter;
import com.welrinia.gameobjects.Mount;
import com.welrinia.gameobjects.Projectile;
import com.welrinia.gameobjects.Runner;
import com.welrinia.gameobjects.Sea;
import com.welrinia.gameobjects.Vehicle;
import com.welrinia.gameobjects.Wall;
import com.welrinia.gameobjects.fireBall;
import com.welrinia.gameobjects.scoreFly;
import com.welrinia.helpers.AssetLoader;
import com.welrinia.helpers.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.List;

public class GameRenderer {
	
	//Classe per disegnare gli oggetti ...
	private GameWorld myWorld; 
	
	/**
	 * Height of the virtual screen in GUI units; the READY overlay adds 100 to it so the dimming
	 * rectangle reaches past the view.
	 */
	private int gameHeight, midPointY;
	
	//creo le varie camere disponibili , per disegnare
	private OrthographicCamera cam, camGui, camBg, camBg2;	
	
	//creo le varie viewport disponibili per la camera
	private Viewport viewport;

	//creo il/gli sprite dove far passare le immagini
	private SpriteBatch batcher;

	//lo shapeRenderer mi serve per creare dei rettangoli (immagini di gioco) e assegnare un colore ...
	private ShapeRenderer shapeRenderer;
	
	//effetto particellare dei coriandoli per il nuovo record
	ParticleEffect peConfetti;
	
	//le seguenti "Classi" (definite nel package: com.welrinia.gameobjects) servono
	// per disegnare gli oggetti (finali) di gioco 
	Background bg, bg2, bg3, bg4;
	Cloud cloud, cloud2;
	Mount mount, mount2;	
	Ground ground, ground2, ground3;
	Vehicle vehicle, vehicle2, vehicle3;
	Helicopter helicopter;
	Enemies enemy, enemy2, enemy3;
	Bird bird, bird2, bird3;
	Sea sea, sea2;
	Wall wall;
	Heart heart;
	Runner runner;
	
	//punteggi in volo
	scoreFly hSco1, enmS1, enmS2, enmS3;

	//bottoni di gioco
	private SimpleButton playBut;
	private SimpleButton jumpBut;
	private SimpleButton pauseBut;
	private SimpleButton howBut;
	private SimpleButton rateBut;
	private SimpleButton restartBut;
	private SimpleButton homeBut;	
	private SimpleButton likeBut;
	private SimpleButton joystickBut;
	private SimpleButton fireBut;
	
	//tempo salvato per disegnare la pausa
	private float runTimePause;
	
	//serve per creare i messaggi a video
	String ready = "Ready?", pause = "Pause", gameOver = "Game Over", touch = "touch to start.";
	
	/**
	 * Left x of each fixed message, found by centerX in initSomeVariables so the text is centred
	 * on the 400-unit-wide virtual screen.
	 */
	private float centerPauseTtl;
	private float centerReadyTtl;
	private float centerGoverTtl;
	private float centerMenuTtl;
	private float centerReadyTxt;
	private float centerScoremin;
	private float centerScoremax; 
	
	//posizione della camera e fattore di interpolazione per seguirla
	Vector3 position;
	/**
	 * Fraction of the remaining distance the camera covers each frame: with the runner 50 units
	 * away, the camera moves 50 × 0.02 = 1 unit this frame and a little less the next.
	 */
	float lerp =  0.02f;

	/**
	 * Sky clear colour, the lighter tint used at the far edge of the sky gradient, and an opaque
	 * white.
	 */
	private Color skyColor, skyGradientColor, whiteColor;
	

	/**
	 * Stores the world and cameras, builds the batch and shape renderer on the main camera's
	 * projection, copies the world's object references and measures the fixed texts. The fonts in
	 * AssetLoader must already be loaded, because initSomeVariables measures them here. Every draw
	 * routine sets its own projection before drawing, so the starting matrices only matter until
	 * the first frame.
	 */
	public GameRenderer (GameWorld world, int gameHeight, int midPointY, 
            OrthographicCamera cam, OrthographicCamera camGui, OrthographicCamera camBg, OrthographicCamera camBg2 ) {
		
		//richiamiamo i parametri utilizzabili nella classe
		
		myWorld = world;
		
		this.gameHeight = gameHeight;
		this.midPointY = midPointY;
		this.cam = cam;
		this.camGui = camGui;
		this.camBg = camBg;
		this.camBg2 = camBg2;

		//richiamiamo la classe, ed assegnamo le proporzioni dei vari oggetti per l'utilizzo su vari telefoni ...
		
		viewport = new FitViewport (400, gameHeight, this.camGui);
		
		//richiamiamo la classe, ed assegnamo (definiamo) i vari oggetti necessari per l'utilizzo ...
		
		batcher = new SpriteBatch();
		
		//richiamiamo la proiezione sul batcher della classe SpriteBatch ...
		
		batcher.setProjectionMatrix(this.cam.combined);
		
		//richiamiamo la classe, ed assegnamo (definiamo) i vari oggetti necessari per l'utilizzo ...
		
		shapeRenderer = new ShapeRenderer(); /*rettangoli...*/
		
		//richiamiamo la proiezione sul batcher della classe ShapeRenderer ...
		
		shapeRenderer.setProjectionMatrix(this.cam.combined);
			
		//permette di rendere reali gli oggetti del gioco ...
				
		initObjects();
		
		//permette di utilizzare le variabili iniziali ; tempo gioco; tasti ...
		
		initSomeVariables(); 
	
		//questo e' per la posizione della camera ...
		
		position = cam.position;
		
		//assegno i colori scelti...
		
		skyColor = new Color (0.79607844f, 0.8509804f, 1f, 1f);
		// skyColor fills the cleared screen and this lighter blue only appears on the far edge of
		// the gradient strip, so the strip blends into the cleared area.
		skyGradientColor = new Color (0.9647059f, 0.972549f, 1f, 1f);
		whiteColor = new Color (1f, 1f, 1f, 1f); 
	}
	
	//questo serve per creare degli oggetti validi ...
	
	public void initObjects() {
		
		// Only references are copied, so each frame shows the current state of these objects; if
		// the world replaced one of them with a new instance, this method would have to run again
		// for the renderer to see it.
		playBut = myWorld.getPlayBut();
		rateBut = myWorld.getRateBut();
		restartBut = myWorld.getRestartBut();
		homeBut = myWorld.getHomeBut();
		pauseBut = myWorld.getPauseBut();
		joystickBut = myWorld.getJoystickBut();
		likeBut = myWorld.getLikeBut();
		jumpBut = myWorld.getJumpBut();
		fireBut= myWorld.getFireBut();
		
		hSco1 = myWorld.getHSco1();
		enmS1 = myWorld.getEnmS1();
		enmS2 = myWorld.getEnmS2();
		enmS3 = myWorld.getEnmS3();
	
		runner = myWorld.getRunner();
	
		bg = myWorld.getBg();
		bg2 = myWorld.getBg2();
		bg3 = myWorld.getBg3();
		bg4 = myWorld.getBg4();
		
		cloud = myWorld.getCloud();
		cloud2 = myWorld.getCloud2();
		mount = myWorld.getMount();
		mount2 = myWorld.getMount2();
		
		ground = myWorld.getGround();
		ground2 = myWorld.getGround2();
		ground3 = myWorld.getGround3();
		
		vehicle = myWorld.getVehicle();
		vehicle2 = myWorld.getVehicle2();
		vehicle3 = myWorld.getVehicle3();
		helicopter = myWorld.getHelicopter();
		
		enemy = myWorld.getEnemy();
		enemy2 = myWorld.getEnemy2();
		enemy3 = myWorld.getEnemy3();
		bird = myWorld.getBird();
		bird2 = myWorld.getBird2();
		bird3 = myWorld.getBird3();
		
		sea = myWorld.getSea();
		sea2 = myWorld.getSea2();
		
		wall = myWorld.getWall();
		heart = myWorld.getHeart();
		
		// The confetti effect is drawn on the game-over screen, and only when the world reports a
		// new high score.
		peConfetti = myWorld.getPeConfetti();
	}
	
	//disegna la schermata in base allo stato del gioco ...
	
	public void render(float runTime) {
		
		// Each state builds its frame differently; a state not listed here draws nothing, not even
		// a clear.
		switch (myWorld.getCurrentState()) {
		
		// The buttons are drawn after drawMenu has ended its batch, so they are layered over the
		// title.
		case MENU:
			drawMenu(runTime);
			playBut.draw(batcher);
			rateBut.draw(batcher);			
			likeBut.draw(batcher);
			break;	
			
		// Redraws the scene frozen at the time saved on the last running frame, then lays a 60%
		// black rectangle over it in GUI units; at 500 wide and 100 taller than the screen it
		// covers the whole 400-wide view.
		case READY:
				drawGamePaused(runTimePause);
			    shapeRenderer.setProjectionMatrix(camGui.combined);
                // ShapeRenderer ignores alpha unless GL blending is on, so blending is enabled
                // with the usual source-alpha function for this rectangle and switched off right
                // after it.
                Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
                Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                shapeRenderer.setColor(0f, 0f, 0f, 0.6f);
                shapeRenderer.rect(0, 0, 500, gameHeight + 100);
                // The colour goes back to opaque white so later shape calls that set no colour are
                // not drawn with the overlay's translucent black.
                shapeRenderer.setColor(1, 1, 1, 1);
                shapeRenderer.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);
                drawReady(runTime);
               	break;
		case RUNNING:
			drawRunning(runTime);
				// Keeping the last running time here lets the READY and PAUSED screens show the
				// runner frozen on the frame it last showed.
				runTimePause = runTime;
			// Controls are drawn after drawRunning has ended its batch, so they sit above the HUD.
			pauseBut.draw(batcher);
			jumpBut.draw(batcher);	
			fireBut.draw(batcher);
			break;
			
		case PAUSED:
			drawGamePaused(runTimePause);
			batcher.begin();
			batcher.setProjectionMatrix(camGui.combined);
			// 100 - 93.33 puts this panel at y 6.67, so its 48.66 height spans y 6.67 to 55.33
			// around the Pause heading drawn at y 20.
			batcher.draw (AssetLoader.panelTitle, 86, 100 - 93.33f, 228, 48.66f);
			AssetLoader.font.draw(batcher, pause, centerPauseTtl, 20);         
			batcher.draw (AssetLoader.panelTitle, 86, 200 - 100, 228, 56);
			batcher.end();	
			restartBut.draw(batcher);
			playBut.draw(batcher);
			homeBut.draw(batcher);
			break;
			
		// Game over passes the live time, so the runner keeps animating behind the panel while
		// drawGamePaused holds the birds, helicopter and enemies at time 0.
		case GAMEOVER:
			drawGamePaused(runTime);
			batcher.begin();
			batcher.setProjectionMatrix(camGui.combined);
			// getPanelPos is added to every y on this panel, so the panel and all its texts move
			// together as the world changes that value; with panelPos 0 the panel starts at y 6.67
			// and the score is drawn at y 130.
			batcher.draw (AssetLoader.panel, 86, myWorld.getPanelPos() + 100 - 93.33f, 228, 186.66f);
			AssetLoader.font.draw(batcher, gameOver, centerGoverTtl, 20 + (myWorld.getPanelPos()));
			AssetLoader.fontSmall.draw(batcher, "Score", centerX(AssetLoader.fontSmall, "Score"), 110 + (myWorld.getPanelPos()));
			// The score and high score are measured here every frame because their digits change,
			// while the headings reuse offsets measured once.
			AssetLoader.font.draw(batcher, "" + myWorld.getScore(), centerX(AssetLoader.font, ""+myWorld.getScore()), 130 + (myWorld.getPanelPos()));
			AssetLoader.fontVerySmall.draw(batcher, "BestScore" , centerX(AssetLoader.fontVerySmall, "BestScore"), 60 + (myWorld.getPanelPos()));
			AssetLoader.fontSmall.draw(batcher, "" + AssetLoader.getHighScore(), centerX (AssetLoader.fontSmall, ""+ AssetLoader.getHighScore()), 75 + (myWorld.getPanelPos()));
			batcher.end();	
			restartBut.draw(batcher);
			homeBut.draw(batcher);
			// A separate batch pass after the buttons keeps the confetti over them; it is skipped
			// when the round set no record.
			batcher.begin();
			if (myWorld.isHighScore()) {
				peConfetti.draw(batcher);}
			batcher.end();
			break;
	
		default:
			break;
	}	
}
	
/**
 * Draws one running frame from back to front: sky on camGui, far layer on camBg2, near layer on
 * camBg, playing field on cam, then the HUD on camGui again. Each batch pass is ended before a
 * ShapeRenderer pass begins, so shapes and sprites land in the order written here.
 */
public void drawRunning(float runTime) {

	//serve per tenere viva la camera, e renderla il sincrono con l'oggetto ...
	
	if (runner.isAlive()) {
			// position is the same Vector3 object as cam.position, taken in the constructor, so
			// this eases the main camera itself: from y 50 toward a runner at y 100 it moves to
			// 51. Once the runner is dead, the target becomes 110 minus the runner height,
			// approached twice as fast with a factor of 0.04.
			position.y  += ((runner.getY() - position.y) * lerp);
	}
	else { position.y  += (110 - runner.getHeight() - position.y) * (lerp * 2);
	}
		
	//questo serve per la gestione della creazione immagini o quant'altro	
	batcher.setProjectionMatrix(camGui.combined); 
	shapeRenderer.setProjectionMatrix(camGui.combined);
	
	//questi servono per piazzare sullo "sprite" le immagini definendo 
	//una posizione, la camera con utili parametri ( x y, larghezza, altezza)
	
	cam.position.y = position.y + 1;
	// Because position and cam.position are one vector, the +1 above is added on top of the eased
	// value each frame before update rebuilds the camera matrix.
	cam.update();
		
	// The near layer follows at half the main camera's height and the far one at a quarter, which
	// gives the parallax: with cam at y 52, camBg sits at 52/2 + 46 = 72 and camBg2 at 52/4 + 88 =
	// 101.
	camBg.position.y = cam.position.y / 2 + 46;
	camBg.update();
	
	camBg2.position.y = cam.position.y / 4 + 88;
	camBg2.update();
	
	//questi servono per assegnare un colore di sfondo al gioco

	Gdx.gl.glClearColor(skyColor.r, skyColor.g, skyColor.b, skyColor.a);
	// Clearing with skyColor fills every pixel that the gradient and scenery leave uncovered.
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
	// Gradient strip: the first two colours go on the corners at y 70 and the last two on those at
	// y 190, so skyColor blends into the lighter tint.
	shapeRenderer.rect(0, 70, 400, 120, skyColor, skyColor, skyGradientColor, skyGradientColor); //sfumatura del cielo
	shapeRenderer.end(); 
	
	batcher.begin();
		
	batcher.draw(AssetLoader.cloud, cloud.getX(), cloud.getY(),
			66, 23);
	
	batcher.draw(AssetLoader.cloud, cloud2.getX(), cloud2.getY(),
			66, 23);
	
	// With blending off, the sea pixels replace what is under them instead of mixing with the sky
	// behind.
	batcher.disableBlending(); //serve per evitare sbavature al mare
	batcher.draw(AssetLoader.sea, sea.getX(), 116 + 4, 400, 82);
	batcher.draw(AssetLoader.sea, sea2.getX(), 116 + 4, 400, 82);	
	batcher.enableBlending(); //serve per evitare sbavature al mare	
	 
	// The ship reuses the first cloud's x, so it drifts in step with that cloud along the sea
	// line.
	batcher.draw(AssetLoader.ship, cloud.getX(), 112 + 4, 23, 8);
		
	// Background number 2 swaps the mountains for two tall city images at a fixed y of 20; any
	// other value, including 1, draws the mountain pair.
	switch(wall.getBgNum()) {
	case 1:
		batcher.draw(AssetLoader.mount, mount.getX(), mount.getY(),
				224, 149);
		batcher.draw(AssetLoader.mount, mount2.getX(), mount2.getY(),
				224, 149);		
		break;
	case 2:
		batcher.draw(AssetLoader.citymount, mount.getX(), 20,
				53.66f, 200);
		batcher.draw(AssetLoader.citymount2, mount2.getX(), 20,
				53.66f, 200);	
		break;
	default : 
		batcher.draw(AssetLoader.mount, mount.getX(), mount.getY(),
				224, 149);
		batcher.draw(AssetLoader.mount, mount2.getX(), mount2.getY(),
				224, 149);		
		break;
	}; 
	
	batcher.end();

	
	shapeRenderer.setProjectionMatrix(cam.combined); 
	batcher.setProjectionMatrix(cam.combined);	
	
	batcher.setProjectionMatrix(camBg.combined);
	shapeRenderer.setProjectionMatrix(camBg.combined);
	

	// This green band is drawn with camBg's projection, so it scrolls with the near background
	// layer.
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);			
	shapeRenderer.setColor(0.5921569f, 0.84705883f, 0.54509807f, 1);
	shapeRenderer.rect(0, 176, 400, 150);
	shapeRenderer.end();	


	// The far layer goes on camBg2: the hills or the back city row, plus the birds, which
	// therefore move with this slowest camera.
	batcher.setProjectionMatrix(camBg2.combined);
	shapeRenderer.setProjectionMatrix(camBg2.combined);
	batcher.begin();
	
	
	
	switch(wall.getBgNum()) {
	case 1:
		batcher.draw(AssetLoader.bg2, bg3.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg2, bg4.getX(), 116, 400, 62);	
		break;
	case 2:
		batcher.draw(AssetLoader.citybk, bg3.getX(), 30, 400, 154);	
		batcher.draw(AssetLoader.citybk, bg4.getX(), 30, 400, 154);		
		break;
	default : 
		batcher.draw(AssetLoader.bg2, bg3.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg2, bg4.getX(), 116, 400, 62);			
		break;
	};
	

	// Birds animate from the live run time here, while drawGamePaused passes 0 so they hold a
	// single frame.
	bird.Draw(batcher, runTime);
	bird2.Draw(batcher, runTime);
	bird3.Draw(batcher, runTime);
	
	batcher.end();
	
	batcher.setProjectionMatrix(camBg.combined);
	shapeRenderer.setProjectionMatrix(camBg.combined);
	
	batcher.begin();
	
	// The near layer is drawn after the far one so it covers it; number 2 again selects the city
	// art, placed at y 80 instead of 116.
	switch(wall.getBgNum()) {
	case 1:	
		batcher.draw(AssetLoader.bg, bg.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg, bg2.getX(), 116, 400, 62);
		break;
	case 2:
		batcher.draw(AssetLoader.city, bg.getX(), 80, 400, 154);	
		batcher.draw(AssetLoader.city, bg2.getX(), 80, 400, 154);			
		break;
	default : 
		batcher.draw(AssetLoader.bg, bg.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg, bg2.getX(), 116, 400, 62);			
		break;
	};
	
	
	batcher.end();

	// Back on the main camera for the playing field; the wall is drawn in its own pass before the
	// earth fill, so the fill is painted over any part of the wall that reaches below ground.
	batcher.setProjectionMatrix(cam.combined); 
	shapeRenderer.setProjectionMatrix(cam.combined);

	batcher.begin();
	wall.draw(batcher);
	batcher.end();
		
	//SFONDO TERRA =====================================================
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);			
	shapeRenderer.setColor(0.69803923f, 0.54901963f, 0.2901961f, 1);
	// The earth fill starts at ground.getY() - 1, and the 24-high grass strips drawn at
	// ground.getY() - 17 reach ground.getY() + 7, which covers the top edge of the fill.
	shapeRenderer.rect(0, ground.getY() - 1, 400, 150);
	shapeRenderer.end();
		
		// This batch stays open through the ground, helicopter, floating scores, enemies, runner,
		// vehicles, bullets and the score text; every object draw method below is called while it
		// is open.
		batcher.begin();
		batcher.draw(AssetLoader.grass, ground.getX(), ground.getY() -17,
				240, 24);
		
		batcher.draw(AssetLoader.grass, ground2.getX(), ground2.getY() -17,
				240, 24);
		
		batcher.draw(AssetLoader.grass, ground3.getX(), ground3.getY() -17,
				240, 24);
		
	 //draw of pallini parallax - semplice disegno senza immagini -----------------------------
		
	ground.drawPallino(batcher);
	ground2.drawPallino(batcher);
	ground3.drawPallino(batcher);	
	
	//Heli sotto ----------------------------------------------------
	
	helicopter.drawHeli(batcher, runTime);
	
	//DRAW SCORE IN AIR ----------------------------------------------
	
	hSco1.draw(batcher);
	enmS1.draw(batcher);
	enmS2.draw(batcher);
	enmS3.draw(batcher);
	
				
	// DRAW ENEMIES --------------------------------------------------
		
	 enemy3.draw(batcher, runTime); 
	 // Enemies are drawn in reverse order, so where they overlap, the first enemy lands on top.
	 enemy2.draw(batcher, runTime); 
	 enemy.draw(batcher, runTime);
	 
	
	 // Draw Heart -------------------------------------------------

	 heart.draw(batcher);
	 
	 //run ------------------------------------------------------- 

	 runner.draw(batcher, runTime);
	 
	 //Veicoli e ruote => nuove posizioni ------------------------
	 
	 drawVehicles();	
			
	 // The wheels are drawn after all three bodies, so no vehicle body covers another vehicle's
	 // wheels.
	 vehicle.drawWheels(batcher);
	 vehicle2.drawWheels(batcher);
	 vehicle3.drawWheels(batcher);
	 
	 //Draw fireballs => struttura locale ----------------------------
	
	 runner.drawBlood(batcher);	
	 
	 // Fireballs come from the runner's own list and are drawn as they are; the renderer neither
	 // adds nor removes any.
	 List<fireBall> bullets = runner.getBullets();
	 
	 for(fireBall bullet: bullets){
		  bullet.draw(batcher);
	
		 
	 }
	 //Draw Projectiles ------------------
	 
	 List<Projectile> bullets2 = helicopter.getBullets();
	 
	 
	    // Helicopter projectiles are the last sprites of the field, so they appear over the
	    // runner, enemies and vehicles.
	    for(Projectile proEnemy: bullets2){
	      proEnemy.draw(batcher);
	    
	    }
	    
	    // Changing the projection while the batch is open flushes the field sprites under the main
	    // camera, then the HUD below is placed in screen-fixed GUI units.
	    batcher.setProjectionMatrix(camGui.combined); 
	    shapeRenderer.setProjectionMatrix(camGui.combined);	
	     
	
		// One-digit scores use the offset measured for "0" and every larger score the one for
		// "10", so a score of 100 or more is placed with the two-digit offset.
		if (myWorld.getScore() < 10) {
			AssetLoader.fontSmall.draw(batcher, "" + myWorld.getScore(), centerScoremin, 10);
		} else {
			AssetLoader.fontSmall.draw(batcher, "" + myWorld.getScore(), centerScoremax, 10);
		}   
	    
	   //pannello gioco -----------------------------------------
	    
	    batcher.draw(AssetLoader.panel, -26, -60, 114, 93.33f);
	   
	    // The black tint draws the pistol icon as a silhouette at 95/7 by 50/7, about 13.6 by 7.1,
	    // keeping its 95:50 shape; the colour is reset to white right after, or every later sprite
	    // would come out black.
	    batcher.setColor (0f, 0f, 0f, 1f);
		batcher.draw(AssetLoader.pistola, 4, 20, 95f/7, 50f/7);	
		
		batcher.setColor (1, 1, 1, 1);
		
		// The batch is ended before drawEnergy, which is handed both the shape renderer and the
		// batch.
		batcher.end();
	    
	    //Rectangle life Energy ----------------------------------
		
        runner.drawEnergy(shapeRenderer, batcher);
		    
	   // Cuori Superiori: prima quelli vuoti, poi quelli pieni per le vite rimaste
		
	  batcher.begin();
	  
	  runner.drawBorder(batcher,gameHeight);
	  
	  // Three empty hearts are drawn first and a full heart is laid over one slot per remaining
	  // life at x = 4 + 16i, so 4, 20 and 36; with 2 lives the third slot stays empty.
	  for (int i = 0; i < 3; i++) {
			batcher.draw(AssetLoader.noHeart, 4 + i * 14 + (i * 2), 4, 14, 12);
	  }	
	  for (int i = 0; i < runner.getLives(); i++) {
			batcher.draw(AssetLoader.heart, 4 + i * 14 + (i * 2), 4, 14, 12);  
	  }
	    
		heart.drawSmallHeart(batcher);
		
		batcher.end();
}
	
/**
 * Menu version of the running scene: same sky, sea, background layers and ground, but always the
 * mountain and hill art, with no wall, helicopter, runner or bullets. No camera is moved here, so
 * the layers stay wherever the cameras already are.
 */
public void drawMenu(float runTime) {	
	
	batcher.setProjectionMatrix(camGui.combined); 
	shapeRenderer.setProjectionMatrix(camGui.combined);
	
	Gdx.gl.glClearColor(skyColor.r, skyColor.g, skyColor.b, skyColor.a);
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
	shapeRenderer.rect(0, 70, 400, 120, skyColor, skyColor, skyGradientColor, skyGradientColor); //sfumatura del cielo
	shapeRenderer.end(); 
	
	batcher.begin();
			
	batcher.draw(AssetLoader.cloud, cloud.getX(), cloud.getY(),
			66, 23);
	
	batcher.draw(AssetLoader.cloud, cloud2.getX(), cloud2.getY(),
			66, 23);
	
	batcher.disableBlending(); //serve per evitare sbavature al mare
	batcher.draw(AssetLoader.sea, sea.getX(), 116 + 4, 400, 82);
	batcher.draw(AssetLoader.sea, sea2.getX(), 116 + 4, 400, 82);	
	batcher.enableBlending(); //serve per evitare sbavature al mare	
	 
	batcher.draw(AssetLoader.ship, cloud.getX(), 112 + 4, 23, 8);
		
	batcher.draw(AssetLoader.mount, mount.getX(), mount.getY(),
			224, 149);
	batcher.draw(AssetLoader.mount, mount2.getX(), mount2.getY(),
			224, 149);
		
	batcher.end();

	
	shapeRenderer.setProjectionMatrix(cam.combined); 
	batcher.setProjectionMatrix(cam.combined);	
	
	batcher.setProjectionMatrix(camBg.combined);
	shapeRenderer.setProjectionMatrix(camBg.combined);
	

	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);			
	shapeRenderer.setColor(0.5921569f, 0.84705883f, 0.54509807f, 1);	
	shapeRenderer.rect(0, 176, 400, 150);
	shapeRenderer.end();	
		
		
	batcher.setProjectionMatrix(camBg2.combined);
	shapeRenderer.setProjectionMatrix(camBg2.combined);
	batcher.begin();
	batcher.draw(AssetLoader.bg2, bg3.getX(), 116, 400, 62);
	batcher.draw(AssetLoader.bg2, bg4.getX(), 116, 400, 62);		

	bird.Draw(batcher, runTime);
	bird2.Draw(batcher, runTime);
	bird3.Draw(batcher, runTime);
	
	batcher.end();

	batcher.setProjectionMatrix(camBg.combined);
	shapeRenderer.setProjectionMatrix(camBg.combined);
	
	batcher.begin();
	batcher.draw(AssetLoader.bg, bg.getX(), 116, 400, 62);
	batcher.draw(AssetLoader.bg, bg2.getX(), 116, 400, 62);
	batcher.end();

	batcher.setProjectionMatrix(cam.combined); 
	shapeRenderer.setProjectionMatrix(cam.combined);
	
		
	//SFONDO TERRA =====================================================
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);			
	shapeRenderer.setColor(0.69803923f, 0.54901963f, 0.2901961f, 1);
	shapeRenderer.rect(0, ground.getY() - 1, 400, 150);
	shapeRenderer.end();
		
		batcher.begin();
		batcher.draw(AssetLoader.grass, ground.getX(), ground.getY() -17,
				240, 24);
		
		batcher.draw(AssetLoader.grass, ground2.getX(), ground2.getY() -17,
				240, 24);
		
		batcher.draw(AssetLoader.grass, ground3.getX(), ground3.getY() -17,
				240, 24);
		
	
	 //draw of pallini - semplice disegno senza immagini -----------------------------
		
	ground.drawPallino(batcher);
	ground2.drawPallino(batcher);
	ground3.drawPallino(batcher);	
	
	
	// DRAW ENEMIES --------------------------------------------------
		
	 enemy3.draw(batcher, runTime); 
	 enemy2.draw(batcher, runTime); 
	 enemy.draw(batcher, runTime);
	 
	
	 // Draw Heart -------------------------------------------------

	 heart.draw(batcher);
	 
	 //Veicoli e ruote => nuove posizioni ------------------------
	 
	 drawVehicles();	
			
	 vehicle.drawWheels(batcher);
	 vehicle2.drawWheels(batcher);
	 vehicle3.drawWheels(batcher);
	 
    batcher.end();
    
    batcher.setProjectionMatrix(camGui.combined);
	batcher.begin();
	// The title's y follows getPanelPos, so it moves with the same value that moves the game-over
	// panel.
	batcher.draw(AssetLoader.title, 106.335f, myWorld.getPanelPos() + 8, 174, 83);
	batcher.end();
}

/**
 * Draws the Ready heading and the touch prompt at precomputed centres in GUI units; the caller has
 * already drawn the frozen scene and the dimming overlay under them.
 */
public void drawReady (float runTime) {
	batcher.begin();
	batcher.setProjectionMatrix(camGui.combined); 
	AssetLoader.font.draw(batcher, ready, centerReadyTtl, 20);
	AssetLoader.fontSmall.draw(batcher, touch, centerReadyTxt, 100);
	batcher.end();
}

/**
 * Redraws the running scene without moving any camera, with the birds, helicopter and enemies held
 * at time 0 and no HUD. Only the runner gets runTime: the saved time when paused or ready, the
 * live time on game over. It ends with the batch closed and the projection on cam, so callers set
 * camGui before drawing their panels.
 */
public void drawGamePaused(float runTime) {	
	
	batcher.setProjectionMatrix(camGui.combined); 
	shapeRenderer.setProjectionMatrix(camGui.combined);
	
	Gdx.gl.glClearColor(skyColor.r, skyColor.g, skyColor.b, skyColor.a);
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
	shapeRenderer.rect(0, 70, 400, 120, skyColor, skyColor, skyGradientColor, skyGradientColor); //sfumatura del cielo
	shapeRenderer.end(); 
			
	batcher.begin();
			
	batcher.draw(AssetLoader.cloud, cloud.getX(), cloud.getY(),
			66, 23);
	
	batcher.draw(AssetLoader.cloud, cloud2.getX(), cloud2.getY(),
			66, 23);
	
	batcher.disableBlending(); //serve per evitare sbavature al mare
	batcher.draw(AssetLoader.sea, sea.getX(), 116 + 4, 400, 82);
	batcher.draw(AssetLoader.sea, sea2.getX(), 116 + 4, 400, 82);	
	batcher.enableBlending(); //serve per evitare sbavature al mare	
	 
	batcher.draw(AssetLoader.ship, cloud.getX(), 112 + 4, 23, 8);
	
	switch(wall.getBgNum()) {
	case 1:
		batcher.draw(AssetLoader.mount, mount.getX(), mount.getY(),
				224, 149);
		batcher.draw(AssetLoader.mount, mount2.getX(), mount2.getY(),
				224, 149);		
		break;
	case 2:
		batcher.draw(AssetLoader.citymount, mount.getX(), 20,
				53.66f, 200);
		batcher.draw(AssetLoader.citymount2, mount2.getX(), 20,
				53.66f, 200);	
		break;
	default : 
		batcher.draw(AssetLoader.mount, mount.getX(), mount.getY(),
				224, 149);
		batcher.draw(AssetLoader.mount, mount2.getX(), mount2.getY(),
				224, 149);		
		break;
	};
	
	batcher.end();

	
	
	shapeRenderer.setProjectionMatrix(cam.combined); 
	batcher.setProjectionMatrix(cam.combined);	
	
	batcher.setProjectionMatrix(camBg.combined);
	shapeRenderer.setProjectionMatrix(camBg.combined);
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);			
	shapeRenderer.setColor(0.5921569f, 0.84705883f, 0.54509807f, 1);
	shapeRenderer.rect(0, 176, 400, 150);
	shapeRenderer.end();	
		
		
	batcher.setProjectionMatrix(camBg2.combined);
	shapeRenderer.setProjectionMatrix(camBg2.combined);
		
	batcher.begin();
	
	
	switch(wall.getBgNum()) {
	case 1:
		batcher.draw(AssetLoader.bg2, bg3.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg2, bg4.getX(), 116, 400, 62);	
		break;
	case 2:
		batcher.draw(AssetLoader.citybk, bg3.getX(), 30, 400, 154);	
		batcher.draw(AssetLoader.citybk, bg4.getX(), 30, 400, 154);		
		break;
	default : 
		batcher.draw(AssetLoader.bg2, bg3.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg2, bg4.getX(), 116, 400, 62);			
		break;
	};
	
	

	bird.Draw(batcher, 0);
	bird2.Draw(batcher, 0);
	bird3.Draw(batcher, 0);
	batcher.end();

	batcher.setProjectionMatrix(camBg.combined);
	shapeRenderer.setProjectionMatrix(camBg.combined);
	
	batcher.begin();
	
	switch(wall.getBgNum()) {
	case 1:	
		batcher.draw(AssetLoader.bg, bg.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg, bg2.getX(), 116, 400, 62);
		break;
	case 2:
		batcher.draw(AssetLoader.city, bg.getX(), 80, 400, 154);	
		batcher.draw(AssetLoader.city, bg2.getX(), 80, 400, 154);			
		break;
	default : 
		batcher.draw(AssetLoader.bg, bg.getX(), 116, 400, 62);
		batcher.draw(AssetLoader.bg, bg2.getX(), 116, 400, 62);			
		break;
	};
	
	batcher.end();

	batcher.setProjectionMatrix(cam.combined); 
	shapeRenderer.setProjectionMatrix(cam.combined);

	batcher.begin();
	wall.draw(batcher);
	batcher.end();
		
	//SFONDO TERRA =====================================================
	
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);			
	shapeRenderer.setColor(0.69803923f, 0.54901963f, 0.2901961f, 1);
	shapeRenderer.rect(0, ground.getY() - 1, 400, 150);
	shapeRenderer.end();
		
		batcher.begin();
		batcher.draw(AssetLoader.grass, ground.getX(), ground.getY() -17,
				240, 24);
		
		batcher.draw(AssetLoader.grass, ground2.getX(), ground2.getY() -17,
				240, 24);
		
		batcher.draw(AssetLoader.grass, ground3.getX(), ground3.getY() -17,
				240, 24);
		
	 //draw of pallini parallax - semplice disegno senza immagini -----------------------------
		
	ground.drawPallino(batcher);
	ground2.drawPallino(batcher);
	ground3.drawPallino(batcher);	
	
	//Heli sotto ----------------------------------------------------
	
	helicopter.drawHeli(batcher, 0);

				
	// DRAW ENEMIES --------------------------------------------------
		
	 enemy3.draw(batcher, 0); 
	 enemy2.draw(batcher, 0); 
	 enemy.draw(batcher, 0);
	 
	 // Draw Heart -------------------------------------------------

	 heart.draw(batcher);
	 
	 //run ------------------------------------------------------- 

	 runner.draw(batcher, runTime);
	 
	 //Veicoli e ruote => nuove posizioni ------------------------
	 
	 drawVehicles();	
			
	 vehicle.drawWheels(batcher);
	 vehicle2.drawWheels(batcher);
	 vehicle3.drawWheels(batcher);
	 
	 
	 //Draw fireballs => struttura locale ----------------------------
	 runner.drawBlood(batcher);
	
	  List<fireBall> bullets = runner.getBullets();
	 
	   for(fireBall bullet: bullets){
	     bullet.draw(batcher);
	   
		 
	 }
	 
	//Drawing Projectiles ------------------
		 
    List<Projectile> bullets2 = helicopter.getBullets();
    
    
    for(Projectile proEnemy: bullets2){
    	proEnemy.draw(batcher);
         
    }
	 
    batcher.end();
}

public void drawDebug(){
	shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
	
   
}

/**
 * Must be called while the batch is open; each vehicle supplies its current region and size, so
 * its sprite can change without this method changing.
 */
public void drawVehicles() {
	
	// method è per gestire la posizione dei veicoli
	
	batcher.draw(vehicle.getVehicleRegion(), vehicle.getX(), vehicle.getY(), vehicle.getWidth(), vehicle.getHeight());
	batcher.draw(vehicle2.getVehicleRegion(), vehicle2.getX(), vehicle2.getY(), vehicle2.getWidth(), vehicle2.getHeight());
	batcher.draw(vehicle3.getVehicleRegion(), vehicle3.getX(), vehicle3.getY(), vehicle3.getWidth(), vehicle3.getHeight());
	
}

/**
 * Measures the fixed strings once so the frame code only reads stored offsets; it must run after
 * AssetLoader has loaded the fonts.
 */
public void initSomeVariables() {
		// centro testi
	
	centerPauseTtl = centerX(AssetLoader.font, pause);	
	centerReadyTtl = centerX(AssetLoader.font, ready);
	centerGoverTtl = centerX(AssetLoader.font, gameOver);
	centerMenuTtl = centerX(AssetLoader.font, ready);
	
	centerReadyTxt = centerX(AssetLoader.fontSmall, touch);
	
	// Offsets for the running score counter: one for a single digit and one for two digits.
	centerScoremin = centerX(AssetLoader.fontSmall, "0");
	centerScoremax = centerX(AssetLoader.fontSmall, "10");
}

	/**
	 * Lays the string out with the font to get its width and returns the x that centres it on the
	 * 400-unit virtual width: a text 100 wide starts at 150, and one wider than 400 gets a
	 * negative x. Each call builds a new GlyphLayout and writes a log line, and the game-over
	 * screen calls it four times per frame.
	 */
	public float centerX(BitmapFont font, String string) {
			GlyphLayout layout = new GlyphLayout(font, string);
			Gdx.app.log("", "layout= " + layout.width);
			return (400 - layout.width)/2;
	}

}
