/*
 * Draws the game's panel look, a dark fill framed by a border in another colour. Other widgets
 * call it as a static helper, and it is also a widget that paints itself this way.
 */
package dkii.widget;

import engine.ui.toolkit.widget.Widget;
import lib.engine.core.gfx.Painter;

/**
 * The game's panel background: a dark fill inside a border in the label outline colour.
 */
public final class ScreenRenderer extends Widget {

  public ScreenRenderer(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  public static void drawPanel(Painter painter, int x, int y, int width, int height) {
    painter.setColor(0x2A1A0E);
    painter.fillRect(x, y, width, height);
    painter.setColor(11227394);
    painter.drawRect(x, y, width - 1, height - 1);
  }

  public final void paint(Painter painter) {
    drawPanel(painter, getScreenX(), getScreenY(), getWidth(), getHeight());
  }
}
