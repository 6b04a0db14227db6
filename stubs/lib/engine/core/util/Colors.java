// Replacement for the maker's engine library, which cannot be had: colour ramps.
package lib.engine.core.util;

public final class Colors {
  /** steps colours, each RGB channel stepping evenly from that of from to that of to. */
  public static int[] gradient(long from, long to, int steps) {
    int[] colors = new int[steps];
    for (int i = 0; i < steps; i++) {
      for (int shift = 0; shift < 24; shift += 8) {
        long a = from >> shift & 255, b = to >> shift & 255;
        colors[i] |= (int) (a + (b - a) * i / (steps - 1)) << shift;
      }
    }
    return colors;
  }
}
