/*
 * Main menu and level-select screen for a libGDX game. The constructor reads saved progress and
 * builds the title and message labels. show() then builds the stage, skins, a four-column grid of
 * level buttons, the main buttons, four difficulty buttons and overlay images, all positioned from
 * the window size. Each render() frame runs a one-time first-run check, animates a scrolling tile
 * background under a pulsing tinted overlay, and handles presses. Every branch that leaves the
 * screen calls dispose() and then game.setScreen() and returns, so nothing disposed is drawn
 * afterwards. presAnt holds the previous frame's press of mainButtons[0], so mode toggles fire
 * once per press.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Follows the Screen lifecycle: the constructor runs first, then show() must run before render(),
 * because render and dispose use the stage, skins and buttons that show() creates.
 */
public class Men1 implements Screen {
   Sprite discTema;
   /**
    * Background tile offsets; the constructor fills indices 1 to 9 and index 0 stays 0. render()
    * uses each value as both an x and a y coordinate.
    */
   int[] x;
   TextButton[] mainButtons;
   int screenWidth;
   Texture medTxt, facTxt, difTxt;
   /**
    * lvlSelectNun is the level number, and the score key passed to getAcr, used when a difficulty
    * button starts a level; lvlSelectTem indexes assets.lvl for that start.
    */
   int lvlSelectNun, lvlSelectTem;
   IWannaBeTheJumper game;
   Ast assets;
   Stage  stage;
   /**
    * Every cell is set to 1 in the constructor.
    */
   int[][] reqLvl = new int[4][3];
   J jumper;
   TextButton[] difBtn, lvl;
   /**
    * True when mainButtons[0] was pressed at the end of the previous frame; the menu toggles in
    * render require it false, so holding the button fires a toggle only once.
    */
   boolean presAnt;
   /**
    * Direction flags for the three tint channels animated at the end of render().
    */
   boolean greenRising, blueRising, redRising;
    Label messageLabel, titleLabel;
    Texture texture;
    /**
     * savedLevel is getBan()/10, and it decides which level buttons show as solved, current or
     * locked; savstr is the getAcr(1001) value read at construction.
     */
    int savedLevel, savstr;
    TextButton.TextButtonStyle textButtonStyle2, textButtonStyle3, textButtonStyle;
    BitmapFont bitmapFont;
    Skin skin, skin2, skin3;
    Image difImg, eliImg, eliBoolImg, canImg, conImg, nueImg;
    Matrix4 project;
    SequenceAction sequenceAction;
   ParallelAction parallelAction;
   ParallelAction parallelAction2;
   ParallelAction parallelAction3;
   /**
    * mainButtonsVisible selects which branch of render's input handling runs; difficultyShown
    * enables the difficulty-button checks, is set by showDifficultyButtons and is cleared when new
    * game is pressed.
    */
   boolean mainButtonsVisible , difficultyShown =false;
   Label[] levelStarLabels;
   /**
    * Tint channel counters in hundredths, stepped by one each frame between roughly 10 and 81.
    */
   int colorG, colorR, colorB;
   int screenHeight ;
   /**
    * Makes render's saved-data check run on the first frame only.
    */
   boolean primeraVez = true;
   TextureRegion textureRegion;
   TextButton lvlTemp;
   /**
    * Passed to Lvl when a difficulty button starts a level; set to true when new game is pressed.
    */
   boolean arcadeMode;

    /**
     * Builds all stage actors from the current window size, so a new size after show() only
     * reaches the labels that render rescales.
     */
    @Override
   public void show() {


       game.adHandler.mostrarAd(false);

      screenHeight = Gdx.graphics.getHeight();
      screenWidth = Gdx.graphics.getWidth();
      // Sets the projection to window pixels with the origin at bottom-left, so batch draws in
      // render use screen coordinates.
      project.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
      assets.batch.setProjectionMatrix(project);
       FileHandle file = Gdx.files.internal("letra2.fnt");
       bitmapFont = new BitmapFont(file);

       // All three skins register the same font as "default", which gives every button style the
       // same typeface.
       skin = new Skin();
       skin.add("default", bitmapFont);

       skin2 = new Skin();
       skin2.add("default", bitmapFont);

       skin3 = new Skin();
       skin3.add("default", bitmapFont);

       int w  = game.w/4;
       int h  = game.h/4;
       Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGB888);
       pixmap.setColor(Color.RED);
       pixmap.fill();
       pixmap.dispose();

       // Buttons built from this skin get a light-gray tint of assets.Etxt as their background.
       skin.add("fondo", new TextureRegion( assets.Etxt ));


       Texture texture1 = new Texture("trash1.png");
       Texture texture2 = new Texture("cont.png");

       TextureRegion textureRegion1 = new TextureRegion(texture1) ;
       TextureRegion textureRegion2 = new TextureRegion(texture2) ;

       // Skin keys each resource by name and type, so a region and a texture can both be stored as
       // "fondo"; newDrawable below builds its tinted drawable from the region.
       skin2.add("fondo", textureRegion1 );
       // The skins also hold the textures themselves, so their dispose frees them.
       skin2.add("fondo", texture1);
       skin3.add("fondo", texture2);
       skin3.add("fondo", textureRegion2);

       stage = new Stage();
       // With the stage as input processor, touches reach its buttons, and render can poll them
       // with isPressed().
       Gdx.input.setInputProcessor(stage);

       // Three styles: the first keeps light gray in every state, the second darkens while held,
       // and the third has only an up state and marks locked buttons.
       textButtonStyle = new TextButton.TextButtonStyle();
       textButtonStyle.up = skin.newDrawable("fondo", Color.LIGHT_GRAY);
       textButtonStyle.down = skin.newDrawable("fondo", Color.LIGHT_GRAY);
       textButtonStyle.over = skin.newDrawable("fondo", Color.LIGHT_GRAY);
       textButtonStyle.font = skin.getFont("default");
       skin.add("default", textButtonStyle);

       textButtonStyle2 = new TextButton.TextButtonStyle();
       textButtonStyle2.up = skin2.newDrawable("fondo", Color.LIGHT_GRAY);
       textButtonStyle2.down = skin2.newDrawable("fondo", Color.DARK_GRAY);
       textButtonStyle2.over = skin2 .newDrawable("fondo", Color.LIGHT_GRAY);
       textButtonStyle2.font = skin2.getFont("default");
       skin2.add("default", textButtonStyle2);

       // render tells locked difficulty buttons apart by comparing getStyle() with this object,
       // because a TextButton built from skin3 uses skin3's "default" style.
       textButtonStyle3 = new TextButton.TextButtonStyle();
       textButtonStyle3.up = skin3.newDrawable("fondo", Color.LIGHT_GRAY);
       textButtonStyle3.font = skin.getFont("default");
       skin3.add("default", textButtonStyle3);




       // Slots 1 to 16 hold level buttons and slot 0 stays empty, so array indices match level
       // numbers.
       lvl = new TextButton[16 + 1];
      // Parallel to lvl; slot 0 holds a separate hidden label.
      levelStarLabels = new Label[lvl.length];

      int y = Gdx.graphics.getHeight()/6;
      // This local shadows the field x; the loop below resets it before use.
      int x = Gdx.graphics.getWidth() - Gdx.graphics.getWidth()/15;
       // Sets textureRegion to a 21 by 21 region taken from the top-left corner area of
       // assets.Etxt.
       textureRegion =  new TextureRegion(assets.Etxt, 204, 0, 21, 21);
      levelStarLabels[0] = new Label("VIVARS BOX ATTACK", new LabelStyle(assets.let, Color.WHITE));
      // Shows the stored "tim" preference divided by 60 with integer division; for example, 150
      // shows as "2".
      levelStarLabels[0] = new Label("" + assets.preferences.getInteger("tim")/60, new LabelStyle(assets.let, Color.WHITE));
      levelStarLabels[0].setVisible(false);
      levelStarLabels[0].setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight()/2);
       levelStarLabels[0].setFontScale(assets.sclX * 3);
      levelStarLabels[0].setX(35 / 1.5f);
      stage.addActor(levelStarLabels[0]);
      // Counts the buttons left in the current row; at zero the loop starts a new row one sixth of
      // the height higher.
      int columnas = 4;

       x = Gdx.graphics.getWidth() - (Gdx.graphics.getWidth()/10);
      // Fills rows from the bottom up, four per row, with x reduced by a fifth of the width before
      // each placement. For a 1000-pixel width, levels 16, 15, 14 and 13 sit at x 700, 500, 300
      // and 100 in the bottom row, and levels 4 to 1 fill the top row the same way.
      for (int i = lvl.length - 1; i > 0; i--) {
         if (columnas == 0) {
            y+=Gdx.graphics.getHeight()/6;
            x = Gdx.graphics.getWidth() - (Gdx.graphics.getWidth()/10);
            columnas = 4;
         }

         // Levels below savedLevel use the plain skin, level savedLevel uses skin2, and the rest
         // use skin3 with no text; level 1 reads TUTORIAL.
         if (savedLevel > i) { //Nivel resuelto
             if(i != 1){
                 lvl[i] = new TextButton("" + i, skin);
                 levelStarLabels[i] = new Label(" ", new LabelStyle(assets.let, Color.WHITE));
             } else {
                 lvl[i] = new TextButton("TUTORIAL", skin);
                 levelStarLabels[i] = new Label("", new LabelStyle(assets.let, Color.WHITE));
             }
             levelStarLabels[i].setSize( 1,  1);
             levelStarLabels[i].setFontScale(assets.sclX /1.5f, assets.sclY /1.3f);
          } else if (savedLevel == i) {//Nivel pendiente


             //Nivel actual pendiente
             if(i != 1){
                 lvl[i] = new TextButton("" + i, skin2);
                 levelStarLabels[i] = new Label("", new LabelStyle(assets.let, Color.WHITE));
             } else {
                 lvl[i] = new TextButton("TUTORIAL", skin2);
                 levelStarLabels[i] = new Label("", new LabelStyle(assets.let, Color.WHITE));
             }


             if(lvl[i].isPressed()){
                if (assets.preferences.contains("lvlStar" + i)){
                   levelStarLabels[i].setBounds(x, Gdx.graphics.getHeight() - y, Gdx.graphics.getWidth()/7, Gdx.graphics.getHeight()/8);
                }
             }
              levelStarLabels[i].setSize( 1,  1);
              levelStarLabels[i].setFontScale(assets.sclX /1.5f, assets.sclY/1.3f);

          } else { //Resto no resueltos
             lvl[i] = new TextButton("", skin3);
             levelStarLabels[i] = new Label("", new LabelStyle(assets.let, Color.WHITE));
          }

         x -= Gdx.graphics.getWidth()/5;
         lvl[i].setBounds(x, y, Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/8);
         lvl[i].getLabel().setFontScale(assets.sclX, assets.sclY);
         // Places the star label over its button, raised by 0.7 of the scaled label height.
         levelStarLabels[i].setPosition(lvl[i].getX(), lvl[i].getY() + lvl[i].getLabel().getHeight() * assets.sclY * 0.7f);

         // A zero-length fadeOut makes the buttons transparent once the stage acts;
         // showLevelButtons later fades them in.
         lvl[i].addAction(Actions.fadeOut(0f));
         levelStarLabels[i].addAction(Actions.fadeOut(0f));
         stage.addActor(lvl[i]);
         columnas--;

      }

      // Index 0 is new game, 1 is continue, 2 is cancel and 3 is erase.
      mainButtons = new TextButton[4];

      // A lanGEs of 0 selects Spanish text; any other value selects English.
      if(assets.lanGEs == 0){
          mainButtons[3] = new TextButton("Eliminar", skin2);
          mainButtons[2] = new TextButton("Cancelar", skin);
          mainButtons[0] = new TextButton("NUEVO\n\nJUEGO", skin2);
          // The continue label depends on getDif(): 0 and 1 each have their own text, and any
          // other value uses the third text.
          mainButtons[1] = new TextButton((assets.getDif() == 0)?"CONTINUAR\n\nFACIL":(assets.getDif() == 1) ? "CONTINUAR\n\nNORMAL" : "CONTINUAR\n\nMUY DIFICIL", skin3);
      } else {
          mainButtons[3] = new TextButton("Erase", skin2);
          mainButtons[2] = new TextButton("Cancel", skin);
          mainButtons[0] = new TextButton("NEW\n\nGAME", skin2);
          mainButtons[1] = new TextButton((assets.getDif() == 0)?"CONTINUAR\n\nEASY":(assets.getDif() == 1) ? "CONTINUE\n\nMEDIUM" : "CONTINUE\n\nHARD", skin3);

      }


      // Difficulty buttons start off-screen at -500 until showDifficultyButtons animates them in.
      difBtn = new TextButton[4];
      difBtn[0] = new TextButton( "0",skin);
      difBtn[0].setBounds(-500, -500, Gdx.graphics.getWidth()/7, Gdx.graphics.getHeight()/8);
      difBtn[0].getLabel().setFontScale(assets.sclX);

       // Unlocks come from the score stored under key 1001: at least 1000 for index 1, 4500 for
       // index 2 and 10000 for index 3; difBtn[0] uses the plain skin unconditionally.
       if(assets.getAcr(1001) >= 1000){
           difBtn[1] = new TextButton("1", skin);
       } else {
           difBtn[1] = new TextButton("1", skin3);
       }
       difBtn[1].setBounds(-500, -500, Gdx.graphics.getWidth()/7, Gdx.graphics.getHeight()/8);
       difBtn[1].getLabel().setFontScale(assets.sclX);

       if(assets.getAcr(1001) >= 4500){
           difBtn[2] = new TextButton("2", skin);
       } else {
           difBtn[2] = new TextButton("2", skin3);
       }
       difBtn[2].setBounds(-500, -500, Gdx.graphics.getWidth()/7, Gdx.graphics.getHeight()/8);
       difBtn[2].getLabel().setFontScale(assets.sclX);

       if(assets.getAcr(1001) >= 10000){
           difBtn[3] = new TextButton("2", skin);
       } else {
           difBtn[3] = new TextButton("2", skin3);
       }
       difBtn[3].setBounds(-500, -500, Gdx.graphics.getWidth()/7, Gdx.graphics.getHeight()/8);
       difBtn[3].getLabel().setFontScale(assets.sclX);
       // Actors added later draw on top, so difBtn[0] is drawn over the others.
       stage.addActor(difBtn[3]);
       stage.addActor(difBtn[2]);
       stage.addActor(difBtn[1]);
       stage.addActor(difBtn[0]);
       // Replaces the placeholder texts given at construction.
       if(assets.lanGEs != 0){
           difBtn[0].setText("Easy");
           difBtn[1].setText("Normal");
           difBtn[2].setText("Hard");
           difBtn[3].setText("Very\nHard");
       } else {
           difBtn[0].setText("Facil");
           difBtn[1].setText("Normal");
           difBtn[2].setText("Dificil");
           difBtn[3].setText("Muy\nDificil");
       }


      stage.addActor(messageLabel);
      stage.addActor(mainButtons[0]);
      stage.addActor(mainButtons[1]);
      stage.addActor(mainButtons[2]);
      stage.addActor(mainButtons[3]);
       if(assets.getDif() == 0){
           stage.addActor( new Image(facTxt));

       }else if(assets.getDif() == 1){

       }

      mainButtons[2].setVisible(false);
      mainButtons[3].setVisible(false);
      // The 1x1 overlay sprite is stretched over the whole window and tinted every frame in
      // render().
      discTema.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

      mainButtonsVisible = true;

       mainButtons[0].getLabel().setFontScale( assets.preSclX * 3,  assets.preSclY * 3 );
       mainButtons[1].getLabel().setFontScale( assets.preSclX * 2,  assets.preSclY * 4.1f );

      // The main buttons are squares with a side of one sixth of the stage width.
      mainButtons[0].setSize( stage.getWidth()/6, stage.getWidth()/6);
      mainButtons[1].setSize( stage.getWidth()/6, stage.getWidth()/6);

       mainButtons[2].getLabel().setFontScale( assets.preSclX * 3,  assets.preSclY * 3 );
      mainButtons[3].getLabel().setFontScale( assets.preSclX * 3,  assets.preSclY * 4.1f );

      mainButtons[3].setSize( stage.getWidth()/6, stage.getWidth()/6);
      mainButtons[2].setSize( stage.getWidth()/6, stage.getWidth()/6);

      // With a 1200-pixel stage the side is 200, so continue goes to x 700 and new game to x 300,
      // leaving a 200-pixel gap centered on 600.
      mainButtons[1].setPosition(stage.getWidth()/2  +  (mainButtons[0].getWidth()/2), stage.getHeight()/4);
      mainButtons[0].setPosition(stage.getWidth()/2  - (mainButtons[0].getWidth() * 1.5f), stage.getHeight()/4);

      // When getDif() returns -1, the continue button is moved off-screen.
      if (assets.getDif() == -1)	mainButtons[1].setPosition(-1000, -100);

       mainButtons[2].addAction(Actions.fadeOut(0f));
       mainButtons[3].addAction(Actions.fadeOut(0f));

       String ruta;

       // Picks the difficulty image: fac.png for 0, med.png for 1, dif.png for anything else.
       if(assets.getDif() == 0) {
           ruta = assets.langUrl + "fac.png";
       } else {
           if(assets.getDif() == 1){
               ruta = assets.langUrl + "med.png";
           } else {
               ruta = assets.langUrl + "dif.png";
           }
       }

       // Each texture belongs to the Image built from it; dispose() reaches it again through the
       // image's TextureRegionDrawable.
       Texture txt = new Texture(ruta);
       difImg = new Image(txt);
       txt = new Texture(assets.langUrl + "can.png");
       canImg = new Image(txt);
       txt = new Texture(assets.langUrl + "eliBool.png");
       eliBoolImg = new Image(txt);
       txt = new Texture(assets.langUrl + "eli.png");
       eliImg = new Image(txt);
       txt = new Texture(assets.langUrl + "nue.png");
       nueImg = new Image(txt);

       nueImg.setPosition(mainButtons[0].getX(), mainButtons[0].getY());

       // difImg is first aligned to new game, then moved onto continue further below.
       difImg.setPosition(mainButtons[0].getX(), mainButtons[0].getY());
      stage.addActor(difImg);
      stage.addActor(canImg);
      stage.addActor(eliBoolImg);
      stage.addActor(eliImg);
      stage.addActor(nueImg);

      difImg.setPosition( mainButtons[1].getX(), mainButtons[1].getY() );


      // Acting once applies the zero-length fades before the first draw.
      stage.act();

       titleLabel .setFontScale(assets.sclX * 1.5f, assets.sclY * 1.5f);
       titleLabel .setScale(assets.sclX * 2, assets.sclY * 2);
       titleLabel .setSize(assets.sclX * 2, assets.sclY * 2);
       // Centers the title from its preferred width and places it two preferred heights below the
       // top edge.
       titleLabel .setPosition( (Gdx.graphics.getWidth()/2) - (titleLabel .getPrefWidth()/2), Gdx.graphics.getHeight() - (titleLabel .getPrefHeight() * 2)   );

      eliBoolImg.setPosition(  (Gdx.graphics.getWidth()/2) - (eliBoolImg.getPrefWidth()/2), Gdx.graphics.getHeight() - (eliBoolImg.getPrefHeight() * 2)   );

       mainButtons[3].setVisible(true);
       mainButtons[2].setVisible(true);
       // Erase and cancel are placed above the main pair, centered on two thirds of the stage
       // height; they stay transparent until render fades them in.
       mainButtons[2].setPosition(stage.getWidth()/2  +  (mainButtons[0].getWidth()/2), stage.getHeight()/1.5f - mainButtons[0].getWidth()/2);
       mainButtons[3].setPosition(stage.getWidth()/2  - (mainButtons[0].getWidth() * 1.5f), stage.getHeight()/1.5f - mainButtons[0].getWidth()/2);
       eliImg.setPosition(mainButtons[3].getX(), mainButtons[3].getY());
       canImg.setPosition(mainButtons[2].getX(), mainButtons[2].getY());

   }


   /**
    * Reads saved progress before show() runs; for example, getBan() returning 37 gives savedLevel
    * 3 through integer division.
    */
   public Men1(IWannaBeTheJumper game, Ast assets, J jumper, int availability) {
       facTxt = new Texture(assets.langUrl + "fac.png");
       medTxt = new Texture(assets.langUrl + "med.png");
       difTxt = new Texture(assets.langUrl + "dif.png");

       savedLevel = assets.getBan()/10 ;
       savstr = assets.getAcr(1001);
       Gdx.app.log("max lvl", "lvlStar" + savedLevel + " " + savstr);
       x = new int[10];
       // For a 1000-pixel width, x[1] to x[9] become 100, 200 up to 900.
       for (int i = 1; i < x.length; i++) x[i] = (Gdx.graphics.getWidth() / 10) * i;

       texture = new Texture("msn.png");
       if(assets.lanGEs == 0){
           messageLabel = new Label("  ATENCION\n\n  Necesitas 4500 puntos\n  en el nivel numero 2 para acceder  \n  a este nivel", new LabelStyle(assets.let, Color.WHITE));
       }else {
           messageLabel = new Label("  WARNING\n\n  You need ???? to access\n  this level", new LabelStyle(assets.let, Color.WHITE));
       }
       // Stays hidden until showMessage or render makes it visible.
       messageLabel.setVisible(false);

       if(assets.lanGEs == 0){
           titleLabel = new Label(  "SELECIONA UN NIVEL" , new LabelStyle(assets.let, Color.WHITE));
       } else {
           titleLabel = new Label( "SELECT A LEVEL" ,new LabelStyle(assets.let, Color.WHITE));
       }
      // Catching the back key lets render handle Keys.BACK instead of the system closing the app.
      Gdx.input.setCatchBackKey(true);
      this.game = game;
      this.assets = assets;
      this.jumper = jumper;
      project = new Matrix4();
      // Uses a single texel of assets.txtAs, which show() stretches over the screen.
      discTema = new Sprite(assets.txtAs, 140, 6, 1, 1);
      // colorB starts at 0 with blueRising false, so on the first frame it drops to -1 and then
      // turns to rising.
      colorR = 50;
      colorG = 100;

      for(int i = 0; i < reqLvl.length; i++){
         for(int j = 0; j < 3; j++){
            reqLvl[i][j] = 1;
         }
      }
   }


   /**
    * Starts only when difBtn[1] has no running action, so calls made during the animation do not
    * restart it. Each button is parked at -100, made visible, faded in at once and slid over 0.5
    * seconds to one sixteenth of the stage height. For a 1200-pixel stage with buttons about 171
    * wide, the x targets are about 314, 514, 714 and 943 for indices 0 to 3.
    */
   void showDifficultyButtons(int valor){

      if(!difBtn[1].hasActions()){
         difBtn[0].setPosition(-100, -100);
         difBtn[1].setPosition(-100, -100);
         difBtn[2].setPosition(-100, -100);
         difBtn[3].setPosition(-100, -100);

         difBtn[0].clearActions();
         difBtn[1].clearActions();
         difBtn[2].clearActions();
         difBtn[3].clearActions();

         difBtn[0].setVisible(true);
         difBtn[1].setVisible(true);
         difBtn[2].setVisible(true);
         difBtn[3].setVisible(true);

         parallelAction = new ParallelAction();
         parallelAction.addAction(Actions.fadeIn(0f));
         parallelAction2 = null;
         parallelAction2 = new ParallelAction();

         parallelAction2.addAction(Actions.moveTo(stage.getWidth()/2 - difBtn[1].getWidth()/2, stage.getHeight()/16, 0.5f));

         parallelAction3 = new ParallelAction();
         sequenceAction = new SequenceAction();
         sequenceAction.addAction(parallelAction);
         sequenceAction.addAction(parallelAction2);
         sequenceAction.addAction(parallelAction3);

         difBtn[1].addAction(sequenceAction);

         parallelAction2 = new ParallelAction();
         parallelAction2.addAction(Actions.moveTo(stage.getWidth()/3 - difBtn[1].getWidth()/2, stage.getHeight()/16, 0.5f));
         sequenceAction = new SequenceAction();
         sequenceAction.addAction(parallelAction);
         sequenceAction.addAction(parallelAction2);
         sequenceAction.addAction(parallelAction3);

         difBtn[0].addAction(sequenceAction);

         parallelAction2 = new ParallelAction();
         parallelAction2.addAction(Actions.moveTo(stage.getWidth()/1.5f - difBtn[1].getWidth()/2, stage.getHeight()/16, 0.5f));
         sequenceAction = new SequenceAction();
         sequenceAction.addAction(parallelAction);
         sequenceAction.addAction(parallelAction2);
         sequenceAction.addAction(parallelAction3);

         difBtn[2].addAction(sequenceAction);

         parallelAction2 = new ParallelAction();
         parallelAction2.addAction(Actions.moveTo(stage.getWidth() - difBtn[1].getWidth() * 1.5f, stage.getHeight()/16, 0.5f));
         sequenceAction = new SequenceAction();
         sequenceAction.addAction(parallelAction);
         sequenceAction.addAction(parallelAction2);
         sequenceAction.addAction(parallelAction3);

         difBtn[3].addAction(sequenceAction);

      }
      // Acting at once applies the instant fade-ins, and setting the flag lets render react to
      // difficulty presses.
      stage.act();
      difficultyShown = true;
   }


    /**
     * Runs only while the main buttons are visible. It hides the difficulty buttons, fades
     * continue out over one second and fades all level buttons and labels in over two seconds.
     * Clearing mainButtonsVisible moves render into its second input branch.
     */
    void showLevelButtons(int level){

        if (mainButtonsVisible) {
            difBtn[0].clearActions();
            difBtn[1].clearActions();
            difBtn[2].clearActions();
            difBtn[3].clearActions();

            difBtn[0].setVisible(false);
            difBtn[1].setVisible(false);
            difBtn[2].setVisible(false);
            difBtn[3].setVisible(false);

            mainButtons[1].clearActions();
            parallelAction = new ParallelAction();
            parallelAction.addAction(Actions.fadeOut(1f));

            sequenceAction = new SequenceAction();
            sequenceAction.addAction(parallelAction);

            mainButtons[1].addAction(Actions.fadeOut(1f));

            for (int i = 1; i < lvl.length; i++) {
                levelStarLabels[i].addAction(Actions.fadeIn(2f));
                lvl[i].addAction(Actions.fadeIn(2f));
            }
            mainButtonsVisible = false;
        }
    }



   /**
    * Handles one frame. The screen-switching branches run while assets.batch is begun and rely on
    * dispose() to end it.
    */
   @Override
   public void render(float delta) {

       // Sin datos guardados: se empieza directamente por el tutorial
       if(primeraVez){
           // Preferences.getFloat returns 0 for a missing key, so with no saved data both reads
           // are 0. Writing nonzero values makes later runs skip this branch. The branch then
           // opens level 0 with assets.lvl[1].
           if(assets.preferences.getFloat("w") == 0 && assets.preferences.getFloat("h") == 0){

               assets.setDif(1);
               assets.preferences.putFloat("h", 1120);
               assets.preferences.flush();
               assets.preferences.putFloat("w", 80);
               assets.preferences.flush();
               dispose();
               game.setScreen(new Lvl(game, assets, jumper, (short)0, assets.lvl[1], 0, true));
               return;
           }
           primeraVez = false;
       }

       // Advances actor actions before this frame's input checks and drawing.
       stage.act();

       // The scales are reapplied every frame, so new values computed in resize take effect
       // without rebuilding the labels.
       messageLabel.setFontScale(assets.sclX, assets.sclY);
       messageLabel.setScale(assets.sclX, assets.sclY);
       messageLabel.setSize(assets.sclX, assets.sclY);

       titleLabel.setFontScale(assets.sclX * 1.5f, assets.sclY * 1.5f);
       titleLabel.setScale(assets.sclX * 2, assets.sclY * 2);
       titleLabel.setSize(assets.sclX * 2, assets.sclY * 2);

      Gdx.gl.glClearColor(0, 0, 0.2f, 1);

      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      assets.batch.begin();
      // Each index draws three tiles whose coordinates both come from the x offsets, so the tiles
      // move diagonally. Each offset drops by 2 per frame and wraps to the screen height once it
      // passes -200.
      for (int i = 1; i < x.length; i++) {
         assets.batch.draw(assets.Etxt, x[i - 1], x[i - 1], Gdx.graphics.getWidth() / 9,
                 Gdx.graphics.getWidth() / 9);
         assets.batch.draw(assets.Etxt, x[i - 1] + 1, x[i] + 2, Gdx.graphics.getWidth() / 9,
                 Gdx.graphics.getWidth() / 9);
         assets.batch.draw(assets.Etxt, x[i - 1] - Gdx.graphics.getWidth() / 4, x[i], Gdx.graphics.getWidth() / 9,
                 Gdx.graphics.getWidth() / 9);
         x[i]-=2;
         if (x[i] < -200)
            x[i] = Gdx.graphics.getHeight();
      }
      // The overlay is drawn after the tiles, so its half-transparent tint covers them.
      discTema.draw(assets.batch);
      assets.batch.end();

      assets.batch.begin();

      // Back or Space on the main menu opens the Log screen; a new-game press is excluded here and
      // handled below.
      if (mainButtons[0].isPressed()
              || Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.SPACE)) {
         if(mainButtonsVisible && !mainButtons[0].isPressed()){
             dispose();
             game.setScreen(new Log(game, assets, jumper));
             return;
         }
      }

      if(mainButtonsVisible) {

         if (mainButtons[1].isPressed()) {
             dispose();
             // Continue opens savedLevel with its level data and difficulty index 0, and passes
             // true as the last argument whenever getDif() is not 0.
             game.setScreen(new Lvl(game, assets, jumper, (short)savedLevel, assets.lvl[savedLevel], 0 , assets.getDif() != 0 ));
             return;
          }

         // The first frame of a new-game press switches to the erase prompt. Each erase and cancel
         // button gets an instant fadeOut before its fadeIn, so its one-second fade starts from
         // transparent. The new game button is hidden and renamed, continue fades to half alpha,
         // and level 1001 in arcade mode becomes the pending choice.
         if (mainButtons[0].isPressed() && !presAnt) {

             if(assets.lanGEs == 0){
                 titleLabel.setText("Eliminar Datos?");

             }else {
                 titleLabel.setText("Erase Data?");
             }
             mainButtons[3].setVisible(true);
             mainButtons[2].setVisible(true);
             mainButtons[2].setPosition(stage.getWidth()/2  +  (mainButtons[0].getWidth()/2), stage.getHeight()/1.5f - mainButtons[0].getWidth()/2);
             mainButtons[3].setPosition(stage.getWidth()/2  - (mainButtons[0].getWidth() * 1.5f), stage.getHeight()/1.5f - mainButtons[0].getWidth()/2);

             mainButtons[2].addAction(Actions.fadeOut(0f));
             mainButtons[3].addAction(Actions.fadeOut(0f));
             mainButtons[2].addAction(Actions.fadeIn(1));
             mainButtons[3].addAction(Actions.fadeIn(1));
             mainButtons[0].setVisible(false);
             if(assets.lanGEs == 0){
                 mainButtons[0].setText("Cancelar");
             }else {
                 mainButtons[0].setText("Back");
             }
             mainButtons[1].addAction(Actions.fadeOut(1));
             messageLabel.setVisible(false);
             mainButtons[1].setColor(1,1,1,0.5f);
             difficultyShown = false;
             lvlSelectNun = 1001;
             arcadeMode = true;
             mainButtonsVisible = false;
          }

      } else {

          // In the prompt, cancel, new game, Back or Space on a fresh press restore the main menu:
          // the level grid fades out, the difficulty buttons are hidden, and new game gets its
          // original text back.
          if ((mainButtons[2].isPressed() || mainButtons[0].isPressed()
                  || Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.SPACE)) && !presAnt) {
              if(assets.lanGEs == 0){
                  titleLabel.setText("SELECIONA UN NIVEL");
              }else {
                  titleLabel.setText("SELECT A LEVEL");
              }
              mainButtonsVisible = true;
              mainButtons[1].addAction(Actions.fadeIn(1));
              mainButtons[3].addAction(Actions.fadeOut(1));
              mainButtons[2].addAction(Actions.fadeOut(1));
              for (int i = 1; i < lvl.length; i++) {
                  levelStarLabels[i].addAction(Actions.fadeOut(2f));
                  lvl[i].addAction(Actions.fadeOut(2f));
                  difBtn[1].setVisible(false);
                  difBtn[2].setVisible(false);
                  difBtn[3].setVisible(false);
                  mainButtons[0].setVisible(true);
                  if(assets.lanGEs == 0){
                      mainButtons[0].setText("NUEVO\n\nJUEGO");
                  }else {
                      mainButtons[0].setText("NEW\n\nGAME");
                  }
              }
          }

          // Erase writes the same first-run values as the top of render, resets getBan through
          // setBan(0) and restarts at the tutorial.
          if(mainButtons[3].isPressed()){
              assets.setDif(1);
              assets.preferences.putFloat("h", 1120);
              assets.preferences.flush();
              assets.preferences.putFloat("w", 80);
              assets.preferences.flush();
              assets.setBan(0);
              dispose();
              game.setScreen(new Lvl(game, assets, jumper, (short)0, assets.lvl[1], 0, true));
              return;
          }
      }

      assets.batch.end();

      if(difficultyShown){
         for(int j = 0; j < difBtn.length; j++){
            // An unlocked difficulty stores the level's best score in pantInfo.maxPTS and starts
            // the chosen level with difficulty j. A locked one shows the matching points message,
            // with the same 1000, 4500 and 10000 thresholds used in show().
            if (difBtn[j].isPressed() && difBtn[j].getStyle() != textButtonStyle3 ) {
               assets.pantInfo.maxPTS = assets.getAcr(lvlSelectNun);
              dispose();
              game.setScreen(new Lvl(game, assets, jumper, (short)lvlSelectNun, assets.lvl[lvlSelectTem], j, arcadeMode));
              return;
            } else if (difBtn[j].isPressed()){

                if(j == 1){
                    if(assets.lanGEs == 0){
                        showMessage(" Nesecitas 1000\n\n puntos para desbloquear \n\n esta dificultad");
                    }else {
                        showMessage(" You need 1000 \n\n points to unlock \n\n this difficulty");
                    }
                } else if (j == 2){
                    if(assets.lanGEs == 0){
                        showMessage(" Nesecitas 4500\n\n puntos para desbloquear \n\n esta dificultad");
                    }else {
                        showMessage(" You need 4500 \n\n points to unlock \n\n this difficulty");
                    }
                } else if (j == 3){
                    if(assets.lanGEs == 0){
                        showMessage(" Nesecitas 10000\n\n puntos para desbloquear \n\n esta dificultad");
                    }else {
                        showMessage(" You need 10000 \n\n points to unlock \n\n this difficulty");
                    }
                }
            }
         }
      }

      // Each channel makes a triangle wave. Red starts at 50 falling, reaches 9 after 41 frames,
      // turns, and climbs to 81 before turning again. Different start values keep the channels out
      // of phase.
      if(redRising){
         colorR++;
         if(colorR > 80)
            redRising = false;
      } else {
         colorR--;
         if(colorR < 10)
            redRising = true;
      }
      if(greenRising){
         colorG++;
         if(colorG > 80)
            greenRising = false;
      } else {
         colorG--;
         if(colorG < 10)
            greenRising = true;
      }
      if(blueRising){
         colorB++;
         if(colorB > 80)
            blueRising = false;
      } else {
         colorB--;
         if(colorB < 10)
            blueRising = true;
      }
      // Counters become tint components by multiplying by 0.01, at half opacity.
      discTema.setColor(colorR * 0.01f, colorG * 0.01f, colorB * 0.01f, 0.5f);


       assets.batch.begin();

       // The title is drawn with the batch instead of the stage, so it sits under the stage actors
       // drawn later.
       titleLabel.draw(assets.batch, 1f);
       assets.batch.draw(assets.Etxt, 200,  -20);


       assets.batch.end();

       if(messageLabel.isVisible()){

           assets.batch.begin();
           messageLabel.draw(assets.batch, 1f);
           // The message panel texture is 1.5 times the label's preferred height and is moved down
           // by two thirds of that height.
           assets.batch.draw(texture, messageLabel.getX(),  messageLabel.getY() - (messageLabel.getPrefHeight()/1.5f), messageLabel.getPrefWidth(), messageLabel.getPrefHeight() * 1.5f);
           assets.batch.end();

       }

      // Drawn last, so stage actors appear over everything else.
      stage.draw();


      // Recorded at the end of the frame, so the next frame can tell a new press from a held one.
      if(mainButtons[0].isPressed())
         presAnt = true;
      else presAnt = false;

   }


   /**
    * Does nothing while the label is still moving. Otherwise it sets the text, shows the label at
    * the origin and slides it to one third of the width and height/1.35 over 0.2 seconds; for a
    * 720-pixel height that is about y 533. The label stays visible afterwards.
    */
   void showMessage(String text) {
      if (!messageLabel.hasActions()) {
         messageLabel.setText(text);
         messageLabel.setVisible(true);
         messageLabel.setPosition(0, 0);
         parallelAction = null;
         parallelAction = new ParallelAction();
         parallelAction.addAction(Actions.moveTo(stage.getWidth() / 3, stage.getHeight() / 1.35f, 0.2f));
         messageLabel.addAction(parallelAction);
      }
   }





   /**
    * Passes the new size to assets.escal, which render() reads back through sclX and sclY, and
    * updates the viewport's screen size.
    */
   @Override
   public void resize(int width, int height) {
      assets.escal(width, height);
      stage.getViewport().setScreenSize(width, height);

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

   /**
    * Frees the textures from the constructor and show(), including those behind the five images,
    * then the stage, panel texture, skins and font. Batches left drawing by a screen switch inside
    * render are ended first, so the next screen can begin them.
    */
   @Override
   public void dispose() {
       facTxt.dispose();
      medTxt.dispose();
      difTxt.dispose();
      for (Image image : new Image[] {difImg, canImg, eliBoolImg, eliImg, nueImg})
         ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
      if(assets.batch.isDrawing())
         assets.batch.end();
      if(assets.stage.getBatch().isDrawing()){
         assets.stage.getBatch().end();
      }
      stage.dispose();;
      texture.dispose();
      skin.dispose();
      skin2.dispose();
      skin3.dispose();
      bitmapFont.dispose();
   }



}
