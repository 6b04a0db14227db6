// Replacement for the maker's engine library, which cannot be had: the full-screen Canvas that owns
// the scene stack, runs the frame loop and turns MIDP keys into the engine's key bits.
package lib.engine.core.gfx;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.engine.core.ui.Scene;

public class Screen extends Canvas implements Runnable {
  private static Screen instance;
  /** Engine bits by MIDP game action: UP 1, LEFT 4, RIGHT 8, DOWN 2, FIRE 16. */
  private static final int[] ACTION_BITS = { 0, 1, 4, 0, 0, 8, 2, 0, 16 };
  private final Vector scenes = new Vector();

  public Screen() {
    setFullScreenMode(true);
    instance = this;
  }

  public static Screen getInstance() {
    return instance;
  }

  public void push(Scene scene) {
    insert(scenes.size(), scene);
  }

  /** Puts scene at index of the stack and starts it. */
  public synchronized void insert(int index, Scene scene) {
    scenes.insertElementAt(scene, index);
    scene.setOwner(this);
    scene.start();
  }

  /** The scenes from the bottom of the stack up; SceneChange and overlays work on it. */
  public Vector getScenes() {
    return scenes;
  }

  /** One frame: updates the scenes bottom to top, those pushed meanwhile included, drops hidden ones. */
  public synchronized void frame() {
    for (int i = 0; i < scenes.size(); i++) {
      ((Scene) scenes.elementAt(i)).tick();
    }
    for (int i = scenes.size() - 1; i >= 0; i--) {
      Scene scene = (Scene) scenes.elementAt(i);
      if (!scene.isVisible()) {
        scenes.removeElementAt(i);
        scene.release();
      }
    }
  }

  public void run() {
    while (true) {
      frame();
      repaint();
      try {
        Thread.sleep(40);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  protected synchronized void paint(Graphics g) {
    Painter painter = new Painter(g);
    for (int i = 0; i < scenes.size(); i++) {
      ((Scene) scenes.elementAt(i)).paint(painter);
    }
  }

  private int toBits(int keyCode) {
    if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
      return 1 << (9 + keyCode - KEY_NUM0);
    } else if (keyCode == -6 || keyCode == -7) {
      return keyCode == -6 ? 32 : 64;
    }
    int action = getGameAction(keyCode);
    return action < ACTION_BITS.length ? ACTION_BITS[action] : 0;
  }

  private synchronized void dispatch(int type, int keyCode) {
    if (!scenes.isEmpty()) {
      ((Scene) scenes.elementAt(0)).keyPressed(type, toBits(keyCode));
    }
  }

  /** A press is delivered as type 1, then type 2. */
  public void keyPressed(int keyCode) {
    dispatch(1, keyCode);
    dispatch(2, keyCode);
  }

  public void keyRepeated(int keyCode) {
    dispatch(2, keyCode);
  }
}
