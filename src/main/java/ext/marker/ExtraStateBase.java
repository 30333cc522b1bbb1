package ext.marker;

/**
 * Marker interface without members.
 */
public interface ExtraStateBase extends ExtensionState {
}
