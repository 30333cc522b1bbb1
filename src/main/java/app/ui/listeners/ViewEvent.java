/*
 * Empty interface with no members; it adds no behaviour to implementers.
 */
package app.ui.listeners;

public interface ViewEvent {












}
