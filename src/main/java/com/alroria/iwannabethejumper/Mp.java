/*
 * Loads a level's Tiled map and turns its tiles into game objects held in Ast. The constructor
 * picks the map file from the level and the arcade flag, and adds every rectangle of layer P as a
 * platform in assets.pi. It also swaps in the wall tile art for the level and, in arcade, blanks
 * tile 1. monys scans the Graphic Layer tiles around the camera, merging runs of tiles 9 and 11
 * into single platforms and obtaining one pooled object for each other recognised tile id. D_toc
 * and D_dia clear cells of that layer.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

import java.util.Random;

public class Mp {
    public TiledMap tiledMap;
    OrthogonalTiledMapRenderer orthogonalTiledMapRenderer;
    boolean arc;
    /**
     * Scan window bounds and loop counters for monys, kept as fields, plus psW, the length in
     * tiles of the run being measured.
     */
    int w,h,xI,yI,i, y, psW, id;
    Integer tile_id, mTotLvl;
    TextureRegion textureRegionVacia; //will be used if arcade

    int s=0;
    /**
     * Tile size in pixels; every conversion between cells and pixels multiplies or divides by it.
     */
    int tile_m=32;
    int wp;
    int WPiso;

    boolean psWSi;
    int hp;
    public Mp(Ast assets,int level,Random rndm,boolean arc,J j){
        this.arc=arc;
        // assets.sv starts far off the map, at (-1000,-1000), and is moved only when monys finds a
        // tile 8.
        assets.sv.ini(-1000.0f,-1000.0f);
        // Levels 1 to 3 load iwb<level>.tmx; higher levels load the same name in arcade and
        // iwb<level>f.tmx otherwise, so level 5 outside arcade loads iwb5f.tmx.
        if(level<=3) {
            tiledMap = new TmxMapLoader().load("iwb"+level+".tmx");
        } else {
            if(arc) { //if arcade
                tiledMap = new TmxMapLoader().load("iwb"+level+".tmx");
            } else {
                tiledMap = new TmxMapLoader().load("iwb"+level+"f.tmx");
            }
        }
        orthogonalTiledMapRenderer = new OrthogonalTiledMapRenderer(tiledMap);

        id=1;
        // Copies the jumper's current position into xAnt and yAnt.
        j.xAnt=j.x;
        j.yAnt=j.y;

        // The map must have a layer named P; each rectangle object in it is copied into a pooled
        // object from assets.pn and added to assets.pi, and objects of other shapes are ignored.
        for (MapObject object : tiledMap.getLayers().get("P").getObjects() ) {
            if (object instanceof RectangleMapObject) {
                assets.p=assets.pn.obtain();
                assets.p.set(((RectangleMapObject) object).getRectangle());
                assets.pi.add(assets.p);
            }
        }
        id=0;
        //Wall texture depends on the level
        int wallTexture;
        // Level 1 maps to tile 9, level 2 to 11, level 3 to 10, level 4 to 5, and any other level
        // to 14.
        switch(level) {
            case 1:
                wallTexture=9;
                break;
            case 2:
                wallTexture=11;
                break;
            case 3:
                wallTexture=10;
                break;
            case 4:
                wallTexture=5;
                break;
            default:
                wallTexture=14;
        }
        // Tiles 9 and 11 take the chosen tile's art, so their look changes per level while monys
        // still turns them into solid runs; level 3, for example, shows both as tile 10.
        tiledMap.getTileSets().getTileSet("tilediwb").getTile(9).setTextureRegion(tiledMap.getTileSets().getTileSet("tilediwb").getTile(wallTexture).getTextureRegion());
        tiledMap.getTileSets().getTileSet("tilediwb").getTile(11).setTextureRegion(tiledMap.getTileSets().getTileSet("tilediwb").getTile(wallTexture).getTextureRegion());
        //Check if we should apply invisible walls
        if(arc) { //if arcade
            // A 0x0 region makes tile 1 draw nothing; monys also skips tile 1 platforms in arcade,
            // so those cells are neither drawn nor solid.
            textureRegionVacia=new TextureRegion(assets.txtAs,0,0,0,0);
            tiledMap.getTileSets().getTileSet("tilediwb").getTile(1).setTextureRegion(textureRegionVacia);
        }
    }

    /**
     * Takes cell coordinates, not pixels, and clears that cell; a missing cell throws a
     * NullPointerException.
     */
    void D_toc(int pxsX, int pxsY) {
        ((TiledMapTileLayer)tiledMap.getLayers().get("Graphic Layer")).getCell(pxsX, pxsY).setTile(null);
    }

    /**Clears the tile at the given pixel position, then the cells found from tiles with id 58*/
    void D_dia(int pxsX, int pxsY) {
        // Map size in cells, read from the map's width and height properties.
        int lastV=tiledMap.getProperties().get("width", Integer.class);
        int lastH=tiledMap.getProperties().get("height", Integer.class);
        int tile_id;
        TiledMapTileLayer l=(TiledMapTileLayer)tiledMap.getLayers().get("Graphic Layer");
        // Converts pixels to 32-pixel cells, e.g. (40, 70) becomes cell (1, 2).
        int xi=pxsX/tile_m,yi=pxsY/tile_m;
        // The target cell must exist, otherwise the NullPointerException ends the method before
        // the scan.
        l.getCell(xi, yi).setTile(null);
        // Walks every cell of the map, so the cost grows with width times height; missing cells
        // are skipped.
        for(int i=0;i<lastV;i++) {
            for(int j=0;j<lastH;j++) {
                if(l.getCell(i, j)==null) continue;
                tile_id=((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, j).getTile().getId();
                if(tile_id==58) {
                    ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, j).setTile(null);
                }
            }
        }
        if(s==0) {
            ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(xi, yi).setTile(null);
        }
    }

    void C_toc(int xS,int yS) {

    }

    /**Creates the game objects for the tiles around the camera*/
    void monys(Ast assets, IWannaBeTheJumper game, boolean skipSpawnables) {
        // Visible window in tiles, plus one column each side and two rows above and below. With
        // camera x=400, game.w=800 and 32-pixel tiles, columns run from -1 to 25.
        w=(int)((assets.orthographicCamera.position.x+(game.w/2))/tile_m)+1;
        h=(int)((assets.orthographicCamera.position.y+(game.h/2))/tile_m)+2;
        xI=(int)((assets.orthographicCamera.position.x-(game.w/2))/tile_m)-1;
        yI=(int)((assets.orthographicCamera.position.y-(game.h/2))/tile_m)-2;
        // Scans column by column, each column from bottom to top; i and y are fields, so they keep
        // the last position after the call.
        for (i = xI; i < w; i++) {
            for (y = yI; y < h; y++) {
                try {
                    // Cells outside the map also come back null, so window rows and columns beyond
                    // the map edges are skipped the same way.
                    tile_id = ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, y).getTile().getId();
                    // With skipSpawnables true, tiles 9, 11, 1, 17, 25, 26 and 27 are ignored,
                    // while every other recognised id still produces its object.
                    if (!skipSpawnables && tile_id == 9) { //horizontal run of tile 9 becomes one platform
                        try {
                            // A tile 9 whose left neighbour is also 9 lies inside a run already
                            // counted, so psW stays 0 and nothing is added; at the window's first
                            // column a tile counts as a start, so a run crossing the left edge
                            // begins at xI.
                            if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i - 1, y).getTile().getId() != 9 || i==xI) //start of a run
                            {
                                psWSi = true;
                                psW = 1;
                                // The rightward walk is not bounded by w, so a run that starts in
                                // view is measured to its real end: tiles 9 at columns 3 to 5
                                // followed by a non-9 tile give psW 3 and a platform at x 96, 96
                                // pixels wide.
                                while (psWSi) {
                                    if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i + psW, y).getTile().getId() == 9) {
                                        psW++; //Extend run
                                    } else {

                                        psWSi = false;
                                    }
                                }
                            }
                        } catch (NullPointerException e) {
                            try {
                                psWSi = true;
                                psW = 1;
                                while (psWSi)
                                    if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i + psW, y).getTile().getId() == 9) {
                                        psW++; //Extend run
                                    } else {
                                        psWSi = false;
                                    }
                                assets.p = assets.pn.obtain();
                                assets.p.set(i * tile_m, y * tile_m, tile_m * psW, tile_m);
                                assets.pi.add(assets.p);
                                psW = 0;
                            } catch (NullPointerException e2) {
                                assets.p = assets.pn.obtain();
                                assets.p.set(i * tile_m, y * tile_m, tile_m * psW, tile_m);
                                assets.pi.add(assets.p);
                                psW = 0;
                            }
                        }
                        // Only a run measured without an exception still has psW above 0 here,
                        // since each add resets psW to 0.
                        if (psW > 0) {
                            assets.p = assets.pn.obtain();
                            assets.p.set(i * tile_m, y * tile_m, tile_m * psW, tile_m);
                            assets.pi.add(assets.p);
                            psW = 0;
                        }
                    } else {
                        if (!skipSpawnables && tile_id == 17) {
                            assets.p2 = assets.p2n.obtain();
                            // Tiles 17, 25, 26 and 27 give p2 objects facing U, R, L and D. They
                            // are built only when skipSpawnables is false.
                            assets.p2.ini(i * tile_m, y * tile_m, J.P2Pos.U);
                            assets.p2i.add(assets.p2);
                        } else if (!skipSpawnables && tile_id == 25) {
                            assets.p2 = assets.p2n.obtain();
                            assets.p2.ini(i * tile_m, y * tile_m, J.P2Pos.R);
                            assets.p2i.add(assets.p2);
                        } else if (!skipSpawnables && tile_id == 26) {
                            assets.p2 = assets.p2n.obtain();
                            assets.p2.ini(i * tile_m, y * tile_m, J.P2Pos.L);
                            assets.p2i.add(assets.p2);
                        } else if (!skipSpawnables && tile_id == 27) {
                            assets.p2 = assets.p2n.obtain();
                            assets.p2.ini(i * tile_m, y * tile_m, J.P2Pos.D);
                            assets.p2i.add(assets.p2);
                        } else if (tile_id == 18) {
                            assets.w = assets.wn.obtain();
                            assets.w.ini(i * tile_m, y * tile_m);
                            assets.wi.add(assets.w);
                        } else if (tile_id == 19) {
                            assets.pt = assets.ptn.obtain();
                            // Passes pti's size before the add, so each new object gets the next
                            // index: with two already in pti it gets 2.
                            assets.pt.ini(i * tile_m, y * tile_m, assets.pti.size);
                            assets.pti.add(assets.pt);
                        } else if (tile_id == 22) {
                            assets.pt = assets.ptn.obtain();
                            assets.pt.ini(i * tile_m, y * tile_m, -2, 0);
                            assets.pti.add(assets.pt);
                        } else if (!skipSpawnables && tile_id == 11) { //vertical run of tile 11 becomes one platform
                            try {
                                // Same run logic as tile 9, but upward in y: a cell whose lower
                                // neighbour is 11 adds nothing, and the platform is one tile wide
                                // and psW tiles tall.
                                if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, y - 1).getTile().getId() != 11 || y == yI) //start of a run
                                {
                                    psWSi = true;
                                    psW = 1;
                                    while (psWSi) {
                                        if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, y + psW).getTile().getId() == 11) {
                                            psW++; //Extend run
                                        } else {

                                            psWSi = false;
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {
                                try {
                                    psWSi = true;
                                    psW = 1;
                                    while (psWSi)
                                        if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, y + psW).getTile().getId() == 11) {
                                            psW++; //Extend run
                                        } else {
                                            psWSi = false;
                                        }
                                    assets.p = assets.pn.obtain();
                                    assets.p.set(i * tile_m, y * tile_m, tile_m, tile_m * psW);
                                    assets.pi.add(assets.p);
                                    psW = 0;
                                } catch (NullPointerException e2) {
                                    assets.p = assets.pn.obtain();
                                    assets.p.set(i * tile_m, y * tile_m, tile_m, tile_m * psW);
                                    assets.pi.add(assets.p);
                                    psW = 0;
                                }
                            }
                            if (psW > 0) {
                                assets.p = assets.pn.obtain();
                                assets.p.set(i * tile_m, y * tile_m, tile_m, tile_m * psW);
                                assets.pi.add(assets.p);
                                psW = 0;
                            }
                        } else if (tile_id == 20) {
                            assets.t = assets.tn.obtain();
                            // A tile 20 object is marked alive; tile 24 below uses the same pool
                            // and sets P instead.
                            assets.t.setPosition(i * tile_m, y * tile_m);
                            assets.t.vivo = true;
                            assets.ti.add(assets.t);
                        } else if (tile_id == 21) {
                            assets.v = assets.vn.obtain();
                            assets.v.setPosition(i * tile_m, y * tile_m);
                            assets.v.R = false;
                            assets.vi.add(assets.v);
                        } else if (tile_id == 8 && i != w - 1 && y != h - 1 && i > xI && y > yI) {
                            //In arcade the first tile 8 found is skipped
                            if (!arc) {
                                // Each match re-inits assets.sv, so the last tile 8 in scan order
                                // wins.
                                assets.sv.ini(i * tile_m, y * tile_m);
                            } else { //if arcade
                                // savDif is kept in assets, so once it is true, every later tile
                                // 8, in this call or a later one, re-inits assets.sv.
                                if (!assets.savDif) {
                                    assets.savDif = true;
                                } else {
                                    assets.sv.ini(i * tile_m, y * tile_m);
                                }
                            }
                        } else if (tile_id != 8) {
                            if (!arc && !skipSpawnables && tile_id == 1) { //half-height platform
                                assets.p = assets.pn.obtain();
                                // tile_m >> 1 is 16, so the platform covers the upper half of the
                                // cell: it starts at y*32+16 and is 32 wide and 16 tall.
                                assets.p.set(i * tile_m, y * tile_m + (tile_m >> 1), tile_m, tile_m >> 1);
                                assets.pi.add(assets.p);
                            } else if (tile_id == 23) {
                                assets.pe = assets.pen.obtain();
                                assets.pe.xI = i * tile_m;
                                assets.pe.yI = y * tile_m;
                                assets.pei.add(assets.pe);
                            } else if (tile_id == 24) {
                                assets.t = assets.tn.obtain();
                                assets.t.P = true;
                                assets.t.setPosition(i * tile_m, y * tile_m);
                                assets.ti.add(assets.t);
                            } else if (tile_id == 28) {
                                assets.v = assets.vn.obtain();
                                assets.v.setPosition(i * tile_m, y * tile_m);
                                // Arcade gives this object twice the value, (4,4) instead of
                                // (2,2).
                                if(arc) {
                                    assets.v.v.set(4,4);
                                } else {
                                    assets.v.v.set(2, 2);
                                }
                                assets.vi.add(assets.v);
                            } else if (tile_id == 29) {
                                assets.sp = assets.spn.obtain();
                                assets.sp.setPosition(i * tile_m, y * tile_m);
                                assets.spi.add(assets.sp);
                            }
                        }
                    }
                } //Empty cells throw a NullPointerException and are skipped
                catch (NullPointerException n) {
                }
            }
        }
    }
}
