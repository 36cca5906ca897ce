/*
 * Builds an alternative set of touch controls and menu buttons on a Stage of its own, stage2, and
 * plays end-of-level and flash animations on it. The constructor calls build, which lays
 * everything out in tiles one eighth of the screen width by one third of its height. build also
 * adds the actors and makes stage2 the input processor. animateLevel and animateClaim both add
 * images to stage2 and read imgDer, men and osctxt, so build must have run first. Boolean flags
 * that are never reset let each level animation start at most once per instance.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Joy1 {
	boolean aniF;
	public Image corr;
	TextButton men;
	TextButton mus;
	TextButton son;
	TextButton contSi;
	TextButton contNo;
	public Image imgIzq;
	public Image imgDer;
	public Image sal;
	/**
	 * Running x position used while laying out controls in build; it has no meaning afterwards.
	 */
	private float offsetX;
	private float offsetY;
	private float tileWidth;
	/**
	 * Single-pixel region of the pause texture that becomes a solid fill when oscImg or claImg
	 * stretches it.
	 */
	private TextureRegion osctxt;
	private ImageButton nxtlvl;

	private float tileHeight;

	
	public Stage stage1;
	/**
	 * Created in build; every actor in this class is added to it.
	 */
	public Stage stage2;
	private Texture myTexture;
	private TextureRegion myTextureRegion;
	private TextureRegionDrawable myTexRegionDrawable;
	private ImageButton pau;

	public Joy1(Ast ast){
		build(ast);
		}
		/**
		 * One flag per star, so each star image is added only once however often animateLevel
		 * runs.
		 */
		boolean aniF1;
		boolean aniF2;
		boolean aniF3;
		private TextureRegion clatxt;
		public Image oscImg;
		public Image claImg;

		/**
		 * Meant for repeated calls with a growing star count. The aniF block runs only on the
		 * first call, and each star is added the first time estrellas passes its threshold. For
		 * example, calls with 1 then 3 add star one, then stars two and three.
		 */
		public void animateLevel(int estrellas){

		if(!aniF){
			aniF=true;
			// Targets lie one third and two thirds across the screen at two thirds of its height,
			// offset by half of imgDer's size. The int cast drops the fraction of x1.
			int x1=(int) (Gdx.graphics.getWidth()/3 -imgDer.getWidth()/2);
			float x2= Gdx.graphics.getWidth()*2/3 -imgDer.getWidth()/2;
			float y= Gdx.graphics.getHeight()*2/3 - imgDer.getHeight()/2;;
			int y2=Gdx.graphics.getHeight()/3;
			float h=imgDer.getHeight();
	
			ParallelAction p1 = new ParallelAction();
			p1.addAction(Actions.moveTo(x2, y, 1f, Interpolation.exp5Out));
			p1.addAction(Actions.scaleTo(2f,2f, 1f,Interpolation.exp5Out));
			
			ParallelAction p2 = new ParallelAction();
			p2.addAction(Actions.moveTo(x1, y, 1f, Interpolation.exp5Out));

			p2.addAction(Actions.scaleTo(2f,2f, 1f,Interpolation.exp5Out));
			p2.addAction(Actions.rotateBy(90, 1, Interpolation.sineOut));
			p2.addAction(Actions.fadeOut(1));
			
			ParallelAction p3 = new ParallelAction();
			p3.addAction(Actions.moveTo(0, 0, 0.5f));
			// oscImg starts at 1x1, so scaling by width-1 and height-1 grows it to just under
			// screen size. Over half a second it also moves from the centre to the origin.
			p3.addAction(Actions.scaleTo(Gdx.graphics.getWidth()-1, Gdx.graphics.getHeight()-1, 0.5f));
			SequenceAction eff1 = new SequenceAction();
			eff1.addAction(p1);
			eff1.addAction(p2);
			eff1.addAction(p3);
			
			
			RepeatAction ef2 = new RepeatAction();
			ef2.setCount(2);
			ef2.setAction(eff1);
			
			
			// A new overlay is made from osctxt with its corner at the screen centre before p3
			// expands it.
			oscImg= new Image(osctxt);
			oscImg.setPosition(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight()/2);
			
			oscImg.addAction(p3);
			stage2.addActor(oscImg);
			
			ParallelAction ef3 = new ParallelAction();
			SequenceAction ef4 = new SequenceAction();
			
			
			
		}
		if(estrellas>0 && !aniF1){
			aniF1=true;
			Image f = new Image(new Texture("pez.png"));
			// Each star starts at zero size below the centre at a point derived from men's size,
			// so men must already exist.
			f.setBounds(Gdx.graphics.getWidth()/2-men.getWidth()/2, Gdx.graphics.getHeight()/2-men.getHeight()*2, 0, 0);
			
			ParallelAction ef1 = new ParallelAction();
			ef1.addAction(Actions.fadeOut(0));
			// f still has zero width here, so the target x is W/2 - W/5. On a 1280 screen the
			// three stars land at x = 384, 640 and 896, all at half height.
			ef1.addAction(Actions.moveTo(Gdx.graphics.getWidth()/2-(Gdx.graphics.getWidth()/5)-f.getWidth()/2,Gdx.graphics.getHeight()/2, 2));
			// Four full turns in one second while growing to a fifth of the screen in each
			// dimension; the move and fade take two seconds.
			ef1.addAction(Actions.rotateBy(1440, 1));
			ef1.addAction(Actions.sizeTo(Gdx.graphics.getWidth()/5, Gdx.graphics.getHeight()/5,1));
			ef1.addAction(Actions.fadeIn(2));
			
			SequenceAction ef2 = new SequenceAction();
			ef2.addAction(ef1);
			
			f.addAction(ef2);
			
			stage2.addActor(f);
		}
		if(estrellas>1 && !aniF2){
			aniF2=true;
			Image f = new Image(new Texture("pez.png"));
			f.setBounds(Gdx.graphics.getWidth()/2-men.getWidth()/2, Gdx.graphics.getHeight()/2-men.getHeight()*2, 0, 0);
			
			ParallelAction ef1 = new ParallelAction();
			ef1.addAction(Actions.fadeOut(0));
			ef1.addAction(Actions.moveTo(Gdx.graphics.getWidth()/2-f.getWidth()/2,Gdx.graphics.getHeight()/2, 2));
			ef1.addAction(Actions.rotateBy(1440, 1));
			ef1.addAction(Actions.sizeTo(Gdx.graphics.getWidth()/5, Gdx.graphics.getHeight()/5,1));
			ef1.addAction(Actions.fadeIn(2));
			
			SequenceAction ef2 = new SequenceAction();
			ef2.addAction(ef1);
			
			f.addAction(ef2);
			
			stage2.addActor(f);
		}
		if(estrellas>2 && !aniF3){
			aniF3=true;
			Image f = new Image(new Texture("pez.png"));
			f.setBounds(Gdx.graphics.getWidth()/2-men.getWidth()/2, Gdx.graphics.getHeight()/2-men.getHeight()*2, 0, 0);
			
			ParallelAction ef1 = new ParallelAction();
			ef1.addAction(Actions.fadeOut(0));
			ef1.addAction(Actions.moveTo(Gdx.graphics.getWidth()/2+(Gdx.graphics.getWidth()/5)-f.getWidth()/2,Gdx.graphics.getHeight()/2, 2));
			ef1.addAction(Actions.rotateBy(1440, 1));
			ef1.addAction(Actions.sizeTo(Gdx.graphics.getWidth()/5, Gdx.graphics.getHeight()/5,1));
			ef1.addAction(Actions.fadeIn(2));
			
			SequenceAction ef2 = new SequenceAction();
			ef2.addAction(ef1);
			
			f.addAction(ef2);
			
			stage2.addActor(f);
		}
		}
		
		/**
		 * Flash on stage2: claImg becomes full-screen and opaque at once, fades out over two
		 * seconds, then shrinks to zero size.
		 */
		void animateClaim(){
			
			ParallelAction pAction = new ParallelAction();
			pAction.addAction(Actions.sizeTo(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
			pAction.addAction(Actions.fadeIn(0));
			ParallelAction pAction2 = new ParallelAction();
			pAction2.addAction(Actions.fadeOut(2));
			ParallelAction pAction3 = new ParallelAction();
			pAction3.addAction(Actions.sizeTo(0, 0));
			SequenceAction eff = new SequenceAction();
			eff.addAction(pAction);
			eff.addAction(pAction2);
			eff.addAction(pAction3);
			
			// Created lazily from osctxt on the first call and reused after, so each call replays
			// the flash on one image.
			if(claImg==null){
			claImg=new Image(osctxt);
			}
			claImg.setPosition(0, 0);
			claImg.addAction(eff);
			// Adding it again does not duplicate it, because scene2d first removes an actor from
			// its current parent.
			stage2.addActor(claImg);
		
		
		}
		/**
		 * Must run before the other methods, since it creates stage2 and every actor they use.
		 */
		public void build(Ast ast){
			 stage2 = new Stage();
			
		TextButton.TextButtonStyle tbs;
		tbs = new TextButton.TextButtonStyle();
	    // The style uses a new default BitmapFont; text size comes only from the setFontScale
	    // calls with ast.sclX.
	    tbs.font = new BitmapFont();
		
		//----------general controller size
		tileHeight = Gdx.graphics.getHeight()/3;
         // Both values are integer divisions stored as floats, e.g. 160 by 240 on a 1280 by 720
         // screen.
         tileWidth = Gdx.graphics.getWidth()/8;
         offsetX=0;
      
		Gdx.app.log("controll", "");
		myTexture=new Texture(Gdx.files.internal("nuevoBoton.png"));
		 myTextureRegion=new TextureRegion(myTexture);
		 myTexRegionDrawable=new TextureRegionDrawable(myTextureRegion);
		
		//-----------------------------------imgIzq
		
		imgIzq=new Image(myTexture);
		// The left control is one and a half tiles wide and starts a third of a tile off the left
		// edge, e.g. x = -53.3 and width 240.
		imgIzq.setBounds(offsetX-tileWidth/3, 0, tileWidth+tileWidth/2,
				tileHeight);
		Gdx.app.log("joy ", ""+tileWidth+(tileWidth/2));
		
		//-------------------------------------------------------
		
		//-------------------------------------------------imgDer
		offsetX += tileWidth;
			imgDer=new Image(myTexture);
		imgDer.setBounds(offsetX, 0, tileWidth+tileWidth/2,
					tileHeight);
		// Turning 180 degrees about its own centre keeps imgDer in place while flipping the image.
		imgDer.setOrigin((tileWidth+tileWidth/2)/2, tileHeight/2);
		
		
		imgDer.setRotation(180);
		//------------------------------------------------------- corr
	
		offsetX = Gdx.graphics.getWidth()-tileWidth*2;
		corr=new Image(myTexture);
		corr.setBounds(offsetX, 0, tileWidth,
				tileHeight);
		corr.setOrigin(corr.getWidth()/2, corr.getHeight()/2);
		// corr and sal each take one tile at the right side, turned -90 degrees about their
		// centres. The tile is taller than wide, so the turned image draws wider than tall around
		// the same centre.
		corr.setRotation(-90);
		//------------------------------------------------------- 
		
		//--------------------------------------sal
		offsetX = Gdx.graphics.getWidth()-tileWidth;
		sal=new Image(myTexture);
		sal.setBounds(offsetX, 0, tileWidth,		
				tileHeight);
		sal.setOrigin(sal.getWidth()/2, sal.getHeight()/2);
		sal.setRotation(-90);
		
		
		
		//---------pause texture and 1x1 regions taken from it
		myTexture=new Texture(Gdx.files.internal("nuevoBotonPau.png"));
		 myTextureRegion=new TextureRegion(myTexture);
		 osctxt = new TextureRegion(myTexture, 50, 99, 1, 1);
		 clatxt=new TextureRegion(myTexture, 60, 97, 1, 1);
		 myTexRegionDrawable=new TextureRegionDrawable(myTextureRegion);
		offsetX = Gdx.graphics.getWidth()-tileWidth;
		
		pau=new ImageButton(myTexRegionDrawable);
		pau.setBounds(Gdx.graphics.getWidth()/2-tileWidth/4, Gdx.graphics.getHeight()-tileHeight/1.3f, tileWidth/2,
				tileHeight);
		
		
		
		//-----
		offsetX = Gdx.graphics.getWidth()-tileWidth;

		men=new TextButton("Cambiar nivel",tbs);
		// The single-argument form scales the label uniformly by ast.sclX.
		men.getLabel().setFontScale(ast.sclX);
		men.setPosition(Gdx.graphics.getWidth()/2-men.getWidth()/2, Gdx.graphics.getHeight()/6);
		men.setVisible(false);
		
		mus=new TextButton("Music On",tbs);
		mus.getLabel().setFontScale(ast.sclX);
		mus.setPosition(Gdx.graphics.getWidth()/2-mus.getWidth()/2, Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/4);
		mus.setVisible(false);
		
		son=new TextButton("Sound On",tbs);
		son.getLabel().setFontScale(ast.sclX);
		son.setPosition(Gdx.graphics.getWidth()/2-son.getWidth()/2, Gdx.graphics.getHeight()/2);
		son.setVisible(false);
		
		contSi=new TextButton("Continue",tbs);
		
		contSi.getLabel().setFontScale(ast.sclX);
		contSi.setPosition(Gdx.graphics.getWidth()/4-contSi.getWidth()/2, Gdx.graphics.getHeight()/2);
		
		contNo=new TextButton("Repetir Nivel",tbs);
		contNo.getLabel().setFontScale(ast.sclX);
		// contNo is centred at W/1.5 and contSi at W/4; both start hidden.
		contNo.setPosition(Gdx.graphics.getWidth()/1.5f-contNo.getWidth()/2, Gdx.graphics.getHeight()/2);
		
		contNo.setVisible(false);
		contSi.setVisible(false);
		
		
		
		///--------------------------------------------------
	stage2.addActor(imgIzq);
		stage2.addActor(imgDer);	
		stage2.addActor(corr);
		stage2.addActor(sal);
	//---------
	stage2.addActor(pau);
	//---------
	stage2.addActor(men);
	stage2.addActor(contNo);
	stage2.addActor(contSi);
	stage2.addActor(mus);
	stage2.addActor(son);
	// Replaces any earlier input processor, so touches go to stage2's actors.
	Gdx.input.setInputProcessor(stage2);
	Gdx.app.log("jugador", ""+Gdx.graphics.getWidth());
	}
	
	public Button getPau(){
		return pau;
	}
	
	public Button getMenu(){
		return men;
	}
}
