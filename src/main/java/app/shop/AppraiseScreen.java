/*
 * Shop screen that shows a gold readout and an AppraisePanel describing whichever backpack or
 * equipped item the cursor is on, and opens an ItemMenu when a non-empty item is confirmed. The
 * menu row offered depends on which panel holds the item and whether it is identified. Choosing
 * "Giám định" makes onMenuItem re-read the gold from GameData. Confirming on a hero tab switches
 * the active hero and reloads the 16 backpack slots with that hero's items. Every key, and every
 * key while getState() is not 1, ends up in ShopScreen.handleKey.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;
import dkii.data.view.AppraisePanel;
import dkii.data.view.NumberView;
import dkii.widget.ItemMenu;
import engine.ui.toolkit.widget.Label;
import engine.ui.toolkit.widget.Menu;
import engine.ui.toolkit.widget.Panel;

public final class AppraiseScreen extends ShopScreen {
  
  /**
   * handleKey picks the row: 0 for an identified backpack item, 1 for an identified equipped item,
   * 2 for an unidentified backpack item, 3 for an unidentified equipped item; rows 2 and 3 put
   * "Giám định" first.
   */
  private static final String [][] menuLabels = new String [][] {
    { "Thông tin", "Trang bị", "Vứt bỏ", "Quay lại" },
    { "Thông tin", "Quay lại" },
    { "Giám định", "Thông tin", "Trang bị", "Vứt bỏ", "Quay lại" },
    { "Giám định", "Thông tin", "Quay lại" }
  };
  
  private NumberView goldLabel;
  
  private AppraisePanel infoPanel;
  

  public AppraiseScreen() {
    super("Trang bị giám định");
    setSoftKeys(null, "Quay lại");
  }
  
  protected final void buildLayout(Panel layout) {
    super.buildLayout(layout);
    getMainPanel().add(new Label("Kim tệ", 8, 22, 36, 
      11227394, 16245951,
      true));
    getMainPanel().add(goldLabel = new NumberView(GameData.getGold(), 80, 20));
    getMainPanel().add(infoPanel = new AppraisePanel(getBackpackSlot(0).getItem(), 8, 28));
  }
  
  /**
   * Only the "Giám định" entry refreshes the gold text, read again from GameData; every other
   * entry leaves it as it was.
   */
  public final void onMenuItem(Menu menu, String label) {
    if (label.equals("Giám định")) {
      goldLabel.getLabel().setText(String.valueOf(GameData.getGold()));
    }
  }
  
  public final void updateCursor(int index) {
    super.updateCursor(index);
    // infoPanel stays null until buildLayout has created it, so any earlier cursor move only runs
    // the ShopScreen part.
    if (infoPanel == null) {
      return;
    } else if (getFocus().getParent() == getBackpackPanel()) {
      infoPanel.setItem(getBackpackSlot(index).getItem());
    } else if (getFocus().getParent() == getEquipPanel()) {
      infoPanel.setItem(getEquipSlot(index).getItem());
    }
  }

  public final boolean handleKey(int type, int code) {
    if (getState() == 1) {
      switch (type) {
      case 1:
        switch (code) {
        // confirm
        case 16:
        case 32:
        case 16384:
          if (getFocus().getParent() == getBackpackPanel()) {
            Item eq = getBackpackSlot(getSelectedIndex()).getItem();
            if (!eq.isEmpty()) {
              // identified items get no appraise option
              if (eq.isIdentified()) {
                getScene().show(new ItemMenu(this, menuLabels[0], getFocus().getScreenX(), getFocus().getScreenY(), eq));
              } else {
                getScene().show(new ItemMenu(this, menuLabels[2], getFocus().getScreenX(), getFocus().getScreenY(), eq));
              }
            }
          } else if (getFocus().getParent() == getEquipPanel()) {
            Item eq = getEquipSlot(getSelectedIndex()).getItem();
            if (!eq.isEmpty()) {
              if (eq.isIdentified()) {
                getScene().show(new ItemMenu(this, menuLabels[1], getFocus().getScreenX(), getFocus().getScreenY(), eq));
              } else {
                getScene().show(new ItemMenu(this, menuLabels[3], getFocus().getScreenX(), getFocus().getScreenY(), eq));
              }
            }
          } else if (getFocus().getParent() == getHeroPanel()) {
            if (getHeroTab(getSelectedIndex()).getToggle().isEnabled() && getHeroTab(getSelectedIndex()).getToggle().canSelect()) {
              for (int i = 0; i < 4; i++) {
                getHeroTab(i).getToggle().deselect();
              }
              getHeroTab(getSelectedIndex()).getToggle().select();
              for (int i = 0; i < 16; i++) {
                getBackpackSlot(i).setItem(GameData.getHeroItem(getSelectedIndex(), i));
              }
            }
          }
          break;
        }
        break;
      }
    }

    return super.handleKey(type, code);
  }

}
