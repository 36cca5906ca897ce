/*
 * A horizontal page scroller that keeps its pages in one internal Table and snaps to the nearest
 * page once the user lets go. Every constructor passes null to ScrollPane and then ini() installs
 * the table as the widget. act() notes that a pan, drag or fling took place, and on the first
 * frame after all three stop it calls scrollAPagina to centre the nearest page. setWidth gives
 * each cell the pane's width, so each page fills one view.
 */
package com.alroria.iwannabethejumper;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public class ElScrollMenu extends ScrollPane {

	private float espacioPagina;
	private boolean fueArreastrado = false;
	private Table table;

	public ElScrollMenu() {
		super(null);
		ini();
	}

	public ElScrollMenu(Actor widget, ScrollPane.ScrollPaneStyle style) {
		super(null, style);
		ini();
	}

	public ElScrollMenu(Skin skin) {
		super(null, skin);
		ini();
	}

	public ElScrollMenu(Skin skin, String styleName) {
		super(null, skin, styleName);
		ini();
	}

	void agregarPaginas(Actor... paginas) {
		for (Actor page : paginas) {
			table.add(page).expandY().fillY();
		}

	}

	void agregarPagina(Actor pagina) {
		table.add(pagina).expandY().fillY();

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The flag makes the snap run once per gesture rather than on every idle frame.
		if (fueArreastrado && !isPanning() && !isDragging() && !isFlinging()) {
			fueArreastrado = false;
			scrollAPagina();
		} else if (isPanning() || isDragging() || isFlinging()) {
			fueArreastrado = true;
		}

	}

	private void ini() {

		table = new Table();
		// Pages are spaced 50 units apart until setPageSpacing changes it.
		table.defaults().space(50);
		super.setWidget(table);
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		// table is null until ini() runs, and this guard covers calls made before then.
		if (table != null) {
			for (Cell cell : table.getCells()) {
				cell.width(width);
			}
			table.invalidate();
		}
	}

	public void setPageSpacing(float pageSpacing) {
		if (table != null)
			table.defaults().space(pageSpacing);
		for (Cell cell : table.getCells()) {
			cell.space(pageSpacing);
		}
		table.invalidate();
	}

	/** Centra el scroll en la pagina mas cercana */
	private void scrollAPagina() {
		float width = getWidth();
		float posicionActual = getScrollX();
		float posicionFinal = getMaxX();
		// No snapping happens at either end of the scroll range.
		if (posicionActual >= posicionFinal
				|| posicionActual <= 0) {
			return;
		}

		Array<Actor> paginas = table.getChildren();
		if (paginas.size <= 0) {
			return;
		}

		float nuevaPosicionScroll = 0f;
		float pageWidth = 0f;
		// Picks the first page whose midpoint lies past the scroll position, or the last page if
		// none does; with 300-wide pages at x 0 and 350 and scroll 400, 400<500 selects the page
		// at 350.
		for (Actor pagina : paginas) {
			nuevaPosicionScroll = pagina.getX();
			pageWidth = pagina.getWidth();
			if (posicionActual < nuevaPosicionScroll + pageWidth * 0.5) {

				break;
			}
		}

		// Subtracting half the spare width centres the page; when the page is as wide as the pane
		// the offset is zero, and the clamp keeps the result in range.
		float centeredScrollX = nuevaPosicionScroll
				- ((width - pageWidth) / 2f);
		float nuevaXScroll = MathUtils.clamp(centeredScrollX, 0f, posicionFinal);
		setScrollX(nuevaXScroll);

	}

}
