/*
 * Drives the shop by key presses in the emulator and checks gold, potions and item slots in
 * GameData after each purchase, sale, equip, drop, appraisal, enhancement, gamble and chest use.
 * Every test starts from a fresh title through openShop, most picking a shop option by index. The
 * expected sums assume that a new game starts with 1000 gold.
 */
package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dkii.data.GameData;
import dkii.data.Item;
import engine.ui.toolkit.UIScene;
import game.GameTestBase;
import game.scene.GameStage;

import org.junit.Test;

public class ShopTest extends GameTestBase {

  /**
   * Fills the hero's bag slot 0 from the first generated shop item, forces enhancement and
   * identified, and returns that same slot object so the test sees what the shop later does to it.
   */
  private static Item give(int hero, int enhancement, boolean identified) {
    Item item = GameData.getHeroItem(hero, 0);
    item.set((Item) Item.generateShopItems(1, 1, 0, 0).elementAt(0));
    item.enhancement = enhancement;
    item.identified = identified;
    return item;
  }

  @Test
  public void theCounterTalksAndCloses() throws Exception {
    openShop();
    // openShop leaves the stage at index 0 and the window host at index 1, where this test shows a
    // second ShopScene over the first.
    assertTrue(scene(0) instanceof GameStage);
    ShopScene shop = new ShopScene();
    ((UIScene) scene(1)).show(shop);
    assertFalse(ShopScene.dialogOf(shop).isFinished());
    // Four confirms page through the counter's dialog until it reports finished.
    press(FIRE, FIRE, FIRE, FIRE);
    assertTrue("the pages ran out, then random lines", ShopScene.dialogOf(shop).isFinished());
    // SOFT_RIGHT closes only the top shop. The first one keeps the host visible, so stage and host
    // both remain.
    press(SOFT_RIGHT);
    assertEquals("the first counter is still open", 2, depth());
    // In the remaining shop, UP then FIRE picks the leave option. The host hides and drops off,
    // leaving only the stage.
    press(UP, FIRE);
    assertEquals("Rời đi leaves", 1, depth());
  }

  @Test
  public void potionsCostTwentyEachAndNeedTheGold() throws Exception {
    openShop(1);
    // Three RIGHTs and a LEFT set the amount to 2. At 20 each that costs 40, so 1000 becomes 960,
    // and the count goes from 3 to 5.
    press(RIGHT, RIGHT, RIGHT, LEFT, FIRE);
    assertEquals(5, GameData.getPotionCount());
    assertEquals(960, GameData.getGold());
    openShop(1);
    // This leaves 10 gold, under one potion's 20, so the purchase fails: the count stays 3, the
    // gold stays 10 and the host is still on the stack.
    GameData.spendGold(990);
    press(RIGHT, FIRE);
    assertEquals(3, GameData.getPotionCount());
    assertEquals(10, GameData.getGold());
    assertEquals("the dialog stays under the message", 2, depth());
  }

  @Test
  public void equipmentIsBoughtSoldEquippedAndDroppedPerHero() throws Exception {
    openShop(2);
    press(UP, UP, FIRE, FIRE);
    Item slot = GameData.getHeroItem(0, 0);
    int price = slot.price;
    assertEquals(1000 - price, GameData.getGold());
    // Selling refunds half the price by integer division: a price of 75 gives back 37.
    press(DOWN, DOWN, FIRE, DOWN, FIRE);
    assertTrue("sold", slot.isEmpty());
    assertEquals(1000 - price + price / 2, GameData.getGold());
    press(UP, UP, FIRE, FIRE);
    // The kind is read before equipping, because equipping empties the bag slot.
    int kind = slot.kind;
    press(DOWN, DOWN, FIRE, DOWN, DOWN, FIRE);
    assertTrue("equipped", slot.isEmpty());
    assertFalse(GameData.getEquipItem(0, kind).isEmpty());

    Item other = give(1, 0, true);
    // The same buy, sell and drop menus are used for hero 1, whose slot 0 give filled. The presses
    // depend on the shop's cursor layout.
    press(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, DOWN, FIRE);
    press(LEFT, LEFT, LEFT, LEFT, LEFT, LEFT, LEFT, LEFT, UP, FIRE, DOWN, DOWN, DOWN, FIRE);
    assertTrue("the second hero's item is dropped", other.isEmpty());
  }

  @Test
  public void appraisalPaysAndIdentifies() throws Exception {
    openShop(3);
    // The unidentified item is placed after the shop opens and before the two confirms that
    // appraise it.
    Item item = give(0, 0, false);
    press(FIRE, FIRE);
    assertTrue(item.isIdentified());
    assertEquals(1000 - item.getAppraiseCost(), GameData.getGold());
  }

  @Test
  public void enhancementRaisesByOneUpToTheCap() throws Exception {
    openShop(4);
    Item item = give(0, 0, true);
    // The cost is read before the press changes the item.
    int cost = item.getEnhanceCost(false);
    press(FIRE, FIRE);
    assertEquals(1, item.enhancement);
    assertEquals(1000 - cost, GameData.getGold());
    // At the cap, a second try changes neither the level nor the gold.
    item.enhancement = Item.MAX_ENHANCE;
    press(FIRE, FIRE);
    assertEquals(Item.MAX_ENHANCE, item.enhancement);
    assertEquals(1000 - cost, GameData.getGold());
  }

  @Test
  public void ultimateEnhancementGoesPastTheCapForMore() throws Exception {
    openShop(8);
    Item item = give(0, Item.MAX_ENHANCE, true);
    // This option charges the cost with the ultimate flag and takes the level one past
    // MAX_ENHANCE.
    int cost = item.getEnhanceCost(true);
    press(FIRE, FIRE);
    assertEquals(Item.MAX_ENHANCE + 1, item.enhancement);
    assertEquals(1000 - cost, GameData.getGold());
  }

  @Test
  public void relicsAreBoughtFromTheirGrid() throws Exception {
    openShop(5);
    // Adds 1000 so a relic is affordable; the bought relic is expected to be of the last kind in
    // Item.KINDS.
    GameData.earnGold(1000);
    press(UP, UP, UP, FIRE, FIRE);
    assertEquals(Item.KINDS.length - 1, GameData.getHeroItem(0, 0).kind);
    assertEquals(2000 - GameData.getHeroItem(0, 0).price, GameData.getGold());
  }

  @Test
  public void gambledItemsComeUnidentified() throws Exception {
    openShop(7);
    press(UP, UP, UP, FIRE, FIRE);
    Item item = GameData.getHeroItem(0, 0);
    assertFalse(item.isEmpty());
    assertFalse(item.isIdentified());
    assertEquals(1000 - item.price, GameData.getGold());
  }

  @Test
  public void theChestKeepsItemsThroughASave() throws Exception {
    // All 24 chest slots are emptied first, so the deposit is expected in slot 0.
    for (int i = 0; i < 24; i++) {
      GameData.getChestItem(i).set(new Item());
    }
    openShop(6);
    Item item = give(0, 2, true);
    String name = item.getName();
    press(FIRE, FIRE);
    assertTrue(item.isEmpty());
    GameData.save();
    // Clearing slot 0 between save and load shows that load restores the chest from the save.
    GameData.getChestItem(0).set(new Item());
    GameData.load();
    assertEquals(name, GameData.getChestItem(0).getName());
    // Taking the item back out refills the hero slot that was emptied, so the name matches again.
    press(UP, UP, UP, FIRE, FIRE);
    assertEquals("taken back out", name, item.getName());
  }
}
