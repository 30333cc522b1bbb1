/*
 * Mutable pair of x and y scale factors that defaults to 1 and prints as, for example, 1.0x1.0.
 */
package app.animation;

public final class Scale {
    public float scaleX;
    public float scaleY;

  public Scale() {
        this(1.0f, 1.0f);
    }

  public Scale(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
  }

  public final String toString() {
      return this.scaleX + "x" + this.scaleY;
  }
}
