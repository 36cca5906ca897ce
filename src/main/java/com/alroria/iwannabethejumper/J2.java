/*
 * The player character, built on a libGDX Rectangle whose x, y, width and height are the collision
 * box used by overlaps(). The constructor fills an 8-slot bullet pool, cuts animations, sizes the
 * touch zones and then calls init(), which places the body from saved preferences. Each update,
 * m() polls input in handleControls, applies gravity and clamps velocity, then resolves vertical
 * before horizontal collisions. render() picks a frame from state and velocity and draws the
 * fading jump burst from renderHum. atacado, pisada, revive and healthUp change health and motion
 * and push health to ast.pantInfo and control visibility to ast.joy.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class J2 extends Rectangle{

    float jumpSpeed = 0.28f, acceleration = 4f, stateTime;
    final byte maxFallSpeed = 15;
    float maxJumpTime = 10f, gravity = 2f, extraSpeed = 1.5f;
    /**
     * index and arraySize are loop counters shared by the constructor, collideX and collideY. A
     * nonzero deathIndex makes render use a still frame and freezes the left/right input.
     */
    int index, arraySize, size, deathIndex = 0, deathAnimTimer;
    final int bulletMax = 8;
    int bulletCount = 5;
    /**
     * canJump is set only on a landing made while jump is released, so holding jump through a
     * landing gives no second ground jump. jumpReady arms a single air jump and is restored on
     * landing, on a hit and in init.
     */
    boolean canJump = false, jumpReady = false, wasRight, moveRight, moveLeft, facingRight, onFloor, finished, moveSlow, jumpHeld, invincible, invBlink, deadFlag, mpAllowed, touchPressed;
    int invDuration, maxCount, overlapDir;
    /**
     * While positive, respawnTimer counts down once per non-controlled update and forces the
     * upward velocity each time.
     */
    short respawnTimer = 51;
    boolean stomped = false, jumpHeldPrev, reviveReady;
    byte health;
    /**
     * jumpTimer drops by one each controlled update; while it is positive and jump is held, upward
     * velocity keeps growing, which gives a variable jump height.
     */
    float jumpTimer, outTimer, humBackTimer, humTimer;
    State state;
    P22 hitBox = new P22();
    Array<Bl> bullets = new Array<Bl>();
    boolean alive;
    TextureRegion lastFrame, currentFrame;

    Animation<TextureRegion> animQ, animCor, animAct, animS, animK;

    Sprite humSprite;
    Vector2 humPos, humBackPos, impulse, impulse2;

    enum State {
        RUN, IDLE, JUMP, ATTACK, KNOCK, HIT_WALL
    }

    enum Direction {
        UP, DOWN, LEFT, RIGHT
    }

    Label titleLabel;

    int levelNumber;
    boolean pause;
    Ast ast;
    Vector2 velocity;
    Vector2 accel;
    float prevY, prevX;
    Vector2 platVelocity;
    /**
     * The screen width is split into zones of this width: left of w moves left, left of 3w moves
     * right, the rightmost w jumps, and the next w inward sets moveSlow.
     */
    float touchZoneWidth;

    /**
     * Runs init() last because it reads ast.preferences and ast.pantInfo, and it overwrites the
     * position set earlier.
     */
    public J2 (Ast ast, int levelNumber) {

        index = 0;
        while (index < bulletMax) {
            bullets.add(new Bl());
            index++;
        }
        Gdx.app.log("bls.size",""+bullets.size);
        humSprite = new Sprite(ast.txtAs3, 15, 2, 4, 4);
        humTimer = 0;
        humPos = new Vector2();
        humBackPos = new Vector2();
        impulse = new Vector2();
        impulse2 = new Vector2();
        titleLabel = new Label("SUPER VIVAR\t", new Label.LabelStyle(ast.let, Color.WHITE));
        this.levelNumber = levelNumber;
        pause = true;
        this.ast = ast;
        set(50, 45 * 64, 12, 24);
        velocity = new Vector2();
        accel = new Vector2();
        prevY = y;
        prevX = x;
        platVelocity = new Vector2(0, 0);

        loadAnimations(ast);

        currentFrame = new TextureRegion();

        // On a 1200 px wide screen, this gives zones of 200 px when ast.tb is false and 100 px
        // when it is true.
        if (!ast.tb) touchZoneWidth = Gdx.graphics.getWidth() / 6;
        else touchZoneWidth = Gdx.graphics.getWidth() / 12;

        init();
    }
    /**
     * Frames come from ast.txtAs in 24x21 cells: four idle frames at row 0, five run frames at row
     * 21, and at row 42 two rising frames (x 0, 24) and two falling frames (x 48, 72). The attack
     * uses three 55x69 cells at row 116.
     */
    private void loadAnimations(Ast ast) {
        TextureRegion[] frameArray;

        frameArray = new TextureRegion[4];
        for (int i = 0; i < frameArray.length; i++) {
            frameArray[i] = new TextureRegion(ast.txtAs, i * 24, 0, 24, 21);
        }
        animQ = new Animation<TextureRegion>(0.06f, frameArray);

        frameArray = new TextureRegion[5];
        for (int i = 0; i < frameArray.length; i++) {
            frameArray[i] = new TextureRegion(ast.txtAs, i * 24, 21, 24, 21);
        }
        animCor = new Animation<TextureRegion>(0.06f, frameArray);

        frameArray = new TextureRegion[]{
                new TextureRegion(ast.txtAs, 0, 116, 55, 69),
                new TextureRegion(ast.txtAs, 55, 116, 55, 69),
                new TextureRegion(ast.txtAs, 110, 116, 55, 69)
        };

        // Initialize the Animation with the frame interval and array of frames
        animAct = new Animation<TextureRegion>(0.05f, frameArray);

        frameArray = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            frameArray[i] = new TextureRegion(ast.txtAs, i * 24, 42, 24, 21);
        }
        animS = new Animation<TextureRegion>(0.09f, frameArray);

        frameArray = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            frameArray[i] = new TextureRegion(ast.txtAs, i * 24 + 48, 42, 24, 21);
        }
        animK = new Animation<TextureRegion>(0.09f, frameArray);

    }
    /**
     * stateTime advances a fixed 1/60 per call whatever the real delta is, so animation speed
     * follows how often render is called. In KNOCK or HIT_WALL no branch matches and the previous
     * frame is drawn again.
     */
    void render (SpriteBatch batch) {
        // fixed step of one frame at 60 FPS
        stateTime += 1f / 60f;

        if(alive && deathIndex==0) {

            if (state==State.RUN) {
                currentFrame = animCor.getKeyFrame(stateTime, true);
            } else if (state==State.JUMP) {

                if (velocity.y > 0) {
                    currentFrame = animS.getKeyFrame(stateTime, true);

                } else {
                    currentFrame = animK.getKeyFrame(stateTime, true);
                }
            } else if (state==State.ATTACK) {

                currentFrame = animAct.getKeyFrame(stateTime, true);


            } else if (state == State.IDLE) {

                currentFrame = animQ.getKeyFrame(stateTime, true);

            }
        }else{
            // While dead or while deathIndex is nonzero, the first falling frame is shown.
            currentFrame = animK.getKeyFrame(0, true);
        }

        // flip() changes the shared region held in the animation, so the direction is tested
        // before flipping; otherwise a frame would toggle on each draw.
        if (facingRight && currentFrame.isFlipX()) {
            currentFrame.flip(true, false);
        } else if (!facingRight && !currentFrame.isFlipX()) {
            currentFrame.flip(true, false);
        }
        if (!invincible) {
            // The frame is drawn 20 px wide, 4 px past each side of the 12 px box.
            batch.draw(currentFrame, x - 4, y, width + 8, height);
        } else if (invincible) {
            if (invBlink)
                batch.draw(currentFrame, x - 4, y, width + 8, height);
            // While invincible, the flag toggles on each call, so the sprite is drawn only every
            // other frame and blinks.
            invBlink = invBlink ^ true;
        }
        renderHum(batch);
    }

    /**
     * Draws only while deathIndex is nonzero, using ast.batch. Alpha is ((humBackPos.x + 8) - x) /
     * 16, so a sprite at x + 8 gives alpha 1.
     */
    void renderBackHum() {

        if (deathIndex != 0) {

            humSprite.setPosition(humBackPos.x, humBackPos.y);
            humSprite.rotate(1);
            humSprite.draw(ast.batch, ((humBackPos.x + 8) - x) / 16);

        }
    }

    /**
     * humTimer is reset to 0 by the air jump. Each call adds 0.1 and draws three copies that
     * spread sideways and rise while alpha fades, so the effect ends after 40 calls. For example,
     * at humTimer 2 the alpha is 0.5 and the side copies sit width/2 + 2 = 8 px out.
     */
    void renderHum(SpriteBatch batch) {

        if (humTimer < 4) {

            humSprite.setPosition(humPos.x - width / 2 - humTimer, humPos.y + humTimer);
            humSprite.rotate(1);
            humSprite.draw(batch, (1 - (humTimer / 4)));

            humSprite.setPosition(humPos.x, humPos.y + humTimer);
            humSprite.rotate(1);
            humSprite.draw(batch, (1 - (humTimer / 4)));

            humSprite.setPosition(humPos.x + width / 2 + humTimer, humPos.y + humTimer);
            humSprite.rotate(1);
            humSprite.draw(batch, (1 - (humTimer / 4)));
            humTimer += 0.1f;

        }
    }

    /**
     * Runs in this order: fall-out check, input, gravity, velocity clamp, collisions. Movement per
     * call is fixed; delta is only passed along.
     */
    public void m(float delta, Array<P> platforms,
                       Array<Pe> orbits) {
        animCor.setFrameDuration(0.06f);
        animQ.setFrameDuration(0.1f);

        // Resets to 20 when it reaches 0 and is then decremented, so it cycles 19..0 over 20
        // calls.
        if(deathAnimTimer==0){
            deathAnimTimer=20;

        }
        deathAnimTimer--;

        // Falling below -64 counts as a hit. The saved previous position is updated only if health
        // is left.
        if (y < -64) {
            atacado();
            if (health > 0) {
                prevX = x;
                prevY = y;
            }
        }

        handleControls(delta);

        // Set again on every call, because the non-controlled branch of handleControls sets
        // accel.y to -1.
        accel.y = -0.41f;

        // These overwrite values set in handleControls; for example, maxJumpTime becomes 8 before
        // collideX copies it into jumpTimer.
        jumpSpeed = 0.9f;
        maxJumpTime = 8f;
        acceleration = 2f;

        velocity.add(accel.x, accel.y);
        // The horizontal part of the add is thrown away: velocity.x becomes accel.x, so there is
        // no inertia and speed is -2, 0 or 2. The vertical speed accumulates and is clamped to
        // [-15, 7].
        velocity.x = accel.x;
        if (velocity.y > 7) velocity.y = 7;
        if (velocity.y < -15) velocity.y = -15;

        // While dead, the body moves with no collisions, and only while y is above 10.
        if (alive) {
            // Cleared here so that only a landing found by collideY in this update can allow a
            // ground jump.
            canJump = false;
            collideY(delta, platforms, orbits);
            collideX(delta, platforms, orbits);
        } else if (y > 10) {

            x += (velocity.x);
            y += (velocity.y + platVelocity.y);
        }

    }

    /**
     * Moves by velocity plus carried platform motion, then reverts that step against the first
     * solid platform it overlaps. Height-2 entries are thin ledges and are skipped.
     */
    private void collideX(float delta, Array<P> platforms,
                          Array<Pe> orbits) {

        x += (velocity.x + (platVelocity.x));

        arraySize = platforms.size;
        index = 0;
        while (index < arraySize) {

            if (platforms.get(index).height == 2) {
                index++;

                continue;
            }
            if (overlaps(platforms.get(index))) {
                if (velocity.x < 0) {
                    x -= (velocity.x + platVelocity.x);
                } else {
                    x -= (velocity.x + platVelocity.x);
                }

                velocity.x = 0;
                break;
            }
            index++;
        }

        // Entries in orbits act as walls, and the body is snapped 0.1 px past the edge it hit.
        // Pushing into a wall without jump sets velocity.y to -1 (gravity 2 * 0.5), a slow slide.
        // With jump held it is nudged out instead, 2 px from a wall on the left or 4 px from one
        // on the right.
        arraySize = orbits.size;
        index = 0;

        while (index < arraySize) {
            if (orbits.get(index).height == 2) {
                index++;

                continue;
            }

            if (overlaps(orbits.get(index))) {

                if (velocity.x < 0) {
                    x = orbits.get(index).x + orbits.get(index).width + 0.1f;
                    if (moveLeft && !jumpHeld) {

                        velocity.y = (float) (-gravity * 0.5);
                    }
                    velocity.x = 0;
                    if (jumpHeld) {
                        x += 2;
                    }


                } else {


                    x = orbits.get(index).x - width - 0.1f;
                    if (moveRight && !jumpHeld) {

                        velocity.y = (float) (-gravity * 0.5);
                    }
                    velocity.x = 0;
                    if (jumpHeld) {
                        x -= 4;
                    }


                }
                // Resetting jumpTimer lets the held-jump boost in handleControls keep adding
                // upward velocity against the wall.
                state = State.HIT_WALL;
                jumpTimer = maxJumpTime;

                break;
            }
            index++;
        }


        if (prevX - x > 0) {
            if (prevX - x > 2) {
            } else if (prevX - x < 2) {
            }
        } else if (prevX - x < 0) {
            if (prevX - x < 2) {
            } else if (prevX - x > 2) {
            }
        }

        // platVelocity.x is cleared, so carried motion has to be supplied again before every
        // update.
        prevX = x;
        platVelocity.x = 0;

    }

    /**
     * On the first solid overlap: when falling, the body is snapped 0.1 px onto the top and
     * grounded; when rising, the step is undone and jumpTimer is zeroed so the boost ends at the
     * ceiling.
     */
    private void collideY(float delta, Array<P> platforms,
                          Array<Pe> orbits) {
        prevY = y;

        y += velocity.y + (platVelocity.y);

        arraySize = platforms.size;
        int i = 0;
        while (i < arraySize) {
            if (platforms.get(i).height != 2 && overlaps(platforms.get(i))) {
                if (velocity.y < 0) {
                    y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                    // we hit the ground. Become grounded.
                    onFloor = true;
                    jumpReady = true;
                    if (!jumpHeld) {
                        canJump = true;
                    }
                } else {
                    jumpTimer = 0;
                    y -= velocity.y;
                }

                velocity.y = 0;
                break;
            }

            // landing on top of a platform while falling, including thin ones
            if (velocity.y <= 0 && (x < platforms.get(i).x + platforms.get(i).width) && x + width > platforms.get(i).x && (y > platforms.get(i).y + velocity.y) && y + velocity.y < platforms.get(i).y + platforms.get(i).height) {
                y = platforms.get(i).y + platforms.get(i).height + 0.1f;
                onFloor = true;
                velocity.y = 0;
                if (!jumpHeld) {
                    canJump = true;
                }
                break;

            }
            i++;
        }

        // platVelocity.y is likewise cleared every update.
        platVelocity.y = 0;
    }


    /**
     * Polls pointers 0 and 1 directly. The left-move test runs first, so it wins when both
     * pointers are down. With 200 px zones on a 1200 px screen: a touch at 350 moves right, 1100
     * jumps and 950 sets moveSlow.
     */
    void handleControls(float delta) {


        if (alive && pause) {
            if (deathIndex == 0) {
                if ((Gdx.input.isTouched(0) && Gdx.input.getX(0) < (touchZoneWidth)) || (Gdx.input.isTouched(1) && Gdx.input.getX(1) < (touchZoneWidth)) || Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
                    moveLeft = true;
                } else if ((Gdx.input.isTouched(0) && Gdx.input.getX(0) < (touchZoneWidth * 3)) || (Gdx.input.isTouched(1) && Gdx.input.getX(1) < (touchZoneWidth * 3)) || Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
                    moveLeft = false;
                    moveRight = true;
                } else {
                    moveRight = moveLeft = false;
                }
            }
            // Saved before jumpHeld is updated, so the air-jump branch can tell a fresh press from
            // a held one.
            jumpHeldPrev = jumpHeld;
            if (Gdx.input.isKeyPressed(Input.Keys.UP) || (Gdx.input.isTouched(0) && Gdx.input.getX(0) > (Gdx.graphics.getWidth() - touchZoneWidth)) || (Gdx.input.isTouched(1) && Gdx.input.getX(1) > (Gdx.graphics.getWidth() - touchZoneWidth))) {
                jumpHeld = true;


            } else if (Gdx.input.isKeyPressed(Input.Keys.DOWN) || (Gdx.input.isTouched(0) && Gdx.input.getX(0) > (Gdx.graphics.getWidth() - touchZoneWidth * 2)) || (Gdx.input.isTouched(1) && Gdx.input.getX(1) > (Gdx.graphics.getWidth() - touchZoneWidth * 2))) {

                jumpHeld = false;
                moveSlow = true;
            } else {
                jumpHeld = false;
                moveSlow = false;
            }

            if (stomped && (state != State.JUMP || !jumpHeld)) {

                stomped = false;
            }
            State prevState = state;
            State jumpState = State.JUMP;
            // Keeps counting below zero after the boost ends; the air jump needs a value strictly
            // below zero.
            jumpTimer--;
            maxJumpTime = 14f;

            // Because canJump is cleared here, the boost below starts in the same update. Each
            // held update adds 0.63 against 0.41 of gravity, a net +0.22, until the timer runs out
            // or the speed reaches the clamp of 7.
            if (canJump && jumpHeld && (onFloor || state == State.HIT_WALL) && jumpTimer <= 0) {

                velocity.y = 3;
                onFloor = false;


                state = State.JUMP;
                jumpTimer = maxJumpTime;


                ast.assetManager.get("salto2.ogg", Sound.class).play(ast.soni);

                canJump = false;

            }
            if (!canJump && jumpHeld && jumpTimer > 0.0f) {
                velocity.y += 0.63f;
            } else if (!canJump && !jumpHeldPrev && jumpReady && jumpHeld && jumpTimer < 0.0f) {
                jumpReady = false;
                jumpTimer = maxJumpTime / 2;
                velocity.y = 4;
                humTimer = 0;
                humPos.set(x, y);

                ast.assetManager.get("salto3.ogg", Sound.class).play(ast.soni);
            }
            // During ATTACK the state is left alone, and horizontal motion uses jumpSpeed (0.9
            // after m has run) instead of acceleration.
            if (state != State.ATTACK) {
                if (moveLeft) {
                    accel.x = -acceleration;
                    facingRight = false;

                    if (onFloor && state != State.ATTACK)
                        state = State.RUN;

                } else if (moveRight) {
                    accel.x = acceleration;
                    facingRight = true;

                    if (onFloor)
                        state = State.RUN;

                } else {
                    accel.x = 0;

                    if (onFloor)
                        state = State.IDLE;

                }
            } else {
                if (moveLeft) {
                    facingRight = false;
                    accel.x = -jumpSpeed;
                } else if (moveRight) {
                    facingRight = true;
                    accel.x = jumpSpeed;

                }
            }
        } else {


            // While dead or while pause is false, no input is read. accel.x is reversed once when
            // respawnTimer is 50, and velocity.y is forced to jumpSpeed while the timer is
            // positive.
            accel.y = -1;
            velocity.x += 0.11F;
            if (respawnTimer == 50) accel.x *= -1;

            if (respawnTimer > 0) {
                velocity.y = jumpSpeed;
                respawnTimer--;
            }
        }
    }

    /**
     * health is set to 3 and atacado() then takes one point unless invincible, so the player comes
     * back with 2 and 120 frames of invincibility. pisada() adds a bounce, and a body at or below
     * 0 is pushed up 10 px with velocity 10.
     */
    void revive() {
        reviveReady = false;
        respawnTimer = 51;
        alive = true;

        ast.joy.getMenu().setVisible(false);
        health = 3;
        atacado();
        y = prevY;
        prevY = y;
        pisada();
        ast.pantInfo.jSalu(health, false);
        if (y <= 0) {
            velocity.y = 10;
            y += 10;
            prevX = x;
            prevY = y;
        }

        ast.joy.getPau().setVisible(true);
        ast.joy.imgIzq.setVisible(true);
        ast.joy.imgDer.setVisible(true);
        ast.joy.sal.setVisible(true);

    }


    /**
     * The timer is three times maxJumpTime, for example 24 when the last value set is 8, so
     * holding jump stretches the bounce. handleControls clears stomped once jump is released or
     * the state leaves JUMP.
     */
    public void pisada() {
        velocity.y = 5;
        state = State.JUMP;
        jumpTimer = maxJumpTime * 3;
        stomped = true;
        canJump = true;
    }

    /**
     * Reports an approach from above by comparing the body's bottom with the rectangle's top minus
     * 2, shifted by velocity. Example: with the top at 100 and velocity.y -3, the first test
     * passes for y > 95. ATTACK never counts.
     */
    public boolean pie(Rectangle rect) {
        if (state != State.ATTACK && velocity.y < 0 && y > rect.y + rect.height - 2 + velocity.y)
            return true;
        else if (state != State.ATTACK && y > rect.y + rect.height - 2 - velocity.y)
            return true;
        return false;
    }

    /**
     * jumpReady is restored even while invincible. At 0 health the body returns to prevY and the
     * controls are hidden. The death sound plays every time, while the hurt sound needs the "son"
     * preference to equal 1. Health that goes below zero runs neither branch.
     */
    public void atacado() {
        jumpReady = true;

        if (!invincible) {
            health--;
            if (health == 0) {
                y = prevY;
                deadFlag = true;
                ast.pantInfo.jSalu(health, true);
                ast.assetManager.get("hit.ogg", Sound.class).play();

                alive = false;
                prevY = y;

                ast.joy.getPau().setVisible(false);
                ast.joy.imgIzq.setVisible(false);
                ast.joy.imgDer.setVisible(false);
                ast.joy.sal.setVisible(false);
                ast.joy.corr.setVisible(false);
            } else if (health > 0) {
                if (ast.preferences.getFloat("son") == 1) {
                    ast.assetManager.get("hit.ogg", Sound.class).play();
                }
                invincible = true;
                invDuration = 120;

                ast.pantInfo.jSalu(health, true);
            }
        }
    }

    /**
     * Restores the position saved by savePosition and then rounds y up to the next multiple of 32;
     * for example, 70.6 becomes 70 and then 96.
     */
    void init() {

        setPosition(ast.preferences.getFloat("w"), ast.preferences.getFloat("h"));


        respawnTimer = 50;
        y = (int) (y);
        while (y % 32 != 0) {
            y = y + 1;
        }

        velocity.x = 0;
        jumpReady = true;
        invincible = true;
        invDuration = 30;
        outTimer = 25;
        finished = false;
        deathAnimTimer = 30;
        stateTime =0;
        deathIndex = 0;
        reviveReady = true;
        ast.pantInfo.gameOverLabel.setVisible(false);
        prevX = x;
        prevY = y;
        facingRight = true;
        state = State.JUMP;
        alive = true;

        invBlink = false;

        onFloor = false;

        // New vectors replace the ones made in the constructor.
        velocity = new Vector2();
        accel = new Vector2();
        // The run starts with 1 health, so one hit ends it unless healthUp has raised it.
        health = 1;
        ast.pantInfo.jSalu(health, false);
        ast.pantInfo.monyCount = -1;
        ast.joy.imgIzq.setVisible(true);
        ast.joy.imgDer.setVisible(true);
        ast.joy.sal.setVisible(true);
        ast.joy.getPau().setVisible(true);

    }




    /**
     * Caps health at 3: at 2 it goes to 3 and returns true; at 3 or more it returns false.
     */
    boolean healthUp() {
        if (health > 2) {
            return false;
        } else {
            health++;

            ast.pantInfo.jSalu(health, false);
            return true;
        }
    }

    void addScore(short value) {

    }

    /**
     * Events go to ast.stage; the polling in handleControls reads Gdx.input directly and does not
     * depend on this processor.
     */
    void enableInput() {

        Gdx.input.setInputProcessor(ast.stage);
    }

    void disableInput() {

        Gdx.input.setInputProcessor(null);
    }

    /**
     * Writes x and y under "w" and "h", the keys init() reads back, flushing after each put.
     */
    void savePosition() {

        ast.preferences.putFloat("w", x);
        ast.preferences.flush();
        ast.preferences.putFloat("h", y);
        ast.preferences.flush();
    }



}
