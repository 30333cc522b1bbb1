package ext.marker;

/**
 * Root marker interface without members.
 */
public interface ExtensionState {
}
