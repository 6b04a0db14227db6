/*
 * Base for full-screen scenes. Sizes come from the Screen singleton, paint goes through the
 * subclass's paintScene, and getOverlay finds the scene stacked right above this one so a subclass
 * can pass keys to it.
 */
package game.scene;

import lib.engine.core.gfx.Painter;
import lib.engine.core.gfx.Screen;
import lib.engine.core.ui.Scene;

import java.util.Vector;

/**
 * A full-screen scene of the game: paint draws paintScene, and getOverlay is the scene just above
 * it on the stack, which takes the keys while it is visible.
 */
public abstract class GameScene extends Scene {
  public final int getWidth() {
    return Screen.getInstance().getWidth();
  }

  public final int getHeight() {
    return Screen.getInstance().getHeight();
  }

  protected abstract void paintScene(Painter painter);

  public void paint(Painter painter) {
    paintScene(painter);
  }

  public final Scene getOverlay() {
    Vector scenes = getOwner().getScenes();
    // indexOf gives -1 when this scene is not on the stack, so i is 0 and the result is null. On
    // the top scene i equals size, which also gives null.
    int i = scenes.indexOf(this) + 1;
    return i > 0 && i < scenes.size() ? (Scene) scenes.elementAt(i) : null;
  }

  public final void push(Scene scene) {
    getOwner().push(scene);
  }
}
