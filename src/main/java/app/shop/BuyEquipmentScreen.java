/*
 * Shop screen that lays out a 3-by-8 grid of 24 ItemSlots filled from Item.generateShopItems, next
 * to the backpack, equipped and hero panels from ShopScreen. An ItemInfoPanel follows the cursor
 * and switches to shop mode while the cursor is on the grid. While getState() is 1, handleKey
 * moves the cursor within the grid and across to the backpack's top row. Confirm opens an ItemMenu
 * whose entries depend on the panel the item sits in. Keys it does not consume go on to
 * ShopScreen.handleKey, and choosing "Mua sắm" or "Bán đi" makes onMenuItem re-read the gold.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;
import dkii.data.view.ItemInfoPanel;
import dkii.data.view.ItemSlot;
import dkii.data.view.NumberView;
import dkii.widget.ItemMenu;
import engine.ui.toolkit.util.RandomUtil;
import engine.ui.toolkit.widget.Label;
import engine.ui.toolkit.widget.Menu;
import engine.ui.toolkit.widget.Panel;

import java.util.Vector;

public final class BuyEquipmentScreen extends ShopScreen {
  
  /**
   * Row 0 is used for grid items, row 1 for backpack items and row 2 for equipped items.
   */
  private static final String [][] menuLabels = new String [][] {
    { "Mua sắm",  "Thông tin", "Quay lại" },
    { "Thông tin", "Bán đi", "Trang bị", "Vứt bỏ", "Quay lại" },
    { "Thông tin", "Quay lại" }
  };
  
  /**
   * The 24 grid slots are indexed row by row, 8 per row; positions with nothing to sell hold a
   * blank Item.
   */
  private ItemSlot [] slots;
  
  private NumberView goldLabel;
  
  private ItemInfoPanel infoPanel;
  

  public BuyEquipmentScreen() {
    super("Mua bán trang bị");
    setSoftKeys(null, "Quay lại");
  }
  
  protected final void buildLayout(Panel layout) {
    super.buildLayout(layout);
    getMainPanel().add(new Label("Kim tệ", 8, 22, 36, 
      11227394, 16245951,
      true));
    getMainPanel().add(goldLabel = new NumberView(GameData.getGold(), 80, 20));
    getMainPanel().add(infoPanel = new ItemInfoPanel(getBackpackSlot(0).getItem(), 8, 28));
    // Three rows at a 22-pixel pitch fill the 66 pixels that end 8 pixels above the bottom of the
    // main panel.
    int slotH = 66;
    int slotY = getMainPanel().getHeight() - 8 - slotH;
    slots = new ItemSlot[24];
    int mode = GameData.getGameMode();
    int itemCount;
    int poolSize;
    // In mode 0 the item count is the player level capped at 45, and in other modes it is the
    // plain level; the pool is always 15 larger, so level 10 gives a count of 10 and a pool of 25.
    if (mode == 0) {
      itemCount = Math.min(45, GameData.getPlayer().getLevel());
      poolSize = itemCount + 15;
    } else {
      itemCount = GameData.getPlayer().getLevel();
      poolSize = itemCount + 15;
    }
    Vector items = Item.generateShopItems(itemCount, poolSize, GameData.getPlayer().getRole(), mode);
    if (items.size() <= slots.length) {
      for (int i = 0; i < slots.length; i++) {
        if (i < items.size()) {
          // Slot i goes to column i%8 and row i/8, so i = 10 lands at x = 10 + 2*22 = 54 and y =
          // slotY + 22.
          getMainPanel().add(slots[i] = new ItemSlot(
            (Item) items.elementAt(i), 10 + i%8*22, slotY + i/8*22));
        } else {
          getMainPanel().add(slots[i] = new ItemSlot(
            new Item(), 10 + i%8*22, slotY + i/8*22));
        }
      }
    } else {
      // more items than slots: fill every slot with a random pick
      for (int i = 0; i < slots.length; i++) {
        // Each pick is removed from the vector so no item fills two slots, and since this branch
        // has more than 24 items, at least one is still left after the 24th pick.
        int n = RandomUtil.nextInt(items.size());
        getMainPanel().add(slots[i] = new ItemSlot(
          (Item) items.elementAt(n), 10 + i%8*22, slotY + i/8*22));
        items.removeElementAt(n);
      }
    }
  }
  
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
  
  public final void onMenuItem(Menu menu, String label) {
    if (label.equals("Mua sắm") || label.equals("Bán đi")) {
      goldLabel.getLabel().setText(String.valueOf(GameData.getGold()));
    }
  }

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
            // Up moves back 8 from grid rows 1 and 2. From the backpack's first four slots it
            // moves the focus into the grid's bottom row, at index 16 to 19 in the same column.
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
            // Down moves ahead 8 in rows 0 and 1. From the bottom row, only columns 0 to 3
            // continue to backpack slots 0 to 3, so index 18 goes to slot 2; other cases break and
            // reach ShopScreen.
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
            // Left and right stop at grid columns 0 and 7. Returning false keeps a consumed key
            // from reaching ShopScreen.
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
            // Deselecting all four tabs before selecting the chosen one leaves a single tab
            // selected. The 16 backpack slots are then reloaded with that hero's items.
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
