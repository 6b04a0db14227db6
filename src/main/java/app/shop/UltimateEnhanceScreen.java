/*
 * Has no grid, so the frame stays in the backpack, equipment and hero tabs, and menu row 0 is
 * null. The info panel is an EnhancePanel set to the ultimate cap and cost.
 */
package app.shop;

import dkii.data.Item;
import dkii.data.view.EnhancePanel;
import dkii.data.view.ItemInfoPanel;

/**
 * Enhancement past the normal cap, at a higher cost; like the enhancement screen, with no grid.
 */
public final class UltimateEnhanceScreen extends GridScreen {

  public UltimateEnhanceScreen() {
    super("Cứu cực cường hóa", new String [][] {
      null,
      { "Cứu cực cường hóa", "Thông tin", "Trang bị", "Vứt bỏ", "Quay lại" },
      { "Cứu cực cường hóa", "Thông tin", "Quay lại" }
    }, false);
  }

  protected final Item [] gridItems() {
    return null;
  }

  protected final ItemInfoPanel createInfoPanel() {
    EnhancePanel panel = new EnhancePanel(getBackpackSlot(0).getItem(), 8, 28);
    panel.setUltimate(true);
    return panel;
  }
}
