package swipe.animation;

/**
 * Attribute resource ids for a styleable. The order matters if code reads them by index.
 */
public abstract class SwipeAttrs {
    /**
     * Attribute resource ids of the styleable.
     */
    public static final int[] ATTRS = {
            2130969209,
            2130969360,
            2130969929,
    };

}
