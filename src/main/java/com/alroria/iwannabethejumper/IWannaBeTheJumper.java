/*
 * The libGDX entry point. create() builds a 560x560 Ast and the shared J, loads translations and a
 * font through trad, and shows the Log screen. trad chooses a language XML by default locale,
 * generates a bordered font holding only the characters of the translated strings, and stores
 * those strings in player.trad. The no-argument constructor supplies an AdHandler whose methods do
 * nothing and return false, so ad calls become no-ops.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.XmlReader;

import java.util.Locale;

public class IWannaBeTheJumper extends Game {

	J j;
	int h;
	int w;
	AdHandler adHandler;

	public IWannaBeTheJumper(AdHandler adHandler) {
		this.adHandler = adHandler;
	}

	public IWannaBeTheJumper() {
		adHandler = new AdHandler() {

			@Override
			public void mostrarRec() {

			}

			@Override
			public void quiRec() {

			}

			@Override
			public void re() {

			}

			@Override
			public void mostrarIns(short levelIns) {

			}

			@Override
			public void mostrarAd(boolean mostrar) {

			}

			@Override
			public boolean darRec() {
				return false;
			}

			@Override
			public boolean InsCerradoAct() {
				return false;
			}

			@Override
			public void InsCerradoAct_Fal() {

			}

		};
	}

	@Override
	public void create() {

		w = 560;
		h = 560;

		Ast ast = new Ast(w, h);

		j = new J(ast, 0);
		trad(w, h, ast, j);

		System.gc();
		setScreen(new Log(this, ast, j));
	}

	/** Traduccion De Menus*/
	void trad(int screenWidth, int screenHeight, Ast ast,
			J player) {
		XmlReader trad = new XmlReader();
		XmlReader.Element elemen = null;

		// Japanese, Russian and Spanish have their own files; any other language falls back to
		// en.xml.
		if (Locale.getDefault().getLanguage().equals("ja"))
			elemen = trad.parse(Gdx.files.internal("ja.xml"));
		else if (Locale.getDefault().getLanguage().equals("ru"))
			elemen = trad.parse(Gdx.files.internal("ru.xml"));
		else if (Locale.getDefault().getLanguage().equals("es"))
			elemen = trad.parse(Gdx.files.internal("es.xml"));
		else
			elemen = trad.parse(Gdx.files.internal("en.xml"));

		FreeTypeFontGenerator fuente = new FreeTypeFontGenerator(Gdx.files.internal("j4.otf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parametros = new FreeTypeFontGenerator.FreeTypeFontParameter();
		Pixmap pixmap = new Pixmap(screenWidth / 4, screenHeight / 4, Pixmap.Format.RGB888);

		parametros.borderColor = Color.BLACK;

		// Glyphs are packed into pages the size of the stage.
		parametros.packer = new PixmapPacker((int) ast.stage.getWidth(),
				(int) ast.stage.getHeight(), Pixmap.Format.RGBA8888, 1, false);
		pixmap.dispose();
		// Size and border scale with the real screen width against 560; at 1080 pixels the size is
		// 28 and the border about 19.3.
		parametros.size = (int) (Gdx.graphics.getWidth() * 15f / 560f);
		parametros.borderStraight = true;
		parametros.borderWidth = Gdx.graphics.getWidth() * 10f / 560f;
		String msg = "";
		// Concatenating every translated string gives the generator its character set, so any
		// character that appears in none of them will be missing from the font.
		msg += elemen.get("si")
				+ elemen.get("nue")
				+ elemen.get("cont")
				+ elemen.get("can")
				+ elemen.get("eli")
				+ elemen.get("elibool")
				+ elemen.get("fac")
				+ elemen.get("med")
				+ elemen.get("dif")
				+ elemen.get("no")
				+ elemen.get("fin");

		parametros.characters = msg;
		player.bitmapFont = fuente.generateFont(parametros);
		// The generator can be disposed once the font is generated; the font keeps its own glyph
		// pages.
		fuente.dispose();
		// These keys match the strings used to build the font's character set.
		player.trad = new ArrayMap<String, String>();
		player.trad.put("eli", elemen.get("eli"));
		player.trad.put("can", elemen.get("can"));
		player.trad.put("nue", elemen.get("nue"));
		player.trad.put("cont", elemen.get("cont"));
		player.trad.put("elibool", elemen.get("elibool"));
		player.trad.put("fac", elemen.get("fac"));
		player.trad.put("med", elemen.get("med"));
		player.trad.put("dif", elemen.get("dif"));
		player.trad.put("si", elemen.get("si"));
		player.trad.put("no", elemen.get("no"));
		player.trad.put("fin", elemen.get("fin"));
	}
}
