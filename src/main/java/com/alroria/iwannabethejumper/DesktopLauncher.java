package com.alroria.iwannabethejumper;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Runs the game in a desktop window, libGDX's stand-in host for the phone's GL surface. The mouse
 * is a single touch; the arrow keys move and jump. The window runs at the phone's 60 frames a
 * second, since the game steps everything once a frame.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("I Wanna Be The Jumper");
		config.setWindowedMode(960, 540);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new IWannaBeTheJumper(), config);
	}
}
