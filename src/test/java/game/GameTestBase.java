package game;

import lib.engine.core.gfx.Screen;
import lib.engine.core.ui.Scene;

import org.microemu.app.Headless;

/**
 * Boots the MIDlet in the emulator once and drives it by keys and frames, as a player would.
 */
public abstract class GameTestBase {
  static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

  static Screen screen() throws InterruptedException {
    if (Screen.getInstance() == null) {
      Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "game.GameMidlet"});
      while (Screen.getInstance() == null || Screen.getInstance().getScenes().isEmpty()) {
        Thread.sleep(10);
      }
    }
    return Screen.getInstance();
  }

  static void press(int... keyCodes) throws InterruptedException {
    for (int i = 0; i < keyCodes.length; i++) {
      screen().keyPressed(keyCodes[i]);
      frames(1);
    }
  }

  static void frames(int n) throws InterruptedException {
    for (int i = 0; i < n; i++) {
      screen().frame();
    }
  }

  static Scene scene(int index) throws InterruptedException {
    return (Scene) screen().getScenes().elementAt(index);
  }

  static int depth() throws InterruptedException {
    return screen().getScenes().size();
  }
}
