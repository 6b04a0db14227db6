/*
 * Keeps the whole game state in static fields and writes it as one record to the save store. save
 * writes the scalars, then the party flags, then every item through itemAt in a fixed order, and
 * load reads them back in that same order, so the two must change together. Items are filled in
 * place rather than replaced, so the slots and menus holding them stay current.
 */
package dkii.data;

import javax.microedition.rms.RecordStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The game's state, saved into the record store "save" and read back when the MIDlet starts.
 */
public final class GameData {

  private static final String STORE = "save";

  private static int difficulty;

  private static int maxDifficulty;

  private static Areas area = Areas.entries[0];

  private static final int POTION_CAPACITY = 10;

  private static int gold, potionCount;

  private static final boolean [] party = new boolean[4];

  private static final Item [][] backpacks = items(4, 16), equipment = items(4, Item.KINDS.length);

  /** The chest outlives a new game. */
  private static final Item [] chest = items(1, 24)[0];

  private static final Player player = new Player();

  /** The heroes' items in the save's order: the four backpacks, then the four heroes' equipment. */
  private static final int HERO_ITEMS = 64 + 4 * Item.KINDS.length;

  static {
    // Static initialization follows declaration order, so this block must stay below the arrays
    // and HERO_ITEMS that newGame uses.
    newGame();
  }

  /** The player's level and role, which the shops stock for. */
  public static final class Player {
    public int getLevel() {
      return 1;
    }

    public int getRole() {
      return 0;
    }
  }

  private static Item [][] items(int rows, int count) {
    Item [][] items = new Item[rows][count];
    for (int i = 0; i < rows * count; i++) {
      // One loop over rows * count puts an empty item in every cell; items(1, 24)[0] is the
      // chest's single row.
      items[i / count][i % count] = new Item();
    }
    return items;
  }

  /** A new game: starting gold and potions, the first two heroes with empty packs. */
  public static void newGame() {
    // Difficulty, max difficulty and area are left as they are.
    gold = 1000;
    potionCount = 3;
    for (int h = 0; h < 4; h++) {
      party[h] = h < 2;
    }
    // The loop stops at HERO_ITEMS, which is how the chest keeps its contents.
    for (int i = 0; i < HERO_ITEMS; i++) {
      // Items are cleared in place, so widgets holding them show them as empty.
      itemAt(i).set(new Item());
    }
  }

  public static int getGold() {
    return gold;
  }

  public static void spendGold(int amount) {
    // This does no check of its own; ItemMenu.pay compares gold with the cost before calling it.
    gold -= amount;
  }

  public static void earnGold(int amount) {
    gold += amount;
  }

  public static int getPotionCount() {
    return potionCount;
  }

  public static void setPotionCount(int count) {
    potionCount = count;
  }

  public static int getPotionCapacity() {
    return POTION_CAPACITY;
  }

  public static boolean isInParty(int hero) {
    return party[hero];
  }

  public static Item getHeroItem(int hero, int index) {
    return backpacks[hero][index];
  }

  public static Item getEquipItem(int hero, int kind) {
    return equipment[hero][kind];
  }

  public static Item getChestItem(int index) {
    return chest[index];
  }

  public static Player getPlayer() {
    return player;
  }

  /** The world stand-in has one mode. */
  public static int getGameMode() {
    return 0;
  }

  public static int getDifficulty() {
    return difficulty;
  }

  public static void setDifficulty(int value) {
    difficulty = value;
  }

  public static int getMaxDifficulty() {
    return maxDifficulty;
  }

  public static void setMaxDifficulty(int value) {
    maxDifficulty = value;
  }

  public static Areas getArea() {
    return area;
  }

  /** Item i of the save: the heroes' items, then the chest. */
  private static Item itemAt(int i) {
    int kinds = Item.KINDS.length;
    // With 8 kinds HERO_ITEMS is 96, so index 70 is hero 0's equipment kind 6 and index 100 is
    // chest slot 4.
    return i < 64 ? backpacks[i / 16][i % 16] : i < HERO_ITEMS ? equipment[(i - 64) / kinds][(i - 64) % kinds] : chest[i - HERO_ITEMS];
  }

  public static void save() {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeInt(difficulty);
      out.writeInt(maxDifficulty);
      out.writeInt(area.getId());
      out.writeInt(gold);
      out.writeInt(potionCount);
      for (int h = 0; h < 4; h++) {
        out.writeBoolean(party[h]);
      }
      // Writes 96 hero items and then 24 chest slots, 120 items in all, each through Item.write.
      for (int i = 0; i < HERO_ITEMS + chest.length; i++) {
        itemAt(i).write(out);
      }
      byte[] data = bytes.toByteArray();
      // true creates the store if it is missing; the first record added gets id 1, and later saves
      // overwrite that record.
      RecordStore store = RecordStore.openRecordStore(STORE, true);
      if (store.getNumRecords() == 0) {
        store.addRecord(data, 0, data.length);
      } else {
        store.setRecord(1, data, 0, data.length);
      }
      store.closeRecordStore();
    } catch (Exception e) {
      // Any failure from the stream or the store is rethrown unchecked with its text.
      throw new RuntimeException("save failed: " + e);
    }
  }

  /** Reads the saved game back; with nothing saved, the state stays that of a new game. */
  public static void load() {
    try {
      RecordStore store = RecordStore.openRecordStore(STORE, true);
      byte[] data = store.getNumRecords() == 0 ? null : store.getRecord(1);
      store.closeRecordStore();
      if (data != null) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        difficulty = in.readInt();
        maxDifficulty = in.readInt();
        // The saved id indexes Areas.entries directly.
        area = Areas.entries[in.readInt()];
        gold = in.readInt();
        potionCount = in.readInt();
        for (int h = 0; h < 4; h++) {
          party[h] = in.readBoolean();
        }
        for (int i = 0; i < HERO_ITEMS + chest.length; i++) {
          itemAt(i).read(in);
        }
      }
    } catch (Exception e) {
      throw new RuntimeException("load failed: " + e);
    }
  }
}
