// Replacement for the maker's UI toolkit, which cannot be had: a widget holding others.
package engine.ui.toolkit.widget;

import java.util.Vector;

import lib.engine.core.gfx.Painter;

public class Panel extends Widget {
  private final Vector children = new Vector();

  public Panel(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  /** Adds widget as the last child, taking it from its old parent. */
  public void add(Widget widget) {
    if (widget.parent != null) {
      widget.parent.children.removeElement(widget);
    }
    widget.parent = this;
    children.addElement(widget);
  }

  public void paint(Painter painter) {
    for (int i = 0; i < children.size(); i++) {
      Widget child = (Widget) children.elementAt(i);
      if (child.isVisible()) {
        child.paint(painter);
      }
    }
  }
}
