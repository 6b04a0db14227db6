/*
 * Runs the game MIDlet headless in MicroEmulator on a 240 by 320 device and feeds it key codes and
 * frames, so tests act as a player would and then inspect the scene stack. The first screen call
 * boots the emulator; later calls reuse the Screen singleton.
 */
package game;

import lib.engine.core.gfx.Screen;
import lib.engine.core.ui.Scene;

import org.microemu.app.Headless;

/**
 * Boots the MIDlet in the emulator once and drives it by keys and frames, as a player would.
 */
public abstract class GameTestBase {
  /**
   * These are raw device codes passed to Screen.keyPressed. Digit keys are passed as characters:
   * '5' is 53, the value of MIDP's KEY_NUM5.
   */
  protected static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

  protected static Screen screen() throws InterruptedException {
    if (Screen.getInstance() == null) {
      Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "game.GameMidlet"});
      // Polls every 10 ms, with no time limit, until a Screen exists and holds at least one scene.
      while (Screen.getInstance() == null || Screen.getInstance().getScenes().isEmpty()) {
        Thread.sleep(10);
      }
    }
    return Screen.getInstance();
  }

  protected static void press(int... keyCodes) throws InterruptedException {
    for (int i = 0; i < keyCodes.length; i++) {
      screen().keyPressed(keyCodes[i]);
      // Gives the scenes one frame to react to each key before the next key arrives.
      frames(1);
    }
  }

  protected static void frames(int n) throws InterruptedException {
    for (int i = 0; i < n; i++) {
      screen().frame();
    }
  }

  protected static Scene scene(int index) throws InterruptedException {
    return (Scene) screen().getScenes().elementAt(index);
  }

  protected static int depth() throws InterruptedException {
    return screen().getScenes().size();
  }

  /** Starts the MIDlet again, at its title. */
  protected static void restart() throws InterruptedException {
    screen();
    // A new GameMidlet has no Screen yet, so startApp builds a new one, loads the save and pushes
    // a new title.
    new GameMidlet().startApp();
  }

  /** Starts the MIDlet again, begins a new game, skips the intro and presses 5 on the stage. */
  protected static void openShop() throws InterruptedException {
    restart();
    press(FIRE, SOFT_RIGHT, '5');
  }

  /** Opens the shop and picks its option at index. */
  protected static void openShop(int option) throws InterruptedException {
    openShop();
    // Each DOWN moves the shop menu by one option, so option 3 means three DOWNs and then FIRE.
    for (int i = 0; i < option; i++) {
      press(DOWN);
    }
    press(FIRE);
  }
}
