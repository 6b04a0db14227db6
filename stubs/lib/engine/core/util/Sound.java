// Replacement for the maker's engine library, which cannot be had: background music.
package lib.engine.core.util;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class Sound {
  private static Player music;

  /** Loops the MIDI resource at path, after stopping the music before it; silent without audio. */
  public static void playMusic(String path) {
    try {
      if (music != null) {
        music.close();
      }
      music = Manager.createPlayer(Sound.class.getResourceAsStream(path), "audio/midi");
      music.setLoopCount(-1);
      music.start();
    } catch (Throwable e) {
      music = null;
    }
  }
}
