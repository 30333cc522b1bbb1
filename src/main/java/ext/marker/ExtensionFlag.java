package ext.marker;

/**
 * Marker interface without members.
 */
public interface ExtensionFlag extends ExtensionState {
}
