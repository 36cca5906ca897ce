/*
 * Shows a title screen: a yellow title and a blinking "Touch screen to start!" label, drawn
 * through the shared batch in ast, plus a looping animation taken from ast. The constructor builds
 * the labels, the stage, a font and a local animation whose texture this screen owns. show, which
 * resize also calls, rebuilds the ShapeRenderer. Each render clears the screen to dark blue and
 * advances the counters; any touch switches the game to a new Men screen and disposes this one.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Title screen; shows the game title and an animation until the screen is touched
 */
public class Log implements Screen {
    IWannaBeTheJumper ini;
    Ast ast;
    J j;
    Matrix4 project;
    Stage stage;
    ShapeRenderer shapeRenderer;
    BitmapFont bitmapFont;
    Label g_o,cal,pts;
    Label touchLabel;
    /**
     * Frame countdown for the blinking label; mos says whether the label is drawn this frame.
     */
    int st;
    boolean mos;
    Animation BXexpAnim;
    /**
     * Frame counter passed to the animation as its state time; render wraps it back to 0 on
     * reaching 30, so it stays within 0..29.
     */
    byte BXexpSt;
    /**
     * Colour components that bounce between -1 and 101; the matching rMas, gMas or bMas flag says
     * whether each one is rising.
     */
    int r,g,b;
    boolean rMas,gMas,bMas;
    float sat;
    Vector2 rot;
    TextButton[] lvl;
    int w, h;
    boolean suich;

    public Log(IWannaBeTheJumper game,Ast assets,J jumper)
    {
        // With no Ast supplied, one is built from the game's size, so the labels below always have
        // a font and a scale.
        if(assets==null){
            assets=new Ast(game.w,game.h);
        }
        pts=new Label(assets.getAcr(1001)+" pts",new Label.LabelStyle(assets.let, Color.YELLOW));
        g_o=new Label("I WANNA BE THE JUMPER",new Label.LabelStyle(assets.let, Color.YELLOW));
        cal=new Label("cal",new Label.LabelStyle(assets.let, Color.YELLOW));
        pts.setFontScale(assets.sclX);
        g_o.setFontScale(assets.sclX);
        cal.setFontScale(assets.sclX);
        Gdx.input.setCatchBackKey(false);

        st=20;
        touchLabel=new Label("Touch screen to start!",new Label.LabelStyle(assets.let, Color.YELLOW));
        touchLabel.setFontScale(assets.sclX);
        // Centres the label horizontally by subtracting half its width scaled by sclX, and places
        // it one eighth of the screen height above the bottom.
        touchLabel.setPosition(Gdx.graphics.getWidth()/2-(touchLabel.getWidth()/2)*assets.sclX, Gdx.graphics.getHeight()/8);
        mos=true;

        ini=game;
        this.ast=assets;
        this.j=jumper;
        project=new Matrix4();
        project.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage=new Stage();
        Gdx.app.log("log ", "0");
        //Load font
        bitmapFont= new BitmapFont(Gdx.files.internal("letra.fnt"));
        //Explosion animation frames
        Texture txtBXexp=new Texture("BXep.png");
        TextureRegion[] frames=new TextureRegion[3];
        for (int i = 0; i < 3; i++)
        {
            // Takes three 60x60 cells, left to right, from the row at y=60 of BXep.png; each frame
            // shows for 0.1 seconds.
            frames[i]=new TextureRegion(txtBXexp,i*60,60,60,60);
        }
        BXexpAnim=new Animation(0.1f,frames);
        // b keeps its default of 0 and all three flags start false, so each component first counts
        // down.
        r=50;g=100;
    }

	@Override
	public void show() {
        // resize calls show, so rot and the ShapeRenderer are built again on every resize; the
        // previous ShapeRenderer is released first.
        rot=new Vector2();
        if(shapeRenderer!=null) shapeRenderer.dispose();
        shapeRenderer=new ShapeRenderer();
	}

    /**
     * Computes the diagonal in inches with Pythagoras on the width and height in inches: 1080x1920
     * pixels at 480 ppi give 2.25 and 4, so about 4.59.
     */
    public double getScreenSizeInches() {
        float w= (float)Gdx.graphics.getWidth()/Gdx.graphics.getPpiX();
        float a= (float)Gdx.graphics.getHeight()/Gdx.graphics.getPpiY();
        return Math.sqrt((w*w+a*a));
    }

	@Override
	public void render(float delta) {
		// Prepare
        ast.batch.begin();
        ast.batch.end();
        for(int i=0;i<100;i++) {
        }
        for(int i=0;i<100;i++) {
        }
        for(int i=0;i<80;i++) {
        }
        for(int i=0;i<60;i++) {
        }
        for(int i=0;i<40;i++) {
        }
        Gdx.gl.glClearColor(0, 0, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Render
        if(rMas) {
            r++;
            if(r>100) {
                rMas=false;
            }
        } else {
            r--;
            if(r<0) {
                rMas=true;
            }
        }
        if(gMas) {
            g++;
            if(g>100) {
                gMas=false;
            }
        } else {
            g--;
            if(g<0) {
                gMas=true;
            }
        }
        if(bMas) {
            b++;
            if(b>100) {
                bMas=false;
            }
        } else {
            b--;
            if(b<0) {
                bMas=true;
            }
        }
        ast.batch.begin();
        g_o.setPosition(Gdx.graphics.getWidth()/2-(g_o.getWidth()/2)*ast.sclX, Gdx.graphics.getHeight()/1.2f);
        g_o.draw(ast.batch,1);
        // The scale is set after drawing, so it takes effect from the next frame; the position
        // above uses only sclX.
        g_o.setFontScale(ast.sclX,ast.sclY);

        // Draws ast's animation, not the one built in the constructor, at (60,60) and sized 55x55,
        // looping.
        ast.batch.draw(ast.BXexpAnim.getKeyFrame(BXexpSt, true), 60, 60, 55, 55);

        ast.batch.end();

        BXexpSt++;
        if(BXexpSt==30) {
            BXexpSt=0;
        }
		ast.batch.begin();
        //Show "Touch screen to start!" label from time to time
        if(mos) {
            touchLabel.draw(ast.batch, 1);
        }
        // The label flips once st has dropped below zero; after the first flip st runs from 19
        // down to -1, so it flips every 21 frames.
        if(st<0) {
            mos=!mos;
            st=20;
        }
        st--;
        if(Gdx.input.isTouched()) { // Go to next screen if touch
            ini.setScreen(new Men(ini,ast,j,0));
            // The batch begun above is ended after dispose, because dispose frees only this
            // screen's stage, font, ShapeRenderer and texture; return then skips the rest of the
            // frame.
            dispose();
            ast.batch.end();
            return;
        } else {
            ast.batch.end();
           stage.draw();
            stage.act();
            rot.set(50,0);
            rot.set(ast.dirDisp(-45, rot.x, rot.y));
        }
	}

	@Override
	public void resize(int width, int height) {
        show();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
        // shapeRenderer is created only in show, so this expects show to have run first.
        stage.dispose();
        bitmapFont.dispose();
        shapeRenderer.dispose();
        ((TextureRegion) BXexpAnim.getKeyFrames()[0]).getTexture().dispose();
	}
}
