package content;

/** An animation element that a key path can name. */
public interface KeyPathElement {
    /**
     * Compared with each key of a KeyPath.
     */
    String getName();
}
