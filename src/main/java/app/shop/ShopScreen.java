/*
 * Lays out the shop screens' shared panels, fills the backpack and equipment slots from GameData
 * for the first hero in the party, and places a focus frame in the backpack. The frame is a child
 * of the focused panel, so subclasses read getFocus().getParent() for the panel and selectedIndex
 * for the slot. handleKey turns arrow codes into a column and row step, then moves the frame
 * within a panel or, at an edge, into the panel beside it.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.Item;
import dkii.data.view.ItemSlot;
import dkii.widget.ScreenRenderer;
import engine.ui.toolkit.widget.Label;
import engine.ui.toolkit.widget.Menu;
import engine.ui.toolkit.widget.Panel;
import engine.ui.toolkit.widget.Widget;
import lib.engine.core.gfx.Painter;

/**
 * A shop screen: the title, the main panel for readouts and grids, and under it the selected hero's
 * 4 by 4 backpack below grid columns 0-3, the equipment below columns 4-7 and the hero tabs. A frame
 * marks the focused slot; the arrows move it within and between the panels.
 */
public class ShopScreen extends MenuScreen {

  private final String title;

  private Panel mainPanel, heroPanel, backpackPanel, equipPanel;

  /**
   * The slots hold GameData's own Item objects, so changes made to those items show here without
   * reloading.
   */
  private final ItemSlot [] backpackSlots = new ItemSlot[16], equipSlots = new ItemSlot[Item.KINDS.length];

  private final HeroTab [] heroTabs = new HeroTab[4];

  private Widget focus;

  private int selectedIndex;

  public ShopScreen(String title) {
    this.title = title;
  }

  /** A hero's tab, its own toggle: enabled for a hero in the party, selected for the one shown. */
  public final class HeroTab extends Widget {

    private final int hero;

    /**
     * buildLayout and GridScreen's confirm key keep exactly one tab selected, and getSelectedHero
     * counts on that.
     */
    private boolean selected;

    HeroTab(int hero) {
      super(0, hero * 22, 44, 20);
      this.hero = hero;
    }

    public HeroTab getToggle() {
      return this;
    }

    public boolean isEnabled() {
      return GameData.isInParty(hero);
    }

    public boolean canSelect() {
      return !selected;
    }

    /** Selects this hero and shows its equipment. */
    public void select() {
      selected = true;
      for (int i = 0; i < equipSlots.length; i++) {
        // Only the equipment is reloaded here; the caller refills the backpack slots.
        equipSlots[i].setItem(GameData.getEquipItem(hero, i));
      }
    }

    public void deselect() {
      selected = false;
    }

    public void paint(Painter painter) {
      painter.setColor(selected ? 11227394 : isEnabled() ? 0x4A3018 : 0x202020);
      painter.fillRect(getScreenX(), getScreenY(), getWidth(), getHeight());
      painter.setColor(16245951);
      painter.drawString("P" + (hero + 1), getScreenX() + getWidth() / 2, getScreenY() + 2, 17);
    }
  }

  protected void buildLayout(Panel layout) {
    layout.add(new ScreenRenderer(0, 0, getWidth(), getHeight()));
    layout.add(new Label(title, getWidth() >> 1, 2, 17, 11227394, 16245951, true));
    // On screen, equipment columns start at x 98 like grid columns 4-7, and backpack columns start
    // at x 10 like grid columns 0-3, so vertical moves line up.
    layout.add(mainPanel = new Panel(0, 20, getWidth(), 170));
    layout.add(backpackPanel = new Panel(0, 192, 88, 92));
    layout.add(equipPanel = new Panel(88, 192, 92, 48));
    layout.add(heroPanel = new Panel(190, 196, 46, 88));
    for (int i = 0; i < equipSlots.length; i++) {
      equipPanel.add(equipSlots[i] = new ItemSlot(new Item(), 10 + i%4*22, 4 + i/4*22));
    }
    // This ends as the lowest-numbered hero in the party, or 3 if none is in it; with heroes 1 and
    // 2 in the party it ends as 1.
    int hero = 3;
    for (int i = 3; i >= 0; i--) {
      heroPanel.add(heroTabs[i] = new HeroTab(i));
      hero = GameData.isInParty(i) ? i : hero;
    }
    heroTabs[hero].select();
    for (int i = 0; i < 16; i++) {
      backpackPanel.add(backpackSlots[i] = new ItemSlot(GameData.getHeroItem(hero, i), 10 + i%4*22, 4 + i/4*22));
    }
    focus = new Widget(0, 0, 24, 24) {
      public void paint(Painter painter) {
        painter.setColor(0xFFFF00);
        painter.drawRect(getScreenX(), getScreenY(), 23, 23);
      }
    };
    backpackPanel.add(focus);
    // updateCursor can be overridden, so subclasses see this call before their own layout is done.
    updateCursor(0);
  }

  public final Panel getMainPanel() {
    return mainPanel;
  }

  public final Panel getHeroPanel() {
    return heroPanel;
  }

  public final Panel getBackpackPanel() {
    return backpackPanel;
  }

  public final Panel getEquipPanel() {
    return equipPanel;
  }

  public final HeroTab getHeroTab(int i) {
    return heroTabs[i];
  }

  public final ItemSlot getBackpackSlot(int i) {
    return backpackSlots[i];
  }

  public final ItemSlot getEquipSlot(int i) {
    return equipSlots[i];
  }

  public final Widget getFocus() {
    return focus;
  }

  public final int getSelectedIndex() {
    return selectedIndex;
  }

  /** The hero whose tab is selected, whose backpack and equipment are shown. */
  public final int getSelectedHero() {
    int hero = 0;
    // Walks past the tabs that can still be selected; the first tab that cannot be selected is the
    // selected one.
    while (heroTabs[hero].canSelect()) {
      hero++;
    }
    return hero;
  }

  /** Selects slot index of the focused panel and moves the frame around it. */
  public void updateCursor(int index) {
    selectedIndex = index;
    Panel panel = focus.getParent();
    if (panel == mainPanel) {
      focusSlot(index);
    } else {
      Widget slot = panel == heroPanel ? heroTabs[index] : panel == equipPanel ? equipSlots[index] : backpackSlots[index];
      focus.moveTo(slot.getX() - 2, slot.getY() - 2);
    }
  }

  /** Moves the frame to slot index of the main panel's grid, which the screens with a grid own. */
  public void focusSlot(int index) {
  }

  public void onMenuItem(Menu menu, String label) {
  }

  private void moveFocus(Panel panel, int index) {
    panel.add(focus);
    updateCursor(index);
  }

  public boolean handleKey(int type, int code) {
    if (getState() == 1 && type == 1) {
      Panel panel = focus.getParent();
      int dx = code == 4 || code == 8192 ? -1 : code == 8 || code == 32768 ? 1 : 0;
      int dy = code == 1 || code == 2048 ? -1 : code == 2 || code == 131072 ? 1 : 0;
      // col and row assume a layout 4 wide; in the grid, which is 8 wide, only the main-panel
      // branch runs, and it uses %8.
      int col = selectedIndex % 4 + dx, row = selectedIndex / 4 + dy;
      if (panel == mainPanel) {
        // grid columns 4-7 go down to the equipment below them
        if (dy > 0 && selectedIndex % 8 >= 4) {
          // Grid columns 4-7 map to equipment columns 0-3; only the bottom row gets here, because
          // GridScreen handles down from the upper rows.
          moveFocus(equipPanel, selectedIndex % 8 - 4);
        }
      } else if (panel == heroPanel) {
        if (dx < 0) {
          // Left from tab 0 goes to equipment slot 3, and from tabs 1-3 to slot 7, the right ends
          // of its two rows.
          moveFocus(equipPanel, Math.min(selectedIndex, 1) * 4 + 3);
        } else if (dy != 0 && selectedIndex + dy >= 0 && selectedIndex + dy < 4) {
          updateCursor(selectedIndex + dy);
        }
      } else if (col < 0 && panel == equipPanel) {
        // Left from equipment row 0 reaches backpack slot 3, and from row 1 backpack slot 7.
        moveFocus(backpackPanel, row * 4 + 3);
      } else if (col > 3) {
        if (panel == backpackPanel) {
          // Right from backpack row 0 reaches equipment slot 0, and from rows 1-3 equipment slot
          // 4.
          moveFocus(equipPanel, Math.min(row, 1) * 4);
        } else {
          // Right from the equipment goes to the tab on the same row, tab 0 or tab 1.
          moveFocus(heroPanel, row);
        }
      } else if (col >= 0 && row >= 0 && row < (panel == backpackPanel ? 4 : 2)) {
        // Inside a panel the backpack has 4 rows and the equipment 2; any other move at an edge
        // does nothing.
        updateCursor(row * 4 + col);
      }
    }
    // Every key is passed on, so MenuScreen still closes the screen on back.
    return super.handleKey(type, code);
  }
}
