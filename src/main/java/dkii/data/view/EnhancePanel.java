/*
 * Replaces the price line with the cost of the next enhancement, or a maxed note once enhancement
 * reaches the chosen mode's cap.
 */
package dkii.data.view;

import dkii.data.Item;

/**
 * The focused item with what its next enhancement costs, normal or ultimate.
 */
public final class EnhancePanel extends ItemInfoPanel {

  private boolean ultimate;

  public EnhancePanel(Item item, int x, int y) {
    super(item, x, y);
  }

  public void setUltimate(boolean ultimate) {
    this.ultimate = ultimate;
  }

  protected String getDetail() {
    // Ultimate mode goes up to ULTIMATE_ENHANCE, where normal mode stops at MAX_ENHANCE.
    int cap = ultimate ? Item.ULTIMATE_ENHANCE : Item.MAX_ENHANCE;
    return getItem().enhancement >= cap ? "Đã tối đa" : "Phí cường hóa: " + getItem().getEnhanceCost(ultimate);
  }
}
