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

  public static void save() {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeInt(difficulty);
      out.writeInt(maxDifficulty);
      out.writeInt(area.getId());
      byte[] data = bytes.toByteArray();
      RecordStore store = RecordStore.openRecordStore(STORE, true);
      if (store.getNumRecords() == 0) {
        store.addRecord(data, 0, data.length);
      } else {
        store.setRecord(1, data, 0, data.length);
      }
      store.closeRecordStore();
    } catch (Exception e) {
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
        area = Areas.entries[in.readInt()];
      }
    } catch (Exception e) {
      throw new RuntimeException("load failed: " + e);
    }
  }
}
