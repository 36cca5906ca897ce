/*
 * Runs a level-select and difficulty menu as a libGDX screen built on scene2d. The constructor
 * reads saved progress and prepares a warning label. show() loads localized texts, generates a
 * bordered font and three button skins, and lays out on a private Stage a grid of level buttons,
 * four main menu buttons and four difficulty buttons. render() runs each frame: it scrolls a
 * background pattern, pulses a translucent tint, and reacts to presses and the back or space keys,
 * disposing this screen before switching to a Lvl or Log screen. The flags menuVisible,
 * difficultyVisible and wasPressed carry menu state between frames, and show() must run before
 * render() because render uses the stage and buttons it creates.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.XmlReader;

import java.util.Locale;

public class Men3 implements Screen{
    Ast assets;
    IWannaBeTheJumper game;
    J jumper;
    Skin unlockedSkin;
    Skin currentSkin;
    Skin lockedSkin;
    TextureRegion iconRegion;
    TextButton.TextButtonStyle unlockedStyle;
    TextButton.TextButtonStyle currentStyle;
    TextButton.TextButtonStyle lockedStyle;
    TextButton[] menuButtons;
    TextButton[] levelButtons;
    Label[] levelLabels;
    Label titleLabel;
    Label messageLabel;
    SequenceAction sequenceAction;
    Puntuar puntuar;
    int selectedLevelKey;
    int selectedLevelIndex;
    /**
     * Four rows of three entries, each set to 1 by the constructor.
     */
    int[][] requiredLevels=new int[4][3];
    Stage stage;
    int width;
    int height;
    ParallelAction actionGroup;
    ParallelAction moveGroup;
    ParallelAction endGroup;
    TextButton tempLevelButton;
    /**
     * True while the four main buttons are the active menu; false once button 0 has opened the
     * sub-menu with buttons 2 and 3, or the level grid has been shown.
     */
    boolean menuVisible;
    /**
     * Set by showDifficulty; while true, render checks the four difficulty buttons for presses.
     */
    boolean difficultyVisible=false;
    /**
     * Holds whether menuButtons[0] was pressed on the previous frame, so the checks guarded by
     * !wasPressed act only on the first frame of a press and not on every frame it is held.
     */
    boolean wasPressed=false;
    Sprite themeSprite;
    XmlReader xmlReader;
    XmlReader.Element texts;
    boolean firstFrame=true;
    /**
     * Colour channels kept as hundredths for the tint sprite; each one climbs until it passes 80
     * and falls until it drops below 10, so it swings between 9 and 81.
     */
    int red,green,blue;
    boolean redRising,greenRising,blueRising;
    /**
     * Integer quotient of assets.getBan() by 10, computed in the constructor.
     */
    int savedLevel;
    int savedScore;
    boolean arcadeMode;
    TextButton[] difficultyButtons;
    Texture currentTexture;
    Texture lockedTexture;
    BitmapFont bitmapFont;
    Matrix4 projection;
    Texture messageTexture;
    /**
     * Ten offsets for the scrolling background; entry 0 stays 0, and render moves the others and
     * uses each one as both an x and a y coordinate.
     */
    int[] stripX;

    //Este es el menu de selección de nivel
    public Men3(final IWannaBeTheJumper game, Ast assets, J jumper, int p) {

        // Integer division truncates, so a stored value of 47 gives savedLevel 4.
        savedLevel = assets.getBan()/10;
        savedScore = assets.getAcr(1001);
        Gdx.app.log("max lvl","lvlStar"+savedLevel+" "+savedScore);

        // With an 800-pixel-wide screen the loop fills entries 1..9 with 80, 160, ..., 720.
        stripX = new int[10];
        for (int i = 1; i < stripX.length; i++) {
            stripX[i] =(Gdx.graphics.getWidth() /10)*i;
        }

        messageTexture = new Texture("msn.png");

        // A nonzero lanGEs picks the English text and zero picks the Spanish one; the same test
        // decides the language of the difficulty labels and unlock messages below.
        if (assets.lanGEs!=0)
            messageLabel = new Label("  WARNING\n\n  You need ???? to access\n  this level",new Label.LabelStyle(assets.let, Color.WHITE));
        else
            messageLabel = new Label("  ATENCION\n\n  Necesitas 4500 puntos\n  en el nivel numero 2 para acceder  \n  a este nivel",new Label.LabelStyle(assets.let, Color.WHITE));
        // Stays hidden until showMessage makes it visible.
        messageLabel.setVisible(false);
        // Delivers the Android back key to the game instead of closing the app, so render can read
        // Input.Keys.BACK.
        Gdx.input.setCatchBackKey(true);

        this.game = game;
        this.assets = assets;
        this.jumper = jumper;
        projection = new Matrix4();

        // A 1×1 region of assets.txtAs; show() stretches it over the whole screen, and render
        // tints it each frame.
        themeSprite = new Sprite(assets.txtAs, 140, 6, 1, 1);
        // Blue keeps its default 0. With blueRising false, the first frame steps blue to -1 before
        // it turns upward. Green starts at 100, above the top bound, so it falls first.
        red=50;
        green=100;
        for (int i = 0; i < requiredLevels.length; i++) {
            for (int j = 0; j < 3; j++) {
                requiredLevels[i][j]=1;
            }
        }
    }

    @Override
    public void show() {

        xmlReader = new XmlReader();


        // Picks the text file from the device language, with en.xml for any language other than
        // ja, ru and es; every later texts.get reads from this element.
        if (Locale.getDefault().getLanguage().equals("ja")) {
            texts = xmlReader.parse(Gdx.files.internal("ja.xml"));
        }else if (Locale.getDefault().getLanguage().equals("ru")) {
            texts = xmlReader.parse(Gdx.files.internal("ru.xml"));}
        else if (Locale.getDefault().getLanguage().equals("es")) {
            texts = xmlReader.parse(Gdx.files.internal("es.xml"));}
        else texts = xmlReader.parse(Gdx.files.internal("en.xml"));



        // The generator only builds the font here and is disposed right after generateFont.
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("j4.otf"));
        game.adHandler.mostrarAd(false);
        width=Gdx.graphics.getWidth();
        height=Gdx.graphics.getHeight();
        // Pixel-unit projection with its origin at the bottom-left, set on the batch shared
        // through assets; all direct batch drawing in render uses these coordinates.
        projection.setToOrtho2D(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        assets.batch.setProjectionMatrix(projection);
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        Pixmap pix = new Pixmap(game.w/4,game.h/4,Pixmap.Format.RGB888);

        fontParameter.borderColor=Color.BLACK;
        // Glyph pages for the generated font are packed into this packer, sized like assets.stage,
        // with 1 pixel of padding.
        fontParameter.packer= new PixmapPacker((int)assets.stage.getWidth(),(int)assets.stage.getHeight(),Pixmap.Format.RGBA8888,1,false);

        pix.dispose();

        // Font size and border scale with screen width against a 560-pixel base; a 1120-pixel-wide
        // screen gives size 30 and border width 20.
        fontParameter.size=(int)(15*Gdx.graphics.getWidth()/560.0f);
        fontParameter.borderStraight=true;
        fontParameter.borderWidth=10*Gdx.graphics.getWidth()/560.0f;

        // Glyphs are generated only for characters that occur in these eleven text entries, so any
        // text drawn with bitmapFont needs its characters among them.
        fontParameter.characters = texts.get("si") + texts.get("nue") + texts.get("cont") + texts.get("can") + texts.get("eli")+ texts.get("elibool") + texts.get("fac") + texts.get("med") + texts.get("dif") + texts.get("no") + texts.get("fin");

        bitmapFont = fontGenerator.generateFont(fontParameter);
        // The pages come from the packer made above for this font alone, so the font frees them.
        bitmapFont.setOwnsTexture(true);
        fontGenerator.dispose();

        titleLabel = new Label("",new Label.LabelStyle(bitmapFont, Color.WHITE));

        // The three skins share bitmapFont and differ only in their "fondo" background:
        // assets.Etxt for unlocked, trash1.png for current, cont.png for locked. The two loaded
        // textures belong to this screen and are freed in dispose().
        unlockedSkin = new Skin();
        unlockedSkin.add("default",bitmapFont);

        currentSkin = new Skin();
        currentSkin.add("default",bitmapFont);

        lockedSkin = new Skin();
        lockedSkin.add("default",bitmapFont);

        unlockedSkin.add("fondo", new TextureRegion(assets.Etxt));
        currentTexture = new Texture("trash1.png");
        lockedTexture = new Texture("cont.png");
        currentSkin.add("fondo", new TextureRegion(currentTexture));
        lockedSkin.add("fondo", new TextureRegion(lockedTexture));

        stage = new Stage();
        // Routes touch input to this stage so its buttons can report isPressed.
        Gdx.input.setInputProcessor(stage);

        // The unlocked style uses light gray for both up and down, so it gives no visual feedback
        // on press. The current style darkens on down, and the locked style sets only up.
        unlockedStyle = new TextButton.TextButtonStyle();
        unlockedStyle.up = unlockedSkin.newDrawable("fondo", Color.LIGHT_GRAY);
        unlockedStyle.down = unlockedSkin.newDrawable("fondo",Color.LIGHT_GRAY);
        unlockedStyle.font = unlockedSkin.getFont("default");
        unlockedSkin.add("default",unlockedStyle);

        currentStyle = new TextButton.TextButtonStyle();
        currentStyle.up = currentSkin.newDrawable("fondo", Color.LIGHT_GRAY);
        currentStyle.down = currentSkin.newDrawable("fondo",Color.DARK_GRAY);
        currentStyle.font = currentSkin.getFont("default");
        currentSkin.add("default",currentStyle);

        lockedStyle = new TextButton.TextButtonStyle();
        lockedStyle.up = lockedSkin.newDrawable("fondo",Color.LIGHT_GRAY);
        lockedStyle.font = unlockedSkin.getFont("default");
        lockedSkin.add("default",lockedStyle);

        // Slots 1..16 hold level buttons. The loop below stops before index 0, so levelButtons[0]
        // stays null and levelLabels[0] holds the timer label instead.
        levelButtons = new TextButton[17];

        levelLabels = new Label[levelButtons.length];

        // Row height is one sixth of the screen; rows start at this height and climb by the same
        // step.
        int actualRenglon=Gdx.graphics.getHeight()/6;
        int actualX=Gdx.graphics.getWidth()/15;

        iconRegion = new TextureRegion(assets.Etxt,204,0,21,21);

        levelLabels[0] = new Label("VIVARS BOX ATTACK",new Label.LabelStyle(assets.let, Color.WHITE));
        // Shows the stored "tim" preference divided by 60 with integer division, so 125 displays
        // as 2.
        levelLabels[0] = new Label(""+assets.preferences.getInteger("tim")/60,new Label.LabelStyle(assets.let, Color.WHITE));
        levelLabels[0] .setVisible(false);
        levelLabels[0].setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight()/2);
        levelLabels[0].setFontScale(assets.sclX*3);
        levelLabels[0].setX(35/1.5f);
        stage.addActor(levelLabels[0]);

        // The grid fills from the right, four buttons per row (actY counts down from 4), and moves
        // actX left by width/5 before each placement. With width 1000, levels 16..13 sit at x 700,
        // 500, 300 and 100 on the lowest row. Level 1 ends at x 100 on the fourth row, so levels
        // read left to right, top row first.
        int actX,actY,renglonActual;
        actX = Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/10;
        renglonActual= actualRenglon;
        actY=4;

        //creacion de los botones de seleccion de nivel
        for (int i = levelButtons.length-1; i >0 ; i--) {

            if(actY==0){
                renglonActual+= actualRenglon;
                actX = Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/10;
                actY=4;
            }

            // Levels below savedLevel get the unlocked skin, the level equal to it gets the
            // current skin, and higher levels get the locked skin with no text; level 1 is
            // labelled TUTORIAL instead of its number.
            if (savedLevel >i ){

                if (i!=1) {
                    levelButtons[i] = new TextButton(""+i, unlockedSkin);
                    levelLabels[i] = new Label(" ",new Label.LabelStyle(assets.let, Color.WHITE));
                }
                else {
                    levelButtons[i] = new TextButton("TUTORIAL", unlockedSkin);
                    levelLabels[i] = new Label("",new Label.LabelStyle(assets.let, Color.WHITE));
                }

                levelLabels[i].setSize(1,1);
                levelLabels[i].setFontScale(assets.sclX / 1.5f, assets.sclY / 1.3f);
            }

            else

            if (savedLevel ==i ){
                if (i!=1) {
                    levelButtons[i] = new TextButton(""+i, currentSkin);
                    levelLabels[i] = new Label("",new Label.LabelStyle(assets.let, Color.WHITE));
                }
                else {
                    levelButtons[i] = new TextButton("TUTORIAL", currentSkin);
                    levelLabels[i] = new Label("",new Label.LabelStyle(assets.let, Color.WHITE));
                }

                if (levelButtons[i].isPressed() && assets.preferences.contains("lvlStar"+i))
                    levelLabels[i].setBounds(actX,Gdx.graphics.getHeight()-renglonActual,Gdx.graphics.getWidth()/7,Gdx.graphics.getHeight()/8);

                levelLabels[i].setSize(1,1);
                levelLabels[i].setFontScale(assets.sclX/1.5f,assets.sclY/1.3f);
            }
            else{
                levelButtons[i] = new TextButton("", lockedSkin);
                levelLabels[i] = new Label("",new Label.LabelStyle(assets.let, Color.WHITE));
            }
            // Decrementing before setBounds means the first button in a row lands at width -
            // width/10 - width/5, not at the starting actX.
            actX-=Gdx.graphics.getWidth()/5;

            levelButtons[i].setBounds(actX,renglonActual,Gdx.graphics.getWidth()/6,Gdx.graphics.getHeight()/8);
            levelButtons[i].getLabel().setFontScale(assets.sclX, assets.sclY);

            // Places the label at the button's x, raised by 0.7 of the button label's height
            // scaled by sclY.
            levelLabels[i].setPosition(levelButtons[i].getX(),levelButtons[i].getY()+levelButtons[i].getLabel().getHeight()*assets.sclY*0.7f);


            // A zero-length fade leaves each button at alpha 0 once the stage acts, so the grid
            // stays invisible until showLevelButtons fades it in.
            levelButtons[i].addAction(Actions.fadeOut(0));
            levelLabels[i].addAction(Actions.fadeOut(0));
            stage.addActor(levelButtons[i]);
            actY--;
        }

        //creacion de los botones principales (De dificultad arcade)


        menuButtons = new TextButton[4];
        // Button 0 opens the sub-menu, button 1 continues the saved level, button 2 returns to the
        // main menu, and button 3 restarts from level 0; see render.
        menuButtons[3] = new TextButton(texts.get("eli"), currentSkin);
        menuButtons[2] = new TextButton(texts.get("can"), unlockedSkin);
        menuButtons[0] = new TextButton(texts.get("nue"), currentSkin);
        menuButtons[1] = new TextButton(texts.get("cont"), lockedSkin);

        difficultyButtons=new TextButton[4];

        // Difficulty buttons wait off screen at (-500,-500) until showDifficulty animates them in.
        // Button 0 is always unlocked.
        difficultyButtons[0] = new TextButton("0", unlockedSkin);
        difficultyButtons[0].setBounds(-500,-500,Gdx.graphics.getWidth()/7,Gdx.graphics.getHeight()/8);
        difficultyButtons[0].getLabel().setFontScale(assets.sclX);

        // Each harder difficulty is locked until assets.getAcr(1001) reaches its threshold of
        // 1000, 4500 or 10000. A locked button takes the skin's stored lockedStyle object itself,
        // which is what render's identity test on getStyle() relies on.
        if(assets.getAcr(1001)<1000)
            difficultyButtons[1] = new TextButton("1", lockedSkin);

        else

            difficultyButtons[1] = new TextButton("1", unlockedSkin);


        difficultyButtons[1].setBounds(-500,-500,Gdx.graphics.getWidth()/7,Gdx.graphics.getHeight()/8);
        difficultyButtons[1].getLabel().setFontScale(assets.sclX);


        if(assets.getAcr(1001)<4500)
            difficultyButtons[2] = new TextButton("2", lockedSkin);
        else
            difficultyButtons[2] = new TextButton("2", unlockedSkin);
        difficultyButtons[2].setBounds(-500,-500,Gdx.graphics.getWidth()/7,Gdx.graphics.getHeight()/8);
        difficultyButtons[2].getLabel().setFontScale(assets.sclX);


        if(assets.getAcr(1001)<10000)
            difficultyButtons[3] = new TextButton("2", lockedSkin);
        else
            difficultyButtons[3] = new TextButton("2", unlockedSkin);
        difficultyButtons[3].setBounds(-500,-500,Gdx.graphics.getWidth()/7,Gdx.graphics.getHeight()/8);
        difficultyButtons[3].getLabel().setFontScale(assets.sclX);


        // Later actors draw over earlier ones, so button 0 lands on top wherever the buttons
        // overlap.
        stage.addActor(difficultyButtons[3]);
        stage.addActor(difficultyButtons[2]);
        stage.addActor(difficultyButtons[1]);
        stage.addActor(difficultyButtons[0]);

        if (assets.lanGEs!=0){
            difficultyButtons[0].setText("Easy");

            difficultyButtons[1].setText("Normal");

            difficultyButtons[2].setText("Hard");

            difficultyButtons[3].setText("Very\nHard");
        }else {
            difficultyButtons[0].setText("Facil");

            difficultyButtons[1].setText("Normal");

            difficultyButtons[2].setText("Dificil");

            difficultyButtons[3].setText("Muy\nDificil");
        }


        stage.addActor(messageLabel);
        stage.addActor(menuButtons[0]);
        stage.addActor(menuButtons[1]);
        stage.addActor(menuButtons[2]);
        stage.addActor(menuButtons[3]);
        // Buttons 2 and 3 are hidden, given a zero-length fade-out, and acted once so their alpha
        // is already 0. They are then made visible while still transparent, so a later fade-in can
        // reveal them.
        menuButtons[2].setVisible(false);
        menuButtons[3].setVisible(false);
        themeSprite.setBounds(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        menuVisible=true;

        // When getDif() returns -1, the continue button is moved off screen and cannot be pressed.
        if (assets.getDif()==-1)
        menuButtons[1].setPosition(-1000, -100 );

        menuButtons[2].addAction(Actions.fadeOut(0));
        menuButtons[3].addAction(Actions.fadeOut(0));
        stage.act();

        menuButtons[3].setVisible(true);
        menuButtons[2].setVisible(true);

        puntuar = new Puntuar(3);
        if (puntuar.vivo)
            puntuar.crear(bitmapFont,new TextureRegion(currentTexture),texts.get("si"),"no");

        titleLabel.setText(texts.get("elibool"));

        // Each factor is 0.3 when the stage size equals the screen size.
        menuButtons[0].getLabel().setScale(  stage.getWidth()*0.3f/width,stage.getHeight()*0.3f/height);

        messageLabel.setFontScale(assets.sclX,assets.sclY);
        messageLabel.setScale(assets.sclX,assets.sclY);
        messageLabel.setSize(assets.sclX,assets.sclY);

        titleLabel.setFontScale(stage.getWidth()*1.0f/width,stage.getHeight()*1.0f/height);
        titleLabel.setScale(  stage.getWidth()*1.0f/width,stage.getHeight()*1.0f/height);
        titleLabel.setSize(  stage.getWidth()*1.0f/width,stage.getHeight()*1.0f/height);
        // Sets the title two preferred line heights below the top of the stage.
        titleLabel.setPosition(0, stage.getHeight()-titleLabel.getPrefHeight()*2);


        // Sizes every main button, and its label, to one sixth of the stage in each direction.
        for (int i = 0; i < 4; i++) {
            menuButtons[i].getLabel().setFontScale(stage.getWidth()*0.9f/width,stage.getHeight()*0.7f/height);
            menuButtons[i].getLabel().setSize(stage.getWidth()/6, stage.getHeight()/6);
            menuButtons[i].setSize(stage.getWidth()/6,  stage.getHeight()/6);
            menuButtons[i].getLabel().setScale(1);

        }

        menuButtons[0].getLabel().setFontScale(stage.getWidth()*0.7f/width,stage.getHeight()*0.7f/height);

        // Lays the four buttons out in a 2×2 block: 3 and 0 to the left of centre, 2 and 1 to the
        // right. With a 1200×720 stage the buttons are 200 wide. The left column sits at x 300 and
        // the right at x 700, the lower row at y 180 and the upper row at y 380.
        menuButtons[2].setPosition(stage.getWidth()/2+menuButtons[0].getWidth()/2, stage.getHeight()/1.5f-menuButtons[0].getWidth()/2);
        menuButtons[3].setPosition(stage.getWidth()/2-menuButtons[0].getWidth()*1.5f, stage.getHeight()/1.5f-menuButtons[0].getWidth()/2);
        menuButtons[1].setPosition(stage.getWidth()/2+menuButtons[0].getWidth()/2, stage.getHeight()/4);
        menuButtons[0].setPosition(stage.getWidth()/2-menuButtons[0].getWidth()*1.5f, stage.getHeight()/4);


        titleLabel.setVisible(false);


    }

    /**
     * The guard lets a second call during the half-second slide leave the running animation alone.
     * Otherwise all four buttons are parked at (-100,-100), made visible, and each gets a
     * sequence: instant fade-in, a 0.5-second move to a point at height/16, then an empty group.
     * Button centres land at width/3, width/2 and width/1.5, and button 3's left edge lands 1.5
     * button widths from the right edge. The final stage.act starts the sequences, and
     * difficultyVisible turns on press handling in render.
     */
    void showDifficulty(int levelSelectionKey){

        if(!difficultyButtons[1].hasActions()) {
            difficultyButtons[0].setPosition(-100, -100);
            difficultyButtons[1].setPosition(-100, -100);
            difficultyButtons[2].setPosition(-100, -100);
            difficultyButtons[3].setPosition(-100, -100);

            difficultyButtons[0].clearActions();
            difficultyButtons[1].clearActions();
            difficultyButtons[2].clearActions();
            difficultyButtons[3].clearActions();

            difficultyButtons[0].setVisible(true);
            difficultyButtons[1].setVisible(true);
            difficultyButtons[2].setVisible(true);
            difficultyButtons[3].setVisible(true);
            actionGroup = new ParallelAction();
            actionGroup.addAction(Actions.fadeIn(0));
            moveGroup = null;
            moveGroup = new ParallelAction();
            moveGroup.addAction(Actions.moveTo(stage.getWidth() / 2 - difficultyButtons[1].getWidth() / 2, stage.getHeight() / 16,0.5f));
            sequenceAction = new SequenceAction();

            endGroup = new ParallelAction();

            sequenceAction.addAction(actionGroup);
            sequenceAction.addAction(moveGroup);
            sequenceAction.addAction(endGroup);
            difficultyButtons[1].addAction(sequenceAction);

            moveGroup = new ParallelAction();
            moveGroup.addAction(Actions.moveTo(stage.getWidth() / 3 - difficultyButtons[1].getWidth() / 2, stage.getHeight() / 16,0.5f));
            sequenceAction = new SequenceAction();

            sequenceAction.addAction(actionGroup);
            sequenceAction.addAction(moveGroup);
            sequenceAction.addAction(endGroup);
            difficultyButtons[0].addAction(sequenceAction);

            moveGroup = new ParallelAction();
            moveGroup.addAction(Actions.moveTo(stage.getWidth() / 1.5f - difficultyButtons[1].getWidth() / 2, stage.getHeight() / 16,0.5f));
            sequenceAction = new SequenceAction();

            sequenceAction.addAction(actionGroup);
            sequenceAction.addAction(moveGroup);
            sequenceAction.addAction(endGroup);
            difficultyButtons[2].addAction(sequenceAction);

            moveGroup = new ParallelAction();
            moveGroup.addAction(Actions.moveTo(stage.getWidth() - difficultyButtons[1].getWidth()*1.5f, stage.getHeight() / 16,0.5f));
            sequenceAction = new SequenceAction();

            sequenceAction.addAction(actionGroup);
            sequenceAction.addAction(moveGroup);
            sequenceAction.addAction(endGroup);
            difficultyButtons[3].addAction(sequenceAction);
        }
        stage.act();
        difficultyVisible=true;
    }

        /**
         * Runs only while the main menu is showing. It hides the difficulty buttons, fades the
         * continue button out over 1 second and the level grid in over 2 seconds, then clears
         * menuVisible so a second call does nothing. The loop starts at 1 because slot 0 holds no
         * button.
         */
        void showLevelButtons(int index){

            if (menuVisible){

                difficultyButtons[0].clearActions();
                difficultyButtons[1].clearActions();
                difficultyButtons[2].clearActions();
                difficultyButtons[3].clearActions();

                difficultyButtons[0].setVisible(false);
                difficultyButtons[1].setVisible(false);
                difficultyButtons[2].setVisible(false);
                difficultyButtons[3].setVisible(false);

                menuButtons[1].clearActions();

                actionGroup = new ParallelAction();
                actionGroup.addAction(Actions.fadeOut(1));

                sequenceAction = new SequenceAction();

                sequenceAction.addAction(actionGroup);

                menuButtons[1].addAction(Actions.fadeOut(1));

                int n = levelButtons.length;
                for (int i = 1; i <n; i++) {
                    levelLabels[i].addAction(Actions.fadeIn(2));
                    levelButtons[i].addAction(Actions.fadeIn(2));
                }

                menuVisible=false;
            }
        }

    @Override
    public void render(float delta) {
        // Before the first frame draws, a profile whose "w" and "h" preferences both read 0
        // (getFloat's default when they were never stored) is sent straight into Lvl with level 0
        // after storing both values. The return avoids drawing with resources this screen has just
        // disposed.
        if (firstFrame){
            if (assets.preferences.getFloat("w")==0&&assets.preferences.getFloat("h")==0){
                assets.setDif(1);
                tradDif();
                assets.preferences.putFloat("h",1120);
                assets.preferences.flush();
                assets.preferences.putFloat("w",80);
                assets.preferences.flush();

                dispose();

                game.setScreen(new Lvl(game, assets, jumper,(short) 0,assets.lvl[1],0,true));
                return;
            }
            firstFrame=false;
        }
            // Advances every fade and move action queued on the stage's actors.
            stage.act();

        Gdx.gl.glClearColor(0, 0, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        assets.batch.begin();

        // Draws three copies of assets.Etxt per entry; because each entry serves as both x and y,
        // the copies run diagonally. Each frame entries 1..9 drop by 2, and one that falls below
        // -200 jumps back to the screen height, so on a 720-pixel-high screen -202 becomes 720.
        int n = stripX.length;
        for (int i = 1; i <n; i++) {

            assets.batch.draw(assets.Etxt, stripX[i-1], stripX[i-1], Gdx.graphics.getWidth()/9, Gdx.graphics.getWidth()/9);
            assets.batch.draw(assets.Etxt, stripX[i-1]+1, stripX[i]+2, Gdx.graphics.getWidth()/9, Gdx.graphics.getWidth()/9);
            assets.batch.draw(assets.Etxt, stripX[i-1]-Gdx.graphics.getWidth()/4, stripX[i], Gdx.graphics.getWidth()/9, Gdx.graphics.getWidth()/9);

            stripX[i] -=2;
            if (stripX[i]<-200)
                stripX[i] = Gdx.graphics.getHeight();

        }

        themeSprite.draw(assets.batch);
        // Ending and restarting the batch flushes the background before the menu pass.
        assets.batch.end();
        assets.batch.begin();

        // back or space on the main menu (without pressing the first button) leaves to the Log screen
        if (!menuButtons[0].isPressed() && !Gdx.input.isKeyJustPressed(Input.Keys.BACK) && !Gdx.input.isKeyJustPressed(Input.Keys.SPACE) || !menuVisible || menuButtons[0].isPressed()) {

            if (!menuVisible) {

                titleLabel.draw(assets.batch, 1);

                // In the sub-menu, button 2, button 0 or back/space brings the main menu back,
                // only on the first frame of a press. The continue button fades in, buttons 2 and
                // 3 and the level grid fade out, and the harder difficulty buttons are hidden.
                if ((menuButtons[2].isPressed() || menuButtons[0].isPressed() ||Gdx.input.isKeyJustPressed(Input.Keys.BACK)||Gdx.input.isKeyJustPressed(Input.Keys.SPACE))&&!wasPressed) {

                    menuVisible = true;
                    menuButtons[1].addAction(Actions.fadeIn(1));
                    menuButtons[3].addAction(Actions.fadeOut(1));
                    menuButtons[2].addAction(Actions.fadeOut(1));

                    int n1 = levelButtons.length;
                    for (int i = 1; i < n1; i++) {
                        levelLabels[i].addAction(Actions.fadeOut(2));
                        levelButtons[i].addAction(Actions.fadeOut(2));
                        difficultyButtons[1].setVisible(false);
                        difficultyButtons[2].setVisible(false);
                        difficultyButtons[3].setVisible(false);
                        menuButtons[0].setVisible(true);
                    }
                }
                // Restart path: resets the saved value through setBan(0), stores the same "h"/"w"
                // values as the first-run path, and opens Lvl at level 0 with assets.lvl[1].
                if (menuButtons[3].isPressed()){
                    assets.setDif(1);
                    assets.preferences.putFloat("h",1120);
                    assets.preferences.flush();
                    assets.preferences.putFloat("w",80);
                    assets.preferences.flush();
                    assets.setBan(0);
                    dispose();
                    tradDif();
                    game.setScreen(new Lvl(game, assets, jumper,(short) 0,assets.lvl[1],0,true));
                    return;
                }
            }

            else {
                    // Continue path: opens Lvl at savedLevel with assets.lvl[savedLevel], passing
                    // true as the last argument unless getDif() returns 0.
                    if (menuButtons[1].isPressed()) {

                        dispose();
                        // tradDif replaces jumper.trad with a fresh map, so the si/no/fin
                        // entries below must be put after it, or they would be lost.
                        tradDif();
                        Gdx.app.log("lvl act"+savedLevel," ");
                        BitmapFont fnt;

                        fnt = jumper.bitmapFont;
                        ArrayMap<String, String> trad;
                        trad = jumper.trad;

                        jumper.trad.put("si", texts.get("si"));
                        jumper.trad.put("no", texts.get("no"));
                        jumper.trad.put("fin", texts.get("fin"));
                        game.setScreen(new Lvl(game, assets, jumper, (short) savedLevel, assets.lvl[savedLevel], 0,assets.getDif()!=0));
                        return;
                    }
                // On the first frame of a press, button 0 opens the sub-menu. The zero-length
                // fade-out on buttons 2 and 3 runs first on the next act, so their 1-second
                // fade-in starts from transparent. Button 0 is hidden, the continue button fades
                // out, and any warning is closed.
                if (menuButtons[0].isPressed()&&!wasPressed) {

                    menuButtons[3].setVisible(true);
                    menuButtons[2].setVisible(true);
                    menuButtons[2].setPosition(stage.getWidth()/2+menuButtons[0].getWidth()/2, stage.getHeight()/1.5f-menuButtons[0].getWidth()/2);
                    menuButtons[3].setPosition(stage.getWidth()/2-menuButtons[0].getWidth()*1.5f, stage.getHeight()/1.5f-menuButtons[0].getWidth()/2);
                    menuButtons[2].addAction(Actions.fadeOut(0));
                    menuButtons[3].addAction(Actions.fadeOut(0));

                    menuButtons[2].addAction(Actions.fadeIn(1));
                    menuButtons[3].addAction(Actions.fadeIn(1));

                    menuButtons[0].setVisible(false);
                    menuButtons[1].addAction(Actions.fadeOut(1));
                    messageLabel.setVisible(false);

                    menuButtons[1].setColor(1,1,1,0.5f);
                    difficultyVisible=false;
                    // Key 1001 and arcadeMode true are what a later difficulty press passes to Lvl
                    // and to the maxPTS lookup.
                    selectedLevelKey=1001;
                    arcadeMode=true;
                    menuVisible=false;

                    }
                }

            // Ended here because the stage draws with its own batch further down.
            assets.batch.end();

            // An unlocked difficulty starts Lvl at once, passing its index as the difficulty. A
            // locked one shows the unlock message matching its threshold in the current language.
            // Index 0 is always unlocked, so it never needs a message.
            if (difficultyVisible){

                for (int dif = 0; dif < difficultyButtons.length; dif++) {
                    if (difficultyButtons[dif].isPressed()){
                        if (difficultyButtons[dif].getStyle()!= lockedStyle) {
                            assets.pantInfo.maxPTS = assets.getAcr(selectedLevelKey);
                            dispose();
                            game.setScreen(new Lvl(game, assets, jumper, (short) selectedLevelKey, assets.lvl[selectedLevelIndex], dif, arcadeMode));
                            return;
                        }
                        else {
                            if (difficultyButtons[dif].isPressed()){
                                if (dif==1){
                                    if (assets.lanGEs==0)
                                        showMessage(" Nesecitas 1000\n\n puntos para desbloquear \n\n esta dificultad");
                                    else
                                        showMessage(" You need 1000 \n\n points to unlock \n\n this difficulty");
                                } else
                                if (dif==2){
                                    if (assets.lanGEs==0)
                                        showMessage(" Nesecitas 4500\n\n puntos para desbloquear \n\n esta dificultad");
                                    else
                                        showMessage(" You need 4500 \n\n points to unlock \n\n this difficulty");
                                }else
                                    if (dif==3){
                                        if (assets.lanGEs==0)
                                            showMessage(" Nesecitas 10000\n\n puntos para desbloquear \n\n esta dificultad");
                                        else
                                            showMessage(" You need 10000 \n\n points to unlock \n\n this difficulty");
                                    }
                            }

                        }
                    }
                }
            }

            //generador de colores
            if (redRising) {
                red++;
                if (red>80) redRising=false;
            }
            else {
                red--;
                if (red < 10) redRising=true;
            }

            if (greenRising) {
                green++;
                if (green>80) greenRising=false;
            }
            else {
                green--;
                if (green < 10) greenRising=true ;
            }
            if (blueRising) {
                blue++;
                if (blue>80) blueRising=false;
            }
            else {
                blue--;
                if (blue < 10) blueRising=true ;
            }
            // Hundredths become colour components, so red 50 gives 0.5; alpha is fixed at 0.5. The
            // colour is set after this frame's sprite draw, so it shows on the next frame.
            themeSprite.setColor(red * 0.01f, green * 0.01f, blue * 0.01f,0.5f);

            assets.batch.begin();
            assets.batch.draw(assets.Etxt, 200, -20);
            assets.batch.draw(assets.Etxt, 200, -20);
            assets.batch.end();

        // Draws the warning label, then messageTexture over it: the texture takes the label's
        // preferred width and 1.5 times its preferred height, and its bottom sits two thirds of
        // that height below the label.
        if (messageLabel.isVisible()){
            assets.batch.begin();
            messageLabel.draw(assets.batch,1);
            assets.batch.draw(messageTexture,messageLabel.getX(),messageLabel.getY()-(messageLabel.getPrefHeight()/1.5f),messageLabel.getPrefWidth(),messageLabel.getPrefHeight()*1.5f);
            assets.batch.end();
        }
        // Stage actors draw last, on top of everything drawn directly with assets.batch.
        stage.draw();
        // Records button 0's state for the next frame's first-press checks.
        if (menuButtons[0].isPressed())
            wasPressed=true;
        else
            wasPressed=false;
        }

        else{
            // Back or space on the main menu lands here.
            dispose();
            game.setScreen(new Log(game, assets, jumper));
        }




    }private void tradDif(){
        //nombre de clave y dificultad
        jumper.labelbitmapFont = new Label("", new Label.LabelStyle(bitmapFont, Color.WHITE));
        // Replaces jumper.trad with a new map holding only the fac, med and dif texts, and points
        // jumper.labelbitmapFont at a label that uses this screen's font.
        jumper.trad = new ArrayMap<String, String>();
        jumper.trad.put("fac", texts.get("fac"));
        jumper.trad.put("med", texts.get("med"));
        jumper.trad.put("dif", texts.get("dif"));

    }
    /**
     * The guard keeps a press repeated during the 0.2-second slide from restarting it. Otherwise
     * the label gets the new text and slides from the origin to (width/3, height/1.35). It stays
     * visible afterwards until button 0 opens the sub-menu.
     */
    void showMessage(String text){
        if(!messageLabel.hasActions()) {
            messageLabel.setText(text);
            messageLabel.setVisible(true);
            messageLabel.setPosition(0,0);
            actionGroup=null;
            actionGroup = new ParallelAction();
            actionGroup.addAction(Actions.moveTo(stage.getWidth() / 3,stage.getHeight() / 1.35f, 0.2f));
            messageLabel.addAction(actionGroup);
        }

    }
    @Override
    public void resize(int width, int height) {
        // Scaling is delegated to assets.escal; the stage viewport is then given the new screen
        // size.
        assets.escal( width, height);
        stage.getViewport().setScreenSize( width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        currentTexture.dispose();
        lockedTexture.dispose();
        messageTexture.dispose();
        // render can call dispose while assets.batch is between begin and end, for example on the
        // restart and continue paths, so any open batch is ended before resources are freed.
        if(assets.batch.isDrawing()) assets.batch.end();
        if(assets.stage.getBatch().isDrawing()) assets.stage.getBatch().end();
        unlockedSkin.dispose();
        currentSkin.dispose();
        lockedSkin.dispose();
        bitmapFont.dispose();
        stage.dispose();
        messageTexture.dispose();
    }
}
