/*
 * Holds every object of a side-scrolling runner game and advances them once per frame through a
 * state machine. update(delta) first refreshes all buttons and the sliding panel, then hands off
 * by currentState. In RUNNING it moves every object, recycles whatever scrolled out, and then
 * resolves collisions that change score, lives and sounds. The methods share score, dif,
 * recordType and the panel fields. start() enters RUNNING, and restart() and goToMenu() put the
 * world back to its starting layout. gameOver() is reached only from updateRunning, some frames
 * after the runner dies.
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
import com.welrinia.helpers.buttonType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameWorld {

	
	//Music, sound and particle effects
	private Music runMusic;
	/**
	 * Two explosion sounds that playExplosion takes turns between, tracked by explosionNum.
	 */
	private Sound explosion,explosion2,collect,applause,yeah;
	private ParticleEffect peConfetti;
	
	private Wall wall;
	private Heart heart;
	private Cloud cloud,cloud2;
	private Mount mount,mount2;
	private Background bg,bg2,bg3,bg4;
	private Vehicle vehicle,vehicle2,vehicle3;
	private Ground ground,ground2,ground3;
	/**
	 * Always 1 or 2. It names the explosion sound to play on the next call.
	 */
	private int explosionNum=1;
	private Runner runner;
	private Helicopter helicopter;
	private Enemies enemy,enemy2,enemy3;
	private Bird bird,bird2,bird3;
	private Sea sea,sea2;
	/**
	 * Speed offset passed to each vehicle's update and added into the starting speeds.
	 * updateRunning lowers it by 0.8 per second until it is no longer above -60, which takes about
	 * 75 seconds. invertSpeed, goToMenu and restart set it back to 0.
	 */
	private float dif=0;
	/**
	 * Alpha passed to every button's update. Once score passes 9 it fades by 0.2 per second: from
	 * 1 down to 0.2 takes 4 seconds of running, and then it snaps to 0. Only restart sets it back
	 * to 1.
	 */
	private float alphaBut=1;
	/**
	 * Floating score labels. hSco labels are for helicopter hits and enmS labels for enemy hits;
	 * each is reset at the target's position with the points earned.
	 */
	private scoreFly enmS1,enmS2,enmS3, hSco1,hSco2,hSco3;
	
	
	private OrthographicCamera cam;
	
	private int score=0;
	/**
	 * Counts running updates after the runner has died; gameOver fires once it passes 50.
	 */
	private int gOver=0;
    
	/**
	 * update does nothing at all for HIGHSCORE, not even pausing the helicopter music.
	 */
	public enum GameState {
		MENU,READY, RUNNING, PAUSED, GAMEOVER, HIGHSCORE
	}
	
	public enum WeatherState {
	    SUN, SNOW, RAIN;

	    /**
	     * values() builds a new array on every call, so the list is built once and shared.
	     * randomWeather then picks uniformly among the three constants.
	     */
	    private static final List<WeatherState> VALUES =
	            Collections.unmodifiableList(Arrays.asList(values()));
	    private static final int SIZE = VALUES.size();
	    private static final Random RANDOM = new Random();

	    public static WeatherState randomWeather()  {
	        return VALUES.get(RANDOM.nextInt(SIZE));
	    }
	}
	
	/**
	 * Set only by gameOver when a new best score is stored, and cleared by restart.
	 */
	private boolean isHighScore=false;
	private GameState currentState;
	private WeatherState currentWeather=WeatherState.SUN;
	
	private SimpleButton playBut,rateBut,restartBut,homeBut,pauseBut,howBut,jumpBut,fireBut,likeBut,joystickBut;
	
	/**
	 * Last result of vehicleWidth, kept between calls. It starts at 0, so an unknown type before
	 * any known one yields 0.
	 */
	int width;
	
	/**
	 * Index into recordType used when a vehicle respawns after death. It is 1 after a reset and
	 * becomes 0 after the first respawn.
	 */
	private int recordIndex=1;
	
	/**
	 * The panel starts at -300 whenever a state change arms it and slides down to 0, where
	 * panelGrounded becomes true.
	 */
	private float panelPos=0;
	private boolean panelGrounded=false;
	/**
	 * Doubles every frame while below 500: 10, 20, 40 … 320, 640. It then stays at 640 units per
	 * second until the panel lands.
	 */
	private float panelSpeed=10;

	
	/**
	 * Two-slot history of vehicle types that scrolled off the left: slot 0 is the older one, slot
	 * 1 the newer. It starts as [1, 1].
	 */
	ArrayList<Integer> recordType;
	/**
	 * r supplies x positions, gaps and ground variants; r2 supplies y positions for clouds and
	 * mountains.
	 */
	Random r;
	Random r2;
	/**
	 * Reassigned from each vehicle's getWheelArray at the start of every wheelCollisions call.
	 */
	ArrayList<Vector2> vehicle1Wheels;
	ArrayList<Vector2> vehicle2Wheels;
	ArrayList<Vector2> vehicle3Wheels;
	
	/**
	 * One flag per score threshold, so each threshold starts the wall only once per run. restart
	 * and goToMenu clear them.
	 */
	private boolean changed1=false;
	private boolean changed2=false;
	private boolean changed3=false;

	
	/**
	 * Builds everything in MENU state. Vehicles sit on the ground (y = ground y minus their height
	 * of 70), and the runner is placed above the first vehicle. Smaller y is higher here, which is
	 * why heights are subtracted.
	 */
	public GameWorld(OrthographicCamera cam, float gameHeight){
		
		currentState=GameState.MENU;
		
		// Menu buttons are 53.33 wide and touch edge to edge: rate starts at 226.665 where play
		// ends, and like ends at 173.335 where play begins. Both sit 28 lower than play, and
		// joystick sits another 28 below them.
		playBut=new SimpleButton(173.335f,101.335f,53.33f,53.33f,buttonType.PLAY);
		rateBut=new SimpleButton(226.665f,129.335f,53.33f,53.33f,buttonType.RATE);
		likeBut=new SimpleButton(120.005f,129.335f,53.33f,53.33f,buttonType.LIKE);
		joystickBut=new SimpleButton(173.335f,157.335f,53.33f,53.33f,buttonType.JOYSTICK);
		
		// Game-over layout: restart ends at 197 and home starts at 203, leaving a 6-unit gap.
		// gameOver restores these same values.
		restartBut=new SimpleButton(143.67f,166,53.33f,53.33f,buttonType.RESTART);
		homeBut=new SimpleButton(203,166,53.33f,53.33f,buttonType.HOME);
		
		// 18×18 at x 378, so its right edge is at 396.
		pauseBut=new SimpleButton(378,4,18,18,buttonType.PAUSE);
		
		// Both touch buttons sit 6 units above the bottom of gameHeight.
		jumpBut=new SimpleButton(326.67f,gameHeight-53.33f-6f,53.33f,53.33f,buttonType.JUMP);
		fireBut=new SimpleButton(20,gameHeight-53.33f-6f,53.33f,53.33f,buttonType.FIRE);
		
		runMusic=AssetLoader.runMusic;
		explosion=AssetLoader.explosion;
		explosion2=AssetLoader.explosion2;
		collect=AssetLoader.collect;
		applause=AssetLoader.applause;
		yeah=AssetLoader.yeaah;
		
		this.cam=cam;
		
		enmS1=new scoreFly(0,0,-100);
		enmS2=new scoreFly(0,0,-100);
		enmS3=new scoreFly(0,0,-100);
		hSco1=new scoreFly(0,0,-100);
		hSco2=new scoreFly(0,0,-100);
		hSco3=new scoreFly(0,0,-100);
		// Three 240-wide tiles at x 0, 240 and 480 cover 720 units and all scroll at -380.
		ground=new Ground(0,190,240,72,-380-dif);
		ground2=new Ground(240,190,240,72,-380-dif);
		ground3=new Ground(480,190,240,72,-380-dif);
		runner=new Runner(40,ground.getY()-70-24,20,28);
		
		vehicle=new Vehicle(0,ground.getY()-70,211,70,-210-dif,1,runner);
		vehicle2=new Vehicle(260,ground.getY()-70,211,70,-210-dif,1,runner);
		vehicle3=new Vehicle(600,ground.getY()-70,211,70,-210-dif,1,runner);
		
		// Two leapfrogging pairs that scroll at different speeds (-300 and -280).
		bg=new Background(0,120,400,62,-300-dif);
		bg2=new Background(400,120,400,62,-300-dif);
		bg3=new Background(0,120,400,62,-280-dif);
		bg4=new Background(400,120,400,62,-280-dif);
		
		mount=new Mount(300,90,224,149,-260-dif);
		mount2=new Mount(600,90,224,149,-260-dif);
		
		cloud=new Cloud(200,60,66,23,-230-dif);
		cloud2=new Cloud(600,60,66,23,-230-dif);

		// The helicopter starts far off to the right, at x 5000.
		helicopter=new Helicopter(5000,50,172.6f,50,10);
		
		enemy=new Enemies(800,70,1,-100,2);
		enemy2=new Enemies(900,50,1,-100,4);
		enemy3=new Enemies(1000,30,1,-100,5);
		
		bird=new Bird(1);
		bird2=new Bird(2);
		bird3=new Bird(3);
		
		sea=new Sea(0,120,400,82,-230-dif);
		sea2=new Sea(400,120,400,82,-230-dif);
		
		wall=new Wall(600,0,400,380,-380);
		heart=new Heart(-60,0,-210-dif);
		
		peConfetti=AssetLoader.pe;
		
		// Seeds the two-slot type history with type 1 in both slots.
		recordType=new ArrayList<Integer>();
		recordType.add(1);
		recordType.add(1);
		
		r=new Random();
		r2=new Random();
		
		vehicle1Wheels=new ArrayList<Vector2>();
		vehicle2Wheels=new ArrayList<Vector2>();
		vehicle3Wheels=new ArrayList<Vector2>();

	}
	
	public void playRunMusic(){
		runMusic.play();
	}
	
	/**
	 * Alternates the two sounds so that back-to-back explosions never use the same one.
	 */
	public void playExplosion(){
		if(explosionNum==1){
			explosionNum=2;
			explosion.play();
		}
		else {
			explosionNum=1;
			explosion2.play();
		}
		
	}
	public void playCollect(){
		collect.play();
	}
	
	public void playApplause(){
		applause.play();
	}
	
	public void playYeah(){
		yeah.play();
	}
	
	/**
	 * Buttons and the panel update in every state. Then the per-state update runs, and every state
	 * except RUNNING and HIGHSCORE pauses the helicopter music first.
	 */
	public void update(float delta){
		
		playBut.update(delta,alphaBut);
		rateBut.update(delta,alphaBut);
		likeBut.update(delta,alphaBut);
		joystickBut.update(delta,alphaBut);
		
		restartBut.update(delta,alphaBut);
		homeBut.update(delta,alphaBut);
		
		pauseBut.update(delta,alphaBut);
		jumpBut.update(delta,alphaBut);
		fireBut.update(delta,alphaBut);

		
		// The panel only moves while it is above 0 and not yet grounded. Otherwise it is pinned at
		// 0.
		if(!(panelGrounded) && panelPos<0){
			if(panelSpeed<500){
			panelSpeed+=panelSpeed;
			}
			panelPos+=panelSpeed*delta;
		}
		else{
			panelPos=0;
		}
		// Recomputed every frame, so setting panelPos negative again re-arms the slide.
		if(panelPos>=0){
			panelGrounded=true;
		}
		else{
			panelGrounded=false;
		}
		
		
		switch (currentState) {
		case MENU:
			if(helicopter.helicopterMusic.isPlaying()){
				helicopter.helicopterMusic.pause();
			}
			updateMenu(delta);
			break;
		case RUNNING:
			
			updateRunning(delta);
			break;
		case READY:
			if(helicopter.helicopterMusic.isPlaying()){
				helicopter.helicopterMusic.pause();
			}
			updateReady(delta);
			break;
		case PAUSED:
			if(helicopter.helicopterMusic.isPlaying()){
				helicopter.helicopterMusic.pause();
			}
			updatePaused(delta);
			break;
		case GAMEOVER:
			if(helicopter.helicopterMusic.isPlaying()){
				helicopter.helicopterMusic.pause();
			}
			updateGameOver(delta);
			break;
		case HIGHSCORE:
			
			break;

		}
	}

	/**
	 * Empty: while paused no object is updated, so the world stays frozen.
	 */
	public void updatePaused(float delta){
		
	}
	
	/**
	 * Only the confetti animates on the game-over screen. Its emitter is placed at (200, -200)
	 * after each update.
	 */
	public void updateGameOver(float delta){
		peConfetti.update(delta);
		peConfetti.setPosition(200, -200);
	}
	
	/**
	 * Scenery, vehicles, birds and sea scroll behind the menu. The runner, enemies, helicopter and
	 * wall are not updated, and there are no collisions, but updateScrolledOut still recycles
	 * objects.
	 */
	public void updateMenu(float delta){
		bg.update(delta);
		bg2.update(delta);
		
		bg3.update(delta);
		bg4.update(delta);

	    cloud.update(delta);
	    cloud2.update(delta);
	    
		mount.update(delta);
		mount2.update(delta);

		ground.update(delta);
		ground2.update(delta);
		ground3.update(delta);
		
		vehicle.update(delta,dif);
		vehicle2.update(delta,dif);
		vehicle3.update(delta,dif);
		

		bird.update(delta);
		bird2.update(delta);
		bird3.update(delta);
		
		sea.update(delta);
		sea2.update(delta);
		 
		updateScrolledOut();
		
	}
	
	public void updateReady(float delta){
		
	}
	
	/**
	 * Order matters: objects move first, then dead-runner handling, recycling and the game-over
	 * countdown, and collision checks come last.
	 */
	public void updateRunning(float delta){
		
		// The wall starts when score first exceeds 60, 120 and 200, so at 61, 121 and 201.
		if(score>60 && !changed1){
			changed1=true;
			wall.start();
		}
		if(score>120 && !changed2){
			changed2=true;
			wall.start();
		}
		if(score>200 && !changed3){
			changed3=true;
			wall.start();
		}
		

		if(score>9){
			if(alphaBut>0.2){
				alphaBut-=0.2*delta;
			}
			else{
				alphaBut=0;
			}
		}
		
		if(dif>-60){
		dif+=-0.8*delta;
		}
		
		hSco1.update(delta);
		hSco2.update(delta);
		hSco3.update(delta);
		enmS1.update(delta);
		enmS2.update(delta);
		enmS3.update(delta);
		runner.update(delta);
		
		bg.update(delta);
		bg2.update(delta);
		
		bg3.update(delta);
		bg4.update(delta);

	    cloud.update(delta);
	    cloud2.update(delta);
	    
		mount.update(delta);
		mount2.update(delta);

		ground.update(delta);
		ground2.update(delta);
		ground3.update(delta);
		
		vehicle.update(delta,dif);
		vehicle2.update(delta,dif);
		vehicle3.update(delta,dif);

		helicopter.update(delta);
		
		enemy.update(delta);
		enemy2.update(delta);
		enemy3.update(delta);
		
		bird.update(delta);
		bird2.update(delta);
		bird3.update(delta);
		
		sea.update(delta);
		sea2.update(delta);
		
		wall.update(delta);
		
		// The heart activates only while the runner is alive with fewer than 3 lives. The first
		// vehicle must also lie wholly outside x 0–400: its right edge below 0, or its x beyond
		// 400.
		if(runner.isAlive() && runner.getLives()<3){
		if(!heart.isActive() && (((vehicle.getX()+vehicle.getWidth())<0) || vehicle.getX()>400)){
			heart.activate();
		}
		}
			// Runs every running frame, whether or not the heart is active.
			heart.update(delta);
		
		// The active heart rides on the first vehicle, 25 above its top. Types 1 and 4 center it:
		// type 1 with width 211 gives x = vehicle x + 105.5 − heart width/2. Types 2 and 3 put its
		// center 33 or 31 units in from the left.
		if(heart.isActive()){
			
			switch (vehicle.getCarType()) {
			case 1:
				heart.setX(vehicle.getX()+vehicle.getWidth()/2-heart.getWidth()/2);
				break;
			case 2:
				heart.setX(vehicle.getX()+33-heart.getWidth()/2);
				break;
			case 3:
				heart.setX(vehicle.getX()+31-heart.getWidth()/2);

				break;
			case 4:
				heart.setX(vehicle.getX()+vehicle.getWidth()/2-heart.getWidth()/2);

				break;

			}
			heart.setY(vehicle.getY()-25);
		}
		
		
		// Writes the current frames-per-second into the window title on every running frame.
		Gdx.graphics.setTitle(String.valueOf(Gdx.graphics.getFramesPerSecond()));
		
		// Losing the last life kills the runner exactly once, guarded by isAlive. It reverses the
		// world and applies an impulse.
		if(runner.isAlive() && runner.getLives()<1){
			runner.die();
			invertSpeed();
			runner.impulse();
		}
		
	
		// Recycling happens after movement and before collisions, so collisions test the
		// repositioned objects.
		updateScrolledOut();
		

		
		// Counted in frames, not seconds: the 51st update after death calls gameOver, about 0.85 s
		// at 60 fps. The state change then stops updateRunning from being called again.
		if(!runner.isAlive()){
			gOver++;
			if(gOver>50){
			gameOver();
			}
		}
		
		// A side crash needs the vehicle's left edge between runner x − 10 and runner x + 30, plus
		// an actual polygon overlap. It only counts while the runner is alive.
		if(vehicle.getX()>runner.getX()-10 && vehicle.getX()<runner.getX()+30 && Intersector.overlapConvexPolygons(runner.getRect(),vehicle.getRect()) && runner.isAlive()){
			vehicleCrash();
		}
		if(vehicle2.getX()>runner.getX()-10 && vehicle2.getX()<runner.getX()+30 && Intersector.overlapConvexPolygons(runner.getRect(),vehicle2.getRect()) && runner.isAlive()){
			vehicleCrash();
		}
		if(vehicle3.getX()>runner.getX()-10 && vehicle3.getX()<runner.getX()+30 && Intersector.overlapConvexPolygons(runner.getRect(),vehicle3.getRect()) && runner.isAlive()){
			vehicleCrash();
		}
		
		
		
		
		// The runner's lower rectangle touching any ground tile ends the run. Only dolore is
		// guarded by isAlive; the other steps repeat on every frame of contact. The y snap uses
		// the first tile, and all tiles are built at the same y.
		if(Intersector.overlapConvexPolygons(runner.getRectSotto(), ground.getRect()) ||
		   Intersector.overlapConvexPolygons(runner.getRectSotto(), ground2.getRect()) ||
		   Intersector.overlapConvexPolygons(runner.getRectSotto(), ground3.getRect())
				)
		{
			if(runner.isAlive()){
				runner.dolore();
			}
			
			runner.playHit2();

			runner.die();
			runner.setRotVel(20);
			invertSpeed();
			runner.setGrounded(true);
			runner.setDoubleJumped(false);
			runner.setY(ground.getY()-runner.getHeight()/2);
		}

		// Landing on a vehicle snaps the runner onto its top and restores the double jump. It adds
		// 1 point for each update in which the overlap is found.
		if(Intersector.overlapConvexPolygons(runner.getRectSotto(), vehicle.getRect()) && runner.isAlive()){
			runner.setGrounded(true);
			runner.setDoubleJumped(false);
			runner.setY(vehicle.getY()-runner.getHeight());
			addScore(1);
		}
		
		if(Intersector.overlapConvexPolygons(runner.getRectSotto(), vehicle2.getRect()) && runner.isAlive()){
			runner.setGrounded(true);
			runner.setDoubleJumped(false);
			runner.setY(vehicle2.getY()-runner.getHeight());
			addScore(1);
		}
		if(Intersector.overlapConvexPolygons(runner.getRectSotto(), vehicle3.getRect()) && runner.isAlive()){
			runner.setGrounded(true);
			runner.setDoubleJumped(false);
			runner.setY(vehicle3.getY()-runner.getHeight());
			addScore(1);
		}
		
		// If the gravity probe touches no vehicle and no ground while the runner counts as
		// grounded, it starts falling. Its double jump is marked as used.
		if( !Intersector.overlapConvexPolygons(runner.getRectGrav(), vehicle.getRect()) &&
			!Intersector.overlapConvexPolygons(runner.getRectGrav(), vehicle2.getRect()) &&
			!Intersector.overlapConvexPolygons(runner.getRectGrav(), vehicle3.getRect()) &&
			!Intersector.overlapConvexPolygons(runner.getRectGrav(), ground.getRect()) && 
			!Intersector.overlapConvexPolygons(runner.getRectGrav(), ground2.getRect()) &&
			!Intersector.overlapConvexPolygons(runner.getRectGrav(), ground3.getRect()) &&
			runner.isGrounded())
		{
			runner.setGrounded(false);
			runner.setDoubleJumped(true);
			runner.fall();
		}
		
		wheelCollisions();
		fireBallCollisions();
		heliProjCollisions();
		enemyCollisions();
		heartCollision();
	}
	
	/**
	 * Shared by all three side-crash checks. Unlike the lives check, it does not test isAlive
	 * itself; the callers do.
	 */
	public void vehicleCrash(){
		runner.dolore();
		runner.playHit();
		runner.die();
		invertSpeed();
		runner.impulse();
		
		Gdx.app.log("GameScreen", "Crashed DIE");

	}
	
	/**
	 * A wheel affects the runner when the runner's x lies within the 16 units to the right of the
	 * wheel's x. For the first vehicle only, the runner's y must also exceed ground y − runner
	 * height − 8.
	 */
	public void wheelCollisions(){
		
		vehicle1Wheels=vehicle.getWheelArray();
		vehicle2Wheels=vehicle2.getWheelArray();
		vehicle3Wheels=vehicle3.getWheelArray();
		
		for(int i = 0;i<vehicle1Wheels.size();i++){
		
			if(vehicle1Wheels.get(i).x<runner.getX() && vehicle1Wheels.get(i).x+16>runner.getX() && runner.getY()>ground.getY()-runner.getHeight()-8){
				runner.spruzza();
			}

		}
		
		for(int i = 0;i<vehicle2Wheels.size();i++){
			
			if(vehicle2Wheels.get(i).x<runner.getX() && vehicle2Wheels.get(i).x+16>runner.getX()){
				runner.spruzza();
			}

		}
		
		
		for(int i = 0;i<vehicle3Wheels.size();i++){
			
			if(vehicle3Wheels.get(i).x<runner.getX() && vehicle3Wheels.get(i).x+16>runner.getX()){
				runner.spruzza();
			}

		}

		
	}
	/**
	 * Checked every running frame. heart.hit receives the life count after addLive has raised it.
	 */
	public void heartCollision(){
		if(Intersector.overlapConvexPolygons(heart.getPolygon(), runner.getRect())){
			runner.addLive();
			heart.hit(runner.getLives());
			playCollect();
		
		}
	}
	
	/**
	 * Each runner bullet is tested against all four targets independently, so one bullet can score
	 * on several in the same frame. A helicopter hit gives 2 points and an enemy hit 3, and the
	 * matching label is reset at the target.
	 */
	public void fireBallCollisions(){
		
		List<fireBall> bullets=runner.getBullets();
		
		for(fireBall bullet : bullets){
		if(Intersector.overlapConvexPolygons(bullet.getPolygon(), helicopter.getPolygon())){
			helicopter.colpito(bullet.getX(),bullet.getY());
			bullet.colpito();
			
			playExplosion();
			
			
			addScore(2);
			hSco1.reset(helicopter.getXPos(),helicopter.getYPos(),2);
		}
			
		if(Intersector.overlapConvexPolygons(bullet.getPolygon(), enemy.getPolygon())){
			enemy.colpito(bullet.getX(),bullet.getY());
			bullet.colpito();
			playExplosion();
			
			addScore(3);
			enmS1.reset(enemy.getX(),enemy.getY(),3);
					
		}
		if(Intersector.overlapConvexPolygons(bullet.getPolygon(), enemy2.getPolygon())){
			enemy2.colpito(bullet.getX(),bullet.getY());
			bullet.colpito();
			playExplosion();
			
			addScore(3);
			enmS2.reset(enemy2.getX(),enemy2.getY(),3);

			
		}
		if(Intersector.overlapConvexPolygons(bullet.getPolygon(), enemy3.getPolygon())){
			enemy3.colpito(bullet.getX(),bullet.getY());
			bullet.colpito();
			playExplosion();
			
			addScore(3);
			enmS3.reset(enemy3.getX(),enemy3.getY(),3);

			
		}
		}
	}
	
	/**
	 * Helicopter shots only hurt the runner: the score is not touched and isAlive is not checked.
	 */
	public void heliProjCollisions(){
		List<Projectile> bullets=helicopter.getBullets();
		
		for(Projectile bullet : bullets){
		if(Intersector.overlapConvexPolygons(bullet.getPolygon(), runner.getRect())){
			runner.colpito(bullet.getX(),bullet.getY());
			runner.dolore();
			bullet.colpito();
			playExplosion();
		}
		}
	}
	
	/**
	 * Every frame of contact calls scossa on both the runner and the enemy, plus dolore on the
	 * runner.
	 */
	public void enemyCollisions(){
		
	
		if(Intersector.overlapConvexPolygons(enemy.getPolygon(), runner.getRect())){
		    runner.scossa();
		    enemy.scossa();
			runner.dolore();
					    
		}
		
		if(Intersector.overlapConvexPolygons(enemy2.getPolygon(), runner.getRect())){
			runner.scossa();
		    enemy2.scossa();
			runner.dolore();

		}
		
	if(Intersector.overlapConvexPolygons(enemy3.getPolygon(), runner.getRect())){
			runner.scossa();
		    enemy3.scossa();
		    runner.dolore();
					
		}
	
	}

	
	/**
	 * Each pair leapfrogs: the piece that scrolled off the left is moved to the other's tail.
	 * else-if limits this to one move per pair per frame.
	 */
	public void updateScrolledOut(){
		
			if (sea.isScrolledLeft()) {
				sea.reset(sea2.getTailX());
			}
			else if(sea2.isScrolledLeft()){
				sea2.reset(sea.getTailX());
			}
		
		
		if (bg.isScrolledLeft()) {
			bg.reset(bg2.getTailX());
		}
		else if(bg2.isScrolledLeft()){
			bg2.reset(bg.getTailX());
		}

		if(bg3.isScrolledLeft()){
		    bg3.reset(bg4.getTailX());
		}
		else if(bg4.isScrolledLeft()){
		    bg4.reset(bg3.getTailX());
		}
		
		if (cloud.isScrolledLeft()) {
			// nextInt(741) + 60 gives x in 60–800, so clouds reappear at 460–1200. nextInt(81) −
			// 20 gives y in −20–60.
			int randx = r.nextInt((800-60)+1)+60;
			int randy = r2.nextInt((60-(-20)+1))-20;
			cloud.reset(randx+400);
			cloud.setY(randy);
		}
		else if(cloud2.isScrolledLeft()){
			int randx = r.nextInt((800-60)+1)+60;
			int randy = r2.nextInt((60-(-20)+1))-20;
			cloud2.reset(randx+400);
			cloud2.setY(randy);
		}
		
		if (mount.isScrolledLeft()) {
			int randx = r.nextInt((800-60)+1)+60;
			// Mountain y is nextInt(41) + 60, giving 60–100.
			int randy = r2.nextInt((100-(60)+1))+60;
			mount.reset(randx+400);
			mount.setY(randy);
		}
		else if(mount2.isScrolledLeft()){
			int randx = r.nextInt((800-60)+1)+60;
			int randy = r2.nextInt((100-(60)+1))+60;
			mount2.reset(randx+400);
			mount2.setY(randy);
		}
		
		// The tiles form a ring: ground follows ground3, ground2 follows ground, and ground3
		// follows ground2. Each recycled tile gets a random variant from 1 to 3.
		if(ground.isScrolledLeft()){
			int rGround = r.nextInt((3-1)+1)+1;
			ground.setRGround(rGround);
			ground.reset(ground3.getTailX());
		}
		else if(ground2.isScrolledLeft()){
			int rGround = r.nextInt((3-1)+1)+1;
			ground2.setRGround(rGround);
			ground2.reset(ground.getTailX());
		}
		else if(ground3.isScrolledLeft()){
			int rGround = r.nextInt((3-1)+1)+1;
			ground3.setRGround(rGround);
			ground3.reset(ground2.getTailX());
		}
		
		if(helicopter.isScrolledLeft()){
			// The helicopter reappears somewhere between x 4000 and 10000.
			int randx=r.nextInt((10000-4000+1))+4000;
			helicopter.reset(randx);
		}
		
		if (enemy.isScrolledLeft()) {
			enemy.reset();
		}
		if (enemy2.isScrolledLeft()) {
			enemy2.reset();
		}
		if (enemy3.isScrolledLeft()) {
			enemy3.reset();
		}
		
		if(heart.isScrolledLeft()){
			heart.reset();
		}
		
		// While alive, vehicles scroll left and respawn on the right. After death they move right
		// (see invertSpeed) and respawn on the left.
		if(	runner.isAlive()){

			if (vehicle.isScrolledLeft()) {
				// Shifts the history and records the type that just left, so a later respawn on
				// the left can reuse it.
				recordType.set(0, recordType.get(1));
				recordType.set(1, vehicle.getCarType());
				
				// The gap is 50–270 and chaining is a ring (vehicle after vehicle3, and so on). If
				// tail + gap lands at 400 or beyond it is used as is; otherwise tail + 50 is used.
				// Tail 500 with gap 120 gives 620, while tail 200 with gap 120 gives 250.
				int randomNum = r.nextInt((270-50+1))+50;
				
				if(vehicle3.getTailX()+randomNum>=400){
					vehicle.reset(vehicle3.getTailX()+randomNum);
				}
				else{
					vehicle.reset(vehicle3.getTailX()+50);
				}
				
			}
		
			if (vehicle2.isScrolledLeft()) {
				recordType.set(0, recordType.get(1));
				recordType.set(1, vehicle2.getCarType());

				int randomNum = r.nextInt((270-50+1))+50;

				if(vehicle.getTailX()+randomNum>=400){
					vehicle2.reset(vehicle.getTailX()+randomNum);
				}
				else{
					vehicle2.reset(vehicle.getTailX()+50);
				}
				
			}

			
			if (vehicle3.isScrolledLeft()) {
				recordType.set(0, recordType.get(1));
				recordType.set(1, vehicle3.getCarType());
				int randomNum = r.nextInt((270-50+1))+50;
				
				if(vehicle2.getTailX()+randomNum>=400){
					vehicle3.reset(vehicle2.getTailX()+randomNum);
				}
				else{
					vehicle3.reset(vehicle2.getTailX()+50);
				}

			}



		}
		else{
			
			// Each vehicle respawns to the left of its ring neighbour at neighbour x − recorded
			// width − gap. If that neighbour has also left on the right, the neighbour is placed
			// first so the reference is current. Example: neighbour x 100, type 2 (width 106), gap
			// 80 gives −86.
			if (vehicle.isScrolledRight()) {
				if(vehicle2.isScrolledRight()){
					int randomNum = r.nextInt((270-50+1))+50;

					vehicle2.resetRight(vehicle3.getX()-vehicleWidth(recordType.get(recordIndex))-randomNum,recordType.get(recordIndex));
					// recordIndex starts at 1, so the first respawn after a death uses the newest
					// recorded type; after that it stays 0 and the older type is used.
					if(recordIndex>0){
						recordIndex=0;
					}
				}
				
				int randomNum = r.nextInt((270-50+1))+50;
				
				vehicle.resetRight(vehicle2.getX()-vehicleWidth(recordType.get(recordIndex))-randomNum,recordType.get(recordIndex));
				if(recordIndex>0){
					recordIndex=0;
				}
			}
			
			if (vehicle2.isScrolledRight()) {
				
				if(vehicle3.isScrolledRight()){
					int randomNum = r.nextInt((270-50+1))+50;

					vehicle3.resetRight(vehicle.getX()-vehicleWidth(recordType.get(recordIndex))-randomNum,recordType.get(recordIndex));

					if(recordIndex>0){
						recordIndex=0;
					}
				}
				
				int randomNum = r.nextInt((270-50+1))+50;
				
				vehicle2.resetRight(vehicle3.getX()-vehicleWidth(recordType.get(recordIndex))-randomNum,recordType.get(recordIndex));
				if(recordIndex>0){
					recordIndex=0;
				}
			}


			if (vehicle3.isScrolledRight()) {
				if(vehicle.isScrolledRight()){
					int randomNum = r.nextInt((270-50+1))+50;

					vehicle.resetRight(vehicle2.getX()-vehicleWidth(recordType.get(recordIndex))-randomNum,recordType.get(recordIndex));

					if(recordIndex>0){
						recordIndex=0;
					}

				}

				int randomNum = r.nextInt((270-50+1))+50;
				
				vehicle3.resetRight(vehicle.getX()-vehicleWidth(recordType.get(recordIndex))-randomNum,recordType.get(recordIndex));
				
				if(recordIndex>0){
					recordIndex=0;
				}


			}


		}
	}
	
	// Sprite width of each vehicle type; unknown types keep the last width
	public int vehicleWidth(int carType){
		switch (carType) {
		case 1:
			width=211;
			break;
		case 2:
			width=106;
			break;
		case 3:
			width=101;
			break;
		case 4:
			width=272;
			break;
		default:
			break;
		}
		return width;
	}
	
	/**
	 * Runs on death. Scenery and the wall stop, vehicles reverse via invertSpeed(180), and enemies
	 * get x velocity 280. The helicopter and birds are not touched here.
	 */
	public void invertSpeed(){
		dif=0;
		enemy.setXVel(280);
		enemy2.setXVel(280);
		enemy3.setXVel(280);
		
		vehicle.invertSpeed(180);
		vehicle2.invertSpeed(180);
		vehicle3.invertSpeed(180);
		
		ground.setXVel(0);
		ground2.setXVel(0);
		ground3.setXVel(0);
		
		mount.setXVel(0);
		mount2.setXVel(0);
		
		sea.setXVel(0);
		sea2.setXVel(0);
		
		cloud.setXVel(0);
		cloud2.setXVel(0);
		
		bg.setXVel(0);
		bg2.setXVel(0);
		
		bg3.setXVel(0);
		bg4.setXVel(0);
		
		wall.setXVel(0);
		
	}
	
	/**
	 * Resets the world like restart, but leaves alphaBut, isHighScore and the weather as they are.
	 * dif is zeroed before the onRestart calls, so the speeds match the constructor's.
	 */
	public void goToMenu(){
		currentState=GameState.MENU;
		buttonsUp();
		playBut.set(173.335f,101.335f,53.33f,53.33f);
		panelGrounded=false;
		panelPos=-300;
		panelSpeed=10;
		
		panelGrounded=false;
		panelPos=-300;
		panelSpeed=10;
		
		dif=0;
		gOver=0;
		recordIndex=1;
		score=0;
		dif=0;
		
		changed1=false;
		changed2=false;
		changed3=false;

		vehicle.onRestart(0,-210,1);
		vehicle2.onRestart(260,-210,1);
		vehicle3.onRestart(600,-210,2);
		
		helicopter.onRestart(5000,5);
		
		enemy.onRestart(600,-110);
		enemy2.onRestart(800,-110);
		enemy3.onRestart(1000,-110);
		
		// Must follow vehicle.onRestart, since the runner is placed using the vehicle's reset y.
		runner.onRestart(40, vehicle.getY()-runner.getHeight());
		
		ground.onRestart(0,-380-dif);
		ground2.onRestart(240,-380-dif);
		ground3.onRestart(480,-380-dif);
		
		bg.onRestart(0,-300-dif);
		bg2.onRestart(400,-300-dif);
	    
		bg3.onRestart(0,-280-dif);
		bg4.onRestart(400,-280-dif);
	    
		mount.onRestart(300,-260-dif);
		mount2.onRestart(600,-260-dif);
		
		sea.onRestart(0,-230-dif);
		sea2.onRestart(400,-230-dif);
		
		cloud.onRestart(300,-230-dif);
		cloud2.onRestart(600,-230-dif);
		
		wall.restart(600,-380);
		
		heart.onRestart();
	}

	/**
	 * The pause layout shrinks restart and home to 48 and puts them beside play: restart ends at
	 * 173, and home starts at 227 just after play ends at 226.665.
	 */
	public void pause() {
		currentState = GameState.PAUSED;
		restartBut.set(125,104,48,48);
		playBut.set(173.335f,101.335f,53.33f,53.33f);
		homeBut.set(227,104,48,48);
		panelGrounded=false;
		panelPos=-300;
		panelSpeed=10;
	}

	/**
	 * Only switches state, arms the panel and starts the music; no objects are reset here.
	 */
	public void start() {
		currentState = GameState.RUNNING;
		panelGrounded=false;
		panelPos=-300;
		panelSpeed=10;
		playRunMusic();
	}

	/**
	 * Puts restart and home back to their full-size layout. Only a strictly greater score replaces
	 * the stored best: a score of 40 against a best of 40 triggers nothing.
	 */
	public void gameOver() {
		currentState = GameState.GAMEOVER;
		
		restartBut.set(143.67f,166,53.33f,53.33f);
		homeBut.set(203,166,53.33f,53.33f);
		
		panelGrounded=false;
		panelPos=-300;
		panelSpeed=10;
		
		if (score > AssetLoader.getHighScore()) {
			
			AssetLoader.setHighScore(score);
			isHighScore = true;
			peConfetti.start();
			
			runner.playSpruzza();
			playApplause();
			playYeah();
		}
	}
	
	/**
	 * Leaves the world in READY, with a new random weather. updateReady moves nothing until start
	 * is called.
	 */
	public void restart(){
		
		currentState=GameState.READY;
		currentWeather=WeatherState.randomWeather();
		buttonsUp();
		panelGrounded=false;
		panelPos=-300;
		panelSpeed=10;
		
		dif=0;
		gOver=0;
		recordIndex=1;
		score=0;
		dif=0;
		alphaBut=1;
		isHighScore=false;

		changed1=false;
		changed2=false;
		changed3=false;
		
		vehicle.onRestart(0,-210,1);
		vehicle2.onRestart(260,-210,1);
		vehicle3.onRestart(600,-210,2);
		
		helicopter.onRestart(5000,5);
		
		enemy.onRestart(600,-110);
		enemy2.onRestart(800,-110);
		enemy3.onRestart(1000,-110);
		
		// Placed after the vehicle reset for the same reason as in goToMenu.
		runner.onRestart(40, vehicle.getY()-runner.getHeight());
		
		ground.onRestart(0,-380-dif);
		ground2.onRestart(240,-380-dif);
		ground3.onRestart(480,-380-dif);
		
		bg.onRestart(0,-300-dif);
		bg2.onRestart(400,-300-dif);
	    
		bg3.onRestart(0,-280-dif);
		bg4.onRestart(400,-280-dif);
	    
		mount.onRestart(300,-260-dif);
		mount2.onRestart(600,-260-dif);
		
		sea.onRestart(0,-230-dif);
		sea2.onRestart(400,-230-dif);
		
		cloud.onRestart(300,-230-dif);
		cloud2.onRestart(600,-230-dif);
		
		wall.restart(600,-380);
		
		heart.onRestart();

		
		currentState=GameState.READY;

	}

	/**
	 * Clears the pressed flag on each of the nine buttons the constructor creates.
	 */
	public void buttonsUp(){
		
		playBut.setPressed(false);
		rateBut.setPressed(false);
		likeBut.setPressed(false);
		joystickBut.setPressed(false);
		
		restartBut.setPressed(false);
		homeBut.setPressed(false);
		
		pauseBut.setPressed(false);
		jumpBut.setPressed(false);
		fireBut.setPressed(false);
	}
	/**
	 * No cap. Callers add 1 for a vehicle landing, 2 for a helicopter hit and 3 for an enemy hit.
	 */
	public void addScore(int num) {
		score += num;
	}
	
	public scoreFly getHSco1() {
		return hSco1;
	}
	
	public scoreFly getEnmS1(){
		return enmS1;
	}
	
	public scoreFly getEnmS2(){
		return enmS2;
	}
	
	public scoreFly getEnmS3(){
		return enmS3;
	}

	public Runner getRunner() {
        return runner;
    }
	
	public Ground getGround() {
        return ground;
    }
	
	public Ground getGround2() {
        return ground2;
    }
	
	public Ground getGround3() {
        return ground3;
    }
	
	public Vehicle getVehicle() {
        return vehicle;
    }
	
	public Vehicle getVehicle2() {
        return vehicle2;
    }
	
	public Vehicle getVehicle3() {
        return vehicle3;
    }
	
	public Helicopter getHelicopter() {
        return helicopter;
    }
	
	public Enemies getEnemy() {
        return enemy;
    }
	
	public Enemies getEnemy2() {
        return enemy2;
    }
	
	public Enemies getEnemy3() {
        return enemy3;
    }
	
	public Background getBg() {
        return bg;
    }
	
	public Background getBg2() {
        return bg2;
    }
	
	public Background getBg3() {
        return bg3;
    }
	
	public Background getBg4() {
        return bg4;
    }
	
	public Cloud getCloud(){
		return cloud;
	}
	
	public Cloud getCloud2(){
		return cloud2;
	}
	
	public Mount getMount(){
		return mount;
	}
	
	public Mount getMount2(){
		return mount2;
	}

	public GameState getCurrentState() {
		return currentState;
	}
	
	/**
	 * Changes only the state, without the panel and button setup that pause, start, gameOver and
	 * restart perform.
	 */
	public void setCurrentState(GameState currentState){
		this.currentState=currentState;
	}
	
	public int getScore() {
		return score;
	}
	
	public Heart getHeart(){
		return heart;
	}
	
	public Bird getBird(){
		return bird;
	}
	
	public Bird getBird2(){
		return bird2;
	}
	
	public Bird getBird3(){
		return bird3;
	}
	
	public Sea getSea(){
		return sea;
	}
	
	public Sea getSea2(){
		return sea2;
	}
	
	public Wall getWall(){
		return wall;
	}
	
	public ParticleEffect getPeConfetti() {
		return peConfetti;
	}
	
	public boolean isHighScore() {
		return isHighScore;
	}
	
	/**
	 * Between -300 and 0; it reaches 0 once the panel has landed.
	 */
	public float getPanelPos(){
		return panelPos;
	}
	
	public float getAlphaBut(){
		return alphaBut;
	}
	
	public SimpleButton getPlayBut(){
		return playBut;
	}
	
	public SimpleButton getRateBut(){
		return rateBut;
	}
	
	public SimpleButton getRestartBut(){
		return restartBut;
	}
	
	public SimpleButton getHomeBut(){
		return homeBut;
	}
	
	public SimpleButton getPauseBut(){
		return pauseBut;
	}
	
	public SimpleButton getHowBut(){
		return howBut;
	}
	
	public SimpleButton getJumpBut(){
		return jumpBut;
	}
	
	public SimpleButton getFireBut(){
		return fireBut;
	}
	
	public SimpleButton getLikeBut(){
		return likeBut;
	}
	
	public SimpleButton getJoystickBut(){
		return joystickBut;
	}
	
}
