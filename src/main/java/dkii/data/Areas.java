/*
 * Holds the one known area; load turns a saved id back into an area by indexing entries, so each
 * entry's id must equal its index.
 */
package dkii.data;

/**
 * The areas of the world; entries[id] is the area with that id.
 */
public final class Areas {
  public static final Areas[] entries = new Areas[] { new Areas(0, "Delano ") };

  public final String name;

  private final int id;

  private Areas(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }
}
