package ext.marker;

/**
 * Marker interface without members.
 */
public interface ExtraStateGroup extends ExtraStateBase{
}
