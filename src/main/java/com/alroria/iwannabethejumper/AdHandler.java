package com.alroria.iwannabethejumper;

/**
 * Lets the game drive banner, interstitial and rewarded-video ads, and poll reward and close
 * flags.
 */
public interface AdHandler
{
	public void mostrarAd(boolean b);
	public void re();
	public void mostrarIns(short lvl);
	public boolean darRec();
	public void mostrarRec();
	public void quiRec();
	public boolean InsCerradoAct();
	public void InsCerradoAct_Fal();
}
