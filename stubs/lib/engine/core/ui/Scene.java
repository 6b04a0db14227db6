// Replacement for the maker's engine library, which cannot be had: a layer of the Screen's stack.
package lib.engine.core.ui;

import lib.engine.core.gfx.Painter;
import lib.engine.core.gfx.Screen;

public abstract class Scene {
  private Screen owner;
  private boolean visible = true;

  public void paint(Painter painter) {
  }

  public boolean keyPressed(int type, int key) {
    return false;
  }

  protected void update() {
  }

  /** The frame loop's entry to update(). */
  public final void tick() {
    update();
  }

  public void start() {
  }

  public void release() {
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public Screen getOwner() {
    return owner;
  }

  public void setOwner(Screen owner) {
    this.owner = owner;
  }
}
