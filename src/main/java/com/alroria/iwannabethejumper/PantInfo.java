/*
 * Builds and runs the on-screen information panel. The constructor creates the time, score,
 * game-over and message labels, sizes them by the given scales, and adds gameOverLabel and the
 * message container desCon to ast.stage. Each frame, mover turns delta into a whole-second count
 * in tiempo, and jXYPantInfo rewrites tiempoLabel with positions and counters. monyTot writes
 * monyCount and maxPTS into monyCountLabel, and g_OtotMon slides gameOverLabel toward the stage
 * centre. fn and des share one desLab/desCon pair and clear its pending actions before queuing a
 * new spin-in, so a later call replaces an earlier message.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class PantInfo {
    /**
     * Record score printed with %05d by monyTot, and by des when onRecord is true; this class
     * never assigns it, so it reads 0 until set from outside.
     */
    int maxPTS;
    Label monyLabel, desLab;
    Container<Label> desCon;
    Label	g_o;
    /**
     * Whole seconds counted by mover; tiempoCount holds the fraction of the current second.
     */
    public int tiempo;
    float tiempoCount;
    public int monyCount;
    public byte jSalu;
    Label tiempoLabel, tiempoCountLabel, monyCountLabel;
    public Label gameOverLabel;
    Image ImageRelo, ImageMony;

    /**
     * Puts tiempoCountLabel just right of the clock icon and a tenth of the screen height below
     * the top, e.g. 648 on a 720-high screen.
     */
    void rexiseCars()
    {//reposiciona el contador de tiempo
        tiempoCountLabel.setX(ImageRelo.getX()+ImageRelo.getWidth());
        tiempoCountLabel.setY(Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/10f);
    }

    /**
     * The time and score fonts use scaleX/scaleY, and gameOverLabel uses 1.5 times them; the font
     * and the message scales come from ast, whose stage must already exist because two actors are
     * added to it.
     */
    public PantInfo(SpriteBatch batch, Texture texture, float scaleX, float scaleY, int lanGEs, Ast ast)
    {//panel de informacion
        // The label sits in a transform-enabled Container so the rotate and scale actions in des()
        // and fn() take effect. The container itself keeps size 0, so the centred 100x64 label
        // spans -50..50 by -32..32 and the origin (0, 0) is its centre: it spins in place.
        desLab=new Label("",new Label.LabelStyle(ast.let, Color.WHITE));
        desCon=new Container<>(desLab);
        desCon.setTransform(true);
        desCon.size(100,64);
        desCon.setOrigin(desCon.getWidth()/2,desCon.getHeight()/2);
        // A starting spot only: des and fn both set a new position before animating.
        desCon.setPosition(100,200);


        g_o=new Label("Game Over",new Label.LabelStyle(ast.let,Color.YELLOW));
        g_o.setFontScale(ast.sclX*2.f,ast.sclY*2.f);
        // getWidth is the unscaled width, so half of it is multiplied by the font scale 2*sclX;
        // e.g. screen 800, width 100, sclX 1 gives 400-100=300, and the 200-wide text spans
        // 300..500.
        g_o.setPosition(Gdx.graphics.getWidth()/2-g_o.getWidth()/2*ast.sclX*2, Gdx.graphics.getHeight()/1.2f);

        ParallelAction parallelAction=new ParallelAction();
        parallelAction.addAction(Actions.sizeTo(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() ));
        parallelAction.addAction(Actions.fadeOut(4));
        tiempo=0;
        tiempoCount=0;
        monyCount=0;
        jSalu=3;

        // Nonzero lanGEs picks the English texts, zero the Spanish ones; only tiempoCountLabel
        // and gameOverLabel differ.
        if (lanGEs!=0) {
            tiempoLabel = new Label("SUPER VIVAR\t", new Label.LabelStyle(ast.let, Color.WHITE));
            tiempoCountLabel = new Label(String.format("Time: %03d 0000 ", tiempo), new Label.LabelStyle(ast.let, Color.WHITE));
            monyCountLabel = new Label(String.format("%03d / ", monyCount), new Label.LabelStyle(ast.let, Color.WHITE));
            gameOverLabel = new Label("   SCORE       : 00000", new Label.LabelStyle(ast.let, Color.WHITE));
        }
        else
        {
            tiempoLabel = new Label("SUPER VIVAR\t", new Label.LabelStyle(ast.let, Color.WHITE));
            tiempoCountLabel = new Label(String.format(" : %03d 0000 ", tiempo), new Label.LabelStyle(ast.let, Color.WHITE));
            monyCountLabel = new Label(String.format("%03d / ", monyCount), new Label.LabelStyle(ast.let, Color.WHITE));
            gameOverLabel = new Label("PUNTUACION       : 00000", new Label.LabelStyle(ast.let, Color.WHITE));
        }


        tiempoCountLabel.setFontScale(scaleX, scaleY);
        monyCountLabel.setFontScale(scaleX, scaleY);
        gameOverLabel.setFontScale(scaleX*1.5f, scaleY*1.5f);
        // The label starts at y 0, so this lifts it to six of its own heights.
        tiempoLabel.setY(tiempoLabel.getHeight()*6+tiempoLabel.getY());
        ast.stage.addActor(gameOverLabel);

        //seticono reloj y contadores
        ImageRelo = new Image(new TextureRegion(texture, 79, 82, 10, 10));
        // Both icons keep their default origin (0, 0), so x is the icon width 10. The width is a
        // 4.6th of the screen, e.g. 1280/4.6 ≈ 278. The y set here is later replaced, first by
        // ImageMony's y and then by rexiseCars.
        tiempoCountLabel.setBounds(ImageRelo.getX()+ImageRelo.getWidth(), Gdx.graphics.getHeight()-monyCountLabel.getHeight()*1.5f,
                Gdx.graphics.getWidth()/4.6f, monyCountLabel.getHeight());

        // Starts gameOverLabel in the same top-left spot as the time counter; g_OtotMon later
        // moves it from monyCountLabel's position.
        gameOverLabel.setBounds(ImageRelo.getX()+ImageRelo.getWidth(), Gdx.graphics.getHeight()-monyCountLabel.getHeight()*1.5f,
                Gdx.graphics.getWidth()/4.6f, monyCountLabel.getHeight());

        ImageMony = new Image(new TextureRegion(texture, 79, 71, 10, 10));
        monyCountLabel.setBounds(ImageMony.getX()+ImageMony.getWidth(), Gdx.graphics.getHeight()-tiempoCountLabel.getHeight()*1.5f,
                Gdx.graphics.getWidth()/3, tiempoCountLabel.getHeight());

        // ImageMony is never positioned, so its y is 0 and this drops monyCountLabel to the bottom
        // edge.
        monyCountLabel.setY(ImageMony.getY());
        tiempoCountLabel.setY(ImageMony.getY());
        rexiseCars();
        // Added after gameOverLabel, so the message is drawn over it.
        ast.stage.addActor(desCon);


    }

    public void monyUp(short monyUp, J player, int currWeap)
    {

    }

    public void jSalu(byte saluS, boolean lessS)
    {
    }


    public void mover(float delta)
    {//contador de tiempo
        tiempoCount+=delta;

        // The remainder is dropped, not carried: deltas of 0.6 then 0.5 give tiempo+1 and
        // tiempoCount 0, losing 0.1 s.
        if (tiempoCount>=1) {tiempo++;tiempoCount=0;}


    }

    /**
     * Fills tiempoLabel with two coordinate pairs to two decimals, fpsct, the Gdx frame rate and
     * val1..val14 in seven pairs. %03d only pads, so 7 shows as 007 and 1234 stays 1234.
     */
    public void jXYPantInfo(float r1x, float r1y, float r2x, float r2y, float fpsct, int val1, int val2, int val3, int val4, int val5, int val6, int val7, int val8, int val9, int val10, int val11, int val12, int val13, int val14)
    {//seteas la informacion con datos enviados y en la pantalla
        tiempoLabel.setText(String.format("X:%.2f Y:%.2f\nX:%.2f Y:%.2f\nfpAct:%.2f, FPS:%03d\nvi:%03d, vn:%03d\nti:%03d, tn:%03d\n" +
                        "pi:%03d, pn:%03d\np2i:%03d, p2n:%03d\npti:%03d, ptn:%03d\nwi:%03d, wn:%03d\npei:%03d, pen:%03d\n ",
                r1x, r1y, r2x, r2y, fpsct, Gdx.graphics.getFramesPerSecond(),val1,val2,val3, val4,val5,val6,val7,val8,
                val9,val10,val11,val12,val13,val14)
        );

    }

    /**
     * Nonzero lanGEs gives English text; %05d pads, so 42 shows as 00042.
     */
    public void monyTot(int lanGEs)
    {
        if (lanGEs!=0){
            monyCountLabel.setText(String.format("   SCORE       : %05d\n   HI SCORE    : %05d",
                    monyCount, maxPTS));
        }
        else
        {
        monyCountLabel.setText(String.format("PUNTUACION       : %05d\nPUNTUACION RECORD: %05d",
                monyCount,maxPTS));
        }
    }
    void g_OtotMon(Ast ast)
    {
        // Grows the font to 1.25 times the ast scale before measuring, because getPrefWidth below
        // reflects the font scale, and the centring uses the enlarged width.
        gameOverLabel.setFontScale(ast.sclX*1.25f, ast.sclY*1.25f);
        gameOverLabel.setPosition(monyCountLabel.getX(), monyCountLabel.getY()-monyCountLabel.getHeight()/2);
        // Glides for 2 s to the horizontal centre at height/2.7, e.g. about 178 on a 480-high
        // stage.
        gameOverLabel.addAction(Actions.moveTo(ast.stage.getWidth()/2-gameOverLabel.getPrefWidth()/2, ast.stage.getHeight()/2.7f,2f));
    }

    void fn(Ast ast)
    {
        // Scales the label to a fraction of the stage, e.g. 800x480 gives 800*0.2/185 ≈ 0.86 and
        // 480*0.3/170 ≈ 0.85.
        desLab.setScale(ast.stage.getWidth()*0.2f/185.f, ast.stage.getHeight()*0.3f/170.f);
        desLab.setSize(ast.stage.getWidth()*0.2f/185.f, ast.stage.getHeight()*0.3f/170.f);
        if (ast.lanGEs!=0) {
            desLab.setText(String.format("COMPLETE"));
        }
        else
        {
            desLab.setText(String.format("DESAFIO SUPERADO"));
        }
        // Stops any running des or fn animation, so the rotation, scale and visibility reset below
        // are not overwritten by leftover actions.
        desCon.clearActions();
        desCon.setVisible(true);
        desCon.setRotation(0);
        desCon.setScale(ast.sclX, ast.sclY);
        desCon.setPosition(Gdx.graphics.getWidth()/2-desLab.getPrefWidth()/2, ast.stage.getHeight()/2);
        ParallelAction parallelAction=new ParallelAction();
        parallelAction.addAction(Actions.fadeIn(1));
        // Grows the container to twice tiempoLabel's font scale over 1 s.
        parallelAction.addAction(Actions.scaleTo(tiempoLabel.getFontScaleX()*2,  tiempoLabel.getFontScaleY()*2,1f));
        parallelAction.addAction(Actions.moveTo(ast.stage.getWidth()/4, ast.stage.getHeight()/2-desLab.getPrefHeight()/2,1f));
        // A full turn from 0 to 360 in 1 s, easing out.
        parallelAction.addAction(Actions.rotateTo(360,1f, Interpolation.sineOut));
        // All actions run in parallel, so the delay makes the step last 3 s; nothing fades or
        // moves it out afterwards, so the message stays until the next fn or des.
        parallelAction.addAction(Actions.delay(3));

        SequenceAction sequenceAction=new SequenceAction();
        sequenceAction.addAction(parallelAction);

        desCon.addAction(sequenceAction);
    }


    void des(Ast ast, boolean onRecord, String txtDescP)
    {   //displays message to player of give instructions
        desCon.clearActions();
        desCon.setVisible(true);
        desCon.setRotation(0);

        desLab.setFontScale(ast.sclX,ast.sclY);
        desLab.setScale(ast.sclX,ast.sclY);
        desLab.setSize(ast.sclX,ast.sclY);
        desCon.setScale(ast.sclX,ast.sclY);
        desCon.setSize(ast.sclX,ast.sclY);

        // onRecord shows the stored record in place of txtDescP.
        if (onRecord)
        {
            if (ast.lanGEs!=0) {
                desLab.setText(String.format("CURRENT RECORD:\n\n%05d PST", maxPTS));
            }
            else
            {
                desLab.setText(String.format("RECORD ACTUAL:\n\n%05d PST", maxPTS));
            }
        }
        else
        {
            desLab.setText(txtDescP);
        }
        // Starts at the stage's bottom-left corner so the 1 s move flies it in, e.g. on 800x480 to
        // (533, 218).
        desCon.setPosition(0,0);
        ParallelAction parallelAction=new ParallelAction();
        parallelAction.addAction(Actions.fadeIn(1));
        parallelAction.addAction(Actions.rotateTo(360,1f, Interpolation.sineOut));
        parallelAction.addAction(Actions.moveTo(ast.stage.getWidth()/1.5f,ast.stage.getHeight()/2.2f,1f));
        // Holds the message for 3 s in all, since the parallel step ends only when its longest
        // action ends.
        parallelAction.addAction(Actions.delay(3));

        ParallelAction paralFadeOut=new ParallelAction();
        // Then sends it 1.5 stage widths to the right, off screen, at a quarter of the height.
        paralFadeOut.addAction(Actions.moveTo(ast.stage.getWidth()/2+ast.stage.getWidth(), ast.stage.getHeight()/4f,1f));

        SequenceAction sequenceAction=new SequenceAction();
        sequenceAction.addAction(parallelAction);
        sequenceAction.addAction(paralFadeOut);


        desCon.addAction(sequenceAction);

    }

}
