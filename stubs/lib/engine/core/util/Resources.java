// Replacement for the maker's engine library, which cannot be had: loads the game's resources.
package lib.engine.core.util;

import java.io.IOException;
import javax.microedition.lcdui.Image;

public final class Resources {
  /** The image /res/name, or null where it cannot be read. */
  public static Image loadImage(String name) {
    try {
      return Image.createImage("/res/" + name);
    } catch (IOException e) {
      return null;
    }
  }
}
