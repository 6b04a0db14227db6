/*
 * Shows the chest's own 24 Item objects in the grid, so moving items with the menu changes the
 * chest in place. Prices shown are selling prices.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;

/**
 * The chest: its 24 slots in the grid; a backpack item goes in and a chest item comes back out.
 */
public final class StorageScreen extends GridScreen {

  public StorageScreen() {
    super("Rương chứa đồ", new String [][] {
      { "Lấy ra", "Thông tin", "Quay lại" },
      { "Cất vào rương", "Thông tin", "Quay lại" },
      { "Thông tin", "Quay lại" }
    }, false);
  }

  protected final Item [] gridItems() {
    Item [] items = new Item[24];
    for (int i = 0; i < items.length; i++) {
      items[i] = GameData.getChestItem(i);
    }
    return items;
  }
}
