/*
 * Single-method callback interface; onComplete takes no arguments and returns nothing.
 */
package app.ui.listeners;

public interface CompletionCallback {
	void onComplete();
}
