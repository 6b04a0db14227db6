// Replacement for the maker's engine library, which cannot be had: word-wrapped text in a box that
// scrolls up and is clipped to the box.
package lib.engine.core.ui;

import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.engine.core.gfx.Painter;

public class TextBox {
  private final Font font = Font.getDefaultFont();
  private final Vector lines = new Vector();
  private String text;
  private int x, y, width, height, anchor, color, speed, offset;
  private boolean autoScroll;

  public TextBox(String text, int width, int height) {
    this.width = width;
    this.height = height;
    setText(text);
  }

  public void setText(String text) {
    this.text = text;
    offset = 0;
    lines.removeAllElements();
    int start = 0;
    while (start < text.length()) {
      int end = start, fit = start;
      while (end < text.length() && font.substringWidth(text, start, end + 1 - start) <= width) {
        end++;
        if (end == text.length() || text.charAt(end) == ' ') {
          fit = end;
        }
      }
      if (fit == start) {
        fit = Math.max(end, start + 1);
      }
      lines.addElement(text.substring(start, fit).trim());
      start = fit;
      while (start < text.length() && text.charAt(start) == ' ') {
        start++;
      }
    }
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    setText(text);
  }

  public int getHeight() {
    return height;
  }

  public void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void setAnchor(int anchor) {
    this.anchor = anchor;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setScrollSpeed(int speed) {
    this.speed = speed;
  }

  public void setAutoScroll(boolean autoScroll) {
    this.autoScroll = autoScroll;
  }

  public boolean isAutoScroll() {
    return autoScroll;
  }

  private int textHeight() {
    return lines.size() * font.getHeight();
  }

  public void scroll() {
    if (!isAtEnd()) {
      offset = Math.min(offset + speed, textHeight() - height);
    }
  }

  public boolean isAtEnd() {
    return offset + height >= textHeight();
  }

  public void scrollToEnd() {
    offset = Math.max(0, textHeight() - height);
  }

  public void fitToText() {
    height = textHeight();
  }

  public void paint(Painter painter) {
    Graphics g = painter.getGraphics();
    int left = (anchor & Graphics.HCENTER) != 0 ? x - width / 2 : x;
    int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
    g.clipRect(left, y, width, height);
    g.setFont(font);
    g.setColor(color);
    for (int i = 0; i < lines.size(); i++) {
      g.drawString((String) lines.elementAt(i), left, y + i * font.getHeight() - offset, Graphics.TOP | Graphics.LEFT);
    }
    g.setClip(clipX, clipY, clipW, clipH);
  }
}
