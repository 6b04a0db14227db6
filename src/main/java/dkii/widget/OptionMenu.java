/*
 * Builds an engine Menu of the given options, set in a column unless orientation is 0, and keeps
 * the MenuScreen that made it so handlers can reach back to it.
 */
package dkii.widget;

import app.shop.MenuScreen;
import engine.ui.toolkit.widget.Menu;

/**
 * A menu of options inside a screen, its owner: orientation 0 sets them in a row, else in a column.
 */
public class OptionMenu extends Menu {

  private final MenuScreen owner;

  public OptionMenu(MenuScreen owner, String [] options, int orientation, int width) {
    super(options, 0, 0, width, orientation != 0);
    this.owner = owner;
  }

  public final MenuScreen getOwner() {
    return owner;
  }
}
