// Replacement for the maker's UI toolkit, which cannot be had: the device's screen size.
package engine.ui.toolkit.device;

import lib.engine.core.gfx.Screen;

public final class Device {
  private static final Device instance = new Device();

  public static Device getInstance() {
    return instance;
  }

  public int getScreenWidth() {
    return Screen.getInstance().getWidth();
  }

  public int getScreenHeight() {
    return Screen.getInstance().getHeight();
  }
}
