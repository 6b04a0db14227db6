/*
 * Relic shop screen built as a 3-by-8 grid of 24 ItemSlots, filled from Item.generateRelics for
 * the current game mode and player role, next to the backpack, equipped and hero panels from
 * ShopScreen. An ItemInfoPanel set to relic mode tracks the cursor and is in shop mode only on the
 * grid. While getState() is 1, handleKey moves the cursor over the grid and between its bottom row
 * and the backpack's first four slots. Confirm opens an ItemMenu chosen by the item's panel, and
 * unconsumed keys reach ShopScreen.handleKey. No gold readout is kept here.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;
import dkii.data.view.ItemInfoPanel;
import dkii.data.view.ItemSlot;
import dkii.widget.ItemMenu;
import engine.ui.toolkit.widget.Panel;

import java.util.Vector;

public final class BuyRelicScreen extends ShopScreen {
  
  /**
   * Row 0 is used for grid items, row 1 for backpack items and row 2 for equipped items.
   */
  private static final String [][] menuLabels = new String [][] {
    { "Mua sắm", "Thông tin", "Quay lại" },
    { "Thông tin", "Trang bị", "Vứt bỏ", "Quay lại" },
    { "Thông tin", "Quay lại" }
  };
  
  /**
   * Grid slots are filled row by row, 8 per row.
   */
  private ItemSlot [] slots;
  
  private ItemInfoPanel infoPanel;
  

  public BuyRelicScreen() {
    super("Mua bảo vật");
  }
  
  protected final void buildLayout(Panel layout) {
    super.buildLayout(layout);
    getMainPanel().add(infoPanel = new ItemInfoPanel(getBackpackSlot(0).getItem(), 8, 28));
    infoPanel.setRelicMode(true);
    int slotH = 66;
    int slotY = getMainPanel().getHeight() - 8 - slotH;
    slots = new ItemSlot[24];
    Vector items = Item.generateRelics(GameData.getGameMode(), GameData.getPlayer().getRole());
    // Relics fill slots in list order and blank Items fill the rest; a list longer than 24 shows
    // only its first 24 entries.
    for (int i = 0; i < slots.length; i++) {
      if (i < items.size()) {
        getMainPanel().add(slots[i] = new ItemSlot(
          (Item) items.elementAt(i), 10 + i%8*22, slotY + i/8*22));
      } else {
        getMainPanel().add(slots[i] = new ItemSlot(
          new Item(), 10 + i%8*22, slotY + i/8*22));
      }
    }
  }
  
  /**
   * Shop mode is on only while the focus is in the main panel. infoPanel is null until buildLayout
   * assigns it.
   */
  public final void updateCursor(int index) {
    super.updateCursor(index);
    if (infoPanel == null) {
      return;
    } else if (getFocus().getParent() == getBackpackPanel()) {
      infoPanel.setShopMode(false);
      infoPanel.setItem(getBackpackSlot(index).getItem());
    } else if (getFocus().getParent() == getEquipPanel()) {
      infoPanel.setShopMode(false);
      infoPanel.setItem(getEquipSlot(index).getItem());
    } else if (getFocus().getParent() == getMainPanel()) {
      infoPanel.setShopMode(true);
      infoPanel.setItem(slots[index].getItem());
    }
  }

  /**
   * Places the focus frame 2 pixels up and to the left of the slot's corner.
   */
  public final void focusSlot(int index) {
    getFocus().moveTo(
      slots[index].getX()-2,
      slots[index].getY()-2);
  }

  public final boolean handleKey(int type, int code) {
    if (getState() == 1) {
      switch (type) {
      case 1:
        switch (code) {
        // up
        case 1:
        case 2048:
          if (getFocus().getParent() == getMainPanel()) {
            if (getSelectedIndex() > 7) {
              updateCursor(getSelectedIndex()-8);
              return false;
            }
          } else if (getFocus().getParent() == getBackpackPanel() && getSelectedIndex() < 4) {
            getMainPanel().add(getFocus());
            updateCursor((getSelectedIndex()%4)+16);
            return false;
          }
          break;
        // down
        case 2:
        case 131072:
          if (getFocus().getParent() == getMainPanel()) {
            if (getSelectedIndex() < 16) {
              updateCursor(getSelectedIndex()+8);
              return false;
            } else if (getSelectedIndex()%8 < 4) {
              getBackpackPanel().add(getFocus());
              updateCursor(getSelectedIndex()%8);
              return false;
            }
          }
          break;
        // left
        case 4:
        case 8192:
          if (getFocus().getParent() == getMainPanel()) {
            if (getSelectedIndex()%8 > 0) {
              updateCursor(getSelectedIndex()-1);
              return false;
            }
          }
          break;
        // right
        case 8:
        case 32768:
          if (getFocus().getParent() == getMainPanel()) {
            if (getSelectedIndex()%8 < 7) {
              updateCursor(getSelectedIndex()+1);
              return false;
            }
          }
          break;
        // confirm
        case 16:
        case 32:
        case 16384:
          if (getFocus().getParent() == getBackpackPanel()) {
            Item eq = getBackpackSlot(getSelectedIndex()).getItem();
            if (!eq.isEmpty())
              getScene().show(new ItemMenu(this, menuLabels[1], getFocus().getScreenX(), getFocus().getScreenY(), eq));
          } else if (getFocus().getParent() == getEquipPanel()) {
            Item eq = getEquipSlot(getSelectedIndex()).getItem();
            if (!eq.isEmpty())
              getScene().show(new ItemMenu(this, menuLabels[2], getFocus().getScreenX(), getFocus().getScreenY(), eq));
          } else if (getFocus().getParent() == getHeroPanel()) {
            // The tab must be both enabled and selectable. All four tabs are cleared first, so
            // only the chosen one ends up selected.
            if (getHeroTab(getSelectedIndex()).getToggle().isEnabled() && getHeroTab(getSelectedIndex()).getToggle().canSelect()) {
              for (int i = 0; i < 4; i++) {
                getHeroTab(i).getToggle().deselect();
              }
              getHeroTab(getSelectedIndex()).getToggle().select();
              for (int i = 0; i < 16; i++) {
                getBackpackSlot(i).setItem(GameData.getHeroItem(getSelectedIndex(), i));
              }
            }
          } else if (getFocus().getParent() == getMainPanel()) {
            Item eq = slots[getSelectedIndex()].getItem();
            if (!eq.isEmpty())
              getScene().show(new ItemMenu(this, menuLabels[0], getFocus().getScreenX(), getFocus().getScreenY(), eq));
          }
          break;
        }
        break;
      }
    }

    return super.handleKey(type, code);
  }

}
