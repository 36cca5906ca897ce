/*
 * Runs one level as a libGDX Screen. The constructor sets up the player tuning, map, boss,
 * background and music from the level number and difficulty, and show() puts the camera on the
 * screen that holds the player. Each render() either updates and draws everything while j.pause is
 * true, or draws the pause menu while it is false. The shared ast.animI counter is set negative
 * after a button press and counts back to 0, and buttons act only at 0. The camera moves one
 * screen at a time, and each move calls pan() to free the pooled objects and rebuild them for the
 * new screen. sigNiv() saves progress and replaces this screen with the next Lvl, and dispose()
 * releases the textures, map and renderers.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Random;

public class Lvl
  implements Screen
{
  boolean Bcre;
  byte BcreI;
  /**
   * Set true whenever stage actors get actions. render() calls stage.act() only while this and
   * j.pause are both true, and clears it once the game-over label, desCon and claImg have no
   * actions left.
   */
  boolean anim;
  Animation<TextureRegion> estAni;
  /**
   * Current y of each of the ten sprites drawn by estr(), one entry per column.
   */
  float[] estY;
  float fpAcom;
  float fpAct;
  float fpAnt;
  /**
   * Drawn only while ast.esLl is true. Its x array supplies both coordinates of each drawn sprite,
   * as traced in render().
   */
  Ll ll;
  TextureRegion llTxt;
  MiI mi;
  String[] msns;
  boolean musBz;
  short musNun;
  boolean punted;
  Double rotX;
  Double rotY;
  float st;
  int x_m_t;
  int y_m_t;
  float yCam;
  boolean colBol;
  double angulos;
  int tot;
  int totAum;
  boolean in;
  boolean arcRecAct;
  /**
   * True when ast.getDif() is not 0, which the constructor treats as arcade mode. It selects the
   * continue texts, the revive-instead-of-skip path and the Mp and boss variants.
   */
  boolean arc;
  /**
   * Track number that forms the level music asset name "nivel (" + tem + ").ogg".
   */
  byte tem;
  TextureRegion BOTxt;
  short lvlNum;
  byte dif;
  /**
   * Mirrors the "mus" preference. It decides whether level and boss music are started, and the
   * pause menu flips it.
   */
  boolean mus;
  Ast ast;
  IWannaBeTheJumper ini;
  ShapeRenderer shapeRenderer;
  Random random;
  J j;
  /**
   * Half-size of the square around the camera centre inside which enemies and bullets are drawn.
   * The constructor sets it to ini.w, so objects up to one screen width away still draw.
   */
  int j_disRep;
  Mp mp;
  int w;
  int h;
  float[] dDestXY;
  BP bp;
  boolean noVivAstAct;
  int[] mapFren;
  int[] mapFon;
  /**
   * Background drawn over the whole camera view at the start of each running frame.
   */
  public Texture textFon;
  TextureRegion[] estTxt;
  /**
   * Two-frame animation at 0.1 s per frame, shared by the bullets and the falling sprites of
   * estr().
   */
  Animation<TextureRegion> AnimBl;
  /**
   * Boss for this level, built by Bzs.ini. Some levels cast it to a concrete type, so Bzs must
   * return that type for those level numbers or the cast throws.
   */
  Bz bz;


  /**
   * Arcade mode is taken from ast.getDif() != 0. track picks the music file, and difficulty is
   * stored in dif. The player is re-initialised and tuned here, so a Lvl must be built before
   * show() is called.
   */
  public Lvl(IWannaBeTheJumper ini, Ast ast, J j, short lvlNum, int track, int difficulty, boolean arcadeFlag) {
    boolean arcadeMode;
    this.yCam = 0.0F;
    this.colBol = true;
    this.angulos = 0.0D;
    this.tot = -1;
    this.totAum = -1;
    this.in = true;
    this.arcRecAct = true;
    this.arc = (ast.getDif() != 0);
    arcadeMode = (ast.getDif() != 0);
    ast.f.setPosition(-1000.0F, -1000.0F);
    this.tem = (byte)track;
    ast.esLl = false;
    this.BOTxt = new TextureRegion(ast.txtAs, 90, 71, 8, 8);

    ast.stage.unfocusAll();
    ast.joy.mus.setVisible(false);

    ast.joy.son.setVisible(false);
    ast.joy.men.setVisible(false);
    ast.pantInfo.g_o.setVisible(false);
    // A non-zero ast.lanGEs selects the English texts throughout this class, and 0 selects the
    // Spanish ones.
    if (ast.lanGEs != 0) {
      ast.joy.men.setText("End party");
    } else {
      ast.joy.men.setText("Terminar partida");
    }
    ast.pantInfo.tiempo = 0;

    this.lvlNum = lvlNum;

    // Outside arcade mode the points target resets for each level, while arcade mode carries
    // maxPTS over.
    if (!arcadeMode) ast.pantInfo.maxPTS = 0;
    this.dif = (byte)difficulty;

    // Level music starts here only when the preference allows it, and mus remembers the choice for
    // the rest of the level.
    if (ast.preferences.getBoolean("mus")) {
      ast.assetManager.get("nivel (" + track + ").ogg", Music.class).play();

      this.mus = true;
    } else {
      this.mus = false;
    }
    this.ast = ast;
    this.ini = ini;
    this.shapeRenderer = new ShapeRenderer();
    this.random = new Random();
    // The camera spans the virtual ini.w by ini.h area, while w and h keep the real window size in
    // pixels.
    ast.orthographicCamera = new OrthographicCamera();
    ast.orthographicCamera.setToOrtho(false, ini.w, ini.h);
    this.j = j;
    j.ini();
    j.npt();
    this.j_disRep = ini.w;
    this.mp = new Mp(ast, lvlNum, this.random, arcadeMode, j);
    ast.orthographicCamera.position.y = j.y;
    ast.orthographicCamera.position.x = j.x;
    this.w = Gdx.graphics.getWidth();
    this.h = Gdx.graphics.getHeight();
    // j.pause true means the level runs. render() updates and draws the game only in that state.
    j.pause = true;

    ast.pantInfo.monyTot(ast.lanGEs);
    this.dDestXY = new float[8];
    this.bp = new BP(15.9F, 16);

    this.noVivAstAct = false;

    this.mapFren = new int[] { 2 };
    this.mapFon = new int[] { 0, 1 };

    // background texture for each level
    switch (lvlNum) {
      case 0:
        this.textFon = new Texture("rect4485.png");
        break;
      case 1:
        this.textFon = new Texture("fondo66.png");
        break;
      case 2:
        this.textFon = new Texture("fondo67.png");
        break;
      case 3:
        this.textFon = new Texture("fondo65.png");
        // A black batch colour multiplies every tile texel, so level 3 draws its tiles as black
        // shapes over the background.
        this.mp.orthogonalTiledMapRenderer.getBatch().setColor(0.0F, 0.0F, 0.0F, 1.0F);
        break;
      case 4:
        this.textFon = new Texture("fondo63.png");
        break;
      case 9:
        this.textFon = new Texture("rect4485.png");
        break;
      default:
        this.textFon = new Texture("fondo1.png");
        break;
    }
    this.estTxt = new TextureRegion[2];
    int k = 0;
    while (k < 2) {
      // Cuts two frames of 49 by 35 pixels stacked in the atlas: k = 0 gives y 136 and k = 1 gives
      // y 171.
      this.estTxt[k] = new TextureRegion(ast.txtAs, 207, k++ * 35 + 136, 49, 35);
    }
    this.AnimBl = new Animation<TextureRegion>(0.1F, this.estTxt);
    // estr() drops ten sprites of the same frames; each starts at y 0 and wraps to the top.
    this.estAni = this.AnimBl;
    this.estY = new float[10];
    // Only the reference is cleared. eliAll() checks this field for null.
    this.estTxt = null;
    this.bz = (new Bzs()).ini(lvlNum, arcadeMode);
    if (this.lvlNum == 0) {
      // The level 0 boss is placed at the player's position with a 1 by 1 size.
      this.bz.set(j.x, j.y, 1.0F, 1.0F);
      ((Bz0)this.bz).j = j;
    } else {
      // Arcade level 2 gives the boss an angle speed of 6.0 at difficulty 2 and 6.5 otherwise.
      if (this.lvlNum == 2 && arcadeMode) {
        if (ast.getDif() == 2) {
          ((Bz3)this.bz).anguloVel = 6.0D;
        } else {
          ((Bz3)this.bz).anguloVel = 6.5D;
        }
      }
      if (this.lvlNum == 3) {
        ((Bz5)this.bz).j = j; }
      else if (this.lvlNum == 10) {
        ((BzFin)this.bz).j = j;
      }
    }
    j.revB = false;

    ini.adHandler.quiRec();

    // Difficulty 2 on any level except 0 sets veryH and an aceUnd of 0.045. Every other case uses
    // 2.0.
    if (this.lvlNum != 0 && ast.getDif() == 2) {
      j.aceUnd = 0.045F;
      j.veryH = true;
    } else {
      j.veryH = false;
      j.aceUnd = 2.0F;
    }
    // Arcade mode uses EvNew 11 with veryH and 18 without, PeVel 11 and VVel 0.05. Normal mode
    // uses 4, 4 and 0.01.
    if (arcadeMode) {
      if (j.veryH) {
        j.EvNew = 11;
        j.PeVel = 11.0F;
      } else {
        j.EvNew = 18;
        j.PeVel = 11.0F;
      }
      j.VVel = 0.05F;
    } else {
      j.EvNew = 4;
      j.PeVel = 4.0F;
      j.VVel = 0.01F;
    }
  }

  // Activates the boss when it is on screen and rebuilds the pooled objects of the current screen
  void pan() {
    // The boss is active only when its point lies strictly inside the camera view. With camera x
    // 240 and ini.w 480, bz.x must be between 0 and 480.
    if (this.ast.orthographicCamera.position.x - this.ini.w / 2 < this.bz.x && this.ast.orthographicCamera.position.x + this.ini.w / 2 > this.bz.x && this.ast.orthographicCamera.position.y - this.ini.h / 2 < this.bz.y && this.ast.orthographicCamera.position.y + this.ini.h / 2 > this.bz.y) {
      this.bz.Bzact = true;
    } else {
      this.bz.Bzact = false;
    }
    this.ast.savDif = false;

    // While j.revB is set, the pi and p2i lists survive the rebuild. Otherwise they are emptied
    // like the others.
    if (!this.j.revB) {
      this.j.sz = this.ast.pi.size;
      this.j.i = this.j.sz;
      // Each list is emptied from its last index down, so removeIndex never shifts an entry not
      // yet visited, and every object goes back to its pool for reuse. j.i and j.sz are scratch
      // counters that render() also uses.
      while (--this.j.i >= 0) {
        this.ast.p = this.ast.pi.get(this.j.i);
        this.ast.pi.removeIndex(this.j.i);
        this.ast.pn.free(this.ast.p); }
      this.j.sz = this.ast.p2i.size;
      int sz = this.j.sz;
      while (--sz >= 0) {
        this.ast.p2 = this.ast.p2i.get(sz);
        this.ast.p2i.removeIndex(sz);
        this.ast.p2n.free(this.ast.p2); }

    }
    this.j.sz = this.ast.spi.size;
    int sz = this.j.sz;
    while (--sz >= 0) {
      this.ast.sp = this.ast.spi.get(sz);
      this.ast.spi.removeIndex(sz);
      this.ast.spn.free(this.ast.sp); }
    this.j.sz = this.ast.ti.size;
    sz = this.j.sz;
    while (--sz >= 0) {
      this.ast.t = this.ast.ti.get(sz);
      this.ast.ti.removeIndex(sz);
      this.ast.tn.free(this.ast.t); }
    this.j.sz = this.ast.pti.size;
    sz = this.j.sz;
    while (--sz >= 0) {
      this.ast.pt = this.ast.pti.get(sz);
      this.ast.pti.removeIndex(sz);
      this.ast.ptn.free(this.ast.pt); }
    this.j.i = this.ast.wi.size;
    while (--this.j.i >= 0) {
      this.ast.w = this.ast.wi.get(this.j.i);
      this.ast.wi.removeIndex(this.j.i);
      this.ast.wn.free(this.ast.w); }
    this.j.sz = this.ast.pei.size;
    this.j.i = this.j.sz;
    while (--this.j.i >= 0) {
      this.ast.pe = this.ast.pei.get(this.j.i);
      this.ast.pei.removeIndex(this.j.i);
      this.ast.pen.free(this.ast.pe); }
    this.j.sz = this.ast.vi.size;
    this.j.i = this.j.sz;
    while (--this.j.i >= 0) {
      this.ast.v = this.ast.vi.get(this.j.i);
      this.ast.vi.removeIndex(this.j.i);
      this.ast.vn.free(this.ast.v);
    }
    // Refills the pooled lists for the screen the camera now shows.
    this.mp.monys(this.ast, this.ini, this.j.revB);

    // Resets the shared counters so the render loops start cleanly after a rebuild.
    this.j.i = 0;this.j.sz = 0;
    this.ast.batch.setProjectionMatrix(this.ast.orthographicCamera.combined);
    // Limits the map renderer to an ast.wm by ast.hm rectangle centred on the camera.
    this.mp.orthogonalTiledMapRenderer.setView(this.ast.orthographicCamera.combined, this.ast.orthographicCamera.position.x - this.ast.wm / 2.0F, this.ast.orthographicCamera.position.y - this.ast.hm / 2.0F, this.ast.wm, this.ast.hm);
    this.bz.sal(this.arc);
    // Cleared so the next rebuild frees pi and p2i again.
    this.j.revB = false;
  }

  @Override
  public void show() {
    this.musBz = false;
    // The "w" and "h" preferences hold the player's start x and y. sigNiv() writes them for the
    // next level.
    this.j.setPosition(this.ast.preferences.getFloat("w"), this.ast.preferences.getFloat("h"));
    this.yCam = -3000.0F;
    this.ast.orthographicCamera.position.x = (this.ini.w / 2);
    // The camera starts on the top-left screen. The map "height" property counts tiles, and each
    // tile is mp.tile_m (32) units high.
    this.ast.orthographicCamera.position.y = this.mp.tiledMap.getProperties().get("height", Integer.class) * this.mp.tile_m - (this.ini.h / 2);

    // move the camera screen by screen until it contains the player
    while (this.j.x > this.ast.orthographicCamera.position.x + this.ini.w / 2) {
      // Example with ini.w 480 and j.x 1000: the camera steps from 240 to 720, where 1000 > 960
      // holds, then to 1200, where 1000 > 1440 fails, so it stops.
      this.ast.orthographicCamera.position.x += this.ini.w;
    }
    while (this.j.y < this.ast.orthographicCamera.position.y - this.ini.h / 2) {
      this.ast.orthographicCamera.position.y -= this.ini.h;
    }
    this.ast.orthographicCamera.update();
    pan();
    // Closes any batch left open before the begin/end pair, because begin() on a batch that is
    // already drawing throws.
    if (this.ast.batch.isDrawing()) this.ast.batch.end();
    this.ast.batch.begin();
    this.anim = true;
    this.ast.batch.end();
    this.ll = new Ll();
    this.llTxt = new TextureRegion(this.ast.txtAs, 98, 71, 8, 8);
    this.anim = true;
    // Starting aniD at 50 lets the countdowns that compare aniD begin from a known value.
    this.j.aniD = 50;
    this.ast.joy.claImg.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    this.ast.joy.playFlash();
  }

  @Override
  public void render(float st) {
    Gdx.gl.glClearColor(1.0F, 1.0F, 1.2F, 1.0F);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    // Starts at 1 because the ll loop at the end reads entries i - 1 and i.
    int i = 1;
    if (this.j.pause) {
      // With blending off, the full-screen background is drawn opaque. Blending is switched back
      // on before the sprites are drawn.
      this.ast.batch.disableBlending();
      this.ast.batch.begin();
      this.ast.batch.draw(this.textFon, this.ast.orthographicCamera.position.x - this.ini.w / 2, this.ast.orthographicCamera.position.y - this.ini.h / 2.0F, this.ini.w, this.ini.h);
      this.ast.batch.end();
      this.ast.batch.enableBlending();
      boolean vivo = this.j.vivo;
      if (this.j.pause) {

        this.fpAct = 1.0F;
        this.st = st;
        this.st -= this.ast.sec;

        if (this.j.vivo) {

          // After the boss dies, aniD counts down once per frame. At 299 the screen is rebuilt, at
          // 120 the claim image is shown and at 10 sigNiv() ends the level. Starting from the 50
          // set in show(), only the step at 10 is reached, 40 frames later.
          if (this.bz.Bzact) {
            this.bz.m(this.ast.pi, this.j);
            if (!this.bz.vivo) {
              if (this.j.aniD == 10) {
                if (this.j.vivo) {
                  sigNiv();
                  // sigNiv() has disposed this screen, so nothing more of this frame may run.
                  return;
                }
              } else if (this.j.aniD == 120) {
                this.ast.joy.claImg.setVisible(true);
                this.ast.joy.claImg.setColor(0.0F, 0.0F, 0.0F, 1.0F);
                this.ast.joy.showClaim(true);

                this.anim = true;
              } else if (this.j.aniD == 299) {
                pan();
                this.bz.Bzact = true;
                this.bz.vivo = false;
              }
              this.j.aniD--; Gdx.app.log("", "" + this.j.aniD);
            } }

          this.ast.pantInfo.mover(st);

          // The pti, pei and spi loops re-read size on each pass, while the others bound
          // themselves by the size cached in j.sz before looping.
          this.j.i = 0;
          while (this.j.i < this.ast.pti.size) {
            this.ast.pti.get(this.j.i).m(this.ast.pi, this.j);
            this.j.i++;
          }
          this.j.i = 0;
          this.j.sz = this.ast.wi.size;
          while (this.j.i < this.j.sz) {
            this.ast.wi.get(this.j.i).m(this.j);
            this.j.i++;
          }
          this.j.i = 0;
          this.j.sz = this.ast.ti.size;
          while (this.j.i < this.j.sz) {
            this.ast.ti.get(this.j.i).m(this.ast.pi, this.j);
            this.j.i++;
          }
          this.j.i = 0;
          this.j.sz = this.j.bls.size;
          while (this.j.i < this.j.sz) {
            this.j.bls.get(this.j.i).m(this.ast.pi, this.j);
            this.j.i++;
          }
          this.j.i = 0;
          this.j.sz = this.ast.vi.size;
          while (this.j.i < this.j.sz) {
            // Entries whose R flag is set are also given the pi list.
            if (this.ast.vi.get(this.j.i).R) {
              this.ast.vi.get(this.j.i).m(this.ast.pi, this.j);
            } else {
              this.ast.vi.get(this.j.i).m(this.j);
            }  this.j.i++;
          }
          this.j.i = 0;
          while (this.j.i < this.ast.pei.size) {
            this.ast.pei.get(this.j.i).m(this.j);
            this.j.i++;
          }
          this.ast.sv.m(this.j);
          // While the spi list is not empty, SpAumNum swings back and forth. From 0 rising it
          // reaches 1, flips, falls through 0 and -1 to -9, flips again, and so on between 1 and
          // -9.
          if (this.ast.spi.size > 0) {
            if (this.j.SpAum) {
              this.j.SpAumNum++;
              if (this.j.SpAumNum > 0.0F) this.j.SpAum = false;
            } else if (!this.j.SpAum) {
              this.j.SpAumNum--;
              if (this.j.SpAumNum < -8.0F) this.j.SpAum = true;

            }
            this.j.i = 0;
            while (this.j.i < this.ast.spi.size) {
              this.ast.spi.get(this.j.i).m(this.j);
              this.j.i++;
            }
          }
          // The p2i entries update only when j.Anim is 4 or the player's vertical speed exceeds 8
          // in either direction.
          if (this.j.Anim == 4.0F || 8.0F < ((this.j.v.y > 0.0F) ? this.j.v.y : -this.j.v.y)) {
            this.j.i = 0;
            this.j.sz = this.ast.p2i.size;
            while (this.j.i < this.j.sz) {
              this.ast.p2i.get(this.j.i).m(this.shapeRenderer, this.j);
              this.j.i++;
            }
          }
          // Invincibility lasts while invDur counts down. The frame after it reaches 0, inv is
          // cleared.
          if (this.j.inv) {
            if (this.j.invDur != 0) this.j.invDur--; else {
              this.j.inv = false;
            }
          }
          // The camera follows the position left by the previous frame's j.m, so a screen change
          // shows one frame after the player crosses the edge.
          m();
          this.j.m(this.ast.pi, this.ast.pei, this.arc);
        }
        else if (!this.j.fn) {
          if (this.j.aniD == 49) {
            this.ast.joy.claImg.setVisible(true);
            Gdx.app.log("", "49 " + this.j.aniD);
            this.ast.stage.unfocusAll();

            this.ini.adHandler.mostrarIns((short)this.ast.orthographicCamera.position.x);
            if (this.ast.lanGEs != 0) {
              this.ast.joy.men.setText("Change level");
            } else {
              this.ast.joy.men.setText("Cambiar nivel");
            }

            // Arcade mode offers to continue with the current points, and normal mode offers to
            // pass the level.
            if (this.arc) {
              if (this.ast.lanGEs != 0) {
                this.ast.joy.contSi.setText("WATCH A VIDEO\nTO CONTINUE\nWITH " + this.ast.pantInfo.monyCount + "\nPTS");
              } else {
                this.ast.joy.contSi.setText("MIRA UN VIDEO\nPARA CONTINUAR\nCON " + this.ast.pantInfo.monyCount + "\nPTS");
              }
            }
            else if (this.ast.lanGEs != 0) {
              this.ast.joy.contSi.setText("WATCH A VIDEO\nTO PASS THIS\nLEVEL\nAUTOMATICALLY");
            } else {
              this.ast.joy.contSi.setText("MIRA UN VIDEO\nPARA SUPERAR\nESTE NIVEL\nAUTOMATICAMENTE");
            }

            this.anim = true;

            this.ast.joy.claImg.setColor(0.0F, 0.0F, 0.0F, 1.0F);
            this.ast.joy.showClaim(false);

            // Sizes are in stage viewport units. contSi starts at the viewport centre and is two
            // fifths wide and one sixth high.
            this.ast.joy.contSi.setBounds(this.ast.stage.getCamera().viewportWidth / 2.0F, this.ast.stage.getCamera().viewportHeight / 2.0F, this.ast.stage.getCamera().viewportWidth / 2.5F, this.ast.stage.getCamera().viewportHeight / 6.0F);

            this.ast.joy.contNo.setBounds(this.ast.stage.getCamera().viewportWidth / 10.0F, this.ast.stage.getCamera().viewportHeight / 2.0F, this.ast.stage.getCamera().viewportWidth / 3.0F, this.ast.stage.getCamera().viewportHeight / 10.0F);
          }
          else if (this.j.aniD == 10) {
            this.ast.pantInfo.gameOverLabel.setVisible(true);

            this.ast.pantInfo.gameOverLabel.setText("GAME OVER");

            // Both factors use the screen width. With a 960-pixel screen and ini 480 by 320, they
            // are 8 and 12.
            this.ast.pantInfo.gameOverLabel.setFontScale(4.0F * Gdx.graphics.getWidth() / this.ini.w, 4.0F * Gdx.graphics.getWidth() / this.ini.h);

            this.ast.pantInfo.gameOverLabel.setScale(4.0F * Gdx.graphics.getWidth() / this.ini.w, 4.0F * Gdx.graphics.getWidth() / this.ini.h);

            this.ast.pantInfo.gameOverLabel.setSize(4.0F * Gdx.graphics.getWidth() / this.ini.w, 4.0F * Gdx.graphics.getWidth() / this.ini.h);

            this.ast.pantInfo.gameOverLabel.setPosition(0.0F, (Gdx.graphics.getHeight() / 2) + this.ast.pantInfo.gameOverLabel.getHeight() * 8.0F);

            Gdx.app.log("", "10 " + this.j.aniD);

            Gdx.app.log(" j.aniD == 10", "" + this.j.aniD);
            this.ast.setAcr(1001, this.ast.pantInfo.monyCount);
          }

          // Re-applied each frame while dead, which keeps contNo centred. With a 480 viewport, x
          // is 240 - 80 = 160 and the width is 160, so it spans 160 to 320.
          this.ast.joy.contNo.setBounds(this.ast.stage.getCamera().viewportWidth / 2.0F - this.ast.stage.getCamera().viewportWidth / 6.0F, this.ast.stage.getCamera().viewportHeight / 2.5F, this.ast.stage.getCamera().viewportWidth / 3.0F, this.ast.stage.getCamera().viewportHeight / 10.0F);

          this.j.m(this.ast.pi, this.ast.pei, this.arc);
        }

        this.fpAnt = this.fpAct;

        // The map renderer has its own batch, so the tiles go down before ast.batch starts the
        // sprites on top of them.
        this.mp.orthogonalTiledMapRenderer.render();
        this.ast.batch.begin();

        if (this.j.vivo) {
          this.j.sz = this.ast.Epi.size;
          for (int k = 0; k < this.j.sz; k++) {
            if (this.ast.Epi.get(k).x > this.ast.orthographicCamera.position.x - this.j_disRep && this.ast.Epi.get(k).x < this.ast.orthographicCamera.position.x + this.j_disRep && this.ast.Epi.get(k).y > this.ast.orthographicCamera.position.y - this.j_disRep && this.ast.Epi.get(k).y < this.ast.orthographicCamera.position.y + this.j_disRep) {
              this.ast.Epi.get(k).d(this.ast.batch, this.ast.EAc, this.j);
              // A dead enemy is freed only after it falls more than 100 units below the camera
              // centre, so its fall stays visible until then. j.sz is re-read so the loop bound
              // follows the shrinking list.
              if (!this.ast.Epi.get(k).vivo && this.ast.Epi.get(k).y < this.ast.orthographicCamera.position.y - 100.0F) {
                this.ast.ep = this.ast.Epi.get(k);
                this.ast.Epi.removeIndex(k);
                this.ast.Epn.free(this.ast.ep);
                this.j.sz = this.ast.Epi.size;
                // the next one has moved into slot k
                k--;
              }
            }
          }
          // Bullets outside the drawing square are marked dead, which frees their slot for the
          // next shot. The same pass runs again below with ast.Etxt instead of ast.TxtAct.
          this.j.sz = this.j.bls.size;
          for (int k = 0; k < this.j.sz; k++) {
            if (this.j.bls.get(k).vivo && this.j.bls.get(k).x > this.ast.orthographicCamera.position.x - this.j_disRep && this.j.bls.get(k).x < this.ast.orthographicCamera.position.x + this.j_disRep && this.j.bls.get(k).y > this.ast.orthographicCamera.position.y - this.j_disRep && this.j.bls.get(k).y < this.ast.orthographicCamera.position.y + this.j_disRep) {
              this.j.bls.get(k).d(this.ast.batch, this.AnimBl, this.j.st, this.ast.TxtAct);
            } else {
              this.j.bls.get(k).vivo = false;
            }
          }
        }

        if (this.j.vivo) {

          // Uses the same on-screen test as pan(), so the boss draws exactly when it can be
          // active.
          if (this.ast.orthographicCamera.position.x - this.ini.w / 2 < this.bz.x && this.ast.orthographicCamera.position.x + this.ini.w / 2 > this.bz.x && this.ast.orthographicCamera.position.y - this.ini.h / 2 < this.bz.y && this.ast.orthographicCamera.position.y + this.ini.h / 2 > this.bz.y) {

            this.bz.d(this.ast.batch, this.ast.Ttxt, this.ast);

            // switch to the boss music while the boss is on screen
            if (this.mus && !(this.ast.assetManager.get("bz.ogg", Music.class)).isPlaying()) {
              this.ast.assetManager.get("nivel (" + this.tem + ").ogg", Music.class).stop();
              this.ast.assetManager.get("bz.ogg", Music.class).play();
            }
          }
          // Walks backwards so removing an entry does not skip the next one. A walker is freed
          // once it is more than one screen height below the camera centre.
          this.j.i = this.ast.wi.size;
          while (--this.j.i >= 0) {
            this.ast.wi.get(this.j.i).d(this.ast.batch, this.ast.Etxt);
            if (this.ast.wi.get(this.j.i).y < this.ast.orthographicCamera.position.y - this.ini.h) {
              this.ast.w = this.ast.wi.get(this.j.i);
              this.ast.wi.removeIndex(this.j.i);
              this.ast.wn.free(this.ast.w);
            }
          }

          for (int k = 0; k < this.ast.pti.size; k++) {
            this.ast.batch.draw(this.ast.TxtPt, this.ast.pti.get(k).x, this.ast.pti.get(k).y, this.ast.pti.get(k).width, this.ast.pti.get(k).height);
          }

          this.j.sz = this.j.bls.size;
          for (int k = 0; k < this.j.sz; k++) {
            if (this.j.bls.get(k).vivo && this.j.bls.get(k).x > this.ast.orthographicCamera.position.x - this.j_disRep && this.j.bls.get(k).x < this.ast.orthographicCamera.position.x + this.j_disRep && this.j.bls.get(k).y > this.ast.orthographicCamera.position.y - this.j_disRep && this.j.bls.get(k).y < this.ast.orthographicCamera.position.y + this.j_disRep) {
              this.j.bls.get(k).d(this.ast.batch, this.AnimBl, this.j.st, this.ast.Etxt);
            } else {
              this.j.bls.get(k).vivo = false;
            }
          }

          int size = this.ast.ti.size;
          for (int k = 0; k < size; k++) {
            // The P flag selects the Ptxt texture and the overload that takes no player.
            if (!this.ast.ti.get(k).P) {
              this.ast.ti.get(k).d(this.ast.batch, this.ast.Ttxt, this.j);
            } else {
              this.ast.ti.get(k).d(this.ast.batch, this.ast.Ptxt);
            }
            // After a removal, size is re-read so the loop does not index past the end of the
            // list, and k steps back to the walker that moved into slot k.
            if (!this.ast.ti.get(k).vivo && this.ast.ti.get(k).y < this.ast.orthographicCamera.position.y - 100.0F) {
              this.ast.t = this.ast.ti.get(k);
              this.ast.ti.removeIndex(k);
              this.ast.tn.free(this.ast.t);
              size = this.ast.ti.size;
              k--;
            }
          }

          this.j.sz = this.ast.vi.size;
          this.j.i = 0;
          while (this.j.i < this.j.sz) {
            // The R flag selects the Ltxt texture instead of Etxt.
            if (!this.ast.vi.get(this.j.i).R) {
              this.ast.vi.get(this.j.i).d(this.ast.batch, this.ast.Etxt, this.j);
            } else {
              this.ast.vi.get(this.j.i).d(this.ast.batch, this.ast.Ltxt, this.j);
            }  this.j.i++;
          }

          this.ast.sv.d(this.j, this.ast.batch);

          this.j.sz = this.ast.pei.size;
          this.j.i = 0;
          while (this.j.i < this.j.sz) {
            this.ast.pei.get(this.j.i).d(this.ast.batch, this.ast.Petxt, this.j);
            this.j.i++;
          }

          this.j.sz = this.ast.spi.size;
          this.j.i = 0;
          while (this.j.i < this.j.sz) {
            this.ast.spi.get(this.j.i).d(this.j, this.ast.batch, this.ast.Sptxt);
            this.j.i++;
          }

        }

        // The player is drawn last, so it sits on top of every object, even during the death
        // sequence.
        this.j.d(this.ast.batch);

        this.ast.batch.end();
      }

      // fire the first free bullet
      if (this.j.mp && this.j.mpHab) {

        this.j.mpHab = false;
        for (int k = 0; k < this.j.bls.size; k++) {
          if (!this.j.bls.get(k).vivo) {
            // The bullet starts 8 units above the player's y and flies the way the player faces.
            this.j.bls.get(k).s(this.j.miraDer, this.j.x, this.j.y + 8.0F);
            break;
          }
        }
      }

      if (!this.j.vivo) {
        // The down arrow only dismisses the prompt once aniD has reached 0, while an ad close or
        // the contNo button dismisses it at any time.
        if (this.ini.adHandler.InsCerradoAct() || this.ast.joy.contNo
          .isPressed() || (this.j.aniD == 0 && Gdx.input.isKeyPressed(Input.Keys.DPAD_DOWN))) {

          // Clears the ad-closed flag first so the next frame does not dismiss the prompt again.
          this.ini.adHandler.InsCerradoAct_Fal();
          this.ast.stage.unfocusAll();
          this.j.ini();

          this.ast.joy.claImg.setVisible(false);
          this.ast.joy.contNo.setVisible(false);
          this.ast.joy.contSi.setVisible(false);
          this.ast.joy.men.setVisible(false);
        }

        // At aniD 0 the continue and quit buttons appear and the rewarded-video result is checked
        // each frame.
        if (this.j.aniD == 0) {
          this.anim = true;

          if (this.arc) {
            int maxPTS = this.ast.pantInfo.maxPTS;
            int monyCount = this.ast.pantInfo.monyCount;
          }
          this.ast.joy.contNo.setVisible(true);
          this.ast.joy.contSi.setVisible(true);

          if (this.ast.pantInfo.monyCount >= this.ast.pantInfo.maxPTS) {
            boolean arc = this.arc;
          }

          // rewarded video watched: skip the level, or revive in arcade mode
          if (this.ini.adHandler.darRec())

          {
            if (!this.arc) {
              this.j.aniD = 50;
              this.ast.stage.unfocusAll();
              if (this.ast.preferences.getFloat("son") == 1.0F) {
                this.ast.assetManager.get("pau.ogg", Music.class).play();
              }
              this.ast.joy.contNo.setVisible(false);
              this.ast.joy.contSi.setVisible(false);
              this.ast.joy.men.setVisible(false);
              this.ast.pantInfo.tiempo = 0;
              // Without arcade mode, the rewarded video passes the level as a boss's death does.
              sigNiv();
              return;
            }
            // In arcade mode the video revives the player where they died instead. The prompt is
            // hidden, fn is cleared and the reward is reset through quiRec().
            this.arcRecAct = false;
            this.j.revivir();
            this.j.aniD = 50;
            this.ast.joy.claImg.setColor(1.0F, 1.0F, 1.0F, 0.0F);
            this.ast.joy.contNo.setVisible(false);
            this.ast.joy.contSi.setVisible(false);
            this.ast.joy.men.setVisible(false);
            this.noVivAstAct = false;
            this.ast.pantInfo.gameOverLabel.setVisible(false);

            this.j.fn = false;

            this.ini.adHandler.quiRec();

            this.ast.stage.unfocusAll();
          }

          if (this.ast.joy.contSi.isPressed()) {
            this.ast.stage.unfocusAll();
            // Moving aniD off 0 stops this block from running again while the rewarded video is
            // shown.
            this.j.aniD = 9;
            this.ini.adHandler.mostrarRec();
          } else {
            this.ast.joy.men.isPressed();
          }
        }

        this.anim = true;
        this.ast.batch.begin();
        if (!this.ast.pantInfo.gameOverLabel.hasActions()) {
          if (this.arc) {
            if (this.ast.pantInfo.maxPTS > this.ast.pantInfo.monyCount || this.ast.pantInfo.maxPTS != 0) {
              this.ast.batch.draw(this.ast.txtPau, this.ast.orthographicCamera.position.x - this.ini.w / 8.0F + this.ini.w / 8.0F, this.ast.orthographicCamera.position.y, this.ini.w / 2.5F, this.ini.h / 6.0F);
            }
          }
          else {
            this.ast.batch.draw(this.ast.txtPau, this.ast.orthographicCamera.position.x - this.ini.w / 8.0F + this.ini.w / 8.0F, this.ast.orthographicCamera.position.y, this.ini.w / 2.5F, this.ini.h / 6.0F);
          }

          if (!this.j.fn) {
            this.ast.stage.getBatch().begin();
            // Draws a backdrop behind contNo, 1.5 times its preferred width and shifted left by a
            // quarter of it so that it stays centred. With a preferred width of 100, it starts 25
            // units left of contNo and is 150 wide.
            this.ast.stage.getBatch().draw(this.ast.txtPau, this.ast.joy.contNo.getX() - this.ast.joy.contNo.getPrefWidth() / 4.0F, this.ast.joy.contNo.getY(), this.ast.joy.contNo.getPrefWidth() + this.ast.joy.contNo.getPrefWidth() / 2.0F, this.ast.joy.contNo.getHeight());

            this.ast.stage.getBatch().end();
            this.ast.joy.contNo.setBounds(this.ast.stage.getCamera().viewportWidth / 2.0F - this.ast.stage.getCamera().viewportWidth / 6.0F, this.ast.stage.getCamera().viewportHeight / 2.5F, this.ast.stage.getCamera().viewportWidth / 3.0F, this.ast.stage.getCamera().viewportHeight / 10.0F);
          }

          this.ast.batch.draw(this.ast.txtPau, this.ast.orthographicCamera.position.x - this.ini.w / 6.0F, this.ast.orthographicCamera.position.y - this.ini.h / 2.0F + this.ini.h / 4.0F, this.ini.w / 3.2F, (this.ini.h / 10));
        }

        this.ast.batch.end();
      }
    } else {

      // Paused: a black clear, the frozen map, the menu buttons and a full-screen txtPau overlay.
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

      this.mp.orthogonalTiledMapRenderer.render();

      if (this.ast.joy.men.isPressed()) {

        this.ast.stage.unfocusAll();
        this.ast.joy.contNo.setVisible(false);
        this.ast.joy.contSi.setVisible(false);
        this.ast.joy.men.setVisible(false);

        if (this.mus) this.ast.assetManager.get("nivel (" + this.tem + ").ogg", Music.class).stop();

        this.ast.batch.setProjectionMatrix(this.ast.orthographicCamera.combined);

        Gdx.app.log(" lvl men", "");
        this.ast.animI = -40;

        // The screen is disposed before Men replaces it, so the method must return at once.
        dispose();
        this.ini.setScreen(new Men(this.ini, this.ast, this.j, this.lvlNum));
        return;
      }
      // Only the preference and labels change here. Music actually starts or stops when play
      // resumes through the pause toggle.
      if (this.ast.joy.mus.isPressed() && this.ast.animI == 0) {
        if (!this.mus) {
          if (this.ast.lanGEs != 0) {
            this.ast.joy.mus.setText("Music On");
          } else {
            this.ast.joy.mus.setText("Musica: Habilitada");
          }
          this.ast.preferences.putBoolean("mus", true);
          this.ast.preferences.flush();
          this.mus = true;
        } else {
          this.ast.preferences.putBoolean("mus", false);
          this.ast.preferences.flush();
          this.mus = false;
          if (this.ast.lanGEs != 0) {
            this.ast.joy.mus.setText("Music Off");
          } else {
            this.ast.joy.mus.setText("Musica: Deshabilitada");
          }
        }

        this.ast.animI = -40;
      }
      if (this.ast.joy.son.isPressed() && this.ast.animI == 0) {
        if (this.ast.preferences.getFloat("son") == 0.0F) {
          if (this.ast.lanGEs != 0) {
            this.ast.joy.son.setText("Sound On");
          } else {
            this.ast.joy.son.setText("Sound: Habilitada");
          }
          // The sound volume is stored as 0 or 1 and copied into ast.soni. Turning sound on plays
          // pau.ogg as a cue.
          this.ast.preferences.putFloat("son", 1.0F);
          this.ast.preferences.flush();
          this.ast.soni = this.ast.preferences.getFloat("son");

          if (this.ast.preferences.getFloat("son") == 1.0F)
          {
            this.ast.assetManager.get("pau.ogg", Music.class).play();
          }
        } else {
          if (this.ast.lanGEs != 0) {
            this.ast.joy.son.setText("Sound Off");
          } else {
            this.ast.joy.son.setText("Sound: Deshabilitada");
          }
          this.ast.preferences.putFloat("son", 0.0F);
          this.ast.preferences.flush();
          this.ast.soni = this.ast.preferences.getFloat("son");
        }

        this.ast.animI = -40;
      }

      this.ast.batch.begin();
      this.ast.batch.draw(this.ast.txtPau, this.ast.orthographicCamera.position.x - this.ini.w / 2, this.ast.orthographicCamera.position.y - this.ini.h / 2, this.ini.w, this.ini.h);

      this.ast.batch.end();
    }

    // The cooldown climbs one step per frame back to 0. A value of -40 blocks the buttons for 40
    // frames, and -20 for 20.
    if (this.ast.animI != 0) this.ast.animI++;

    // pause toggle: F1, back or the pause button
    if ((Gdx.input.isKeyPressed(Input.Keys.F1) || this.ast.joy.getPau().isPressed() || Gdx.input.isKeyPressed(Input.Keys.BACK)) && this.ast.animI == 0 && (this.j.vivo || !this.j.pause) &&
      !this.j.fn) {

      // Both tracks are paused whichever way the toggle goes. When play resumes, the level track
      // restarts and the boss branch swaps back to bz.ogg on the next frame if the boss is on
      // screen.
      if (this.ast.preferences.getBoolean("mus", true)) {
        this.ast.assetManager.get("nivel (" + this.tem + ").ogg", Music.class).pause();
        this.ast.assetManager.get("bz.ogg", Music.class).pause();
      }

      // j.pause true means the game was running, so this branch pauses it: it shows the ad and the
      // menu, hides the controls and labels the music and sound buttons from their current
      // settings.
      if (this.j.pause) {
        this.ini.adHandler.mostrarAd(true);

        if (this.ast.preferences.getFloat("son") == 1.0F) {
          this.ast.assetManager.get("pau.ogg", Music.class).play();
        }
        this.j.pause = false;

        this.ast.joy.getMenu().setVisible(true);

        this.ast.joy.mus.setVisible(true);

        this.ast.joy.son.setVisible(true);

        this.ast.joy.imgIzq.setVisible(false);
        this.ast.joy.imgDer.setVisible(false);
        this.ast.joy.sal.setVisible(false);

        this.ast.joy.corr.setVisible(false);

        if (this.mus) {
          if (this.ast.lanGEs != 0) {
            this.ast.joy.mus.setText("Music On");
          } else {
            this.ast.joy.mus.setText("Musica: Habilitada");
          }
        } else if (this.ast.lanGEs != 0) {
          this.ast.joy.mus.setText("Music Off");
        } else {
          this.ast.joy.mus.setText("Musica: Deshabilitada");
        }
        if (this.ast.preferences.getFloat("son") == 1.0F) {
          if (this.ast.lanGEs != 0) {
            this.ast.joy.son.setText("Sound On");
          } else {
            this.ast.joy.son.setText("Sound: Habilitada");
          }
        } else if (this.ast.lanGEs != 0) {
          this.ast.joy.son.setText("Sound Off");
        } else {
          this.ast.joy.son.setText("Sound: Deshabilitada");
        }
      } else {

        this.ini.adHandler.mostrarAd(false);

        if (this.mus && !this.ast.assetManager.get("bz.ogg", Music.class).isPlaying()) {
          this.ast.assetManager.get("nivel (" + this.tem + ").ogg", Music.class).play();
        }
        this.j.pause = true;

        this.ast.joy.getMenu().setVisible(false);

        this.ast.joy.mus.setVisible(false);

        this.ast.joy.son.setVisible(false);

        this.ast.joy.imgIzq.setVisible(true);
        this.ast.joy.imgDer.setVisible(true);
        this.ast.joy.sal.setVisible(true);
      }

      this.ast.animI = -20;
    }

    this.ast.stage.draw();

    // Stage actions advance only while play runs and anim is set, so paused actors freeze
    // mid-animation.
    if (this.anim && this.j.pause) {
      this.ast.stage.act();
      if (!this.ast.pantInfo.gameOverLabel.hasActions() && !this.ast.pantInfo.desCon
        .hasActions() && !this.ast.joy.claImg
        .hasActions()) this.anim = false;
      // The falling sprites show either in arcade mode when a dead player beat maxPTS, or when the
      // run is finished, in both cases once aniD is 0.
      if (!this.j.vivo && this.arc && this.ast.pantInfo.maxPTS < this.ast.pantInfo.monyCount && this.j.aniD == 0) {
        this.ast.batch.begin();
        estr();
        this.ast.batch.end();
      } else if (this.j.fn && this.j.aniD == 0) {
        this.ast.batch.begin();
        estr();
        this.ast.batch.end();
      }
    }

    this.ast.batch.begin();
    if (this.ast.esLl) {
      // Each sprite i from 1 on is drawn at x = ll.x[i - 1] - 15i and y = ll.x[i]. Its y drops by
      // 2 per frame and wraps to the top of the view once below the bottom, so sprite 1 sits at
      // ll.x[0] - 15.
      this.j.sz = this.ll.x.length;
      while (i < this.j.sz) {
        this.ast.batch.draw(this.llTxt, this.ll.x[i - 1] - i * 15, this.ll.x[i]);
        this.ll.x[i] = (short)(this.ll.x[i] - 2);
        if (this.ll.x[i] < this.ast.orthographicCamera.position.y - this.ini.h / 2)
          this.ll.x[i] = (short)(this.ast.orthographicCamera.position.y + this.ini.h / 2);
        i++;
      }
    }
    this.ast.batch.end();
    // F2 rebuilds the level map (F1 pauses)
    if (Gdx.input.isKeyJustPressed(Input.Keys.F2)) {
      // The old renderer and map are disposed before the new Mp replaces them. m() and pan() then
      // rebuild the objects for the current screen.
      this.mp.orthogonalTiledMapRenderer.dispose();
      this.mp.tiledMap.dispose();
      this.mp = new Mp(this.ast, this.lvlNum, this.random, this.arc, this.j);
      m();
      pan();
    }
  }

  /**
   * Ends the level as a boss's death does: saves progress and the next level's start position,
   * then starts the next level. This screen is disposed, so callers return right after.
   */
  void sigNiv() {
    // Saves the reached level as (lvlNum + 1) * 10, so finishing level 2 stores 30.
    this.ast.setBan((this.lvlNum + 1) * 10);
    this.ini.adHandler.quiRec();

    this.ast.assetManager.get("nivel (" + this.tem + ").ogg", Music.class).stop();
    this.ast.assetManager.get("bz.ogg", Music.class).stop();

    this.ast.stage.unfocusAll();

    // Fields such as lvlNum, arc and the shared ast are still read after dispose() to build the
    // next level.
    dispose();
    // starting position of the next level
    if (this.lvlNum == 0) {

    } else if (this.lvlNum == 1) {
      this.ast.preferences.putFloat("h", 896.0F);
      this.ast.preferences.flush();
      this.ast.preferences.putFloat("w", 160.0F);
      this.ast.preferences.flush();

    } else if (this.lvlNum == 2) {
      this.ast.preferences.putFloat("h", 2600.0F);
      this.ast.preferences.flush();
      this.ast.preferences.putFloat("w", 56.0F);
      this.ast.preferences.flush();
    } else if (this.lvlNum == 3) {
      this.ast.preferences.putFloat("h", 704.0F);
      this.ast.preferences.flush();
      this.ast.preferences.putFloat("w", 32.0F);
      this.ast.preferences.flush();
    } else if (this.lvlNum == 4) {
      this.ast.preferences.putFloat("h", 640.0F);
      this.ast.preferences.flush();
      this.ast.preferences.putFloat("w", 25.0F);
      this.ast.preferences.flush();

      // Level 4 stores 90 and jumps lvlNum to 8, so the next Lvl is level 9 with track ast.lvl[9].
      this.ast.setBan(90);
      this.lvlNum = 8;

    } else {
      this.ast.preferences.putFloat("h", 704.0F);
      this.ast.preferences.flush();
      this.ast.preferences.putFloat("w", 32.0F);
      this.ast.preferences.flush();
    }
    // ast.lvl[next] supplies both the track and the difficulty of the next level.
    this.ini.setScreen(new Lvl(this.ini, this.ast, this.j, (short)(this.lvlNum + 1), this.ast.lvl[this.lvlNum + 1], this.ast.lvl[this.lvlNum + 1], this.arc));
  }

  // Moves the camera one screen in the direction the player left it
  private void m() {
    // Only one direction moves per call, so a diagonal exit takes two frames. With j.revB set, the
    // objects are rebuilt even without a move.
    if (this.j.x > this.ast.orthographicCamera.position.x + this.ini.w * 0.5F) {
      this.ast.orthographicCamera.position.x += this.ini.w;
      this.ast.orthographicCamera.update();
      pan();
    } else if (this.j.x < this.ast.orthographicCamera.position.x - this.ini.w * 0.5F) {
      this.ast.orthographicCamera.position.x -= this.ini.w;
      this.ast.orthographicCamera.update();
      pan();
    } else if (this.j.y > this.ast.orthographicCamera.position.y + this.ini.h * 0.5F) {
      this.ast.orthographicCamera.position.y += this.ini.h;
      this.ast.orthographicCamera.update();
      pan();
    } else if (this.j.y < this.ast.orthographicCamera.position.y - this.ini.h * 0.5F) {
      this.ast.orthographicCamera.position.y -= this.ini.h;
      this.ast.orthographicCamera.update();
      pan();
    } else if (this.j.revB) {
      pan();
    }
  }

  @Override
  public void resize(int width, int height) {
    this.ast.stage.act();
    Gdx.app.log("resixe ast.stage.getCamera().viewportWidth", "" + this.ast.stage
        .getCamera().viewportWidth);

    if (!this.ast.tb) {

      // The player's wP is a sixth of the screen width, or a twelfth when ast.tb is set. A
      // 1200-pixel screen gives 200 or 100.
      this.j.wP = Gdx.graphics.getWidth() / 6;
    }

    else {

      this.j.wP = Gdx.graphics.getWidth() / 12;
    }

    this.w = Gdx.graphics.getWidth();
    this.h = Gdx.graphics.getHeight();

    this.ast.escal(this.ini.w, this.ini.h);

    this.ast.pantInfo.jSalu(this.ast.pantInfo.jSalu, false);
    // Both sizes come from the real window, so the stage viewport matches the new screen.
    this.ast.stage.getViewport().setScreenSize(width, this.h);
  }

  void eliAll() {
    // No code may use the camera after this call. A new Lvl creates its own camera in the
    // constructor.
    this.ast.orthographicCamera = null;

    if (this.estTxt != null) {

      this.estTxt = null;
      this.estY = null;
    }
    this.textFon.dispose();

    this.j.sz = this.ast.Epi.size;

    int i = this.j.sz;
    // Frees every enemy from the end back to the pool, so the next level starts with an empty Epi
    // list.
    while (--i >= 0) {
      this.ast.ep = this.ast.Epi.get(i);
      this.ast.Epi.removeIndex(i);
      this.ast.Epn.free(this.ast.ep);

      this.j.sz = this.ast.Epi.size;
    }
    this.ast.ep = null;
  }

  @Override
  public void dispose() {
    // Called by sigNiv() and by the menu exit before the next screen is set.
    eliAll();

    this.j.nptSal();

    this.mp.orthogonalTiledMapRenderer.dispose();
    this.shapeRenderer.dispose();
    // Adds this level's play time to the stored total, so a stored 500 with tiempo 30 becomes 530.
    this.ast.preferences.putInteger("tim", this.ast.preferences.getInteger("tim") + this.ast.pantInfo.tiempo);

    this.ast.preferences.flush();

    this.textFon.dispose();
    this.mp.tiledMap.dispose();
    // Ends a batch left open so the next screen can begin it without an exception.
    if (this.ast.batch.isDrawing()) {
      this.ast.batch.end();
    }
    this.bz.dispose();
    this.bz = null;
  }

  void estr() {
    for (int k = 0; k < 10; k++) {
      // Ten sprites sit in columns 20 units apart from the camera's left edge. Offsetting the
      // frame time by k desynchronises their frames, and each one spins j.st * 800 + k degrees
      // about the centre of its 16 by 16 box.
      this.ast.batch.draw(this.estAni.getKeyFrame(this.j.st + k, true), (this.ast.orthographicCamera.position.x - this.ast.orthographicCamera.viewportWidth / 2.0F) + (k * 20), this.estY[k], 8.0F, 8.0F, 16.0F, 16.0F, 1.0F, 1.0F, this.j.st * 800.0F + k);

      this.estY[k] = this.estY[k] - 0.5F;
      // Each sprite falls 0.5 per call. Once below one view height minus 60 under the camera
      // centre, it wraps up to one view height minus 90 above it.
      if (this.estY[k] < this.ast.orthographicCamera.position.y - this.ast.orthographicCamera.viewportHeight + 60.0F) this.estY[k] = this.ast.orthographicCamera.position.y + this.ast.orthographicCamera.viewportHeight - 90.0F;

    }
  }

  void men() {
    if (this.ast.joy.getMenu().isPressed() || this.ast.joy.contNo.isPressed()) {
      int animI = this.ast.animI;
    }
  }

  void cal() {
  }

  @Override
  public void hide() {}

  @Override
  public void pause() {}

  @Override
  public void resume() {}
}
