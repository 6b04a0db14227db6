/*
 * Base window for the shop's screens: it fills the device screen, builds its children in
 * buildLayout whenever it is shown, and paints the soft key labels over them.
 */
package app.shop;

import engine.ui.toolkit.UIScene;
import engine.ui.toolkit.device.Device;
import engine.ui.toolkit.widget.Panel;
import lib.engine.core.gfx.Painter;

/**
 * A full-screen window of the shop: built when shown, with soft key labels in the bottom corners;
 * back closes it. State 1 means shown and built, so keys act; 2 means closing.
 */
public class MenuScreen extends Panel {

  private String leftKey, rightKey;

  /**
   * The state is 0 until onShow, 1 after buildLayout and 2 after close; subclasses act on keys
   * only in state 1.
   */
  private int state;

  public MenuScreen() {
    super(0, 0, Device.getInstance().getScreenWidth(), Device.getInstance().getScreenHeight());
  }

  public final void setSoftKeys(String left, String right) {
    leftKey = left;
    rightKey = right;
  }

  protected void buildLayout(Panel layout) {
  }

  public final void onShow(UIScene scene) {
    super.onShow(scene);
    // State becomes 1 only once the layout exists, so key handling that checks for it finds its
    // widgets built.
    buildLayout(this);
    state = 1;
  }

  public final int getState() {
    return state;
  }

  public final void close() {
    state = 2;
    setVisible(false);
  }

  public void paint(Painter painter) {
    super.paint(painter);
    // The labels sit 2 px up from the bottom and are drawn after the children, so nothing covers
    // them.
    int bottom = Device.getInstance().getScreenHeight() - 2;
    painter.setColor(16777215);
    if (leftKey != null) {
      painter.drawString(leftKey, 2, bottom, 36);
    }
    if (rightKey != null) {
      painter.drawString(rightKey, Device.getInstance().getScreenWidth() - 2, bottom, 40);
    }
  }

  public boolean handleKey(int type, int code) {
    if (type == 1 && code == 64) {
      close();
    }
    return false;
  }
}
