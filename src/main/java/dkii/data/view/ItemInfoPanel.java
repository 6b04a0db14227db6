/*
 * Paints three lines for whatever item it holds, and subclasses can replace only the last line,
 * through getDetail. GridScreen swaps its item and shop mode as the cursor moves.
 */
package dkii.data.view;

import dkii.data.Item;
import engine.ui.toolkit.widget.Widget;
import lib.engine.core.gfx.Painter;

import javax.microedition.lcdui.Font;

/**
 * The focused item's name, level and kind, and a last line: the buying price in shop mode, else the
 * selling price, which relic mode leaves out.
 */
public class ItemInfoPanel extends Widget {

  private Item item;

  private boolean shopMode, relicMode;

  public ItemInfoPanel(Item item, int x, int y) {
    // The panel is tall enough for exactly three lines of the default font.
    super(x, y, 170, 3 * Font.getDefaultFont().getHeight());
    this.item = item;
  }

  public final void setItem(Item item) {
    this.item = item;
  }

  public final void setShopMode(boolean shopMode) {
    this.shopMode = shopMode;
  }

  public final void setRelicMode(boolean relicMode) {
    this.relicMode = relicMode;
  }

  protected final Item getItem() {
    return item;
  }

  protected String getDetail() {
    // When both modes are set, shop mode wins over relic mode.
    return shopMode ? "Giá mua: " + item.price : relicMode ? "" : "Giá bán: " + item.getSellPrice();
  }

  public final void paint(Painter painter) {
    // An empty slot draws nothing, so the panel goes blank.
    if (item.isEmpty()) {
      return;
    }
    int lineH = Font.getDefaultFont().getHeight();
    painter.setColor(16245951);
    painter.drawString(item.getName(), getScreenX(), getScreenY(), 20);
    // This line uses KINDS, so a weapon shows its kind name rather than its weapon name.
    painter.drawString("Cấp " + item.level + " - " + Item.KINDS[item.kind], getScreenX(), getScreenY() + lineH, 20);
    painter.drawString(getDetail(), getScreenX(), getScreenY() + 2 * lineH, 20);
  }
}
