/*
 * On its update, releases and removes every scene from the bottom of the stack up to and including
 * itself, then inserts next at index 0. Scenes pushed above it keep their order over next.
 */
package game.scene;

import lib.engine.core.ui.Scene;

import java.util.Vector;

/**
 * Pushed onto the stack; on its update it releases the scenes below it and itself, and puts next in
 * their place, so scenes pushed after it stay over next.
 */
public final class SceneChange extends Scene {
  private final Scene next;

  public SceneChange(Scene next) {
    this.next = next;
  }

  protected final void update() {
    Vector scenes = getOwner().getScenes();
    // The loop counts down from its own index but always removes element 0: sitting at index 2, it
    // releases three scenes, itself last.
    for (int i = scenes.indexOf(this); i >= 0; i--) {
      ((Scene) scenes.elementAt(0)).release();
      scenes.removeElementAt(0);
    }
    getOwner().insert(0, next);
  }
}
