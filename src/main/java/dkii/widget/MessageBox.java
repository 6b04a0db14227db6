/*
 * Shows a box of text lines in the middle of the screen and hides it on one of four key codes. The
 * box is sized from the number of lines and the default font, and each line is centred
 * horizontally.
 */
package dkii.widget;

import engine.ui.toolkit.device.Device;
import engine.ui.toolkit.widget.Widget;
import lib.engine.core.gfx.Painter;

import javax.microedition.lcdui.Font;

/**
 * A window with lines of text in the middle of the screen; a confirm or back key closes it.
 */
public final class MessageBox extends Widget {

  private final String [] lines;

  public MessageBox(String ... lines) {
    // The width leaves a 4-pixel margin on each side. The height gives one default-font line per
    // text line plus one spare line: 3 lines at 12 pixels make 48.
    super(4, 0, Device.getInstance().getScreenWidth() - 8, (lines.length + 1) * Font.getDefaultFont().getHeight());
    // This runs after super has fixed the height. On a 320-pixel screen, a 48-pixel box goes to y
    // = (320 - 48) >> 1 = 136.
    moveTo(4, (Device.getInstance().getScreenHeight() - getHeight()) >> 1);
    this.lines = lines;
  }

  public final void paint(Painter painter) {
    ScreenRenderer.drawPanel(painter, getX(), getY(), getWidth(), getHeight());
    int lineH = Font.getDefaultFont().getHeight();
    painter.setColor(16245951);
    for (int i = 0; i < lines.length; i++) {
      // Each line starts half a line down, so the spare line of height is split between the top
      // and the bottom.
      painter.drawString(lines[i], getX() + getWidth() / 2, getY() + lineH / 2 + i * lineH, 17);
    }
  }

  public final boolean handleKey(int type, int code) {
    if (type == 1 && (code == 16 || code == 32 || code == 64 || code == 16384)) {
      setVisible(false);
    }
    return true;
  }
}
