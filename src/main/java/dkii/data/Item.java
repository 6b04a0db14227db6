/*
 * Describes equipment as mutable fields, with a null name marking an empty slot. Shops build items
 * with generateShopItems and generateRelics. set and swap copy fields between existing objects so
 * each object stays in its slot, and write and read keep the field order that GameData's save
 * uses.
 */
package dkii.data;

import engine.ui.toolkit.util.RandomUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * An item of equipment; new Item() is an empty slot. Items are changed in place, so a slot that
 * holds one shows what was done to it.
 */
public final class Item {

  /** Normal enhancement stops here; ultimate enhancement goes on to ULTIMATE_ENHANCE. */
  public static final int MAX_ENHANCE = 5, ULTIMATE_ENHANCE = 10;

  /** Kind k is equipped in slot k; kind 0 is named by the role's weapon. */
  public static final String [] KINDS = { "Vũ khí", "Khiên", "Mũ", "Giáp", "Găng", "Giày", "Nhẫn", "Bảo vật" };

  private static final String [] WEAPONS = { "Kiếm", "Trượng", "Cung", "Chùy" };

  public String name;

  public int kind, level, price, enhancement;

  public boolean identified = true;

  public boolean isEmpty() {
    return name == null;
  }

  public boolean isIdentified() {
    return identified;
  }

  /** The name shown: ??? until appraised, with its enhancement. */
  public String getName() {
    // An appraised item with enhancement 3 shows as "Khiên +3", and enhancement 0 shows the bare
    // name.
    return !identified ? "???" : enhancement > 0 ? name + " +" + enhancement : name;
  }

  public int getSellPrice() {
    // Integer halving, so a price of 61 sells for 30.
    return price / 2;
  }

  public int getAppraiseCost() {
    // A level 3 item costs 50 to appraise.
    return level * 10 + 20;
  }

  public int getEnhanceCost(boolean ultimate) {
    // Price 140 at enhancement 2 costs (35 + 20) * 3 = 165, or 660 when ultimate.
    return (price / 4 + 20) * (enhancement + 1) * (ultimate ? 4 : 1);
  }

  public void set(Item other) {
    name = other.name;
    kind = other.kind;
    level = other.level;
    price = other.price;
    enhancement = other.enhancement;
    identified = other.identified;
  }

  public void swap(Item other) {
    // A temporary copy holds this item's fields, because set overwrites them.
    Item kept = new Item();
    kept.set(this);
    set(other);
    other.set(kept);
  }

  private static Item create(int kind, int level, int price, int role) {
    Item item = new Item();
    item.kind = kind;
    // Role 5 wraps around to WEAPONS[1].
    item.name = kind == 0 ? WEAPONS[role % WEAPONS.length] : KINDS[kind];
    item.level = level;
    item.price = price;
    return item;
  }

  /** poolSize items for the role, of level 1 to count; other modes ask higher prices. */
  public static Vector generateShopItems(int count, int poolSize, int role, int mode) {
    Vector items = new Vector();
    for (int i = 0; i < poolSize; i++) {
      // max turns a count of 0 or less into 1.
      int level = 1 + RandomUtil.nextInt(Math.max(1, count));
      // Kind comes from nextInt(KINDS.length - 1), and price scales with level and mode: level 3
      // costs 140 in mode 0 and 280 in mode 1.
      items.addElement(create(RandomUtil.nextInt(KINDS.length - 1), level, (level * 40 + 20) * (mode + 1), role));
    }
    return items;
  }

  /** Eight relics a mode, the later modes' of higher levels. */
  public static Vector generateRelics(int mode, int role) {
    Vector items = new Vector();
    for (int i = 0; i < 8 * (mode + 1); i++) {
      int level = 1 + RandomUtil.nextInt(10 * (mode + 1));
      // Relics take the last kind, and one at level 4 is priced 600.
      items.addElement(create(KINDS.length - 1, level, level * 150, role));
    }
    return items;
  }

  void write(DataOutputStream out) throws IOException {
    // An empty slot is written with an empty name, which read turns back into null.
    out.writeUTF(name == null ? "" : name);
    out.writeInt(kind);
    out.writeInt(level);
    out.writeInt(price);
    out.writeInt(enhancement);
    out.writeBoolean(identified);
  }

  void read(DataInputStream in) throws IOException {
    name = in.readUTF();
    name = name.length() == 0 ? null : name;
    kind = in.readInt();
    level = in.readInt();
    price = in.readInt();
    enhancement = in.readInt();
    identified = in.readBoolean();
  }
}
