/*
 * Loads and holds the game's images, animations, fonts, sounds, music and confetti effect in
 * static fields, and keeps the saved high score. Calls must come in a fixed order: init() picks an
 * image folder by screen width, creates the AssetManager and opens preferences; load() queues the
 * files and blocks until the manager has read them; setAssets() then takes each asset out, builds
 * animations and vertically flipped regions, and sets scale, looping and volume. Each loadX method
 * queues paths that its getX partner later fetches, so both must name the same files under the
 * same imgPath. dispose() frees them at shutdown.
 */
package com.welrinia.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Every member is static, so each asset exists once and is shared by all callers. Nothing is
 * usable until init(), load() and setAssets() have run in that order.
 */
public class AssetLoader {

	/**
	 * Opened in init(); highScore is the only key this class reads or writes.
	 */
	public static Preferences prefs;

	/**
	 * Set by getFonts() with a negative vertical scale, so glyphs are mirrored vertically to match
	 * the flipped images and atlases.
	 */
	public static BitmapFont fontVerySmall, fontSmall, font;
	/**
	 * Read from the display in init(); only the width decides which image folder is used.
	 */
	private static float screenWidth, screenHeight;

	/**
	 * Defaults to the largest image set and may be replaced in init(). Every image and atlas path
	 * in load(), setAssets() and getAtlas() is built from it, so it must not change between load()
	 * and setAssets(), or manager.get would look up names that were never queued.
	 */
	private static String imgPath = "data/images-xhd/";
	private static String soundsPath = "data/sounds/";
	private static String fontsPath = "data/fonts/";
	private static String musicPath = "data/music/";
	private static String effectsPath = "data/effects/";

	/**
	 * The confetti effect, flipped vertically in getEffects().
	 */
	public static ParticleEffect pe;

	public static TextureRegion city, camion, sea, buss, mount;
	public static TextureRegion wheel, projectile, fireLight, heart, noHeart, pistola, pallino, braccio;
	public static TextureRegion panelTitle, title, play, home, restart, info, question, joystick, jumpBut, pistolaBut;
	public static TextureRegion audioOn, audioOff, pause, rate, like;
	public static TextureRegion grass, centerHeli, bg, bg2, ship, helicopter, heliFire, citybk;
	public static TextureRegion border, panel, van, stoneWall, suv, cloud, cloud3, citymount, citymount2;

	public static Animation skeletroRunAnimation;
	public static TextureAtlas skeletroRunAtlas;

	public static Animation runAnimation;
	public static TextureAtlas runAtlas;

	public static Animation jumpAnimation;
	public static TextureAtlas jumpAtlas;

	public static Animation skeletroJumpAnimation;
	public static TextureAtlas skeletroJumpAtlas;

	public static Animation jump2Animation;
	public static TextureAtlas jump2Atlas;

	public static Animation skeletroJump2Animation;
	public static TextureAtlas skeletroJump2Atlas;

	public static Animation braccioRunAnimation;
	public static TextureAtlas braccioRunAtlas;

	public static Animation braccioJumpAnimation;
	public static TextureAtlas braccioJumpAtlas;

	public static Animation braccioJump2Animation;
	public static TextureAtlas braccioJump2Atlas;

	public static Animation pistolaRunAnimation;
	public static TextureAtlas pistolaRunAtlas;

	public static Animation pistolaJumpAnimation;
	public static TextureAtlas pistolaJumpAtlas;

	public static Animation pistolaJump2Animation;
	public static TextureAtlas pistolaJump2Atlas;

	public static Animation robotAnimation;
	public static TextureAtlas robotAtlas;
	public static Animation elektroAnimation;
	public static TextureAtlas elektroAtlas;
	public static Animation birdAnimation;
	public static TextureAtlas birdAtlas;
	public static Animation elicaAnimation;
	public static TextureAtlas elicaAtlas;
	public static Animation smallElicaAnimation;
	public static TextureAtlas smallElicaAtlas;

	/**
	 * Packs holding the static regions that setAssets() copies into the TextureRegion fields:
	 * texture for scenery and game objects, ui for buttons and the title.
	 */
	public static TextureAtlas texture, ui;

	/**
	 * Null until init() runs, so load() and setAssets() fail if called first.
	 */
	public static AssetManager manager;

	public static Sound click, collect, shot, hit;
	public static Sound jump, noEnergy, applause, electro, rocket, rocketHurt;
	public static Sound elektroHurt, bloodSpruzzo, explosion, explosion2, bigExplosion, yeaah, hit2;

	public static Music runMusic, helicopterMusic;

	public static void init() {

		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();

		// pick the image set matching the screen width
		 if (screenWidth < 1280){
		 	// Worked cases: a width of 1280 or more keeps images-xhd; 1024 passes the outer test
		 	// and stays at images-hd; 800 also passes the inner test and ends at images.
		 	imgPath = "data/images-hd/";
		 	if(screenWidth < 960) {
		 		imgPath = "data/images/";
		 	}
		 }
		manager = new AssetManager();
		prefs = Gdx.app.getPreferences("CarRunner");
		// The key is seeded with 0 only when absent, so an existing score is never reset here.
		// This write is not flushed in init(); it reaches storage on the next flush, such as in
		// setHighScore().
		if( !prefs.contains("highScore")) {
			prefs.putInteger("highScore", 0);
		}
	}

	/**
	 * Queues every asset and waits for all of them. Requires init() first, because it uses manager
	 * and the chosen imgPath.
	 */
	public static void load() {

		loadMusic();
		loadSounds();
		loadFonts();
		loadAtlas();
		loadEffects();

		// Queued last, but order does not matter, because the loop below waits for every queued
		// file.
		manager.load(imgPath + "texture.pack", TextureAtlas.class);
		manager.load(imgPath + "ui.pack", TextureAtlas.class);

		// update() loads a step and returns true only when the whole queue is done, so this loop
		// blocks the calling thread until loading ends. getProgress() gives a fraction from 0 to
		// 1, printed as a percentage, e.g. 0.5 prints 50.0%.
		while (!manager.update()) {
			System.out.println("Loaded: " + manager.getProgress() * 100 + "%");
		}

		Gdx.app.log("loading", imgPath);

	}

	/**
	 * Must follow a finished load(); manager.get throws for an asset that is not yet loaded.
	 * Music, sounds, fonts, animations and the effect are set first, then the static regions.
	 */
	public static void setAssets() {

		getMusic();
		getSounds();
		getFonts();
		getAtlas();
		getEffects();

		// Untyped get works because the file name alone identifies the queued asset; the result is
		// cast to the field's type.
		texture = manager.get(imgPath + "texture.pack");
		ui = manager.get(imgPath + "ui.pack");

		// Each region is a new TextureRegion copied from the atlas entry, so flipping it leaves
		// the atlas's own region untouched. Each name must exist in the pack: findRegion returns
		// null for a missing name and the copy then fails.
		city = new TextureRegion(texture.findRegion("city2"));
		city.flip(false, true);

		citybk= new TextureRegion(texture.findRegion("citybk"));
		citybk.flip(false, true);

		bg = new TextureRegion(texture.findRegion("bg"));
		bg.flip(false, true);

		bg2 = new TextureRegion(texture.findRegion("bg2"));
		bg2.flip(false, true);

		camion = new TextureRegion(texture.findRegion("camion"));
		camion.flip(false, true);

		sea = new TextureRegion(texture.findRegion("water"));
		sea.flip(false, true);

		buss = new TextureRegion(texture.findRegion("buss"));
		buss.flip(false, true);

		grass = new TextureRegion(texture.findRegion("guard"));
		grass.flip(false, true);

		mount = new TextureRegion(texture.findRegion("mount"));
		mount.flip(false, true);

		helicopter = new TextureRegion(texture.findRegion("helicopter"));
		helicopter.flip(false, true);

		heliFire = new TextureRegion(texture.findRegion("helifire"));
		heliFire.flip(false, true);

		citymount = new TextureRegion(texture.findRegion("citymount"));
		citymount.flip(false, true);
		citymount2 = new TextureRegion(texture.findRegion("citymount2"));
		citymount2.flip(false, true);

		border = new TextureRegion(texture.findRegion("border"));
		border.flip(false, true);
		panel = new TextureRegion(texture.findRegion("panel"));
		panel.flip(false, true);

		van = new TextureRegion(texture.findRegion("van"));
		van.flip(false, true);
		stoneWall = new TextureRegion(texture.findRegion("stonewall"));
		stoneWall.flip(false, true);

		suv = new TextureRegion(texture.findRegion("suv"));
		suv.flip(false, true);

		centerHeli = new TextureRegion(texture.findRegion("center"));
		centerHeli.flip(false, true);

		cloud = new TextureRegion(texture.findRegion("cloud"));
		cloud.flip(false, true);

		wheel = new TextureRegion(texture.findRegion("wheel2"));
		wheel.flip(false, true);

		fireLight = new TextureRegion(texture.findRegion("firelight"));
		fireLight.flip(false, true);
		ship = new TextureRegion(texture.findRegion("ship"));
		ship.flip(false, true);

		heart = new TextureRegion(texture.findRegion("heart50"));
		heart.flip(false, true);

		noHeart = new TextureRegion(texture.findRegion("noheart50"));
		noHeart.flip(false, true);

		projectile = new TextureRegion(texture.findRegion("projectile"));
		projectile.flip(false, true);

		pallino = new TextureRegion(texture.findRegion("pallino"));
		pallino.flip(false, true);

		pistola = new TextureRegion(texture.findRegion("pistolafire"));
		pistola.flip(false, true);

		braccio = new TextureRegion(texture.findRegion("bracciofire"));
		braccio.flip(false, true);

		panelTitle = new TextureRegion(texture.findRegion("paneltitle"));
		panelTitle.flip(false, true);

		// From here, regions come from the ui pack instead of texture.
		title = new TextureRegion(ui.findRegion("title"));
		title.flip(false, true);

		audioOn = new TextureRegion(ui.findRegion("audiobut"));
		audioOn.flip(false, true);

		home = new TextureRegion(ui.findRegion("homebut"));
		home.flip(false, true);

		info = new TextureRegion(ui.findRegion("infobut"));
		info.flip(false, true);

		joystick= new TextureRegion(ui.findRegion("joystick"));
		joystick.flip(false, true);

		jumpBut= new TextureRegion(ui.findRegion("jumpbut"));
		jumpBut.flip(false, true);

		like= new TextureRegion(ui.findRegion("like"));
		like.flip(false, true);

		audioOff= new TextureRegion(ui.findRegion("noaudiobut"));
		audioOff.flip(false, true);

		pause= new TextureRegion(ui.findRegion("pausebut"));
		pause.flip(false, true);

		pistolaBut= new TextureRegion(ui.findRegion("pistolabut"));
		pistolaBut.flip(false, true);

		play= new TextureRegion(ui.findRegion("playbut"));
		play.flip(false, true);

		question= new TextureRegion(ui.findRegion("questionbut"));
		question.flip(false, true);

		restart= new TextureRegion(ui.findRegion("restartbut"));
		restart.flip(false, true);

		rate= new TextureRegion(ui.findRegion("reviwbut"));
		rate.flip(false, true);

	}

	/**
	 * Queues the effect under its path; nothing is usable until load() completes and getEffects()
	 * runs.
	 */
	public static void loadEffects() {
		manager.load(effectsPath + "confetti", ParticleEffect.class);
	}

	/**
	 * flipY mirrors the effect's emitters vertically, matching the other flipped art.
	 */
	public static void getEffects() {
		pe = manager.get(effectsPath + "confetti", ParticleEffect.class);
		pe.flipY();
	}

	public static void loadAtlas() {

		// One parameter object is shared by all seventeen atlas loads below; flip = true has the
		// loader produce vertically flipped regions, so these atlases need no per-region flip.
		TextureAtlasLoader.TextureAtlasParameter param = new TextureAtlasLoader.TextureAtlasParameter();

		param.flip = true;

		manager.load(imgPath + "skeletrorun.pack", TextureAtlas.class, param);
		manager.load(imgPath + "run.pack", TextureAtlas.class, param);
		manager.load(imgPath + "firstjump.pack", TextureAtlas.class, param);
		manager.load(imgPath + "skeletronfirstjump.pack", TextureAtlas.class, param);
		manager.load(imgPath + "secondjump.pack", TextureAtlas.class, param);
		manager.load(imgPath + "skeletrosecondjump.pack", TextureAtlas.class, param);

		manager.load(imgPath + "bracciorun.pack", TextureAtlas.class, param);
		manager.load(imgPath + "bracciojump.pack", TextureAtlas.class, param);
		manager.load(imgPath + "bracciosecond.pack", TextureAtlas.class, param);

		manager.load(imgPath + "pistolarun.pack", TextureAtlas.class, param);
		manager.load(imgPath + "pistolajump.pack", TextureAtlas.class, param);
		manager.load(imgPath + "pistolasecond.pack", TextureAtlas.class, param);

		manager.load(imgPath + "robotpack.pack", TextureAtlas.class, param);
		manager.load(imgPath + "shock2.pack", TextureAtlas.class, param);
		manager.load(imgPath + "bird.pack", TextureAtlas.class, param);
		manager.load(imgPath + "elica.pack", TextureAtlas.class, param);
		manager.load(imgPath + "smallelica.pack", TextureAtlas.class, param);
	}

	/**
	 * Builds one Animation per atlas, with the atlas regions as frames in pack order. Run
	 * animations loop, jump animations play once, and the rest loop in different modes.
	 */
	public static void getAtlas() {

		skeletroRunAtlas = manager.get(imgPath + "skeletrorun.pack", TextureAtlas.class);
		// A frame time of 1/24 s, about 0.0417 s, gives 24 frames per second.
		skeletroRunAnimation = new Animation(1f / 24f, skeletroRunAtlas.getRegions());
		skeletroRunAnimation.setPlayMode(Animation.PlayMode.LOOP);

		runAtlas = manager.get(imgPath + "run.pack");
		runAnimation = new Animation(1f / 24f, runAtlas.getRegions());
		runAnimation.setPlayMode(Animation.PlayMode.LOOP);

		jumpAtlas = manager.get(imgPath + "firstjump.pack");
		jumpAnimation = new Animation(1f / 24f, jumpAtlas.getRegions());
		// NORMAL plays the frames once and then stays on the last frame, so a jump does not
		// restart while it is held.
		jumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);

		skeletroJumpAtlas = manager.get(imgPath + "skeletronfirstjump.pack");
		skeletroJumpAnimation = new Animation(1f / 24f, skeletroJumpAtlas.getRegions());
		skeletroJumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);

		jump2Atlas = manager.get(imgPath + "secondjump.pack");
		// The second jump runs faster at 1/37 s, about 0.027 s per frame.
		jump2Animation = new Animation(1f / 37f, jump2Atlas.getRegions());
		jump2Animation.setPlayMode(Animation.PlayMode.NORMAL);

		skeletroJump2Atlas = manager.get(imgPath + "skeletrosecondjump.pack");
		skeletroJump2Animation = new Animation(1f / 37f, skeletroJump2Atlas.getRegions());
		skeletroJump2Animation.setPlayMode(Animation.PlayMode.NORMAL);

		braccioRunAtlas = manager.get(imgPath + "bracciorun.pack");
		braccioRunAnimation = new Animation(1f / 24f, braccioRunAtlas.getRegions());
		braccioRunAnimation.setPlayMode(Animation.PlayMode.LOOP);

		braccioJumpAtlas = manager.get(imgPath + "bracciojump.pack");
		braccioJumpAnimation = new Animation(1f / 24f, braccioJumpAtlas.getRegions());
		braccioJumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);

		braccioJump2Atlas = manager.get(imgPath + "bracciosecond.pack");
		braccioJump2Animation = new Animation(1f / 37f, braccioJump2Atlas.getRegions());
		braccioJump2Animation.setPlayMode(Animation.PlayMode.NORMAL);

		pistolaRunAtlas = manager.get(imgPath + "pistolarun.pack");
		pistolaRunAnimation = new Animation(1f / 24f, pistolaRunAtlas.getRegions());
		pistolaRunAnimation.setPlayMode(Animation.PlayMode.LOOP);

		pistolaJumpAtlas = manager.get(imgPath + "pistolajump.pack");
		pistolaJumpAnimation = new Animation(1f / 24f, pistolaJumpAtlas.getRegions());
		pistolaJumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);

		pistolaJump2Atlas = manager.get(imgPath + "pistolasecond.pack");
		pistolaJump2Animation = new Animation(1f / 37f, pistolaJump2Atlas.getRegions());
		pistolaJump2Animation.setPlayMode(Animation.PlayMode.NORMAL);

		// These five atlases are built directly from the internal files, with the second argument
		// set to flip, not taken from the manager. This class creates them and frees them by hand
		// in dispose().
		robotAtlas = new TextureAtlas(Gdx.files.internal(imgPath + "robotpack.pack"), true);
		robotAnimation = new Animation(1f / 24f, robotAtlas.getRegions());
		robotAnimation.setPlayMode(Animation.PlayMode.LOOP);

		elektroAtlas = new TextureAtlas(Gdx.files.internal(imgPath + "shock2.pack"), true);
		// LOOP_RANDOM shows frames in random order at 1/15 s each, about 0.067 s.
		elektroAnimation = new Animation(1f / 15f, elektroAtlas.getRegions());
		elektroAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

		birdAtlas = new TextureAtlas(Gdx.files.internal(imgPath + "bird.pack"), true);
		birdAnimation = new Animation(1f / 24f, birdAtlas.getRegions());
		birdAnimation.setPlayMode(Animation.PlayMode.LOOP);

		elicaAtlas = new TextureAtlas(Gdx.files.internal(imgPath + "elica.pack"), true);
		// LOOP_PINGPONG runs the frames forward, then backward, at 1/70 s each, about 0.0143 s.
		elicaAnimation = new Animation(1f / 70f, elicaAtlas.getRegions());
		elicaAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

		smallElicaAtlas = new TextureAtlas(Gdx.files.internal(imgPath + "smallelica.pack"), true);
		smallElicaAnimation = new Animation(1f / 50f, smallElicaAtlas.getRegions());
		smallElicaAnimation.setPlayMode(Animation.PlayMode.LOOP);
	}

	public static void loadFonts() {
		manager.load(fontsPath + "bigbubble16.fnt", BitmapFont.class);
		manager.load(fontsPath + "bigbubble25.fnt", BitmapFont.class);
		manager.load(fontsPath + "bigbubble40.fnt", BitmapFont.class);
	}

	/**
	 * Each font's scale matches the number in its file name: 16 gets 0.16, 25 gets 0.25, 40 gets
	 * 0.4. The negative y factor flips glyphs upright for the flipped art. setScale changes the
	 * font's shared data, so every draw with that font uses the new scale.
	 */
	public static void getFonts() {
		fontVerySmall = manager.get(fontsPath + "bigbubble16.fnt");
		fontVerySmall.getData().setScale(.16f, -.16f);

		fontSmall = manager.get(fontsPath + "bigbubble25.fnt");
		fontSmall.getData().setScale(.25f, -.25f);

		font = manager.get(fontsPath + "bigbubble40.fnt");
		font.getData().setScale(.4f, -.4f);

	}

	public static void loadMusic() {
		manager.load(musicPath + "helicopter.ogg", Music.class);
		manager.load(musicPath + "run.ogg", Music.class);
	}

	/**
	 * Both tracks loop. Run music plays at 0.6 volume; helicopter music keeps the volume it loaded
	 * with.
	 */
	public static void getMusic() {
		runMusic = manager.get(musicPath + "run.ogg");
		runMusic.setLooping(true);
		runMusic.setVolume(.6f);

		helicopterMusic = manager.get(musicPath + "helicopter.ogg");
		helicopterMusic.setLooping(true);

	}

	public static void loadSounds() {

		manager.load(soundsPath + "elektrohurt.ogg", Sound.class);
		manager.load(soundsPath + "rockethurt.ogg", Sound.class);
		manager.load(soundsPath + "rocket.ogg", Sound.class);
		manager.load(soundsPath + "electro.ogg", Sound.class);
		manager.load(soundsPath + "yeaaah.ogg", Sound.class);
		manager.load(soundsPath + "applause.ogg", Sound.class);
		manager.load(soundsPath + "hit15.ogg", Sound.class);
		manager.load(soundsPath + "collect.ogg", Sound.class);
		manager.load(soundsPath + "bullet.ogg", Sound.class);
		manager.load(soundsPath + "jump.ogg", Sound.class);
		manager.load(soundsPath + "hit34.ogg", Sound.class);
		manager.load(soundsPath + "hit20.ogg", Sound.class);
		manager.load(soundsPath + "explode.wav", Sound.class);

		manager.load(soundsPath + "explode.wav", Sound.class);
		manager.load(soundsPath + "explodemini.wav", Sound.class);
		manager.load(soundsPath + "explosion.ogg", Sound.class);
		manager.load(soundsPath + "click.ogg", Sound.class);
		manager.load(soundsPath + "noenergy.ogg", Sound.class);
	}

	/**
	 * Fields are matched to files by path, and the names differ in places: shot plays bullet.ogg,
	 * bloodSpruzzo plays hit15.ogg, and bigExplosion plays explosion.ogg, while explosion plays
	 * explode.wav.
	 */
	public static void getSounds() {

		click = manager.get(soundsPath + "click.ogg");
		elektroHurt = manager.get(soundsPath + "elektrohurt.ogg");
		rocketHurt = manager.get(soundsPath + "rockethurt.ogg");
		rocket = manager.get(soundsPath + "rocket.ogg");
		electro = manager.get(soundsPath + "electro.ogg");
		yeaah = manager.get(soundsPath + "yeaaah.ogg");
		applause = manager.get(soundsPath + "applause.ogg");
		bloodSpruzzo = manager.get(soundsPath + "hit15.ogg");
		collect = manager.get(soundsPath + "collect.ogg");
		shot = manager.get(soundsPath + "bullet.ogg");
		jump = manager.get(soundsPath + "jump.ogg");
		hit = manager.get(soundsPath + "hit34.ogg");
		hit2 = manager.get(soundsPath + "hit20.ogg");
		explosion = manager.get(soundsPath + "explode.wav");
		explosion2 = manager.get(soundsPath + "explodemini.wav");
		bigExplosion = manager.get(soundsPath + "explosion.ogg");
		noEnergy = manager.get(soundsPath + "noenergy.ogg");

	}

	/**
	 * Call once, after setAssets(). Each field used here is dereferenced, so a field still null
	 * makes the call throw.
	 */
	public static void dispose() {

		texture.dispose();
		ui.dispose();

		runAtlas.dispose();
		jumpAtlas.dispose();
		jump2Atlas.dispose();

		fontVerySmall.dispose();
		fontSmall.dispose();
		font.dispose();

		robotAtlas.dispose();
		elektroAtlas.dispose();
		birdAtlas.dispose();
		elicaAtlas.dispose();
		smallElicaAtlas.dispose();
		// The manager frees everything else it loaded: the other atlases, sounds, music and effect.
		manager.dispose();

	}

	/**
	 * Stores val as given, without comparing it to the saved score, so callers must check that it
	 * is higher first. flush() writes the preferences to storage at once.
	 */
	public static void setHighScore(int val) {
		prefs.putInteger("highScore", val);
		prefs.flush();
	}

	/**
	 * Returns the stored score. init() seeds the key with 0, so before any score is saved this
	 * returns 0.
	 */
	public static int getHighScore() {
		return prefs.getInteger("highScore");
	}

}
