/*
 * Wraps one mutable int in a public field that starts at zero.
 */
package animation;

public final class IntValue {
  public int value;
}
