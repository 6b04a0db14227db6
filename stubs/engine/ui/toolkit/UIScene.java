// Replacement for the maker's UI toolkit, which cannot be had: the window host, a Scene over the
// game that shows windows, hands the keys to the top visible one and hides itself with none left.
package engine.ui.toolkit;

import java.util.Vector;

import engine.ui.toolkit.widget.Widget;
import lib.engine.core.gfx.Painter;
import lib.engine.core.ui.Scene;

public class UIScene extends Scene {
  private final Vector windows = new Vector();

  /** Builds window and puts it on top. */
  public void show(Widget window) {
    window.onShow(this);
    windows.addElement(window);
  }

  protected void update() {
    for (int i = windows.size() - 1; i >= 0; i--) {
      if (!((Widget) windows.elementAt(i)).isVisible()) {
        windows.removeElementAt(i);
      }
    }
    if (windows.isEmpty()) {
      setVisible(false);
    }
  }

  public void paint(Painter painter) {
    for (int i = 0; i < windows.size(); i++) {
      Widget window = (Widget) windows.elementAt(i);
      if (window.isVisible()) {
        window.paint(painter);
      }
    }
  }

  public boolean keyPressed(int type, int key) {
    for (int i = windows.size() - 1; i >= 0; i--) {
      Widget window = (Widget) windows.elementAt(i);
      if (window.isVisible()) {
        return window.handleKey(type, key);
      }
    }
    return false;
  }
}
