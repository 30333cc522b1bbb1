package ext.marker;

/**
 * Marker interface without members.
 */
public interface ExtensionMarker extends ExtensionState {

}
