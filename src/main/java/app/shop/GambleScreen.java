/*
 * Stocks the grid with 24 newly generated items each time the screen is built, and the grid's menu
 * row buys from them.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;

import java.util.Vector;

/**
 * Gamble: a grid of unappraised items bought for gold, whose worth the appraisal screen shows later.
 */
public final class GambleScreen extends GridScreen {

  public GambleScreen() {
    super("Trang bị cá độ", new String [][] {
      { "Mua sắm", "Thông tin", "Quay lại" },
      { "Thông tin", "Bán đi", "Vứt bỏ", "Quay lại" },
      { "Thông tin", "Quay lại" }
    }, true);
  }

  protected final Item [] gridItems() {
    Vector generated = Item.generateShopItems(GameData.getPlayer().getLevel(), 24, GameData.getPlayer().getRole(), GameData.getGameMode());
    Item [] items = new Item[24];
    for (int i = 0; i < items.length; i++) {
      items[i] = (Item) generated.elementAt(i);
      // This is cleared after generation, so a bought copy also reaches the backpack unappraised.
      items[i].identified = false;
    }
    return items;
  }
}
