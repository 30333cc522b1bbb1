/*
 * Five states, with ordinals 0 for LOADING through 4 for NOT_LOGIN.
 */
package app.ui.listeners;

public enum LoadState2 {
	LOADING,
	ERROR,
	NORMAL,
	EMPTY,
	NOT_LOGIN
	;
}
