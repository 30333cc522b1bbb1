/*
 * Empty type for the controller's status callback; users cast it to a concrete class.
 */
package app.videoplayer;

public interface StatusListener {
}
