// Replacement for the maker's UI toolkit, which cannot be had: the base of every widget, with its
// bounds within its parent, painting in screen coordinates and keys.
package engine.ui.toolkit.widget;

import engine.ui.toolkit.UIScene;
import lib.engine.core.gfx.Painter;

public class Widget {
  private int x, y, width, height;
  private boolean visible = true;
  private UIScene scene;
  Panel parent;

  public Widget(int x, int y, int width, int height) {
    setBounds(x, y, width, height);
  }

  public void setBounds(int x, int y, int width, int height) {
    moveTo(x, y);
    this.width = width;
    this.height = height;
  }

  public void moveTo(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getScreenX() {
    return parent == null ? x : parent.getScreenX() + x;
  }

  public int getScreenY() {
    return parent == null ? y : parent.getScreenY() + y;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public Panel getParent() {
    return parent;
  }

  /** The window host that shows this widget's window. */
  public UIScene getScene() {
    return parent == null ? scene : parent.getScene();
  }

  /** Called by the window host when it shows this widget as a window. */
  public void onShow(UIScene scene) {
    this.scene = scene;
  }

  public void paint(Painter painter) {
  }

  public boolean handleKey(int type, int code) {
    return false;
  }
}
