/*
 * Adds a gold readout, an item info panel and an optional grid of items to ShopScreen's panels,
 * and opens an ItemMenu on confirm. Subclasses supply the grid items, the info panel and three
 * rows of menu labels. updateCursor keeps the info panel on the focused slot, and onMenuItem
 * refreshes the gold after each menu action. handleKey takes the arrows while the frame is in the
 * grid, and up from the backpack's top row, before ShopScreen's own moves run.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;
import dkii.data.view.ItemInfoPanel;
import dkii.data.view.ItemSlot;
import dkii.data.view.NumberView;
import dkii.widget.ItemMenu;
import engine.ui.toolkit.widget.Label;
import engine.ui.toolkit.widget.Menu;
import engine.ui.toolkit.widget.Panel;

/**
 * A shop screen in the style of the equipment shop: a gold readout, an info panel on the focused
 * item and, where gridItems gives any, a grid of 3 rows of 8 above the backpack. Confirm opens the
 * menu row of the focused panel: 0 the grid, 1 the backpack, 2 the equipment.
 */
abstract class GridScreen extends ShopScreen {

  private final String [][] menuLabels;

  private final boolean shop;

  /**
   * This stays null when gridItems returns null, and the up-move into the grid checks for that.
   */
  private ItemSlot [] slots;

  private NumberView goldLabel;

  private ItemInfoPanel infoPanel;

  GridScreen(String title, String [][] menuLabels, boolean shop) {
    super(title);
    this.menuLabels = menuLabels;
    this.shop = shop;
    setSoftKeys(null, "Quay lại");
  }

  /** The grid's items, at most 24, or null for no grid. */
  protected abstract Item [] gridItems();

  protected ItemInfoPanel createInfoPanel() {
    // This runs after super.buildLayout, so backpack slot 0 already exists to seed the panel.
    return new ItemInfoPanel(getBackpackSlot(0).getItem(), 8, 28);
  }

  protected final void buildLayout(Panel layout) {
    super.buildLayout(layout);
    getMainPanel().add(new Label("Kim tệ", 8, 22, 36,
      11227394, 16245951,
      true));
    getMainPanel().add(goldLabel = new NumberView(GameData.getGold(), 80, 20));
    getMainPanel().add(infoPanel = createInfoPanel());
    Item [] items = gridItems();
    if (items != null) {
      slots = new ItemSlot[items.length];
      for (int i = 0; i < items.length; i++) {
        // Slot i sits at column i%8 and row i/8, 22 px apart, starting 74 px above the main
        // panel's bottom; with its height of 170, index 18 lands at x 54, y 140.
        getMainPanel().add(slots[i] = new ItemSlot(items[i], 10 + i%8*22, getMainPanel().getHeight() - 74 + i/8*22));
      }
    }
  }

  public final void onMenuItem(Menu menu, String label) {
    // ItemMenu calls this after every label, so gold that was spent or earned shows at once.
    goldLabel.setValue(GameData.getGold());
  }

  private ItemSlot slotAt(int index) {
    // Maps an index of the focused panel to its slot, and gives null for the hero panel, whose
    // tabs are not item slots.
    return getFocus().getParent() == getMainPanel() ? slots[index]
      : getFocus().getParent() == getEquipPanel() ? getEquipSlot(index)
      : getFocus().getParent() == getBackpackPanel() ? getBackpackSlot(index) : null;
  }

  public final void updateCursor(int index) {
    super.updateCursor(index);
    // infoPanel is still null while super.buildLayout runs its own updateCursor(0), which happens
    // before createInfoPanel.
    if (infoPanel != null && slotAt(index) != null) {
      // Buying prices show only for a shop's grid; backpack and equipment items show what they
      // sell for.
      infoPanel.setShopMode(shop && getFocus().getParent() == getMainPanel());
      infoPanel.setItem(slotAt(index).getItem());
    }
  }

  public final void focusSlot(int index) {
    // The 24 px frame sits 2 px outside the 20 px slot on every side.
    getFocus().moveTo(slots[index].getX()-2, slots[index].getY()-2);
  }

  public final boolean handleKey(int type, int code) {
    if (getState() == 1 && type == 1) {
      int index = getSelectedIndex();
      boolean inGrid = getFocus().getParent() == getMainPanel();
      if (code == 16 || code == 32 || code == 16384) {
        if (getFocus().getParent() == getHeroPanel()) {
          // An enabled, selectable tab selects its hero and loads that hero's backpack.
          if (getHeroTab(index).getToggle().isEnabled() && getHeroTab(index).getToggle().canSelect()) {
            for (int i = 0; i < 4; i++) {
              getHeroTab(i).getToggle().deselect();
            }
            getHeroTab(index).getToggle().select();
            for (int i = 0; i < 16; i++) {
              getBackpackSlot(i).setItem(GameData.getHeroItem(index, i));
            }
          }
        } else if (!slotAt(index).getItem().isEmpty()) {
          int row = inGrid ? 0 : getFocus().getParent() == getBackpackPanel() ? 1 : 2;
          getScene().show(new ItemMenu(this, menuLabels[row], getFocus().getScreenX(), getFocus().getScreenY(), slotAt(index).getItem()));
        }
      } else if (inGrid && (code == 1 || code == 2048) && index > 7) {
        // One grid row is 8 slots, so 13 goes to 5; the top row falls through to ShopScreen, which
        // does nothing on up there.
        updateCursor(index - 8);
        return false;
      } else if (inGrid && (code == 2 || code == 131072) && (index < 16 || index % 8 < 4)) {
        // the bottom row's columns 0-3 go down to the backpack below them
        if (index >= 16) {
          // Reparenting the frame first makes updateCursor read the backpack as its panel, so grid
          // 18 becomes backpack slot 2; bottom-row columns 4-7 don't match here and ShopScreen
          // sends them to the equipment.
          getBackpackPanel().add(getFocus());
        }
        updateCursor(index < 16 ? index + 8 : index % 8);
        return false;
      } else if (inGrid && (code == 4 || code == 8192) && index % 8 > 0) {
        updateCursor(index - 1);
        return false;
      } else if (inGrid && (code == 8 || code == 32768) && index % 8 < 7) {
        updateCursor(index + 1);
        return false;
      } else if (slots != null && getFocus().getParent() == getBackpackPanel() && (code == 1 || code == 2048) && index < 4) {
        getMainPanel().add(getFocus());
        updateCursor(index + 16);
        return false;
      }
    }
    return super.handleKey(type, code);
  }
}
