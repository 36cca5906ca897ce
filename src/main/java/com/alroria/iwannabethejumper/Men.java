/*
 * A libGDX Screen that shows the game's main menu over a drifting tile background with a slowly
 * shifting colour overlay. The constructor reads saved progress and builds the lock message,
 * show() builds the skins, buttons and level grid on a Stage, and render() polls presses every
 * frame. The fields menuVisible, difficultyShown, presAnt, arcadeMode and lvlSelectNun carry the
 * menu state between frames. Every exit calls dispose() and then game.setScreen() with a Lvl or
 * Log screen. show() must run before render(), because the stage and buttons are only created
 * there.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class Men implements Screen {
	IWannaBeTheJumper game;
	
	TextButton lvlTemp;
	TextureRegion textureRegion;
	Ast assets;
	/**
	 * True when mainButtons[0] was pressed on the previous frame; it is updated at the end of
	 * render(), so checks written as "pressed && !presAnt" fire once per press instead of on every
	 * frame the button is held.
	 */
	boolean presAnt;

	Matrix4 project;
	TextButton.TextButtonStyle textButtonStyle;
	TextButton.TextButtonStyle textButtonStyle2;
	TextButton.TextButtonStyle textButtonStyle3;
	Skin skin ;
	Skin skin2;
	Skin skin3;

	BitmapFont bitmapFont;
	Label title;
	Label[] lvlCoi;
	Label message;

	TextButton[] lvl;
	TextButton[] mainButtons;
	TextButton[] difBtn;

	boolean menuVisible;
	boolean arcadeMode;
	boolean difficultyShown;
	/**
	 * Level number handed to Lvl when an unlocked difficulty button is pressed, and the key passed
	 * to getAcr for the best score; the new-game press sets it to 1001.
	 */
	int lvlSelectNun;

	/**
	 * Index into assets.lvl for the level that a difficulty button starts.
	 */
	int lvlSelectTem;

	/**
	 * red, green and blue each step by one per frame and turn around above 80 or below 10, so they
	 * swing between 9 and 81; render() scales them by 0.01 to tint discTema.
	 */
	int red;

	int green;

	int blue;

	boolean redRising;

	boolean greenRising;

	boolean blueRising;

	/**
	 * A 1x1 region of txtAs stretched over the whole screen in show(); tinted at alpha 0.5, it
	 * acts as a translucent colour wash over the background tiles.
	 */
	Sprite discTema;

	/**
	 * Unlock point for the level grid: levels below it count as completed, the level equal to it
	 * is the current one, and higher levels are locked.
	 */
	int savedLevel;

	int screenHeight;

	int screenWidth;

	J jumper;

	Puntuar puntuar;

	Stage stage;

	int savstr;

	Texture texture;

	boolean primeraVez;

	/**
	 * A 4x3 table that the constructor fills with 1 in every cell.
	 */
	int[][] reqLvl = new int[4][3];

	@SuppressWarnings("deprecation")
	public Men(IWannaBeTheJumper game, Ast assets, J jumper, int level) {
		primeraVez = true;
		// Integer division drops the last digit, e.g. getBan() = 35 gives savedLevel 3.
		savedLevel = assets.getBan() / 10;
		savstr = assets.getAcr(1001);

		// Entries 1 to 9 are evenly spaced at width/10 * i (80, 160 ... 720 on an 800-pixel
		// screen), and entry 0 stays 0; render() uses them as scrolling positions for the
		// background tiles.
		posDismi = new int[10];
		for (int i = 1; i < posDismi.length; i++)
			posDismi[i] = Gdx.graphics.getWidth() / 10 * i;

		texture = new Texture("msn.png");
		// A non-zero lanGEs selects the English text and zero selects Spanish; the same test picks
		// the difficulty labels and the lock messages.
		if (assets.lanGEs != 0)
			message = new Label("  WARNING\n\n  You need ???? to access" + "\n  this level",
					new Label.LabelStyle(assets.let, Color.WHITE));
		else
			message = new Label(
					"  ATENCION\n\n  Necesitas 4500 puntos" + "\n  en el nivel numero 2 para acceder  \n  a este nivel",
					new Label.LabelStyle(assets.let, Color.WHITE));

		// Hidden until showMessage() makes it visible.
		message.setVisible(false);

		// Catches the Android back key, so render() can read it with isKeyJustPressed instead of
		// the system closing the app.
		Gdx.input.setCatchBackKey(true);
		this.game = game;
		this.assets = assets;
		this.jumper = jumper;
		project = new Matrix4();
		discTema = new Sprite(assets.txtAs, 140, 6, 1, 1);

		red = 50;
		green = 100;

		// Every level requirement starts at 1.
		for (int i = 0; i < reqLvl.length; i++)
			for (int j = 0; j < 3; j++)
				reqLvl[i][j] = 1;

	}

	@Override
	public void show() {

		game.adHandler.mostrarAd(false);

		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();

		// An orthographic projection sized to the window makes batch coordinates equal to screen
		// pixels, with (0,0) at the bottom-left.
		project.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		assets.batch.setProjectionMatrix(project);
		bitmapFont = jumper.bitmapFont;
		title = new Label("", new Label.LabelStyle(bitmapFont, Color.WHITE));

		// All three skins share the same font under "default" and differ only in the "fondo"
		// background: Etxt for skin, trash1.png for skin2 and cont.png for skin3. render() treats
		// a button using textButtonStyle3 as locked.
		skin = new Skin();
		skin.add("default", bitmapFont);

		skin2 = new Skin();
		skin2.add("default", bitmapFont);

		skin3 = new Skin();
		skin3.add("default", bitmapFont);

		skin.add("fondo", new TextureRegion(assets.Etxt));

		trash = new Texture("trash1.png");
		cont = new Texture("cont.png");
		skin2.add("fondo", new TextureRegion(trash));
		skin3.add("fondo", new TextureRegion(cont));

		stage = new Stage();

		Gdx.input.setInputProcessor(stage);

		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.up = skin.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle.down = skin.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle.font = skin.getFont("default");
		skin.add("default", textButtonStyle);

		textButtonStyle2 = new TextButton.TextButtonStyle();
		textButtonStyle2.up = skin2.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle2.down = skin2.newDrawable("fondo", Color.DARK_GRAY);
		textButtonStyle2.font = skin2.getFont("default");
		skin2.add("default", textButtonStyle2);

		textButtonStyle3 = new TextButton.TextButtonStyle();
		textButtonStyle3.up = skin3.newDrawable("fondo", Color.LIGHT_GRAY);
		textButtonStyle3.font = skin.getFont("default");
		skin3.add("default", textButtonStyle3);

		// The arrays have 17 slots, but the grid loop only fills indices 16 down to 1, so lvl[0]
		// stays null and lvlCoi[0] is the separate "tim" label.
		lvl = new TextButton[17];
		lvlCoi = new Label[lvl.length];
		int forY = Gdx.graphics.getHeight() / 6;
		int forX = Gdx.graphics.getWidth() / 15;
		textureRegion = new TextureRegion(assets.Etxt, 204, 0, 21, 21);

		lvlCoi[0] = new Label("VIVARS BOX ATTACK", new Label.LabelStyle(assets.let, Color.WHITE));

		// Shows the stored "tim" preference divided by 60 with integer division, e.g. 150 gives
		// "2".
		lvlCoi[0] = new Label("" + assets.preferences.getInteger("tim") / 60,
				new Label.LabelStyle(assets.let, Color.WHITE));

		lvlCoi[0].setVisible(false);
		lvlCoi[0].setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() / 2);
		lvlCoi[0].setFontScale(assets.sclX * 3);
		lvlCoi[0].setX(35 / 1.5f);
		stage.addActor(lvlCoi[0]);

		// Level buttons are laid out from the highest level down, four per row
		forX = Gdx.graphics.getWidth() - (Gdx.graphics.getWidth() / 10);
		// j counts the slots left in the current row, and forX moves left by width/5 before each
		// button is placed. On an 800x600 screen each row gets x = 560, 400, 240, 80, and each new
		// row raises forY by 100 from 100. Levels 16 to 13 therefore take the bottom row, with the
		// highest level on the right.
		for (int i = lvl.length - 1, j = 4; i > 0; i--) {
			if (j == 0) {
				forX = Gdx.graphics.getWidth() - (Gdx.graphics.getWidth() / 10);
				forY += Gdx.graphics.getHeight() / 6;
				j = 4;
			}
			// Completed levels use skin, the current level uses skin2, and locked levels use skin3
			// with no text; level 1 is labelled TUTORIAL instead of its number.
			if (savedLevel > i) {

				if (i != 1) {
					lvl[i] = new TextButton(i + "", skin);
					lvlCoi[i] = new Label(" ", new Label.LabelStyle(assets.let, Color.WHITE));
				} else {
					lvl[i] = new TextButton("TUTORIAL", skin);
					lvlCoi[i] = new Label("", new Label.LabelStyle(assets.let, Color.WHITE));
				}
				lvlCoi[i].setSize(1, 1);
				lvlCoi[i].setFontScale(assets.sclX / 1.5f, assets.sclY / 1.3f);

			} else if (savedLevel == i) {
				if (i != 1) {
					lvl[i] = new TextButton(i + "", skin2);
					lvlCoi[i] = new Label("", new Label.LabelStyle(assets.let, Color.WHITE));
				} else {
					lvl[i] = new TextButton("TUTORIAL", skin2);
					lvlCoi[i] = new Label("", new Label.LabelStyle(assets.let, Color.WHITE));
				}

				if (lvl[i].isPressed()) {
					if (assets.preferences.contains("lvlStar" + i))
						lvlCoi[i].setBounds(forX, Gdx.graphics.getHeight() - forY, Gdx.graphics.getWidth() / 7,
								Gdx.graphics.getHeight() / 8);
				}
				lvlCoi[i].setSize(1, 1);
				lvlCoi[i].setFontScale(assets.sclX / 1.5f, assets.sclY / 1.3f);
			} else {
				lvl[i] = new TextButton("", skin3);
				lvlCoi[i] = new Label("", new Label.LabelStyle(assets.let, Color.WHITE));
			}
			forX -= Gdx.graphics.getWidth() / 5;
			lvl[i].setBounds(forX, forY, Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 8);
			lvl[i].getLabel().setFontScale(assets.sclX, assets.sclY);

			// The label sits at the button's x, raised by 0.7 of the label's height scaled by
			// sclY.
			lvlCoi[i].setPosition(lvl[i].getX(), lvl[i].getY()
					+ (lvl[i].getLabel().getHeight() * (assets.sclY) * 0.7f));
			// A zero-length fade-out makes the grid fully transparent from the first act;
			// showLevelGrid() fades it in.
			lvl[i].addAction(Actions.fadeOut(0.0f));
			lvlCoi[i].addAction(Actions.fadeOut(0.0f));
			stage.addActor(lvl[i]);
			j--;
		}

		mainButtons = new TextButton[4];
		mainButtons[3] = new TextButton(jumper.trad.get("eli"), skin2);
		mainButtons[2] = new TextButton(jumper.trad.get("can"), skin);
		mainButtons[0] = new TextButton(jumper.trad.get("nue"), skin2);

		// The continue button uses skin3; its press is handled before render() checks any style.
		mainButtons[1] = new TextButton(jumper.trad.get("cont"), skin3);

		difBtn = new TextButton[4];
		difBtn[0] = new TextButton("0", skin);
		// The difficulty buttons start off-screen at -500 until showDifficulty() slides them in.
		difBtn[0].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[0].getLabel().setFontScale(assets.sclX);
		// The score stored under key 1001 decides which difficulty buttons look locked: below 1000
		// locks 1, below 4500 locks 2, and below 10000 locks 3. For example, 5000 leaves only
		// button 3 locked. Button 0 is never locked.
		if (assets.getAcr(1001) < 1000)
			difBtn[1] = new TextButton("1", skin3);
		else
			difBtn[1] = new TextButton("1", skin);
		difBtn[1].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[1].getLabel().setFontScale(assets.sclX);
		if (assets.getAcr(1001) < 4500)
			difBtn[2] = new TextButton("2", skin3);
		else
			difBtn[2] = new TextButton("2", skin);
		difBtn[2].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[2].getLabel().setFontScale(assets.sclX);
		if (assets.getAcr(1001) < 10000)
			difBtn[3] = new TextButton("2", skin3);
		else
			difBtn[3] = new TextButton("2", skin);
		difBtn[3].setBounds(-500, -500, Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
		difBtn[3].getLabel().setFontScale(assets.sclX);

		stage.addActor(difBtn[3]);
		stage.addActor(difBtn[2]);
		stage.addActor(difBtn[1]);
		stage.addActor(difBtn[0]);

		if (assets.lanGEs != 0) {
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

		stage.addActor(message);
		stage.addActor(mainButtons[0]);
		stage.addActor(mainButtons[1]);
		stage.addActor(mainButtons[2]);
		stage.addActor(mainButtons[3]);
		mainButtons[2].setVisible(false);
		mainButtons[3].setVisible(false);
		discTema.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		menuVisible = true;

		// The zero-length fades are applied by stage.act() while the buttons are hidden, so when
		// they are made visible again they start fully transparent.
		mainButtons[2].addAction(Actions.fadeOut(0.0f));
		mainButtons[3].addAction(Actions.fadeOut(0.0f));
		stage.act();

		mainButtons[3].setVisible(true);
		mainButtons[2].setVisible(true);

		puntuar = new Puntuar(3);
		if (puntuar.vivo)
			puntuar.crear(bitmapFont, new TextureRegion(trash), jumper.trad.get("si"), "no");
		title.setText(jumper.trad.get("elibool"));
		mainButtons[0].getLabel().setScale(((stage.getWidth() * 0.3f) / screenWidth),
				((stage.getHeight() * 0.3f) / screenHeight));

		message.setFontScale(assets.sclX, assets.sclY);
		message.setScale(assets.sclX, assets.sclY);
		message.setSize(assets.sclX, assets.sclY);

		title.setFontScale((stage.getWidth() * 1f) / screenWidth, (stage.getHeight() * 1f) / screenHeight);
		title.setScale((stage.getWidth() * 1f) / screenWidth, (stage.getHeight() * 1.0f) / screenHeight);
		title.setSize((stage.getWidth() * 1f) / screenWidth, (stage.getHeight() * 1f) / screenHeight);
		title.setPosition(0, stage.getHeight() - (title.getPrefHeight() * 2));

		// Each main button is one sixth of the stage's width and height.
		for (int i = 0; i < 4; i++) {
			mainButtons[i].getLabel().setFontScale((stage.getWidth() * (0.9f)) / screenWidth,
					(stage.getHeight() * 0.7f) / screenHeight);
			mainButtons[i].getLabel().setSize(stage.getWidth() / 6, stage.getHeight() / 6);
			mainButtons[i].setSize(stage.getWidth() / 6, stage.getHeight() / 6);
			mainButtons[i].getLabel().setScale(1, 1);
		}

		mainButtons[0].getLabel().setFontScale((stage.getWidth() * (0.7f)) / screenWidth,
				(stage.getHeight() * 0.7f) / screenHeight);

		
		// Buttons 2 and 3 form an upper row and buttons 0 and 1 a lower row. The left button sits
		// at centre minus 1.5 button widths and the right one at centre plus 0.5, leaving one
		// button width between them; on an 800-wide stage, x = 200 and about 466.7.
		mainButtons[2].setPosition((stage.getWidth() / 2) + (mainButtons[0].getWidth() / 2),
				(stage.getHeight() / 1.5f) - (mainButtons[0].getWidth() / 2));
		mainButtons[3].setPosition((stage.getWidth() / 2) - (mainButtons[0].getWidth() * 1.5f),
				(stage.getHeight() / 1.5f) - (mainButtons[0].getWidth() / 2));

		mainButtons[1].setPosition((stage.getWidth() / 2) + (mainButtons[0].getWidth() / 2), (stage.getHeight() / 4));
		mainButtons[0].setPosition((stage.getWidth() / 2) - (mainButtons[0].getWidth() * 1.5f), (stage.getHeight() / 4));
		// With difficulty -1 the continue button is moved far off-screen, so it cannot be seen or
		// pressed.
		if (assets.getDif() == -1)
			mainButtons[1].setPosition(-1000, -100);

		title.setVisible(false);
	}

	/**
	 * Slides the four difficulty buttons from (-100,-100) to a row at height/16 over 0.5 s. The x
	 * targets are width/3, /2 and /1.5 minus half a button, plus width minus 1.5 buttons; on an
	 * 800-wide stage with buttons about 114 wide, these are about 210, 343, 476 and 629. The
	 * hasActions() guard on difBtn[1] stops a repeat call from restarting a slide that is still
	 * running. Afterwards difficultyShown makes render() check the buttons.
	 */
	void showDifficulty(int k) {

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
			parallelAction.addAction(Actions.fadeIn(0f));
			parallelAction2 = null;
			parallelAction2 = new ParallelAction();
			parallelAction2.addAction(
					Actions.moveTo((stage.getWidth() / 2) - (difBtn[1].getWidth() / 2), stage.getHeight() / 16, 0.5f));
			parallelAction3 = new ParallelAction();

			sequenceAction = new SequenceAction();

			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);
			difBtn[1].addAction(sequenceAction);

			parallelAction2 = new ParallelAction();
			parallelAction2.addAction(
					Actions.moveTo((stage.getWidth() / 3) - (difBtn[1].getWidth() / 2), stage.getHeight() / 16, 0.5f));
			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);
			difBtn[0].addAction(sequenceAction);

			parallelAction2 = new ParallelAction();

			parallelAction2.addAction(
					Actions.moveTo((stage.getWidth() / 1.5f) - (difBtn[1].getWidth() / 2), stage.getHeight() / 16, 0.5f));
			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);
			difBtn[2].addAction(sequenceAction);

			parallelAction2 = new ParallelAction();

			parallelAction2.addAction(
					Actions.moveTo(stage.getWidth() - (difBtn[1].getWidth() * 1.5f), stage.getHeight() / 16, 0.5f));
			sequenceAction = new SequenceAction();
			sequenceAction.addAction(parallelAction);
			sequenceAction.addAction(parallelAction2);
			sequenceAction.addAction(parallelAction3);
			difBtn[3].addAction(sequenceAction);
		}
		stage.act();
		difficultyShown = true;

	}

	/**
	 * Runs only from the menu state. It hides the difficulty buttons, fades the continue button
	 * out over 1 s and fades the level grid in over 2 s. Clearing menuVisible then routes render()
	 * to the branch that handles back and the grid.
	 */
	void showLevelGrid(int k) {
		if (menuVisible) {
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
			for (int i = 1, N = lvl.length; i < N; i++) {
				lvlCoi[i].addAction(Actions.fadeIn(2f));
				lvl[i].addAction(Actions.fadeIn(2f));
			}
			menuVisible = false;
		}
	}

	Texture trash;
	Texture cont;
	SequenceAction sequenceAction;
	ParallelAction parallelAction2;
	ParallelAction parallelAction3;
	ParallelAction parallelAction;

	int[] posDismi;

	@SuppressWarnings("static-access")
	@Override
	public void render(float delta) {
		if (primeraVez) {
			// No stored "w"/"h" yet: first launch goes straight to the tutorial level
			if (assets.preferences.getFloat("w") == 0
					&& assets.preferences.getFloat("h") == 0) {
				// Storing h = 1120 and w = 80 makes the first-launch test fail on later launches.
				// dispose() runs before setScreen, and the return stops this frame from touching
				// the disposed stage.
				assets.setDif(1);
				tradDif();
				assets.preferences.putFloat("h", 1120f);
				assets.preferences.flush();
				assets.preferences.putFloat("w", 80f);
				assets.preferences.flush();
				dispose();
				game.setScreen(new Lvl(game, assets, jumper, (short) 0, assets.lvl[1], 0, true));
				return;
			}
		// Cleared only when no redirect happened, so the preference check runs once per screen.
		primeraVez = false;
		}
		// Advancing the stage before drawing moves every queued fade and slide one frame forward.
		stage.act();
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		assets.batch.begin();

		// Each of the nine slots draws three Etxt tiles one ninth of the width wide, then moves
		// its y down by 2 pixels per frame. Below -200 it wraps back to the screen height; for
		// example, 80 reaches -202 after 141 frames. posDismi[0] is never moved.
		for (int i = 1; i < posDismi.length; i++) {

			assets.batch.draw(assets.Etxt, posDismi[i - 1], posDismi[i - 1], Gdx.graphics.getWidth() / 9,
					Gdx.graphics.getWidth() / 9);

			assets.batch.draw(assets.Etxt, posDismi[i - 1] + 1, posDismi[i] + 2, Gdx.graphics.getWidth() / 9,
					Gdx.graphics.getWidth() / 9);

			assets.batch.draw(assets.Etxt, posDismi[i - 1] - (Gdx.graphics.getWidth() / 4), posDismi[i],
					Gdx.graphics.getWidth() / 9, Gdx.graphics.getWidth() / 9);

			posDismi[i]-=2;
			if (posDismi[i] < (-200))
				posDismi[i] = Gdx.graphics.getHeight();
		}

		// Drawn after the tiles, so the tinted overlay covers them.
		discTema.draw(assets.batch);
		assets.batch.end();
		assets.batch.begin();
		// Back or space on the main menu leaves for the Log screen
		if ((mainButtons[0].isPressed()|| Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.SPACE)) && menuVisible && ! mainButtons[0].isPressed()) {

			dispose();
			game.setScreen(new Log(game, assets, jumper));
			return;
		}

		if (!menuVisible) {
			title.draw(assets.batch, 1);
			// presAnt stops the same press of mainButtons[0] that left the menu from bringing it
			// straight back. Returning fades the continue button in, fades buttons 2 and 3 out
			// over 1 s and fades the level grid out over 2 s.
			if ((mainButtons[2].isPressed() || mainButtons[0].isPressed()
					 || Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.SPACE)) && !presAnt) {
				menuVisible = true;
				mainButtons[1].addAction(Actions.fadeIn(1));
				mainButtons[3].addAction(Actions.fadeOut(1));
				mainButtons[2].addAction(Actions.fadeOut(1));
				for (int i = 1, N = lvl.length; i < N; i++) {
					lvlCoi[i].addAction(Actions.fadeOut(2f));
					lvl[i].addAction(Actions.fadeOut(2f));
					difBtn[1].setVisible(false);
					difBtn[2].setVisible(false);
					difBtn[3].setVisible(false);

					mainButtons[0].setVisible(true);
				}
			}

			// This button resets progress: difficulty 1, the first-launch markers w and h, and ban
			// 0, then it starts the tutorial level the same way a first launch does.
			if (mainButtons[3].isPressed()) {
				assets.setDif(1);

				assets.preferences.putFloat("h", 1120f);
				assets.preferences.flush();
				assets.preferences.putFloat("w", 80f);
				assets.preferences.flush();
				assets.setBan(0);
				dispose();
				tradDif();
				game.setScreen(new Lvl(game, assets, jumper, (short) 0, assets.lvl[1], 0, true));
				return;
			}
		} else {
			// Continue starts the saved level; the last argument is true unless the stored
			// difficulty is 0.
			if (mainButtons[1].isPressed()) {
				dispose();
				tradDif();
				Gdx.app.log("lvl act" + savedLevel , " ");
				game.setScreen(new Lvl(game, assets, jumper, (short) savedLevel,
						assets.lvl[savedLevel], 0,
						(assets.getDif() != 0)));
				return;
			}

			if (mainButtons[0].isPressed() && !presAnt) {
				mainButtons[3].setVisible(true);
				mainButtons[2].setVisible(true);
				mainButtons[2].setPosition((stage.getWidth() / 2) + (mainButtons[0].getWidth() / 2),
						(stage.getHeight() / 1.5f) - (mainButtons[0].getWidth() / 2));
				mainButtons[3].setPosition((stage.getWidth() / 2) - (mainButtons[0].getWidth() * 1.5f),
						(stage.getHeight() / 1.5f) - (mainButtons[0].getWidth() / 2));
				// Both actions run together on the next act. The zero-length fade-out sets alpha
				// to 0 first, so the one-second fade-in captures 0 as its start.
				mainButtons[2].addAction(Actions.fadeOut(0.0f));
				mainButtons[3].addAction(Actions.fadeOut(0.0f));
				mainButtons[2].addAction(Actions.fadeIn(1));
				mainButtons[3].addAction(Actions.fadeIn(1));
				mainButtons[0].setVisible(false);
				mainButtons[1].addAction(Actions.fadeOut(1));
				message.setVisible(false);
				
				// This runs before the next act starts the queued fade-out, so the continue button
				// fades from half alpha.
				mainButtons[1].setColor(1, 1, 1, 0.5f);
				difficultyShown = false;
				// Marks the session as arcade mode under level number 1001, the same key whose
				// score decides the difficulty locks in show().
				lvlSelectNun = 1001;
				arcadeMode = true;
				menuVisible = false;
			}
		}
		assets.batch.end();
		// A press on a button without the locked style starts the game with difficulty index i. A
		// press on a locked one shows the matching threshold: 1000, 4500 or 10000, the same values
		// show() used to pick the style.
		if (difficultyShown) {
			for (int i = 0; i < difBtn.length; i++) {
				if (difBtn[i].isPressed() && difBtn[i].getStyle() != textButtonStyle3) {
					// The best score stored for lvlSelectNun is copied into pantInfo before the
					// level starts.
					assets.pantInfo.maxPTS = assets.getAcr(lvlSelectNun);
					dispose();
					game.setScreen(new Lvl(game, assets, jumper, (short) lvlSelectNun,
							assets.lvl[lvlSelectTem], i, arcadeMode));
					return;
				} else {
					if (difBtn[i].isPressed()) {
						if (i == 1){
							if (assets.lanGEs == 0)
								showMessage(" Nesecitas 1000\n\n puntos para desbloquear \n\n esta dificultad");
							else
								showMessage(" You need 1000 \n\n points to unlock \n\n this difficulty");
						} else if (i == 2){
							if (assets.lanGEs == 0)
								showMessage(" Nesecitas 4500\n\n puntos para desbloquear \n\n esta dificultad");
							else
								showMessage(" You need 4500 \n\n points to unlock \n\n this difficulty");
						} else if (i == 3){
							if (assets.lanGEs == 0)
								showMessage(" Nesecitas 10000\n\n puntos para desbloquear \n\n esta dificultad");
							else
								showMessage(" You need 10000 \n\n points to unlock \n\n this difficulty");
						}
					} 
				}

			}
		}
		if (redRising) {
			red++;
			if (red > 80)
				redRising = false;
		} else {
			red--;
			if (red < 10)
				redRising = true;
		}

		if (greenRising) {
			green++;
			if (green > 80)
				greenRising = false;
		} else {
			green--;
			if (green < 10)
				greenRising = true;
		}

		if (blueRising) {
			blue++;
			if (blue > 80)
				blueRising = false;
		} else {
			blue--;
			if (blue < 10)
				blueRising = true;
		}

		// Example: red 50 gives a red component of 0.5. Alpha stays fixed at 0.5, so the tiles
		// show through.
		discTema.setColor(red * 0.01f, green * 0.01f, blue * 0.01f, 0.5f);

		assets.batch.begin();
		assets.batch.draw(assets.Etxt, 200, -20);
		assets.batch.draw(assets.Etxt, 200, -20);
		assets.batch.end();

		// The msn.png panel is drawn from two thirds of the label's preferred height below it and
		// is 1.5 times that height tall. message is also a stage actor, so stage.draw() paints its
		// text again above the panel.
		if (message.isVisible()) {
			assets.batch.begin();
			message.draw(assets.batch, 1);
			assets.batch.draw((texture), message.getX(),
					(message.getY() - (message.getPrefHeight() / (1.5f))),
					message.getPrefWidth(), (message.getPrefHeight() * 1.5f));
			assets.batch.end();
		}
		// Drawn last, so stage actors appear above everything the batch drew this frame.
		stage.draw();
		// Saved for the next frame's edge checks; a press held over several frames sees presAnt
		// true from the second frame on.
		if(mainButtons[0].isPressed())
			presAnt = true;
		else
			presAnt = false;
	}

	/**
	 * Starts from (0,0) and slides to (width/3, height/1.35) over 0.2 s, for example (266.7,
	 * 444.4) on 800x600. While that move runs, hasActions() makes further calls ignore the new
	 * text.
	 */
	void showMessage(String M) {
		if (!message.hasActions()) {

			message.setText(M);
			message.setVisible(true);
			message.setPosition(0, 0);

			parallelAction = null;
			parallelAction = new ParallelAction();

			parallelAction.addAction(Actions.moveTo((stage.getWidth() / 3), (stage.getHeight() / 1.35f), 0.2f));
			message.addAction(parallelAction);

		}

	}

	@Override
	public void resize(int width, int height) {
		// Forwards the new size to the shared assets scaling and to the stage viewport's screen
		// size.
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

	@SuppressWarnings("deprecation")
	@Override
	public void dispose() {

		trash.dispose();
		cont.dispose();

		texture.dispose();
		// render() calls dispose() while assets.batch may be between begin and end, for example
		// the Log exit after the second begin(), so the batch is ended here before the screen
		// changes.
		if (assets.batch.isDrawing()) {
			assets.batch.end();
		}

		if (assets.stage.getBatch().isDrawing()) {
			assets.stage.getBatch().end();
		}
		skin.dispose();
		skin2.dispose();
		skin3.dispose();
		bitmapFont.dispose();
		stage.dispose();
		texture.dispose();
	}

	private void tradDif() {
	}

}
