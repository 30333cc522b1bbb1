package anim;

/**
 * Maps an animation fraction (and its target value) to the value shown; subclasses pick the curve.
 */
public abstract class BaseInterpolator {
    /**
     * Set once by the constructor and never changed afterwards.
     */
    public final int kind;

    public BaseInterpolator(int kind) {
        this.kind = kind;
    }

    public abstract float getInterpolation(float animFraction, float target);
}
