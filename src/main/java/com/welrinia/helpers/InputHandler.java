/*
 * Routes keyboard and touch input to the runner and to the world's state changes. The runner and
 * all buttons are fetched from the GameWorld once, in the constructor. touchDown unprojects the
 * touch into the shared touch vector and, by the world's state, either marks a button pressed or
 * makes the runner jump or fire. touchUp never reads its own coordinates: it reuses that same
 * vector, so a release acts on where the finger went down. On the keyboard, SPACE press and
 * release drive the runner's jump and X shoots.
 */
package com.welrinia.helpers;

import com.welrinia.gameobjects.Runner;
import com.welrinia.gameworld.GameWorld;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class InputHandler implements InputProcessor {
    
    private SimpleButton howBut;

    private GameWorld myWorld;
    OrthographicCamera cam;
    /**
     * World-space point of the last touchDown. touchUp and onPlayBand both read it.
     */
    Vector3 touch;
    /**
     * Pointer ids that pressed fire and jump. With two fingers down, lifting one clears only its
     * own button's pressed look.
     */
    private int leftPointer, rightPointer;

    /* Buttons */
    private SimpleButton playBut, homeBut, restartBut, rateBut, pauseBut, joystickBut, likeBut, jumpBut, fireBut;
    private Runner runner;

    public InputHandler(GameWorld myWorld, OrthographicCamera cam) {

        this.myWorld = myWorld;
        this.runner = myWorld.getRunner();
        this.cam = cam;

        touch = new Vector3();

        // Buttons
        this.playBut = myWorld.getPlayBut();
        this.homeBut = myWorld.getHomeBut();
        this.restartBut = myWorld.getRestartBut();
        this.rateBut = myWorld.getRateBut();
        this.pauseBut = myWorld.getPauseBut();
        this.joystickBut = myWorld.getJoystickBut();
        this.likeBut = myWorld.getLikeBut();
        this.jumpBut = myWorld.getJumpBut();
        this.fireBut = myWorld.getFireBut();

    }

    @Override
    public boolean keyDown(int keycode) {

        if (keycode == Keys.SPACE) {
            Gdx.app.log("key", "spacebar");
            runner.onClick();
        }
        if (keycode == Keys.X) {
            Gdx.app.log("key", "X");
            runner.shootBullet();
        }


        // Returning false reports the key as unhandled to libGDX.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Keys.SPACE) {
            Gdx.app.log("key", "spacebar-release");
            runner.onRelease();
        }

        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Converts screen pixels into the camera's world coordinates, which all the hit tests
        // below use.
        cam.unproject(touch.set(screenX, screenY, 0));

        Gdx.app.log("coord", "X=" + touch.x + " Y=" + touch.y);

        switch (myWorld.getCurrentState()) {
            case MENU:


                // Every menu touch presses some button: the play band first, then rate for x >
                // 225, and like for the rest.
                if (onPlayBand())
                    playBut.setPressedWithSound(true);
                else if (touch.x > 225)
                    rateBut.setPressedWithSound(true);
                else likeBut.setPressedWithSound(true);


                break;
            case RUNNING:

                // Top-right corner (x > 360, y < 40) pauses. Otherwise x > 200 jumps and the left
                // side fires. Example: a touch at (300, 100) jumps and stores its pointer in
                // rightPointer.
                if (touch.x > 360 && touch.y < 40)
                    pauseBut.setPressedWithSound(true);
                else if (touch.x > 200) {
                    runner.onClick();
                    jumpBut.setPressed(true);
                    rightPointer = pointer;

                } else {
                    runner.shootBullet();
                    fireBut.setPressed(true);
                    leftPointer = pointer;
                }
                break;
            case PAUSED:
                // The panel's play button takes the menu's play band.
                if (onPlayBand())
                    playBut.setPressedWithSound(true);
                else if (touch.x > 200)
                    homeBut.setPressedWithSound(true);
                else
                    restartBut.setPressedWithSound(true);
                break;
            case GAMEOVER:

                // x strictly between 0 and 200 means restart; anything else, including x ≤ 0,
                // means home.
                if (touch.x > 0 && touch.x < 200)
                    restartBut.setPressedWithSound(true);
                else
                    homeBut.setPressedWithSound(true);
                break;
            default:
                break;


        }

        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        switch (myWorld.getCurrentState()) {
            case MENU:
                playBut.setPressed(false);

                rateBut.setPressed(false);
                likeBut.setPressed(false);

                joystickBut.setPressed(false);
                playBut.setPressed(false);

                // Same tests as touchDown, because touch still holds the down position. So any
                // release outside the play band opens one of the two external links.
                if (onPlayBand())
                    myWorld.restart();
                else if (touch.x > 225) {

                    Gdx.net.openURI("market://details?id=com.example.game.android");
                } else {

                    Gdx.net.openURI("https://www.facebook.com/example-studio");
                }
                break;
            case READY:
                // touchDown has no READY case, so nothing is highlighted and any release starts
                // the run.
                myWorld.start();
                break;
            case RUNNING:
                pauseBut.setPressed(false);

                if (touch.x > 360 && touch.y < 40)
                    myWorld.pause();
                if (rightPointer == pointer)
                    jumpBut.setPressed(false);
                // Called for every lifted pointer, including the finger that was firing.
                runner.onRelease();
                if (leftPointer == pointer)
                    fireBut.setPressed(false);

                break;

            case PAUSED:
                playBut.setPressed(false);
                homeBut.setPressed(false);
                restartBut.setPressed(false);
                // Same three regions as touchDown: the play band resumes, x > 200 goes to the
                // menu, and the rest restarts.
                if (onPlayBand())
                    myWorld.start();
                else if (touch.x > 200)
                    myWorld.goToMenu();
                else
                    myWorld.restart();
                break;
            case GAMEOVER:
                // Only a touch that went down on this panel acts, not one held over from the run.
                if (!restartBut.isPressed() && !homeBut.isPressed())
                    break;
                restartBut.setPressed(false);
                homeBut.setPressed(false);
                if (touch.x > 0 && touch.x < 200)
                    myWorld.restart();
                else
                    myWorld.goToMenu();
                break;
            default:
                break;

        }

        return false;
    }

    /**
     * The play button's band, on the menu and on the pause panel, at the last touchDown position.
     */
    private boolean onPlayBand() {
        // x strictly between 175 and 225 and y below 158, tested in world coordinates.
        return touch.x > 175 && touch.x < 225 && touch.y < 158;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
