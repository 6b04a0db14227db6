/*
 * Replaces the price line with the appraisal state, so an unappraised level 2 item shows a fee of
 * 40.
 */
package dkii.data.view;

import dkii.data.Item;

/**
 * The focused item with what appraising it costs.
 */
public final class AppraisePanel extends ItemInfoPanel {

  public AppraisePanel(Item item, int x, int y) {
    super(item, x, y);
  }

  protected String getDetail() {
    return getItem().isIdentified() ? "Đã giám định" : "Phí giám định: " + getItem().getAppraiseCost();
  }
}
