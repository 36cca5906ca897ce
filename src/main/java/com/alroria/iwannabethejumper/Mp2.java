/*
 * Builds a level from a Tiled map named after the level number and turns its cells into game
 * objects held by ast. The constructor loads the map and its renderer, copies each rectangle of
 * layer "P" into ast.pi and retextures tiles 9 and 11. Every other method reads tiledMap, so the
 * constructor comes first. monys scans "Graphic Layer" cells in a window around ast's camera and,
 * per tile id, adds merged platform rectangles or sets up objects, while D_toc and D_dia empty
 * cells. Loop indices, window bounds and run length are fields, so they stay set after monys
 * returns.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

import java.util.Random;

public class Mp2 {
    public TiledMap tiledMap;
    /**
     * Keeps a run count going; it is set false when the next cell stops matching.
     */
    boolean psWSi;
    Integer mTotLvl, tile_id;
    OrthogonalTiledMapRenderer orthogonalTiledMapRenderer;
    /**
     * i and y index monys' columns and rows, xI and yI start its window and w and h end it
     * exclusively; psW counts tiles in a run and is put back to 0 after each rectangle is added.
     */
    int i, y, w, h, xI, yI, wp, hp, psW, WPiso, id, s = 0;
    int tile_m = 32;
    /**
     * When true, monys blanks tile 1 and makes no half-height platforms from it.
     */
    boolean arc;

    public Mp2(Ast ast, int currentLevel, Random random, boolean setArcade, J jumper) {
        arc = setArcade;

        tiledMap = new TmxMapLoader().load("iwb" + currentLevel + ".tmx");
        orthogonalTiledMapRenderer = new OrthogonalTiledMapRenderer(tiledMap);

        id = 1;
        jumper.xAnt = jumper.x;
        jumper.yAnt = jumper.y;

        // get returns null for an unknown layer name, so "P" must exist; only rectangle objects
        // are copied and other shapes are skipped.
        for (MapObject object : tiledMap.getLayers().get("P").getObjects()) {

            if (object instanceof RectangleMapObject) {
                ast.p = ast.pn.obtain();
                ast.p.set(((RectangleMapObject) object).getRectangle());
                ast.pi.add(ast.p);
            }
        }

        id = 0;

        // Levels 2, 3 and 4 pick tiles 11, 10 and 5; any other level picks 9, which copies tile 9
        // onto itself.
        int resetTo = 0;

        // tile 9 takes the look of a level-dependent tile
        switch (currentLevel) {
            case 2:
                resetTo = 11;
                break;
            case 3:
                resetTo = 10;
                break;
            case 4:
                resetTo = 5;
                break;
            default:
                resetTo = 9;
                break;
        }

        // A tile is shared by every cell that uses it, so this changes how all tile-9 cells are
        // drawn.
        tiledMap.getTileSets().getTileSet("tilediwb").getTile(9).setTextureRegion(tiledMap.getTileSets().getTileSet("tilediwb").getTile(resetTo).getTextureRegion());
        // Reads tile 9 after the line above changed it, so on level 3 both tiles show tile 10's
        // look; with the two lines swapped, tile 11 would get tile 9's old region instead.
        tiledMap.getTileSets().getTileSet("tilediwb").getTile(11).setTextureRegion(tiledMap.getTileSets().getTileSet("tilediwb").getTile(9).getTextureRegion());

    }

    /**
     * Takes cell indices, not pixels; getCell returns null for an empty or off-map cell, and the
     * call then throws.
     */
    void D_toc(int x, int y) {
        ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(x, y).setTile(null);
    }

    void D_dia(int x, int y) {
        int maxCol = tiledMap.getProperties().get("width", Integer.class);
        int maxRow = tiledMap.getProperties().get("height", Integer.class);

        TiledMapTileLayer layer = (TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer");
        // Pixels map to cells at 32 per cell here, so x 40 and y 70 give cell (1, 2).
        int row = x / tile_m;
        // row goes into getCell's x argument and col into its y argument.
        int col = y / tile_m;
        layer.getCell(row, col).setTile(null);

        // Covers the whole map, width × height cells, not only the visible window.
        for (int i = 0; i < maxCol; i++) {
            for (int j = 0; j < maxRow; j++) {
                if (layer.getCell(i, j) == null) continue;
                if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, j).getTile().getId() == 58) {
                    ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, j).setTile(null);
                }
            }
        }

        if (s == 0) {
            ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(row, col).setTile(null);
        }
    }

    void C_toc(int x, int y) {

    }

    /**
     * Appends one object per matching cell of the window from (xI, yI) up to but not including (w,
     * h); nothing checks what ast already holds, so rescanning a cell adds it again. With
     * skipSpawnables true, only ids 8 and 18 to 24 are handled.
     */
    void monys(Ast ast, IWannaBeTheJumper game, boolean skipSpawnables) {

        if (arc) {
            // A 0×0 region of ast.txtAs, so tile-1 cells draw nothing; it is set again on every
            // call.
            TextureRegion r = new TextureRegion(ast.txtAs, 0, 0, 0, 0);
            tiledMap.getTileSets().getTileSet("tilediwb").getTile(1).setTextureRegion(r);
        }

        // tile range visible around the camera, with one extra tile on each side
        w = (int) (((ast.orthographicCamera.position.x + (game.w / 2)) / tile_m)) + 1;
        h = (int) (((ast.orthographicCamera.position.y + (game.h / 2)) / tile_m)) + 1;
        Gdx.app.log("m width", "" + w);
        Gdx.app.log("m heigth", "" + h);
        xI = 0;
        // With camera x 400 and game.w 32, w = 416 / 32 + 1 = 14 and xI = 384 / 32 - 1 = 11.
        // Columns 11 to 13 are scanned, because w itself is excluded.
        xI = (int) (((ast.orthographicCamera.position.x - (game.w / 2)) / tile_m)) - 1;
        // The cast truncates toward zero, and the one-tile margin can reach index −1 or go past
        // the map; those cells have no Cell and the outer catch skips them.
        yI = (int) (((ast.orthographicCamera.position.y - (game.h / 2)) / tile_m)) - 1;

        for (i = xI; i < w; i++) {
            for (y = yI; y < h; y++) {

                    try {

                        // getCell returns null for an empty or off-map cell, so this throws; the
                        // catch closing this try swallows that and any other NullPointerException
                        // from a branch, and the cell adds nothing.
                        tile_id = ((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i,y).getTile().getId();

                        if (!skipSpawnables && tile_id == 9) {
                            // a horizontal run of tile 9 becomes a single platform
                            try {
                                // Only a run's first tile measures it: its left neighbour is not
                                // 9, or it is the window's first column. Later tiles of the run
                                // leave psW at 0 and add nothing.
                                if(((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i-1,y).getTile().getId()!=9 || i==xI) {

                                    psWSi = true;
                                    psW = 1;

                                    while (psWSi) {
                                        if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i + psW, y).getTile().getId() == 9) {
                                            psW++;
                                            continue;
                                        } else {
                                            psWSi = false;
                                        }
                                    }
                                }
                            }catch (NullPointerException e){
                                // Reached when a neighbour cell is empty; the count is redone, and
                                // if it meets an empty cell again, the inner catch adds the
                                // rectangle with the psW reached so far.
                                try {
                                    psWSi = true;
                                    psW = 1;

                                    while (psWSi) {
                                        if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i + psW, y).getTile().getId() == 9) {
                                            psW++;
                                            continue;
                                        } else {
                                            psWSi = false;
                                        }
                                    }
                                    ast.p = ast.pn.obtain();
                                    ast.p.set((i * tile_m), (y * tile_m), tile_m * psW , tile_m);
                                    ast.pi.add(ast.p);

                                    psW = 0;

                                }catch (NullPointerException e2){
                                    // Example: tiles 9 in columns 5 to 7 of row 2, with column 8
                                    // empty. At i 5 the count throws at column 8, is redone to psW
                                    // 3, throws again, and this adds x 160, y 64, width 96, height
                                    // 32.
                                    ast.p = ast.pn.obtain();
                                    ast.p.set((i * tile_m), (y * tile_m), (tile_m * psW) , tile_m);
                                    ast.pi.add(ast.p);

                                    psW = 0;
                                }
                            }

                            // Reached when the count stopped on a different tile without throwing.
                            if (psW > 0) {
                                ast.p = ast.pn.obtain();
                                ast.p.set((i * tile_m), (y * tile_m), (tile_m * psW) , tile_m);
                                ast.pi.add(ast.p);

                                psW = 0;
                            }

                        } else if ( !skipSpawnables && tile_id == 17 ) {
                            ast.p2 = ast.p2n.obtain();
                            // Ids 17, 25, 26 and 27 give directions U, R, L and D.
                            ast.p2.ini(i * tile_m, y * tile_m, J.P2Pos.U);
                            ast.p2i.add(ast.p2);
                        }  else if ( !skipSpawnables && tile_id == 25 ) {
                            ast.p2 = ast.p2n.obtain();
                            ast.p2.ini(i * tile_m, y * tile_m, J.P2Pos.R);
                            ast.p2i.add(ast.p2);
                        } else if ( !skipSpawnables && tile_id == 26 ) {
                            ast.p2 = ast.p2n.obtain();
                            ast.p2.ini(i * tile_m, y * tile_m, J.P2Pos.L);
                            ast.p2i.add(ast.p2);
                        } else if ( !skipSpawnables && tile_id == 27 ) {
                            ast.p2 = ast.p2n.obtain();
                            ast.p2.ini(i * tile_m, y * tile_m, J.P2Pos.D);
                            ast.p2i.add(ast.p2);
                        } else if (tile_id == 18) {
                            ast.w = ast.wn.obtain();
                            ast.w.ini(i*tile_m,y*tile_m);
                            ast.wi.add(ast.w);
                        } else if (tile_id == 19) {
                            ast.pt = ast.ptn.obtain();
                            // Passes the list size before the add, so the first such tile gets 0
                            // and the next gets 1.
                            ast.pt.ini(i*tile_m, y*tile_m, ast.pti.size);
                            ast.pti.add(ast.pt);
                        } else if(tile_id == 22){
                            ast.pt = ast.ptn.obtain();
                            ast.pt.ini(i*tile_m, y*tile_m, -2,0);
                            ast.pti.add(ast.pt);
                        } else if (!skipSpawnables && tile_id == 11) {
                            // a vertical run of tile 11 becomes a single platform
                            try {
                                // Same scheme as tile 9 turned upward: a run starts where the cell
                                // below is not 11 or at the window's first row, and gives a
                                // rectangle one tile wide and psW tiles high.
                                if(((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i,y-1).getTile().getId()!=11 || y==yI){

                                    psWSi = true;
                                    psW = 1;

                                    while (psWSi) {
                                        if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, y+psW).getTile().getId() == 11) {
                                            psW++;
                                            continue;
                                        } else {
                                            psWSi = false;
                                        }
                                    }
                                }
                            }catch (NullPointerException e){
                                try {
                                    psWSi = true;
                                    psW = 1;

                                    while (psWSi) {
                                        if (((TiledMapTileLayer) tiledMap.getLayers().get("Graphic Layer")).getCell(i, y+psW).getTile().getId() == 11) {
                                            psW++;
                                            continue;
                                        } else {
                                            psWSi = false;
                                        }
                                    }
                                    ast.p = ast.pn.obtain();
                                    ast.p.set((i * tile_m), (y * tile_m), tile_m, (tile_m * psW));
                                    ast.pi.add(ast.p);

                                    psW = 0;

                                }catch (NullPointerException e2){
                                    ast.p = ast.pn.obtain();
                                    ast.p.set((i * tile_m), (y * tile_m), tile_m, (tile_m * psW));
                                    ast.pi.add(ast.p);

                                    psW = 0;
                                }
                            }

                            if (psW > 0) {
                                ast.p = ast.pn.obtain();
                                ast.p.set((i * tile_m), (y * tile_m), tile_m, (tile_m * psW));
                                ast.pi.add(ast.p);

                                psW = 0;

                            }

                        }  else if (tile_id == 20) {
                            ast.t = ast.tn.obtain();
                            ast.t.setPosition((i * tile_m), (y * tile_m));
                            ast.t.vivo = true;
                            ast.t.enElpiso = false;
                            ast.ti.add(ast.t);
                        } else if(tile_id==21) {
                            ast.v = ast.vn.obtain();
                            ast.v.setPosition((i * tile_m), (y * tile_m));
                            ast.vi.add(ast.v);
                        } else if(tile_id==8) {
                            // ast.sv is one object set up again in place, so with several tile-8
                            // cells the last one scanned wins.
                            ast.sv.ini((i * tile_m), (y * tile_m));
                        } else if (tile_id != 8) {

                            if (!arc && !skipSpawnables && tile_id == 1) {
                                ast.p = ast.pn.obtain();
                                // Covers the cell's top half: cell (2, 3) gives x 64, y 112, width
                                // 32, height 16.
                                ast.p.set((i * tile_m), ((y * tile_m) + (tile_m >> 1)), tile_m, (tile_m >> 1));
                                ast.pi.add(ast.p);

                            } else if (tile_id == 23) {
                                ast.pe = ast.pen.obtain();
                                ast.pe.xI = (i * tile_m);
                                ast.pe.yI = (y * tile_m);
                                ast.pei.add(ast.pe);
                            }else if (tile_id == 24) {
                                ast.t = ast.tn.obtain();
                                ast.t.P = true;
                                ast.t.setPosition((i * tile_m), (y * tile_m));
                                ast.t.enElpiso = false;
                                ast.ti.add(ast.t);
                            }
                        }

                    }catch (NullPointerException nullPointerException){}

            }
        }

    }
}
