/*
 * Holds the game's shared state and resources: world size and screen scale, the font, textures,
 * regions and animations, music and sounds, the Stage and SpriteBatch, an Array and a Pool for
 * each of several object types, and saved progress. The constructor loads every asset
 * synchronously, fills in Preferences defaults on first launch and converts older saved values.
 * Progress values (ban, per-level acr and dif) are stored as the fixed prefix followed by the
 * number and Base64-encoded twice; each getter decodes twice, removes the prefix and parses the
 * rest. disp releases the resources that are held here.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Pool;

import java.util.Locale;
import java.util.Random;

public class Ast
{
	float tempX, tempY, anguloCos, anguloSen;
	final float sec=0.016666668f;
	OrthographicCamera orthographicCamera;
	Pe pe;
	Sp sp;
	T t;
	P p;
	V v;
	P2 p2;
	EP ep;
	Pt pt;
	W w;
	/**
	 * Each Pool builds new instances through newObject when it has none free.
	 */
	final Array<W> wi=new Array<W>();
	final Pool<W> wn=new Pool<W>()
	{
		@Override
		protected W newObject()
		{return new W();}
	};
	final Array<Pt> pti=new Array<Pt>();
	final Pool<Pt> ptn=new Pool<Pt>()
	{
		@Override
		protected Pt newObject()
		{return new Pt();}
	};
	final Array<P2> p2i=new Array<P2>();
	final Pool<P2> p2n=new Pool<P2>()
	{
		@Override
		protected P2 newObject()
		{return new P2();}
	};
	final Array<V> vi=new Array<V>();
	final Pool<V> vn=new Pool<V>()
	{
		@Override
		protected V newObject()
		{return new V();}
	};
	final Array<P> pi=new Array<P>();
	final Pool<P> pn=new Pool<P>()
	{
		@Override
		protected P newObject()
		{return new P();}
	};
	final Array<T> ti=new Array<T>();
	final Pool<T> tn=new Pool<T>()
	{
		@Override
		protected T newObject()
		{return new T();}
	};	
	final Array<EP> Epi=new Array<EP>();
	final Pool<EP> Epn=new Pool<EP>()
	{
		@Override
		protected EP newObject()
		{
			return new EP();
		}
	};
	final Array<Pe> pei=new Array<Pe>();
	final Pool<Pe> pen=new Pool<Pe>()
	{
		@Override
		protected Pe newObject()
		{return new Pe();}
	};
	final Array<Sp> spi=new Array<Sp>();
	final Pool<Sp> spn=new Pool<Sp>()
	{
		@Override
		protected Sp newObject()
		{return new Sp();}
	};
	boolean tb;
	boolean savDif;
	Preferences preferences;
	SpriteBatch batch;
	float sclX, sclY;//escala de la pantalla con respecto al mundo
	byte[] lvl={1,1,2,3,4,4,4,4,4,9,1,4,2,0,2,0,2,2,2,3,2,1,3};
	PantInfo pantInfo;
	Animation<TextureRegion> BXexpAnim, EAc, EPAc;
	AssetManager assetManager;
	public Texture txtPau,txtAs,txtAs3;
	int lanGEs;
	float preSclX, preSclY;//nos dice cuanto es el aumento del stage con respecto a la ventana en ese momento
	Joy joy;
	/**
	 * The prefix is prepended by every setter and removed by length in every getter, so changing
	 * it makes values that were already saved unreadable.
	 */
	final String pxsx="jd7nc39kjmnvxswl";
	BitmapFont let;
	int animI;
	Sprite Stxt;
	TextureRegion TxtAct, BTxt, arrTxt, TxtPt, PKTxt, Etxt, Petxt, Sptxt; 
	TextureRegion celTxt, Ttxt, salMaxTxt, salTxt;
	TextureRegion Ptxt, Ltxt;
	float wm, hm;//dimensiones del juego
	Vector2 dirDisp = new Vector2();
	Array<B> Bm;
	Stage stage;//escenario principal del juego
	Random random;//generador de numeros aleatorios
	Rectangle f;
	float soni;//maneja la variable de sonido puede ser 1 o 0
	Sv sv;
	boolean esLl;
	String langUrl="es/";
	public Ast(float worldWidth, float worldHeight)
	{
		// The world size is cut to whole units, so a width of 480.7 is stored as 480.
		wm=(int) worldWidth;
		hm=(int) worldHeight;
		dispEnAAngulo(4,3,5,-2);
		sv=new Sv();
		random = new Random();
		// Screen size in inches. Example: 1920x1080 at 440 ppi gives 4.36 by 2.45 inches and a
		// diagonal of about 5.0, so tb is false.
		float anchoPulgadas = Gdx.graphics.getWidth() / Gdx.graphics.getPpiX();
		float altoPulgadas = Gdx.graphics.getHeight() / Gdx.graphics.getPpiY();
		double diagonalPantalla= Math.sqrt(anchoPulgadas * anchoPulgadas + altoPulgadas *  altoPulgadas);
		tb = (diagonalPantalla >= 7);//comprobar si es tablet la pantalla
		f = new Rectangle(-100, -100, 16-.1f, 16);
		stage = new Stage();
		// Screen pixels per world unit; e.g. 1920 px over a 480-unit world gives 4.
		sclX = Gdx.graphics.getWidth() * 1.0f / worldWidth;
		sclY = Gdx.graphics.getHeight() * 1.0f / worldHeight;
		let = new BitmapFont(Gdx.files.internal("letra2.fnt"));
		TextureRegion[] regs = new TextureRegion[3];
		Texture BXepTexture=new Texture("BXep.png");
		// Three 60x60 frames placed side by side at x 0, 60 and 120 of the BXep sheet.
		for (int i=0; i<3; i++)
			regs[i]=new TextureRegion(BXepTexture, 60*i, 0, 60, 60);
		BXexpAnim = new Animation<TextureRegion>(4, regs);
		lanGEs=0;
		// Any language other than Spanish selects index 1.
		if(!Locale.getDefault().getLanguage().equals("es")) //definir en que idioma se muestra el juego, segun el idioma del movil
        	lanGEs=1;
		escal(worldWidth, worldHeight);
		// 30 percent of the stage size per world unit.
		preSclX = stage.getWidth() *0.3f/ worldWidth;
		preSclY = stage.getHeight() *0.3f/ worldHeight;
		batch=new SpriteBatch();
		animI=0;
		assetManager = new AssetManager();
		assetManager.load("nivel (1).ogg", Music.class);
		assetManager.load("bz.ogg", Music.class);
		assetManager.load("nivel (2).ogg", Music.class);
		assetManager.load("nivel (3).ogg", Music.class);
		assetManager.load("nivel (4).ogg", Music.class);
		assetManager.load("nivel (9).ogg", Music.class);
		assetManager.load("vic.ogg", Music.class);
		assetManager.load("pau.ogg",Music.class);
		assetManager.load("ata.ogg",Sound.class);
		assetManager.load("g_o.ogg", Music.class);
		assetManager.load("hit.ogg", Sound.class);
		// finishLoading blocks until every queued asset is loaded, so the get calls below cannot
		// fail for lack of loading.
		assetManager.finishLoading();	
		assetManager.get("pau.ogg",Music.class).setVolume(0.35f);
		assetManager.get("vic.ogg",Music.class).setVolume(0.35f);
		assetManager.get("nivel (1).ogg", Music.class).setLooping(true);
		assetManager.get("nivel (2).ogg", Music.class).setVolume(0.5f);
		assetManager.get("nivel (2).ogg", Music.class).setLooping(true);
		assetManager.get("nivel (3).ogg", Music.class).setLooping(true);
		assetManager.get("nivel (4).ogg", Music.class).setLooping(true);
		assetManager.get("nivel (9).ogg", Music.class).setLooping(true);
		assetManager.get("bz.ogg",Music.class).setLooping(true);
		txtPau=new Texture("pau.png"); 
		txtAs=new Texture("AS415.png");
		BTxt=new TextureRegion(txtAs, 120, 23, 20, 10);
		arrTxt=new TextureRegion(txtAs, 222, 1, 35, 63);
		Stxt = new Sprite(new TextureRegion(txtAs, 82, 99, 13, 15));
		Stxt.setSize(16,16);
		txtAs3= new Texture("AS43.png");
		txtAs3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		preferences=Gdx.app.getPreferences("hshvv826iwbtg75sb21321k1");//obtener las preferencias
		// Libgdx Preferences return 0 for missing floats, so both values being 0 means a first
		// launch; h is set to 32*35 = 1120 and w to 80.
		if (preferences.getFloat("w")==0 && preferences.getFloat("h")==0)//comprueba si vacio
		{
			preferences.putFloat("h", 32*35);
			preferences.flush();
			preferences.putFloat("w", 80);
			preferences.flush();
		}
		// A missing or zero lvl seeds level 10, zero stars, music on, full sound and time 0.
		if (preferences.getInteger("lvl")==0)//comprueba si vacio
		{
			preferences.putInteger("lvl", 1*10);
			preferences.flush();
			preferences.putInteger("lvlStar1",0);
			preferences.flush();
			preferences.putBoolean("mus",true);
			preferences.flush();
			preferences.putFloat("son", 1.0f);
			preferences.flush();
			preferences.putInteger("tim", 0);//establecer tiempo
			preferences.flush();
		}
		// Conversion to the encoded format, done once and marked by lvl2I: the plain lvl is
		// written through setBan and lvlStar1 through setAcr under key 1001, dif becomes -1, and
		// the final setBan(0) leaves the stored ban at 0.
		if (preferences.getInteger("lvl2I")==0)//comprueba si vacio
		{
			preferences.putInteger("lvl2I", 55514565);
			preferences.flush();
			setBan(preferences.getInteger("lvl"));//recoje el valor de lvl
			setAcr(1001,preferences.getInteger("lvlStar1"));//recoje el valor de lvlStar1
			setDif(-1);
			setBan(0);
		}
		// A stored ban from 50 to 89 becomes 90, and h and w are reset to 640 and 32; e.g. 65
		// becomes 90.
		if (getBan()>=50 && getBan()<=89)
		{
			setBan(90);
			preferences.putFloat("h", 32*20);
			preferences.flush();
			preferences.putFloat("w", 32*1);
			preferences.flush();
		}
		
		Gdx.app.log("getBan",""+getBan());
		// The stored float is cut to an int, so 1.0 gives 1 and any value below 1 gives 0.
		soni=(int)preferences.getFloat("son");//hace que el usuario controle el sonido
		joy=new Joy(this);//crea el joystick
		pantInfo=new PantInfo(batch, txtAs, sclX, sclY,lanGEs, this);
		TextureRegion[] frames = new TextureRegion[2];
		for (int i=0; i<2; i++)
			frames[i]=new TextureRegion(txtAs, 39*i, 69, 39, 45);
		EAc=new Animation<TextureRegion>(0.1f, frames);
		TextureRegion[] frames43 = new TextureRegion[3];
		for (int i=0; i<3; i++)
			frames43[i]=new TextureRegion(txtAs, 107+40*i, 68, 40, 40);
		EPAc=new Animation<TextureRegion>(0.06f, frames43);	
		PKTxt=new TextureRegion(txtAs,256,74,44,62);
		Ttxt=new TextureRegion(txtAs,211,0,45,45);
		Etxt=new TextureRegion(txtAs,96,42,21,23);
		sv.TextureRe(txtAs);
		salMaxTxt=new TextureRegion(txtAs,120,24,20,10);
		salTxt=new TextureRegion(txtAs,140,24,20,10);
		TxtPt=new TextureRegion(txtAs,128,0,20,10);
		Ptxt=new TextureRegion(txtAs, 224, 45, 32,32);
		Ltxt=new TextureRegion(txtAs, 225, 78, 29, 29);
		Petxt=new TextureRegion(txtAs,196,46,28,28);
		Sptxt=new TextureRegion(txtAs,150,60,22,20);
	}
	void setMusica(boolean estado)
	{}
	/**
	 * Gives the angle in degrees of the direction from point 1 to point 2. Example (4,3,5,-2):
	 * atan(-5/-1) is 78.69, and since x1 < x2 the result is -78.69, which points right and down.
	 * When x1 > x2, 180 is subtracted before the negation, so (5,0,4,1) gives 135.
	 */
	float dispEnAAngulo(float x1, float y1, float x2, float y2){
		double as=Math.toDegrees(Math.atan((y2-y1)/(x1-x2)));
		return -(float)((x1>x2)?as-180d:as);
	}
	/**
	 * Rotates the vector (valor, y) by the angle. For example, 90 degrees with (2,0) gives about
	 * (0,2). The returned Vector2 is the shared dirDisp field and is overwritten on every call, so
	 * a caller has to copy it before calling again.
	 */
	Vector2 dirDisp(float anguloGrados, float valor, float y){
		double rad=(float)(anguloGrados*Math.PI/180.0d);
		anguloCos=(float)Math.cos(rad);
		anguloSen=(float)Math.sin(rad);
		tempX=(anguloCos*valor-anguloSen*y);
		tempY=(valor*anguloSen+y*anguloCos);
		dirDisp.set(tempX, tempY);	
		return dirDisp;
	}
	void setBan(int levl2I)
	{
		// Writes the prefix plus the number, Base64-encoded twice, and flushes at once so the
		// value is saved right away.
		preferences.putString("lvl2", Base64Coder.encodeString(Base64Coder.encodeString(pxsx+levl2I)));
		preferences.flush();
	}
	void setAcr(int level, int levls){
		preferences.putString("lvlStar2_"+level, Base64Coder.encodeString(Base64Coder.encodeString(pxsx+levls)));
		preferences.flush();
	}
	int getBan(){
		String desencriptada1=Base64Coder.decodeString(Base64Coder.decodeString(preferences.getString("lvl2")));
		// Reverses setBan: for example, after setBan(90) this returns 90.
		return Integer.parseInt(desencriptada1.substring(pxsx.length()));
	}
	int getAcr(int level){
		String desencriptada1=Base64Coder.decodeString(Base64Coder.decodeString(preferences.getString("lvlStar2_"+level)));
		return Integer.parseInt(desencriptada1.substring(pxsx.length()));
	}
	int getDif(){
		String desencriptada1=Base64Coder.decodeString(Base64Coder.decodeString(preferences.getString("hgdjslvlsjnc")));
		return Integer.parseInt(desencriptada1.substring(pxsx.length()));
	}
	void setDif(int dif){
		preferences.putString("hgdjslvlsjnc", Base64Coder.encodeString(Base64Coder.encodeString(pxsx+dif)));
		preferences.flush();
	}
	void escal(float width, float height)
	{
		
	}
	void disp(){
		assetManager.dispose();
		stage.dispose();
		txtAs.dispose();
		// No field holds the BXep texture, so it is reached through the first frame of its
		// animation.
		BXexpAnim.getKeyFrames()[0].getTexture().dispose();
		txtAs3.dispose();
		txtPau.dispose();
		batch.dispose();
		let.dispose();
	}
}
