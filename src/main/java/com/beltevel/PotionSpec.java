/*
 * Describes one potion family: its effect, its brewing ingredient and its durations in seconds.
 * Inconsistent values are rejected at construction. A null long or strong duration means that
 * variant does not exist.
 */
package com.beltevel;

/** Immutable description for one added potion identity family. */
public record PotionSpec(
    String id,
    String effectId,
    String ingredientId,
    int normalSeconds,
    Integer longSeconds,
    Integer strongSeconds,
    boolean vanillaNormal) {

  public PotionSpec {
    if (id.isBlank() || effectId.isBlank() || ingredientId.isBlank()) {
      throw new IllegalArgumentException("Potion identifiers cannot be blank");
    }
    // The long duration must exceed the normal one: 10 then 20 passes, while 10 then 10 throws.
    // The strong duration only has to be positive.
    if (normalSeconds <= 0 || (longSeconds != null && longSeconds <= normalSeconds)
        || (strongSeconds != null && strongSeconds <= 0)) {
      throw new IllegalArgumentException("Invalid duration matrix for " + id);
    }
  }
}
