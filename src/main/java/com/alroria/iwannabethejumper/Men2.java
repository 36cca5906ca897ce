/*
 * Runs a libGDX menu screen. A scene2d Stage holds the menu buttons, a 16-button level grid, four
 * difficulty buttons and text images. Under them, render draws a scrolling, color-cycling
 * background with the shared batch from Ast. The constructor reads saved progress, show builds
 * every skin and actor, and render polls button and key state each frame. It fades panels in and
 * out by flipping menuVisible and finally switches to a Lvl or Log screen. Every exit path calls
 * dispose before setScreen and returns at once, so nothing disposed is touched later in that
 * frame.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.XmlReader;

/**
 * Screen lifecycle order matters: show must run before render, because render reads stage,
 * menuButtons, difBtn and puntuar, which only show creates.
 */
public class Men2 implements Screen {

	Stage stage;
	Skin skin;
	int[][] reqLvl = new int[4][3];
	Skin skin3;
	IWannaBeTheJumper ini;
	Ast resources;
	J jumper;
	Matrix4 project;
	Skin skin2;
	BitmapFont bitmapFont;
	int screenWidth;
	int screenHeight;
	TextButton[] difBtn;
	TextButton.TextButtonStyle textButtonStyle;
	TextButton[] lvl;
	TextButton[] menuButtons;
	/**
	 * presAnt holds whether menuButtons[0] was pressed in the previous frame. primeraVez makes the
	 * first-launch check in render run once per screen instance.
	 */
	boolean presAnt = false, primeraVez = true;
	SequenceAction sequenceAction;
	ParallelAction parallelAction, parallelAction2, parallelAction3;
	TextButton.TextButtonStyle textButtonStyle2;
	TextButton.TextButtonStyle textButtonStyle3;
	TextureRegion textureRegion;
	/**
	 * Gates the difficulty-press handling in render. Only showDifficulties sets it to true, and
	 * opening the panel from menuButtons[0] sets it back to false.
	 */
	boolean difficultyChosen = false;
	/**
	 * lvlSelectTem picks the entry of resources.lvl passed to Lvl from the difficulty buttons.
	 * lvlSelectNun is both the level id passed to Lvl and the key for the score lookup.
	 */
	int lvlSelectTem, lvlSelectNun;
	int savedLevel;
	Label[] lvlCoi;
	/**
	 * True while the main pair of buttons is shown, false while the upper panel or the level grid
	 * is up. render branches on it for every input.
	 */
	boolean menuVisible;
	Puntuar puntuar;
	XmlReader xml;
	XmlReader.Element xmlElement;
	Image difImg;
	boolean arcadeMode;
	int savstr;
	Image nueImg;
	Image difImg2;
	Image eliImg;
	Image eliBoolImg;
	Image canImg;

	public Men2(IWannaBeTheJumper ini, Ast resources, J jumper, int lvlSelectTem) {

		// Integer division turns the stored value into a level index. For example, getBan() of 35
		// gives savedLevel 3, and after setBan(0) it gives 0.
		savedLevel = resources.getBan() / 10;
		savstr = resources.getAcr(1001);
		
		Gdx.app.log("max lvl", "lvlStar" + savedLevel+" "+savstr);

		// Column offsets for the scrolling background. columnX[0] stays 0, and slot i starts at i
		// tenths of the screen width. For example, a width of 1080 gives 0, 108, 216 … 972.
		columnX = new int[10];
		for (int i = 1; i < columnX.length; i++) {
			columnX[i] = Gdx.graphics.getWidth() / 10 * i;
		}
		texture = new Texture("msn.png");
		if (resources.lanGEs != 0)
			msn = new Label("  WARNING\n\n  You need ???? to access\n  this level", new LabelStyle(resources.let, Color.WHITE));
		else
			msn = new Label("  ATENCION\n\n  Necesitas 4500 puntos\n  en el nivel numero 2 para acceder  \n  a este nivel", new LabelStyle(resources.let, Color.WHITE));
		msn.setVisible(false);

		if (resources.lanGEs == 0)
			tit = new Label("", new LabelStyle(resources.let, Color.WHITE));
		else
			tit = new Label("", new LabelStyle(resources.let, Color.WHITE));
		
		// Lets render see Keys.BACK itself instead of the platform closing the app.
		Gdx.input.setCatchBackKey(true);

		this.ini = ini;
		this.resources = resources;
		this.jumper = jumper;
		this.lvlSelectTem = lvlSelectTem;


		project = new Matrix4();
		// A one-pixel region of the atlas texture. show stretches it over the whole screen, and
		// render tints it every frame, so it acts as a translucent color overlay.
		discTema = new Sprite(resources.txtAs, 140, 6, 1, 1);

		// blue starts at 0, and all three rising flags start false. The first frames therefore
		// move red down from 50 and green down from 100, which is above the turning point, so
		// green falls for 91 frames before it first turns.
		red = 50;
		green = 100;
		
	    for (int i = 0; i < 4; i++){
	    	for (int j = 0; j < 3; j++){
	    		reqLvl[i][j]=1;
	    	}
	    }
	}

	@Override
	public void show() {

		xml = new XmlReader();
		// Every text read with get on xmlElement below comes from this internal file, whatever
		// lanGEs selects elsewhere.
		xmlElement = xml.parse(Gdx.files.internal("es.xml"));
		Gdx.app.log("max lvl","" + xmlElement.get("pru"));
		ini.adHandler.mostrarAd(false);
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();

		// The batch gets a pixel-space projection with the origin at the bottom left, matching the
		// stage coordinates that the actors use.
		project.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		resources.batch.setProjectionMatrix(project);

		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 32;
		// The generated font only gets glyphs for the characters in these six XML entries. Text
		// drawn with bitmapFont or the skins' default font should stay within that set.
		String chars = xmlElement.get("si") + xmlElement.get("nue") + xmlElement.get("cont") + xmlElement.get("can") + xmlElement.get("eli") + xmlElement.get("elibool");
		parameter.characters = chars;
		FileHandle fontFile = Gdx.files.internal("j4.otf");
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);

		bitmapFont = generator.generateFont(parameter);
		generator.dispose();

		// The three skins share one font but differ in their "fondo" background. Each registers
		// its own default TextButtonStyle, so new TextButton(text, skinN) picks the look: skin for
		// unlocked, skin2 for the current or action buttons, skin3 for locked.
		skin = new Skin();
		skin.add("default", bitmapFont);
		skin2 = new Skin();
		skin2.add("default", bitmapFont);
		skin3 = new Skin();
		skin3.add("default", bitmapFont);

		skin.add("fondo", new TextureRegion(resources.Etxt));

		Texture texture1 = new Texture("trash1.png");
		Texture texture2 = new Texture("cont.png");

		skin2.add("fondo", new TextureRegion(texture1));
		skin3.add("fondo", new TextureRegion(texture2));
		// The skins also hold the textures themselves, so their dispose frees them.
		skin2.add("fondo", texture1);
		skin3.add("fondo", texture2);
		stage = new Stage();
		
		Gdx.input.setInputProcessor(stage);

		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.up = skin.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle.down = skin.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle.over = skin.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle.font = skin.getFont("default");
		skin.add("default", textButtonStyle);

		textButtonStyle2 = new TextButton.TextButtonStyle();
		textButtonStyle2.up = skin2.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle2.down = skin2.newDrawable("fondo", Color.DARK_GRAY);
		textButtonStyle2.over = skin2.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle2.font = skin2.getFont("default");
		skin2.add("default", textButtonStyle2);

		// Only the up drawable is set, so skin3 buttons look the same when pressed. render
		// compares a button's style by reference against textButtonStyle3 to tell that it is
		// locked.
		textButtonStyle3 = new TextButton.TextButtonStyle();
		textButtonStyle3.up = skin3.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle3.font = skin.getFont("default");
		skin3.add("default", textButtonStyle3);

		lvl = new TextButton[17];
		lvlCoi = new Label[lvl.length];
		int matHei = Gdx.graphics.getHeight() / 6;
		int matWid = Gdx.graphics.getWidth() / 15;
		textureRegion = new TextureRegion(resources.Etxt, 204, 0, 21, 21);
		lvlCoi[0] = new Label("VIVARS BOX ATTACK", new LabelStyle(resources.let, Color.WHITE));
		// Shows the stored integer "tim" divided by 60 with integer division. For example, 150
		// shows as 2.
		lvlCoi[0] = new Label("" + resources.preferences.getInteger("tim") / 60, new LabelStyle(resources.let, Color.WHITE));
		lvlCoi[0].setVisible(false);
		lvlCoi[0].setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() / 2);
		lvlCoi[0].setFontScale(resources.sclX * 3);
		lvlCoi[0].setX(35 / 1.5f);
		stage.addActor(lvlCoi[0]);
		// level grid, four buttons per row, filled from the highest level downwards
		for (int i = lvl.length - 1, k4 = 4, x = Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 10, y = matHei; i > 0; i--, k4--) {
			if (k4 == 0) {
				y += matHei;
				x = Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 10;
				k4 = 4;
			}
			// Levels below savedLevel use the unlocked skin, the level equal to savedLevel uses
			// skin2, and higher levels get an empty label on the locked skin3. Level 1 is labeled
			// TUTORIAL instead of its number.
			if (savedLevel > i) {
				if (i != 1) {
					lvl[i] = new TextButton(i + "", skin);
					lvlCoi[i] = new Label(" ", new LabelStyle(resources.let, Color.WHITE));
				} else {
					lvl[i] = new TextButton("TUTORIAL", skin);
					lvlCoi[i] = new Label("", new LabelStyle(resources.let, Color.WHITE));
				}
				lvlCoi[i].setSize(1, 1);
				lvlCoi[i].setFontScale(resources.sclX / 1.5f, resources.sclY / 1.3f);
			} else {
				if (savedLevel == i) {
					if (i != 1) {
						lvl[i] = new TextButton(i + "", skin2);
						lvlCoi[i] = new Label("", new LabelStyle(resources.let, Color.WHITE));
					} else {
						lvl[i] = new TextButton("TUTORIAL", skin2);
						lvlCoi[i] = new Label("", new LabelStyle(resources.let, Color.WHITE));
					}
					if (lvl[i].isPressed() && resources.preferences.contains("lvlStar" + i)) {
						lvlCoi[i].setBounds(x, Gdx.graphics.getHeight() - y, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
					}
					lvlCoi[i].setSize(1, 1);
					lvlCoi[i].setFontScale(resources.sclX / 1.5f, resources.sclY / 1.3f);
				} else {
					lvl[i] = new TextButton("", skin3);
					lvlCoi[i] = new Label("", new LabelStyle(resources.let, Color.WHITE));
				}
			}
			x -= Gdx.graphics.getWidth() / 5;
			lvl[i].setBounds(x, y, Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 8);
			lvl[i].getLabel().setFontScale(resources.sclX, resources.sclY);
			// Places the companion label above the button's bottom edge, scaled from the button's
			// label height.
			lvlCoi[i].setPosition(lvl[i].getX(), lvl[i].getY() + lvl[i].getLabel().getHeight() * resources.sclY * 0.7f);
			// A zero-length fade makes the grid fully transparent once the stage acts.
			// showLevelButtons later fades it in over two seconds.
			lvl[i].addAction(Actions.fadeOut(0));
			lvlCoi[i].addAction(Actions.fadeOut(0));
			stage.addActor(lvl[i]);
		}

		menuButtons = new TextButton[4];

		// Only language 0 fills the buttons with the XML texts. Otherwise they stay blank, and the
		// language-specific images added below carry the wording.
		if (resources.lanGEs == 0){


			menuButtons[3] = new TextButton(xmlElement.get("eli"), skin2);
			menuButtons[2] = new TextButton(xmlElement.get("can"), skin);
			menuButtons[0] = new TextButton(xmlElement.get("nue"), skin2);
			menuButtons[1] = new TextButton(xmlElement.get("cont"), skin3);
		}else{
			menuButtons[3] = new TextButton("", skin2);
			menuButtons[2] = new TextButton("", skin);
			menuButtons[0] = new TextButton("", skin2);
			menuButtons[1] = new TextButton("", skin3);
		}

		// difficulties stay locked (skin3) until the score needed for them is reached
		difBtn = new TextButton[4];
		difBtn[0] = new TextButton("0", skin);
		// Parked off screen until showDifficulties slides the buttons into place.
		difBtn[0].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[0].getLabel().setFontScale(resources.sclX);
		// All three thresholds read the same score record, 1001. For example, a score of 3000
		// unlocks difBtn[1] but keeps difBtn[2] and difBtn[3] on skin3. difBtn[0] is always
		// unlocked.
		if (resources.getAcr(1001)<1000)
			difBtn[1] = new TextButton("1", skin3);
		else
			difBtn[1] = new TextButton("1", skin);
		difBtn[1].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[1].getLabel().setFontScale(resources.sclX);
		if (resources.getAcr(1001)<4500)
			difBtn[2] = new TextButton("2", skin3);
		else
			difBtn[2] = new TextButton("2", skin);
		difBtn[2].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[2].getLabel().setFontScale(resources.sclX);
		if (resources.getAcr(1001)<10000)
			difBtn[3] = new TextButton("2", skin3);
		else
			difBtn[3] = new TextButton("2", skin);
		difBtn[3].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[3].getLabel().setFontScale(resources.sclX);
		
		stage.addActor(difBtn[3]);
		stage.addActor(difBtn[2]);
		stage.addActor(difBtn[1]);
		stage.addActor(difBtn[0]);

		// These texts replace the placeholder digits given at construction.
		if (resources.lanGEs != 0){
			
			difBtn[0].setText("Easy");
			difBtn[1].setText("Normal");
			difBtn[2].setText("Hard");
			difBtn[3].setText("Very\nHard");
		} else{
			
			difBtn[0].setText("Facil");
			difBtn[1].setText("Normal");
			difBtn[2].setText("Dificil");
			difBtn[3].setText("Muy\nDificil");
		}
		stage.addActor(msn);
		
		stage.addActor(menuButtons[0]);
		stage.addActor(menuButtons[1]);
		stage.addActor(menuButtons[2]);
		stage.addActor(menuButtons[3]);
		menuButtons[2].setVisible(false);
		menuButtons[3].setVisible(false);


		discTema.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		menuVisible = true;

		if (resources.getDif() == -1) {
			menuButtons[1].setPosition(-1000, -100);
		}
	

		menuButtons[2].addAction(Actions.fadeOut(0));
		menuButtons[3].addAction(Actions.fadeOut(0));
		
		// Any difficulty other than 0 or 1 falls through to dif.png.
		String path3 = "";
		if (resources.getDif() == 0)
			 path3 = resources.langUrl+ "fac.png";
		else if (resources.getDif() == 1)
			 path3 = resources.langUrl +"med.png";
		else
			 path3 = resources.langUrl +"dif.png";
		difImg = new Image(new Texture(path3));

		difImg2 = new Image(new Texture(resources.langUrl + "cont.png"));

		canImg  = new Image(new Texture(resources.langUrl +"can.png"));
		
		eliBoolImg  = new Image(new Texture(resources.langUrl +"eliBool.png"));
		
		eliImg  = new Image(new Texture(resources.langUrl +"eli.png"));
		
		nueImg = new Image(new Texture(resources.langUrl + "nue.png"));

		
		stage.addActor(difImg);
		stage.addActor(difImg2);
		stage.addActor(canImg);
		stage.addActor(eliBoolImg);
		stage.addActor(eliImg);
		stage.addActor(nueImg);

		difImg.setPosition(menuButtons[1].getX(), menuButtons[1].getY());

		
		// This act applies the queued zero-length fades immediately, so the grid and
		// menuButtons[2] and [3] are transparent before the first render.
		stage.act();
	
		tit.setFontScale(resources.sclX *1.5f, resources.sclY * 1.5f);
		tit.setScale(resources.sclX * 2, resources.sclY * 2);
		tit.setSize(resources.sclX * 2, resources.sclY * 2);
		// Centers the title horizontally from its preferred width, two preferred heights below the
		// top edge.
		tit.setPosition(Gdx.graphics.getWidth() / 2 - tit.getPrefWidth() / 2, Gdx.graphics.getHeight() - tit.getPrefHeight() * 2);
		
		eliBoolImg.setPosition(Gdx.graphics.getWidth() / 2 - eliBoolImg.getPrefWidth() / 2, Gdx.graphics.getHeight() - eliBoolImg.getPrefHeight() * 1.5f);
	
		menuButtons[3].setVisible(true);
		menuButtons[2].setVisible(true);

		// These positions use menuButtons[0]'s width before setSize below changes it. The same
		// placement is recomputed in render when the panel opens.
		menuButtons[2].setPosition(stage.getWidth() / 2 +menuButtons[0].getWidth()/2 , stage.getHeight()/1.5f - menuButtons[0].getWidth()/2);
		menuButtons[3].setPosition(stage.getWidth() / 2 -menuButtons[0].getWidth()*1.5f, stage.getHeight()/1.5f - menuButtons[0].getWidth()/2);
		
		menuButtons[0].getLabel().setFontScale(resources.preSclX*3,resources.preSclY*3);
		menuButtons[1].getLabel().setFontScale(resources.preSclX*2,resources.preSclY*4.1f);
	
		// Buttons are square, one sixth of the stage width on each side. The lower pair is
		// centered with half a button of gap on each side of the middle.
		menuButtons[0].setSize(stage.getWidth() / 6, stage.getWidth() / 6);
		menuButtons[1].setSize(stage.getWidth() / 6, stage.getWidth() / 6);
		
		menuButtons[2].getLabel().setFontScale(resources.preSclX*3,resources.preSclY*3);
		menuButtons[3].getLabel().setFontScale(resources.preSclX*3,resources.preSclY*4.1f);
		
		menuButtons[3].setSize(stage.getWidth() / 6, stage.getWidth() / 6);
		menuButtons[2].setSize(stage.getWidth() / 6, stage.getWidth() / 6);
		
		menuButtons[1].setPosition(stage.getWidth() / 2 + menuButtons[0].getWidth()/2, stage.getHeight()/4);
		menuButtons[0].setPosition(stage.getWidth() / 2 -menuButtons[0].getWidth()*1.5f, stage.getHeight()/4);
	
		// Each caption image is one sixth of the width and one twelfth of the height, and sits
		// over its button.
		nueImg.setSize(Gdx.graphics.getWidth() / 6f, Gdx.graphics.getHeight() / 12f);
		difImg2.setSize(nueImg.getWidth(), nueImg.getHeight());
		eliImg.setSize(nueImg.getWidth(), nueImg.getHeight());
		canImg.setSize(nueImg.getWidth(), nueImg.getHeight());
		eliBoolImg.setSize(eliBoolImg.getWidth()*(resources.preSclX*2), eliBoolImg.getHeight()*(resources.preSclY*5));
		difImg.setSize(nueImg.getWidth(), nueImg.getHeight());
		
		eliImg.setPosition(menuButtons[3].getX(), menuButtons[3].getY()+eliImg.getHeight());
		canImg.setPosition(menuButtons[2].getX(), menuButtons[2].getY()+canImg.getHeight());
		
		nueImg.setPosition(menuButtons[0].getX(), menuButtons[0].getY()+nueImg.getHeight());
		difImg2.setPosition(menuButtons[1].getX(), menuButtons[1].getY()+difImg2.getHeight()*2);
		difImg.setPosition(menuButtons[1].getX(), menuButtons[1].getY()+canImg.getHeight());
		

		// The images overlap their buttons and are added to the stage later, so without this they
		// would receive the touches and the buttons beneath would never report isPressed.
		nueImg.setTouchable(Touchable.disabled);
		canImg.setTouchable(Touchable.disabled);
		eliImg.setTouchable(Touchable.disabled);
		difImg.setTouchable(Touchable.disabled);
		difImg2.setTouchable(Touchable.disabled);

		canImg.addAction(Actions.fadeOut(0));
		eliImg.addAction(Actions.fadeOut(0));
		eliBoolImg.setVisible(false);
		
		puntuar = new Puntuar(3);
		// crear is only called when vivo is set. render uses puntuar.si unconditionally.
		if (puntuar.vivo)
			puntuar.crear(bitmapFont, new TextureRegion(texture), xmlElement.get("si"), "no");
	}

	/**
	 * The parameter is not read. The guard skips a restart while difBtn[1] is still animating, so
	 * repeated calls during the slide do nothing to the buttons. difficultyChosen is still set on
	 * every call.
	 */
	void showDifficulties(int i) {
		if (!difBtn[1].hasActions()) {
			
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
			parallelAction.addAction(Actions.fadeIn(0));
			parallelAction2 = null;
			parallelAction2 = new ParallelAction();
			// Every button gets a sequence: an instant fade-in, a half-second slide to its slot at
			// height/16, then an empty step. For width 1000 and button width about 143, the
			// targets are roughly x 262, 429, 595 and 786 for indices 0 to 3.
			parallelAction2.addAction(Actions.moveTo(stage.getWidth() / 2 - difBtn[1].getWidth() / 2, stage.getHeight() / 16, .5f));

			parallelAction3 = new ParallelAction();

			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);

			difBtn[1].addAction(sequenceAction);

			parallelAction2 = new ParallelAction();
			parallelAction2.addAction(Actions.moveTo(stage.getWidth() / 3 - difBtn[1].getWidth() / 2, stage.getHeight() / 16, .5f));

			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);

			difBtn[0].addAction(sequenceAction);

			parallelAction2 = new ParallelAction();
			parallelAction2.addAction(Actions.moveTo(stage.getWidth() / 1.5f - difBtn[1].getWidth() / 2, stage.getHeight() / 16, .5f));

			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);

			difBtn[2].addAction(sequenceAction);
			
			parallelAction2 = new ParallelAction();
			parallelAction2.addAction(Actions.moveTo(stage.getWidth() - difBtn[1].getWidth() *1.5f, stage.getHeight() / 16, .5f));

			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);

			difBtn[3].addAction(sequenceAction);

		}

		stage.act();

		difficultyChosen = true;
	}

	/**
	 * Only acts while the main menu is showing. It hides the difficulty buttons, fades
	 * menuButtons[1] out over one second and fades the level grid in over two. Then it marks the
	 * menu as hidden so render handles the back keys as leaving the grid.
	 */
	void showLevelButtons(int dificult) {
		if (menuVisible) {

			difBtn[0].clearActions();
			difBtn[1].clearActions();
			difBtn[2].clearActions();
			difBtn[3].clearActions();
			difBtn[0].setVisible(false);
			difBtn[1].setVisible(false);
			difBtn[2].setVisible(false);
			difBtn[3].setVisible(false);
			
			menuButtons[1].clearActions();

			parallelAction = new ParallelAction();
			parallelAction.addAction(Actions.fadeOut(1));
			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			menuButtons[1].addAction(Actions.fadeOut(1));

			for (int i = 1, length = lvl.length; i < length; i++) {
				lvlCoi[i].addAction(Actions.fadeIn(2));
				lvl[i].addAction(Actions.fadeIn(2));
			}
			menuVisible = false;
		}
	}

	@Override
	public void render(float delta) {

		// first launch: go straight to the tutorial level
		if (primeraVez) {
			// Unset preference floats read as 0, so both being 0 marks a first launch. Writing
			// nonzero values makes later launches skip this branch.
			if (resources.preferences.getFloat("w") == 0 && resources.preferences.getFloat("h") == 0) {

				resources.setDif(1);
				resources.preferences.putFloat("h", 1120);
				resources.preferences.flush();
				resources.preferences.putFloat("w", 80);
				resources.preferences.flush();

				// dispose runs before setScreen, and the return skips the rest of render, which
				// would otherwise use the disposed stage and skins.
				dispose();
				ini.setScreen(new Lvl(ini, resources, jumper, (short) 0, resources.lvl[1], 0, true));
				return;
			} else {
				primeraVez = false;
			}
		}
		
		
		stage.act();
		msn.setFontScale(resources.sclX, resources.sclY);
		msn.setScale(resources.sclX, resources.sclY);
		msn.setSize(resources.sclX, resources.sclY);
		tit.setFontScale(resources.sclX *1.5f, resources.sclY * 1.5f);
		tit.setScale(resources.sclX * 2, resources.sclY * 2);
		tit.setSize(resources.sclX * 2, resources.sclY * 2);
		
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		resources.batch.begin();

		// Each column draws three tiles from neighboring offsets used as both x and y, then moves
		// 2 pixels down and left. For example, a slot starting at 300 passes -200 after 251 frames
		// (300 - 502 = -202) and jumps back to the screen height.
		for (int i = 1, length = columnX.length; i < length; i++) {
			resources.batch.draw(resources.Etxt, columnX[i - 1], columnX[i - 1], Gdx.graphics.getWidth() / 9, Gdx.graphics.getWidth() / 9);
			resources.batch.draw(resources.Etxt, columnX[i - 1] + 1, columnX[i] + 2, Gdx.graphics.getWidth() / 9, Gdx.graphics.getWidth() / 9);
			resources.batch.draw(resources.Etxt, columnX[i - 1] - Gdx.graphics.getWidth() / 4, columnX[i], Gdx.graphics.getWidth() / 9,
					Gdx.graphics.getWidth() / 9);

			columnX[i] -= 2;
			if (columnX[i] < -200)
				columnX[i] = Gdx.graphics.getHeight();
		}

		discTema.draw(resources.batch);

		resources.batch.end();

		resources.batch.begin();

		// back or space on the main menu leaves to the Log screen
		if (menuButtons[0].isPressed()|| Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.SPACE)) {
			
			if (menuVisible && !menuButtons[0].isPressed()){
				
				dispose();
				ini.setScreen(new Log(ini, resources, jumper));
	
				return;
			}
		}

		if (!menuVisible) {
			// The !presAnt test ignores the frame right after menuButtons[0] was pressed, so the
			// same press that opened the panel does not close it again.
			if ((menuButtons[2].isPressed() ||  menuButtons[0].isPressed()||  Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.SPACE)) && !presAnt) {
				eliBoolImg.setVisible(false);
				if (resources.lanGEs == 0)
					tit.setText("");
				else
					tit.setText("");
				 
				menuVisible = true;
				menuButtons[1].addAction(Actions.fadeIn(1));
				difImg.addAction(Actions.fadeIn(1));
				difImg2.addAction(Actions.fadeIn(1));
				menuButtons[3].addAction(Actions.fadeOut(1));
				eliImg.addAction(Actions.fadeOut(1));
				menuButtons[2].addAction(Actions.fadeOut(1));
				canImg.addAction(Actions.fadeOut(1));
				for (int i = 1, length = lvl.length; i < length; i++) {
					lvlCoi[i].addAction(Actions.fadeOut(2));
					lvl[i].addAction(Actions.fadeOut(2));
					difBtn[1].setVisible(false);
					difBtn[2].setVisible(false);
					difBtn[3].setVisible(false);
					menuButtons[0].setVisible(true);
					nueImg.setVisible(true);
				}
			}
			// Wipes progress with setBan(0), writes the same first-launch markers as above and
			// starts the tutorial level.
			if (menuButtons[3].isPressed() ) {
				resources.setDif(1);
				resources.preferences.putFloat("h", 1120);
				resources.preferences.flush();
				resources.preferences.putFloat("w", 80);
				resources.preferences.flush();

				resources.setBan(0);
				dispose();
				ini.setScreen(new Lvl(ini, resources, jumper, (short) 0, resources.lvl[1], 0, true));
				
				return;
		}} else {
			
			if (menuButtons[1].isPressed() ) {

				dispose();
				// Continues at the saved level. The difficulty argument is 0, and the last flag is
				// true for any stored difficulty except 0.
				ini.setScreen(new Lvl(ini, resources, jumper, (short) savedLevel, resources.lvl[savedLevel], 0, resources.getDif() != 0));

				return;
			}
			if (menuButtons[0].isPressed() && !presAnt) {

				eliBoolImg.setVisible(true);
				
				menuButtons[3].setVisible(true);
				eliImg.addAction(Actions.fadeIn(1));
				menuButtons[2].setVisible(true);
				canImg.addAction(Actions.fadeIn(1));
				
				menuButtons[2].setPosition(stage.getWidth() / 2 +menuButtons[0].getWidth()/2 , stage.getHeight()/1.5f - menuButtons[0].getWidth()/2);
				menuButtons[3].setPosition(stage.getWidth() / 2 -menuButtons[0].getWidth()*1.5f, stage.getHeight()/1.5f - menuButtons[0].getWidth()/2);
				// Both fades run in the same act in the order added. The zero-length fade-out sets
				// alpha to 0 first, so the one-second fade-in always starts from transparent.
				menuButtons[2].addAction(Actions.fadeOut(0));
				menuButtons[3].addAction(Actions.fadeOut(0));
				menuButtons[2].addAction(Actions.fadeIn(1));
				menuButtons[3].addAction(Actions.fadeIn(1));
				menuButtons[0].setVisible(false);
				nueImg.setVisible(false);
				
				if (resources.lanGEs == 0)
					menuButtons[0].setText("");
				else
					menuButtons[0].setText("");
				
				menuButtons[1].addAction(Actions.fadeOut(1));
				difImg.addAction(Actions.fadeOut(1));
				difImg2.addAction(Actions.fadeOut(1));
				
				msn.setVisible(false);
				menuButtons[1].setColor(1, 1, 1, .5f);
				
				difficultyChosen = false;
				// 1001 is the same record the difficulty thresholds read, so the score handed to
				// Lvl as maxPTS matches the unlock checks.
				lvlSelectNun = 1001;
				arcadeMode = true;
				menuVisible = false;
			}
		}
		resources.batch.end();

		if (difficultyChosen) {
			for (int i = 0; i < difBtn.length; i++) {
				// Buttons built from skin3 hold textButtonStyle3, so this reference test separates
				// unlocked difficulties, which start a level, from locked ones, which only show
				// the required score.
				if (difBtn[i].isPressed() && difBtn[i].getStyle() != textButtonStyle3) {

					resources.pantInfo.maxPTS = resources.getAcr(lvlSelectNun);
					dispose();
					ini.setScreen(new Lvl(ini, resources, jumper, (short) lvlSelectNun, resources.lvl[lvlSelectTem], i, arcadeMode));
					return;
				} else {
					if (difBtn[i].isPressed()) {
						// The messages quote the thresholds used in show: 1000, 4500 and 10000
						// points of record 1001.
						if (i == 1) {
							if (resources.lanGEs == 0 )
								showMessage( " Nesecitas 1000\n\n puntos para desbloquear \n\n esta dificultad");
							else
								showMessage( " You need 1000 \n\n points to unlock \n\n this difficulty");
						} else
							if (i == 2) {
							if (resources.lanGEs == 0)
								showMessage(" Nesecitas 4500\n\n puntos para desbloquear \n\n esta dificultad");
							else
								showMessage( " You need 4500 \n\n points to unlock \n\n this difficulty");
						}else
							if (i == 3) {
								if (resources.lanGEs == 0 )
									showMessage( " Nesecitas 10000\n\n puntos para desbloquear \n\n esta dificultad");
								else
									showMessage( " You need 10000 \n\n points to unlock \n\n this difficulty");
							}
					}
				}
			}
		}
		
		// background tint slowly cycles between 0.1 and 0.8 per channel
		if (redRising){
			red++;
			if (red>80)
				redRising = false;
		}else{
			red--;
			if (red<10)
				redRising = true;
		}
		
		if (greenRising){
			green++;
			if (green>80)
				greenRising = false;
		}else{
			green--;
			if (green<10)
				greenRising = true;
		}
		
		if (blueRising){
			blue++;
			if (blue>80)
				blueRising = false;
		}else{
			blue--;
			if (blue<10)
				blueRising = true;
		}
		
		// The factor 0.01 maps the step counters to color components at half alpha for the
		// full-screen overlay.
		discTema.setColor(red*.01f,green*.01f, blue*.01f, .5f);
			
		resources.batch.begin();
		tit.draw(resources.batch, 1f);
		
		resources.batch.draw(resources.Etxt, 200, -20);
		resources.batch.draw(resources.Etxt, 200, -20);
		
		resources.batch.end();
		
		if (msn.isVisible()) {
			resources.batch.begin();
			msn.draw(resources.batch, 1);
			// The message background is stretched to the label's preferred width and to 1.5 times
			// its height, shifted down by two thirds of that height.
			resources.batch.draw(texture,msn.getX(),msn.getY() - msn.getPrefHeight()/1.5f,msn.getPrefWidth(),msn.getPrefHeight()*1.5f);
			resources.batch.end();
		}

		stage.draw();

		// This is recorded after the stage has processed input, so the next frame can tell a new
		// press from one that is being held.
		if (menuButtons[0].isPressed())
			presAnt = true;
		else
			presAnt = false;
		
		resources.batch.begin();
		bitmapFont.draw(resources.batch, xmlElement.get("si"), 0, 22);
		puntuar.si.setPosition(0, 22);
		puntuar.si.draw(resources.batch, 1);

		resources.batch.end();
	}

	/**
	 * Ignored while a previous message is still sliding. Otherwise it restarts at the origin and
	 * moves to one third of the width and 1/1.35 of the height over 0.2 seconds. For a 1000 by 600
	 * stage that is about (333, 444). The label stays visible until the panel is reopened.
	 */
	void showMessage(String string) {
		if (!msn.hasActions()) {
			msn.setText(string);
			msn.setVisible(true);
			msn.setPosition(0, 0);
			parallelAction = null;
			parallelAction = new ParallelAction();
			parallelAction.addAction(Actions.moveTo(stage.getWidth() / 3, stage.getHeight() / 1.35f, .2f));
			msn.addAction(parallelAction);
		}
	}

	@Override
	public void resize(int width, int height) {
		// Resources recomputes its scale factors, which render reapplies to msn and tit every
		// frame. The stage viewport only gets the new screen size.
		resources.escal(width, height);
		stage.getViewport().setScreenSize(width, height);
	}

	@Override
	public void dispose() {

		// render calls dispose between batch begin and end, for example in the Log branch. Ending
		// here prevents the next screen's begin from failing on a batch that is still drawing.
		if (resources.batch.isDrawing())
			resources.batch.end();

		if (resources.stage.getBatch().isDrawing())
			resources.stage.getBatch().end();
		skin.dispose();
		skin2.dispose();
		skin3.dispose();
		bitmapFont.dispose();
		stage.dispose();
		texture.dispose();
		// Each Image was built from its own Texture, so its drawable is a TextureRegionDrawable
		// whose texture belongs to this screen and is released here.
		for (Image image : new Image[] {difImg, difImg2, canImg, eliBoolImg, eliImg, nueImg})
			((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
	}

	/**
	 * No cleanup happens here, because every screen switch in render already calls dispose itself.
	 */
	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	/**
	 * The following fields are set in the constructor. columnX, red, green, blue and the rising
	 * flags keep changing in render across frames.
	 */
	int[] columnX;
	Label msn;
	Label tit;
	Texture texture;
	Sprite discTema;
	int red;
	int green;
	int blue;
	/**
	 * When true, the matching channel counts up. It flips at the bounds checked in render.
	 */
	boolean redRising;
	boolean greenRising;
	boolean blueRising;

	@Override
	public void resume() {

	}
}
