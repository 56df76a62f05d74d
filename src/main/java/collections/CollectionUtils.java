package collections;

import java.util.HashMap;

/**
 * Map helpers of the injection graph.
 */
public final class CollectionUtils {
  private CollectionUtils() {
  }

  /**
   * A HashMap that holds expectedSize entries without being resized (its default load factor is
   * 0.75).
   */
  public static <K, V> HashMap<K, V> newHashMapWithExpectedSize(int expectedSize) {
    // Example: 12 entries gives 12 / 0.75 + 1 = 17, which HashMap rounds up to a capacity of 32.
    // Below 3 entries, size + 1 is enough.
    return new HashMap<K, V>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
  }
}
