/*
 * Builds the on-screen touch controls and hidden menu buttons for a play screen on the shared
 * stage held by Ast, and runs full-screen fade and flash effects. The constructor calls ini, which
 * sizes everything from the screen size and the ast.tb flag. It then adds all actors to ast.stage,
 * calls reScal and moves the pause button. showClaim and playFlash both drive the same full-screen
 * claImg with scene2d action sequences, so a new call adds its actions alongside any still
 * running.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Joy {
	/**
	 * Full-screen overlay cut from a single pixel of ast.txtAs. It is added to the stage before
	 * every control, so it draws beneath them.
	 */
	public Image claImg;
	/**
	 * Set to true by showClaim; nothing in this class clears it.
	 */
	boolean aniF;
	public Image corr;
	private ImageButton pau;
	TextButton men;
	TextButton mus;
	TextButton son;
	TextButton contSi;
	TextButton contNo;
	public Image imgIzq;
	public Image imgDer;
	public Image sal;

	public Joy(Ast ast){
		ini(ast);
		}
		
		/**
		 * Lays out every control in screen pixels read at the time of the call, so sizes stretch
		 * with the screen rather than keeping a fixed aspect.
		 */
		public void ini(Ast ast){
		 claImg=new Image(new TextureRegion(ast.txtAs, 33, 31, 1, 1));		
			claImg.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			
				ast.stage.addActor(claImg);
			float w;
			float h;
			
			///general controller size
			if(!ast.tb){
			// Gdx.graphics.getWidth() returns an int, so the division truncates before the float
			// assignment. At 1280 wide a phone gets w = 213 and a tablet w = 106, while h stays
			// fractional, e.g. 720 / 3.5 = 205.7.
			w=Gdx.graphics.getWidth()/6;
				h=Gdx.graphics.getHeight()/3.5f;
			}else{
			w=Gdx.graphics.getWidth()/12;
				h=Gdx.graphics.getHeight()/3.5f;}
			Gdx.app.log("controll", "");
			Texture nuevoBotonTxt=new Texture(Gdx.files.internal("nuevoBoton2.png"));
			TextureRegion nuevoBoton=new TextureRegion(nuevoBotonTxt);
			TextureRegionDrawable nuevoBtn=new TextureRegionDrawable(nuevoBoton);
			
			//-----------------------------------imgIzq
			
			imgIzq=new Image(nuevoBotonTxt);
			Gdx.app.log("joy ", w+""+(w/2));
			// The left control fills the middle half of a w by h cell in the bottom-left corner: x
			// from w/4 to 3w/4, y from h/4 to 3h/4.
			imgIzq.setBounds(0+w/4,0+ h/4, w/2,h/2);
			//-------------------------------------------------------
			
			//-------------------------------------------------imgDer

				imgDer=new Image(nuevoBotonTxt);
			
			// The 180 degree turn about origin (3w/8, h/2) maps a local point (x, y) to (3w/4 - x,
			// h - y). With the actor placed at (3w/4, -h/4), the drawn image covers x from w to
			// 1.5w and y from h/4 to 3h/4. That is the same band as imgIzq, and the negative y
			// only cancels the flip.
			imgDer.setBounds(0+w-w/4, -h/2+ h/4, w/2,h/2);
			imgDer.setOrigin((w+w/2)/4, h/2);

			imgDer.setRotation(180);
			
			//------------------------------------------------------- corr
			Texture nuevoBoton2Txt=new Texture(Gdx.files.internal("nuevoBotonO2.png"));
			float correrImgX = Gdx.graphics.getWidth()-w*2;
			corr=new Image(nuevoBoton2Txt);
			
			corr.setBounds(
					correrImgX+w/4, 0+ h/4,
					w/2,h/2);
			//------------------------------------------------------- 
			
			//--------------------------------------sal
			Texture saltarTxt=new Texture(Gdx.files.internal("nuevoBoton2.png"));
			float saltarImgX = Gdx.graphics.getWidth()-w;
			sal=new Image(saltarTxt);
			
			// Width and height are swapped here because the -90 degree turn about the centre swaps
			// them back when drawn. The two shifts below move that centre to (W - w/2, h/2), e.g.
			// x = 1173.5 for w = 213 on a 1280 screen. This puts the w/2 by h/2 image in the last
			// cell at the same height as the others.
			sal.setBounds(saltarImgX,0+ h/4, h/2,w/2);
			sal.setOrigin(sal.getWidth()/2, sal.getHeight()/2);
			sal.setRotation(-90);
			sal.setY(sal.getY()+(sal.getWidth()-sal.getHeight())/2);
			sal.setX(sal.getX()-(sal.getWidth()-sal.getHeight())/2+w/4);
			
			
			// pause button
			
			TextureRegion onTxtPau=new TextureRegion(new Texture(Gdx.files.internal("nuevoBotonPau.png")));
			TextureRegionDrawable onDrawPau=new TextureRegionDrawable(onTxtPau);
			//----------------------------
		
			float pausarImgX = Gdx.graphics.getWidth() - w;
	
			TextButton.TextButtonStyle tbs;
			tbs = new TextButton.TextButtonStyle();

			// One style is shared by all five text buttons: white text, black under the pointer.
			tbs.font = ast.let;
			tbs.overFontColor=Color.BLACK;
			tbs.fontColor=Color.WHITE;
			
			///////////////////////////////////////////
			pau = new ImageButton(onDrawPau);
			
			if(!ast.tb){
				// Phone pause button, a w/3 square; its y is replaced at the end of ini.
				pau.setBounds(Gdx.graphics.getWidth()/2-w/4,Gdx.graphics.getHeight()-h/2,w/3,w/3);
				}else{
					// Tablet branch, where w is half the phone value. It also rebuilds sal from
					// fresh bounds, so its centring shifts are applied once rather than added to
					// the earlier ones.
					pau.setBounds(Gdx.graphics.getWidth()/2-w/4,Gdx.graphics.getHeight()-h/1,w/1.5f,w/1.5f);
			
			imgIzq.setY(h/4);
			imgDer.setY(-h/2+ h/4);
			//------------------------------------------------------- 
			
			sal.setBounds(pausarImgX,0+ h/4, h/2,w/2);
			
			sal.setOrigin(sal.getWidth()/2, sal.getHeight()/2);
			sal.setRotation(-90);
			sal.setY(sal.getY()+(sal.getWidth()-sal.getHeight())/2);
			sal.setX(sal.getX()-(sal.getWidth()-sal.getHeight())/2+w/4);

			//---------------------------------------
			
			corr.setY(h/4);
				
				}
			
			//------------------
			
			//-------------------------------
			if(ast.lanGEs==0)
				men=new TextButton("Terminar partida",tbs);
			else
				men=new TextButton("End party",tbs);
			// men gets a fixed screen-based size, unlike mus and son, which scale the size each
			// button starts with.
			men.setSize(Gdx.graphics.getWidth()/3.5f, Gdx.graphics.getHeight()/10);
			men.setPosition(Gdx.graphics.getWidth()/2-men.getWidth()/2, Gdx.graphics.getHeight()/4);
			men.setVisible(false);
			
			mus=new TextButton("Music On",tbs);
			mus.setSize(mus.getWidth()*2.5f, mus.getHeight()*2.5f);
			mus.setPosition(Gdx.graphics.getWidth()/2-mus.getWidth()/2, Gdx.graphics.getHeight()-(Gdx.graphics.getHeight()/2.7f));
			mus.setVisible(false);
			
			son=new TextButton("Sound On",tbs);
			son.setSize(son.getWidth()*2.5f, son.getHeight()*2.5f);
			son.setPosition(Gdx.graphics.getWidth()/2-son.getWidth()/2, Gdx.graphics.getHeight()/2.4f);
			son.setVisible(false);
			
			// ast.lanGEs of 0 selects the Spanish captions here and for men and contNo; any other
			// value gives English.
			if(ast.lanGEs!=0)
				contSi=new TextButton("Continue",tbs);
			else
				contSi=new TextButton("Mira un video y Continua batiendo tu record",tbs);
			
			
			contSi.setSize(contSi.getWidth()*2, (contSi.getHeight()*2));
			// Height is doubled and then multiplied by sclY * 2, so with sclY = 1 it ends at four
			// times its starting height while the width is doubled.
			contSi.setHeight(contSi.getHeight()*(ast.sclY*2));
			contSi.setPosition(Gdx.graphics.getWidth()/4-contSi.getWidth()/2, Gdx.graphics.getHeight()/2);
			
			if(ast.lanGEs==0)
				contNo=new TextButton("Repetir Nivel",tbs);
			else
				contNo=new TextButton("Try Again",tbs);
			contNo.setSize(contNo.getWidth()*2, (contNo.getHeight()*2));
			contNo.setHeight(contNo.getHeight()*(ast.sclY*2));
			Gdx.app.log("joy Gdx.graphics.getWidth()", ""+Gdx.graphics.getWidth());
			// Centred at W/1.4, about 914 on a 1280 screen, mirroring contSi at W/4.
			contNo.setPosition(Gdx.graphics.getWidth()/1.4f-contNo.getWidth()/2, Gdx.graphics.getHeight()/2);
			
			contNo.setVisible(false);
			contSi.setVisible(false);

            corr.setVisible(false);
			
			
			///--------------------------------------------------
		ast.stage.addActor(imgIzq);
			// Later actors draw above earlier ones, so every control here draws above claImg.
			ast.stage.addActor(imgDer);	
			ast.stage.addActor(corr);
			ast.stage.addActor(sal);
		
		//---------
		ast.stage.addActor(pau);
		//---------
		ast.stage.addActor(men);
		ast.stage.addActor(contNo);
		ast.stage.addActor(contSi);
		ast.stage.addActor(mus);
		ast.stage.addActor(son);
		Gdx.app.log("jugador", ""+Gdx.graphics.getWidth());
		// Must run after all five text buttons exist, since it dereferences each one.
		reScal(ast);
		// Overrides the y chosen in either branch, setting it to a tenth of the stage height, so
		// only x and size differ between phone and tablet.
		getPau().setY(((ast.stage.getHeight()/10)));
		}
		
		public Button getPau(){
			return pau;
		}
		
		public Button getMenu(){
			return men;
		}
		
		/**
		 * Resets claImg to cover the screen. It is made transparent at once, then fadeIn(1) and
		 * alpha(target, 2) raise it in parallel, ending at alpha 0.6 or, when sepia is true, fully
		 * opaque.
		 */
		public void showClaim(boolean sepia){
			claImg.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
			claImg.setPosition(0, 0);
			
			//animate
			aniF=true;
		
			ParallelAction pAction = new ParallelAction();
			pAction.addAction(Actions.moveTo(0, 0, 0, Interpolation.exp5Out));
			pAction.addAction(Actions.fadeOut(0));
			ParallelAction p2Action = new ParallelAction();
			p2Action.addAction(Actions.fadeIn(1));
			
			if(!sepia)
			p2Action.addAction(Actions.alpha(.6f,2f));
			else
			p2Action.addAction(Actions.alpha(1f,2f));
		
			SequenceAction sAction = new SequenceAction();
			sAction.addAction(pAction);
			sAction.addAction(p2Action);
			claImg.addAction(sAction);
		}
		
		
		
		
	/**
	 * Shows claImg full-screen at full alpha and fades it out over three seconds. It then shrinks
	 * it to zero size so it no longer covers the screen.
	 */
	void playFlash(){
			
				claImg.setPosition(0, 0);
				ParallelAction pAction = new ParallelAction();
				pAction.addAction(Actions.alpha(1));
				pAction.addAction(Actions.sizeTo(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
				pAction.addAction(Actions.moveTo(0,0, 0f, Interpolation.exp5Out));
				pAction.addAction(Actions.fadeIn(0));
			
            	
				ParallelAction pAction2 = new ParallelAction();
				pAction2.addAction(Actions.fadeOut(3f));
			
				ParallelAction pAction3 = new ParallelAction();
				pAction3.addAction(Actions.sizeTo(0, 0));
			
				SequenceAction eff = new SequenceAction();
				eff.addAction(pAction);
				eff.addAction(pAction2);
				eff.addAction(pAction3);
				claImg.addAction(eff);
			
			}
		/**
		 * Changes only the label font scale of the five text buttons; their sizes and positions
		 * stay as ini set them.
		 */
		void reScal(Ast ast){
			contSi.getLabel().setFontScale(ast.sclX,ast.sclY);
			contNo.getLabel().setFontScale(ast.sclX,ast.sclY);
				son.getLabel().setFontScale(ast.sclX,ast.sclY);
				mus.getLabel().setFontScale(ast.sclX,ast.sclY);
				men.getLabel().setFontScale(ast.sclX,ast.sclY);
				
		}
		
}
