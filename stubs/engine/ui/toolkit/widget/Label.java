// Replacement for the maker's UI toolkit, which cannot be had: a line of text at an anchor point,
// drawn with an outline when outlined is set.
package engine.ui.toolkit.widget;

import lib.engine.core.gfx.Painter;

public class Label extends Widget {
  private String text;
  private final int anchor, outlineColor, color;
  private final boolean outlined;

  public Label(String text, int x, int y, int anchor, int outlineColor, int color, boolean outlined) {
    super(x, y, 0, 0);
    this.text = text;
    this.anchor = anchor;
    this.outlineColor = outlineColor;
    this.color = color;
    this.outlined = outlined;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void paint(Painter painter) {
    int x = getScreenX(), y = getScreenY();
    if (outlined) {
      painter.setColor(outlineColor);
      for (int d = -1; d <= 1; d += 2) {
        painter.drawString(text, x + d, y, anchor);
        painter.drawString(text, x, y + d, anchor);
      }
    }
    painter.setColor(color);
    painter.drawString(text, x, y, anchor);
  }
}
