/*
 * Boots the game once. The first startApp builds the Screen, loads the saved data, puts the title
 * on the scene stack and starts the frame-loop thread, and every call shows the Screen.
 */
package game;

import lib.engine.core.gfx.Screen;

import dkii.data.GameData;
import game.scene.TitleScene;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: creates the Screen, loads the saved game, shows the title and runs the frame loop.
 */
public final class GameMidlet extends MIDlet {
  private Screen screen;

  protected final void startApp() {
    // The guard is per instance, so a new GameMidlet builds a new Screen and thread, while a
    // second startApp on the same one only shows the Screen again.
    if (screen == null) {
      screen = new Screen();
      // The load comes before the title is pushed, so TitleScene.start finds the saved difficulty.
      GameData.load();
      screen.push(new TitleScene());
      new Thread(screen).start();
    }
    Display.getDisplay(this).setCurrent(screen);
  }

  protected final void pauseApp() {
  }

  protected final void destroyApp(boolean unconditional) {
  }
}
