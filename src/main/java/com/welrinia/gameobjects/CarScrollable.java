/*
 * Models one road vehicle that scrolls horizontally, with a collision outline, a list of wheel
 * positions and a per-type sprite and size. update moves it by scrollSpeed plus an extra term,
 * scaled by delta, then fits the outline and wheel points to the current type. reset and
 * resetRight set a new type and call aggiornaCarType, which sets the sprite, the size, a
 * ground-aligned y and which wheel points are listed. The isScrolledLeft and isScrolledRight flags
 * tell the caller when the vehicle has left on either side and needs a reset.
 */
package com.welrinia.gameobjects;

import com.welrinia.helpers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class CarScrollable {
    protected Vector2 position;
    protected Vector2 velocity;

    protected int width;
    protected int height;

    protected boolean isScrolledLeft;
    protected boolean isScrolledRight;

    protected float scrollSpeed;

    protected int carType = 1;
    /**
     * Read when the object is built, so AssetLoader must already hold its regions; it changes only
     * when aggiornaCarType runs.
     */
    protected TextureRegion vehicleRegion = AssetLoader.buss;
    protected int wheelSize = 24;
    /**
     * Advances by 90 on every update, regardless of delta.
     */
    protected int rotation = 0;

    /**
     * Local outlines as x,y pairs for each vehicle type; the van and SUV outlines are narrower
     * than the widths aggiornaCarType gives them (67 against 106, 62 against 101), and the SUV's
     * top-left corner sits at x 8.
     */
    protected float reBuss[];
    protected float reVan[];
    protected float reSuv[];
    protected float reCamion[];

    protected Polygon rect;

    protected Runner runner;

    protected Vector2 wheelPos1;
    protected Vector2 wheelPos2;
    protected Vector2 wheelPos3;
    protected Vector2 wheelPos4;
    /**
     * Holds the same Vector2 objects that update moves in place, so a caller keeping this list
     * sees live positions; it lists two or four of them depending on the type.
     */
    protected ArrayList<Vector2> wheel;

    Random r;

    /**
     * The constructor uses the given width and height and does not call aggiornaCarType, so the
     * sprite, the y alignment and the four-entry wheel list stay as built until the first reset.
     */
    public CarScrollable(float x, float y, int width, int height, float scrollSpeed, int carType, Runner runner) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;

        isScrolledLeft = false;
        isScrolledRight = false;

        this.carType = carType;
        this.scrollSpeed = scrollSpeed;

        reBuss = new float[]{0, 0, 211, 0, 211, 70, 0, 70};
        reVan = new float[]{0, 0, 67, 0, 67, 53, 0, 53};
        reSuv = new float[]{8, 0, 62, 0, 62, 38, 0, 38};
        reCamion = new float[]{0, 0, 272, 0, 272, 79, 0, 79};

        rect = new Polygon(reBuss);
        rect.setPosition(position.x, position.y);

        this.runner = runner;

        // Points not in use are parked at x 420, past the 400 mark that update tests.
        wheelPos1 = new Vector2(420, 0);
        wheelPos2 = new Vector2(420, 0);
        wheelPos3 = new Vector2(420, 0);
        wheelPos4 = new Vector2(420, 0);

        wheel = new ArrayList<Vector2>();

        wheel.add(0, wheelPos1);
        wheel.add(1, wheelPos2);
        wheel.add(2, wheelPos3);
        wheel.add(3, wheelPos4);

        r = new Random();
    }

    public void update(float delta, float dif) {
        // velocity is rebuilt here on each call, so a value set by stop or setXVel lasts only
        // until the next update; with scrollSpeed -100, dif -20 and delta 0.5 the car moves 60
        // pixels left.
        velocity.set(scrollSpeed + dif, 0);

        position.add(velocity.cpy().scl(delta));

        rect.setPosition(position.x, position.y);

        // A type outside 1 to 4 matches no case and leaves the outline and wheel points as they
        // were.
        switch (carType) {
            case 1:
                rect.setVertices(reBuss);

                wheelPos1.set(position.x + 50, position.y + 46);
                wheelPos2.set(position.x + 141, position.y + 46);
                wheelPos3.set(420, position.y + 54);
                wheelPos4.set(420, position.y + 54);
                break;
            case 2:
                rect.setVertices(reVan);

                wheelPos1.set(position.x + 14, position.y + 37);
                wheelPos2.set(position.x + 85, position.y + 37);
                wheelPos3.set(420, position.y + 54);
                wheelPos4.set(420, position.y + 54);
                break;
            case 3:
                rect.setVertices(reSuv);

                wheelPos1.set(position.x + 12, position.y + 16);
                wheelPos2.set(position.x + 72, position.y + 16);
                wheelPos3.set(420, position.y + 54);
                wheelPos4.set(420, position.y + 54);
                break;
            case 4:
                rect.setVertices(reCamion);

                wheelPos1.set(position.x + 45, position.y + 54);
                wheelPos2.set(position.x + 72, position.y + 54);
                wheelPos3.set(position.x + 157, position.y + 54);
                wheelPos4.set(position.x + 232, position.y + 54);
                break;
        }

        rotation += 90;

        // Set once the right edge, x plus width, passes 0.
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }

        // Raised only past x 400 while the runner is not alive.
        if (position.x > 400 && !runner.isAlive()) {
            isScrolledRight = true;
        }
    }

    /**
     * Picks a random type from 1 to 4 and applies it; the outline and wheel points follow on the
     * next update or updateWheelPos call.
     */
    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;

        carType = r.nextInt(4) + 1;

        aggiornaCarType();
    }

    /**
     * Same as reset, but the caller chooses the type and the right-side flag is cleared instead.
     */
    public void resetRight(float newX, int type) {
        position.x = newX;
        isScrolledRight = false;

        carType = type;

        aggiornaCarType();
    }

    public void stop() {
        velocity.x = 0;
    }

    /**
     * The bottom is aligned to y 190 for every type, so a van of height 53 sits at y 137; the
     * default branch treats any unknown type as the bus, though update has no such fallback.
     */
    public void aggiornaCarType() {
        switch (carType) {
            case 1:
                // code buss
                vehicleRegion = AssetLoader.buss;
                width = 211;
                height = 70;
                position.y = 190 - height;

                wheel.clear();
                wheel.add(0, wheelPos1);
                wheel.add(1, wheelPos2);
                wheelSize = 24;


                break;
            case 2:
                // code van
                vehicleRegion = AssetLoader.van;
                width = 106;
                height = 53;
                position.y = 190 - height;

                wheel.clear();
                wheel.add(0, wheelPos1);
                wheel.add(1, wheelPos2);
                wheelSize = 16;

                break;
            case 3:
                // code suv
                vehicleRegion = AssetLoader.suv;
                width = 101;
                height = 38;
                position.y = 190 - height;

                wheel.clear();
                wheel.add(0, wheelPos1);
                wheel.add(1, wheelPos2);
                wheelSize = 22;

                break;
            case 4:
                // code camion

                vehicleRegion = AssetLoader.camion;
                width = 272;
                height = 79;
                position.y = 190 - height;

                // Only the four-wheel type lists the third and fourth points.
                wheel.clear();
                wheel.add(0, wheelPos1);
                wheel.add(1, wheelPos2);
                wheel.add(2, wheelPos3);
                wheel.add(3, wheelPos4);
                wheelSize = 26;

                break;
            default:
                vehicleRegion = AssetLoader.buss;
                width = 211;
                height = 70;
                position.y = 190 - height;

                wheel.clear();
                wheel.add(0, wheelPos1);
                wheel.add(1, wheelPos2);
                wheelSize = 24;
                break;
        }
    }

    /**
     * Gives the same per-type outline and wheel placement as update without moving the vehicle,
     * for use after the position or type changes outside update.
     */
    public void updateWheelPos() {
        switch (carType) {
            case 1:
                rect.setVertices(reBuss);

                wheelPos1.set(position.x + 50, position.y + 46);
                wheelPos2.set(position.x + 141, position.y + 46);
                wheelPos3.set(420, position.y + 54);
                wheelPos4.set(420, position.y + 54);
                break;
            case 2:
                rect.setVertices(reVan);

                wheelPos1.set(position.x + 14, position.y + 37);
                wheelPos2.set(position.x + 85, position.y + 37);
                wheelPos3.set(420, position.y + 54);
                wheelPos4.set(420, position.y + 54);
                break;
            case 3:
                rect.setVertices(reSuv);

                wheelPos1.set(position.x + 12, position.y + 16);
                wheelPos2.set(position.x + 72, position.y + 16);
                wheelPos3.set(420, position.y + 54);
                wheelPos4.set(420, position.y + 54);
                break;
            case 4:
                rect.setVertices(reCamion);

                wheelPos1.set(position.x + 45, position.y + 54);
                wheelPos2.set(position.x + 72, position.y + 54);
                wheelPos3.set(position.x + 157, position.y + 54);
                wheelPos4.set(position.x + 232, position.y + 54);
                break;
        }
    }

    /**
     * Opens and closes its own batch, so it must not be called while the renderer is already
     * begun.
     */
    public void drawDebug(ShapeRenderer shapeRenderer) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(0, 1, 0, 1);
        shapeRenderer.polygon(rect.getTransformedVertices());
        shapeRenderer.end();
    }

    /**
     * Only stores the speed, which takes effect on the next update.
     */
    public void invertSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public boolean isScrolledRight() {
        return isScrolledRight;
    }

    /**
     * Right edge of the vehicle, using the current type's width.
     */
    public float getTailX() {
        return position.x + width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getXVel() {
        return velocity.x;
    }

    public void setXVel(float xVel) {
        velocity.x = xVel;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCarType() {
        return carType;
    }

    public TextureRegion getVehicleRegion() {
        return vehicleRegion;
    }

    public Polygon getRect() {
        return rect;
    }

    public ArrayList<Vector2> getWheelArray() {
        return wheel;
    }
}
