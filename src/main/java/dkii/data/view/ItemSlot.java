/*
 * Draws whatever item it holds at each paint, so setItem, or a change made to the item, shows on
 * the next frame.
 */
package dkii.data.view;

import dkii.data.Item;
import engine.ui.toolkit.widget.Widget;
import lib.engine.core.gfx.Painter;

/**
 * A 20 px slot showing an item: the first letter of its kind, ? until it is appraised, + when
 * enhanced.
 */
public final class ItemSlot extends Widget {

  private Item item;

  public ItemSlot(Item item, int x, int y) {
    super(x, y, 20, 20);
    this.item = item;
  }

  public Item getItem() {
    return item;
  }

  public void setItem(Item item) {
    this.item = item;
  }

  public void paint(Painter painter) {
    int x = getScreenX(), y = getScreenY();
    painter.setColor(0x4A3018);
    painter.fillRect(x, y, 20, 20);
    // An empty item leaves only the background.
    if (!item.isEmpty()) {
      painter.setColor(item.isIdentified() ? 0xF7E4BF : 0x9090FF);
      // An unappraised item hides its kind behind a ?.
      painter.drawString(item.isIdentified() ? Item.KINDS[item.kind].substring(0, 1) : "?", x + 10, y + 2, 17);
      if (item.enhancement > 0) {
        painter.setColor(0x60FF60);
        // A 4 px mark sits inside the top-right corner of the 20 px square.
        painter.fillRect(x + 15, y + 1, 4, 4);
      }
    }
  }
}
