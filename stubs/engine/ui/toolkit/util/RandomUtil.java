// Replacement for the maker's UI toolkit, which cannot be had: random numbers.
package engine.ui.toolkit.util;

import java.util.Random;

public final class RandomUtil {
  private static final Random random = new Random();

  /** 0 to n-1. */
  public static int nextInt(int n) {
    return random.nextInt(n);
  }
}
