package ext.marker;

/**
 * Marker interface without members.
 */
public interface ExtraStateMarker extends ExtraStateBase {
}
