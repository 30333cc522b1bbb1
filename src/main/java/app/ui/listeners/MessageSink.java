/*
 * Single-method callback that takes one String and returns nothing.
 */
package app.ui.listeners;

public interface MessageSink {
	void onMessage(String message);
}
