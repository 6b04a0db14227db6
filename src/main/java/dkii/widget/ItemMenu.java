/*
 * Each label acts directly on the Item the menu was opened for, which is the object inside a grid,
 * backpack or equipment slot, so the slot shows the result without a refresh. Costs go through pay
 * and destinations through firstEmpty, and the screen's onMenuItem runs last for every label.
 */
package dkii.widget;

import app.shop.ShopScreen;
import dkii.data.GameData;
import dkii.data.Item;
import engine.ui.toolkit.device.Device;
import engine.ui.toolkit.widget.Menu;

/**
 * A menu opened at the focus for one item; each label acts on the item, then the screen hears of it.
 */
public final class ItemMenu extends Menu {

  private final ShopScreen screen;

  private final Item item;

  public ItemMenu(ShopScreen screen, String [] labels, int x, int y, Item item) {
    super(labels, x, y, 100, true);
    // The position is clamped so the menu stays on screen: a menu 100 wide at x 200 on a screen
    // 240 wide moves to x 140.
    moveTo(Math.min(x, Device.getInstance().getScreenWidth() - getWidth()),
      Math.min(y, Device.getInstance().getScreenHeight() - getHeight()));
    this.screen = screen;
    this.item = item;
  }

  /** Pays cost when the gold is there, else says it is short. */
  private boolean pay(int cost) {
    if (GameData.getGold() < cost) {
      // MessageBox here is dkii.widget's, from this package.
      screen.getScene().show(new MessageBox("Kim tệ không đủ"));
      return false;
    }
    GameData.spendGold(cost);
    return true;
  }

  /** The first empty slot of the selected hero's backpack, or of the chest; null when full. */
  private Item firstEmpty(boolean chest) {
    for (int i = 0; i < (chest ? 24 : 16); i++) {
      Item slot = chest ? GameData.getChestItem(i) : GameData.getHeroItem(screen.getSelectedHero(), i);
      if (slot.isEmpty()) {
        return slot;
      }
    }
    return null;
  }

  public final void onButtonPressed(String label) {
    setVisible(false);
    boolean ultimate = label.equals("Cứu cực cường hóa");
    if (label.equals("Mua sắm")) {
      Item slot = firstEmpty(false);
      // The free slot is checked before paying, so a full backpack costs nothing; the grid item is
      // copied, so it stays for sale.
      if (slot != null && pay(item.price)) {
        slot.set(item);
      }
    } else if (label.equals("Bán đi")) {
      GameData.earnGold(item.getSellPrice());
      item.set(new Item());
    } else if (label.equals("Trang bị")) {
      // Swaps with the selected hero's equipment slot for this item's kind, so the item that was
      // equipped goes back where this one was.
      item.swap(GameData.getEquipItem(screen.getSelectedHero(), item.kind));
    } else if (label.equals("Vứt bỏ")) {
      item.set(new Item());
    } else if (label.equals("Giám định")) {
      if (pay(item.getAppraiseCost())) {
        item.identified = true;
      }
    } else if (label.equals("Cường hóa") || ultimate) {
      // The cap is checked before paying, so a maxed item is never charged.
      if (item.enhancement < (ultimate ? Item.ULTIMATE_ENHANCE : Item.MAX_ENHANCE) && pay(item.getEnhanceCost(ultimate))) {
        item.enhancement++;
      }
    } else if (label.equals("Cất vào rương") || label.equals("Lấy ra")) {
      // Storing looks for room in the chest and taking out looks in the backpack; the swap leaves
      // the empty item in the slot the item left.
      Item slot = firstEmpty(label.equals("Cất vào rương"));
      if (slot != null) {
        slot.swap(item);
      }
    } else if (label.equals("Thông tin")) {
      screen.getScene().show(new MessageBox(item.getName(), "Cấp " + item.level + " - " + Item.KINDS[item.kind],
        "Giá " + item.price + ", bán " + item.getSellPrice()));
    }
    screen.onMenuItem(this, label);
  }
}
