// Replacement for the maker's UI toolkit, which cannot be had: a list of labels with a cursor; the
// arrows move it, a confirm key picks the label under it and back closes the menu.
package engine.ui.toolkit.widget;

import javax.microedition.lcdui.Font;

import lib.engine.core.gfx.Painter;

public class Menu extends Widget {
  private static final int ROW = Font.getDefaultFont().getHeight() + 4;
  private final String[] labels;
  private final boolean vertical;
  private int cursor;

  /** itemWidth is the width of each label's cell; the labels stand in a column or in a row. */
  public Menu(String[] labels, int x, int y, int itemWidth, boolean vertical) {
    super(x, y, vertical ? itemWidth : itemWidth * labels.length, vertical ? ROW * labels.length : ROW);
    this.labels = labels;
    this.vertical = vertical;
  }

  /** Called with the label that a confirm key picks. */
  public void onButtonPressed(String label) {
  }

  public void paint(Painter painter) {
    int x = getScreenX(), y = getScreenY();
    int w = vertical ? getWidth() : getWidth() / labels.length, h = vertical ? ROW : getHeight();
    painter.setColor(0x2A1A0E);
    painter.fillRect(x, y, getWidth(), getHeight());
    for (int i = 0; i < labels.length; i++) {
      int cx = vertical ? x : x + i * w, cy = vertical ? y + i * h : y;
      if (i == cursor) {
        painter.setColor(0xAB5102);
        painter.fillRect(cx, cy, w, h);
      }
      painter.setColor(0xF7E4BF);
      painter.drawString(labels[i], cx + w / 2, cy + 2, 17);
    }
  }

  public boolean handleKey(int type, int code) {
    if (type == 1) {
      if (code == 1 || code == 4 || code == 2048 || code == 8192) {
        cursor = (cursor + labels.length - 1) % labels.length;
      } else if (code == 2 || code == 8 || code == 131072 || code == 32768) {
        cursor = (cursor + 1) % labels.length;
      } else if (code == 16 || code == 32 || code == 16384) {
        onButtonPressed(labels[cursor]);
      } else if (code == 64) {
        setVisible(false);
      }
    }
    return true;
  }
}
