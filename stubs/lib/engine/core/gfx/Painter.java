// Replacement for the maker's engine library, which cannot be had: drawing over MIDP Graphics.
package lib.engine.core.gfx;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Painter {
  private final Graphics g;

  public Painter(Graphics g) {
    this.g = g;
  }

  public Graphics getGraphics() {
    return g;
  }

  public void setColor(int rgb) {
    g.setColor(rgb);
  }

  public void fillRect(int x, int y, int w, int h) {
    g.fillRect(x, y, w, h);
  }

  public void drawRect(int x, int y, int w, int h) {
    g.drawRect(x, y, w, h);
  }

  public void drawImage(Image image, int x, int y, int anchor) {
    g.drawImage(image, x, y, anchor);
  }

  /** MIDP strings take no VCENTER: it becomes TOP, moved up by half the font's height. */
  public void drawString(String s, int x, int y, int anchor) {
    if ((anchor & Graphics.VCENTER) != 0) {
      anchor = anchor & ~Graphics.VCENTER | Graphics.TOP;
      y -= g.getFont().getHeight() / 2;
    }
    g.drawString(s, x, y, anchor);
  }
}
